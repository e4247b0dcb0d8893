/*
 * Animates a box that opens and closes on its own until it is selected or stopped. set() arms it
 * with a random type and random waits scaled by round. move() acts on every second call: it raises
 * pat by 2 up to 20 while opening, holds for dispwait, then lowers pat by 2 and calls set() again
 * unless stopset() was called. After select(), pat instead climbs by 1 to 10, or to 20 after
 * hitset().
 */
package dp.android.Line8_9007;

import dp.android.framework.Graphics;

import java.util.Random;

public class CatBox 
{
	private static Random rand = new Random();
	private float x = 0.0f, y = 0.0f;
	public float disp_w = 112.0f, disp_h = 94.0f;
	private boolean disping = false;
	private boolean selected = false;
	private boolean winadd = false;
	public boolean glay = false; 
	private boolean hit = false;
	private boolean stop = false;
	public int[][] reelZahyo = { {36,120},{184,120},{332,120} };	
	private int[][] catZahyo = { {86, 0},{86,174},{86,348},{86,522} };
	
	public int pat = 0, bombpat = 0;
	public int type = 0;
	public int delay = 0;
	private int wait = 0;
	private int dispwait = 0;
	private int state = 0;
	private int round = 0;
	
	private static int rand( int iRand )
	{
		return( ( rand.nextInt() >>> 1 )  % iRand );
	}
	
	public CatBox()
	{
		disping = false;
		selected = false;
		winadd = false;
		glay = false; 
		hit = false;
		stop = false;
		pat = 0;
		bombpat = 0;
		type = 0;
		delay = 0;
		wait = 0;
		dispwait = 0;
		state = 0;
		round = 0;
	}
	
	public void init()
	{
		disping = false;
		selected = false;
		winadd = false;
		glay = false; 
		hit = false;
		stop = false;
		pat = 0;
		bombpat = 0;
		type = 0;
		delay = 0;
		dispwait = 0;
		state = 0;
		round = 0;
	}
	
	public void set( int round )
	{
		hit = false;
		stop = false;
		this.round = round;
		if( round > 5 ) this.round = 5;
		type = rand( 4 );
		disping = true;
		pat = 0;
		bombpat = 0;		
		delay = 0;
		// Round 0 waits 0..19 ticks before opening and holds for 200. Later rounds wait 0..99 and
		// hold for (5-round)*7 plus 0..9, so round 2 holds for 21..30.
		if( this.round == 0 ) wait = rand(20); else wait = rand(100);
		if( this.round == 0 ) dispwait = 200; else dispwait = ((5-this.round)*7)+rand(10);
		state = 0;
	}
	
	public void winadd(){ winadd = true; }
	public void open(){ if( selected == false ) glay = true; }

	public int getType(){ return( type ); }
	public int getState(){ return( pat ); }
	public void select(){ selected = true; }
	public void hitset(){ hit = true; }
	public void stopset(){ stop = true; }
	public boolean isdisping(){ return( disping ); }
	public boolean isselected(){ return( selected ); }
	public void move()
	{
		if( disping == false )  return;
		
		delay++;
		if( delay > 1 ) delay = 0;
		if( delay == 0 ){
			if( selected ){ bombpat++; pat++;
				if( hit ){
					if( pat > 20 ) pat = 20;
				}else{
					if( pat > 10 ) pat = 10;
				}
			}else{
				if( state == 0 ){
					if( stop ){ state = 1; dispwait = 0; }
					// Because of the post-decrement, a wait of w lets w+1 ticks pass before pat
					// first rises.
					if( wait-- < 0 ){
						pat++;
						if( (pat = pat + 1) > 20 ){ pat = 20; state = 1; }
						// From round 1 on, a box that is half open at pat 10 has an even chance to
						// start closing at once.
						if( round != 0 ) if( pat == 10 ) if( rand( 2 ) == 0 ){ state = 1; dispwait = 0; } 
					}
				}else{
					if( dispwait-- < 0 ){
						pat--;
						if( (pat = pat - 1) <= 0 ){
							pat = 0;
							if( stop == false ){ set( round ); }
						}
					}
				}
			}
		}
	}
	
	public void draw( Graphics g, int num )
	{
	}
	
	public void drawNumber( Graphics g, String str, int x, int y )
	{
		int len = str.length();
		for( int j = 0; j < len; j++ ){
			int c = str.charAt( j );
			// A space skips one 9-pixel slot; digits sit 7 pixels apart on the reelcover sheet, so
			// '3' is read from source x 352.
			if( c == 0x20 ){ x += 9; continue; }
			c = c - 48;
			
			g.drawPixmap( Assets.reelcover, x, y, 331+c*7, 112, 8, 14 );

			x += 9;
		}
	}
	
	public String num2str( int num, int width ){
		String str = "" + num;
		while( str.length() < width ) str = " " + str;
		return( str );
	}

}
