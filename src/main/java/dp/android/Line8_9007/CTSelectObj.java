/*
 * Runs a roulette that steps a marker around eight positions and settles on a costume and a
 * free-game count. set() draws how many steps to take. move() advances one step at a time, slowing
 * as few steps remain, and on the last step writes Settings.ctFreeGame and Settings.costume.
 * draw() shows the marker, which blinks once it has stopped.
 */
package dp.android.Line8_9007;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.util.Random;

public class CTSelectObj 
{
	private static Random rand = new Random();
	private float disp_x = 100.0f;
	private float disp_y = 5;
	private float disp_w = 122.0f;
	private float disp_h = 125.0f;
	private boolean disping = false;
	private boolean dispend = true;
	public int pat = 0;
	public int zurashi = 0;
	public int delay;
	public int wait = 0;
	
	private static int rand( int iRand )
	{
		return( ( rand.nextInt() >>> 1 )  % iRand );
	}
	
	
	public CTSelectObj(){}
	
	public void init()
	{
		disping = false;
		dispend = true;
		zurashi = 0;
		pat = 0;
		
		Settings.ctFreeGameOdds = 1;
	}
	
	
	public void set()
	{
		// zurashi is 80..87. Since 80 is a multiple of 8, the final pat is (4*rand(2) + odds) % 8,
		// and freeGame at that index is 3, 5, 7 or 9 for odds 0..3, whichever half is drawn.
		zurashi = ((rand( 2 ))*4) + 80 + getCtFreeGameOdds();
		disping = true;
		dispend = false;
		pat = 0;
		disp_x = 100.0f;
		disp_y = 5;
		disp_w = 122.0f;
		disp_h = 125.0f;
	}
	
	private int getCtFreeGameOdds()
	{
		// Each row holds a weight out of 100 and an odds value. Both tables sum to 100, so the
		// scan always picks a row before the zero terminator.
		int[][] ir  = {
			{ 94, 0 },{  3,1 },{  2, 2 },{ 1, 3 },
			{ 0, 0 }
		};
		
		int[][] ir6  = {
			{ 40,0 },{ 24,1 },{ 23,2 },{ 13,3 },
			{ 0,0 }
		};

		int table = 3;
		int rand = rand( 100 );
		
		// A value below 90 uses ir6, where odds 1..3 together take 60 of 100 instead of 6.
		if(Settings.getbeaseOut() < 90){
			for( int j = 0; ir6[j][0] != 0; j++ ){
				rand -= ir6[j][0];
				if( rand < 0 ){
					table = ir6[j][1];
					break;
				}
			}
		}else{
			for( int j = 0; ir[j][0] != 0; j++ ){
				rand -= ir[j][0];
				if( rand < 0 ){
					table = ir[j][1];
					break;
				}
			}
		}
		return table;
	}
	
	
	public boolean isDisping(){ return( disping ); }
	public boolean isDispEnd(){ return( dispend ); }
	public void move()
	{
		final int freeGame[] = { 3,5,7,9,3,5,7,9 };
		
		delay++;
		// Counts from the final step, because delay is reset there: fan2 plays 40 frames later and
		// dispend is set after 200. This runs even while disping is off.
		if( dispend == false && zurashi == 0 ){
			if( delay == 40 ){ if (Settings.soundEnabled) Assets.fan2.play(1); }
			if( delay > 200 ) dispend = true;
		}
		
		// While 20 or more steps remain, wt is 0 and the marker moves every frame; with 5 left, it
		// moves only once delay exceeds 15.
		int wt = 20-zurashi;
		if( wt < 0 ) wt = 0;
		
		if( disping == false ) return;
		if( zurashi != 0 && delay > wt ){
			delay = 0;
			pat++;
			if( pat > 7 ) pat = 0;

			if (Settings.soundEnabled) Assets.yokoku4.play(1);
			if( zurashi > 0 ){
				zurashi--;
				if( zurashi == 0 ){
					Settings.ctFreeGame = freeGame[pat];
					Settings.costume = pat;
					if (Settings.soundEnabled) Assets.yokoku6.play(1);
				}
			}
		}		
	}
	public void dispOff()
	{
		disping = false;
		pat = 0;
	}

	public void dispOn()
	{
		disping = true;
	}
	
	public void draw( Graphics g )
	{
		int[][] S7 = new int[][]{
				{ 51+ 0, 136-44,  0  ,224,  63,  62 },{ 60+ 0, 101-44,  63 ,224,  64,  62 },{ 84+ 0,  77-44,  127,224,  55,  62 },{ 119+ 0,  68-44,  182,224,  42,  62 },
				{ 162+ 0, 68-44, 224,224,  39,  62 },{ 181+ 0, 77-44, 263,224,  56,  62 },{ 197+ 0, 101-44,  319,224,  63,  62 },{ 207+ 0,136-44,  382,224, 63,  62  }
		};
		
		if( disping == false ) return;
		if( dispend == true || zurashi == 0 ){
			// Shows the marker for 4 frames, then hides it for 4.
			if( (delay/4) % 2 == 0 ){

				pat = Settings.costume;
				g.drawPixmap( Assets.reelcover, S7[pat][0],  S7[pat][1],  S7[pat][2], S7[pat][3],  S7[pat][4], S7[pat][5] );
			
			}
		}else{
			g.drawPixmap( Assets.reelcover, S7[pat][0],  S7[pat][1],  S7[pat][2], S7[pat][3],  S7[pat][4], S7[pat][5] );
		}
	}	
}
