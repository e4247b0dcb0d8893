/*
 * Animates a large symbol over one of five reel columns. flying() starts it at zero height and
 * plays a sound, while reflying() starts it at full height without one. Each move() call then
 * grows the visible height by 5 up to 174, and every second call advances the frame counters.
 * draw() uses those counters to cut a strip of the reel sheet and an animated frame from the
 * wakudai sheet.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.util.Random;

public class BigSymbol 
{
	private static Random rand = new Random();
	private float HOLI = 400.0f;
	private float x = 0.0f, y = 0.0f;
	private float disp_x = 100.0f;
	private float disp_y = 100.0f;
	private float disp_w = 86.0f;
	private float disp_h = 174.0f;
	private float w = 0.0f;
	private float g = 10.0f, gd = 1.0f, s = 1.0f;
	private int[][] reelZahyo = { {18,73},{108,73},{198,73},{288,73},{378,73} };
	public boolean flying = false;
	public int pat = 0;
	public int catpat = 0;
	public int wakupat = 0;
	public int type = 0;
	public int delay = 0;
	
	private static int rand( int iRand )
	{
		// Shifting right by one clears the sign bit, so the result is always in 0..iRand-1.
		return( ( rand.nextInt() >>> 1 )  % iRand );
	}
	
	
	public BigSymbol()
	{
		disp_w = 80.0f;
		disp_h = 0.0f;
		w = 0.0f;
	}
	
	public void init()
	{
		flying = false;
	}
	
	public void flying( int type )
	{
		this.type = type;
		pat = 0;
		catpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
		w = 0.0f;
		disp_h = 0.0f;
		if (Settings.soundEnabled) Assets.yokoku5.play(1);
	}
	public void reflying( int type )
	{
		this.type = type;
		pat = 0;
		catpat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
		w = 0.0f;
		disp_h = 174.0f;
	}
	public int getType(){ return( type ); }
	public boolean isFlying(){ return( flying ); }
	public void move()
	{
		if( flying == false ) return;
		delay++;
		// delay alternates 0, 1, 0, so the counters step on every second call: pat cycles 0..15,
		// wakupat 0..25 and catpat 0..8. Starting from flying(), the height reaches 174 after 35
		// calls.
		if( delay > 1 ) delay = 0;
		w = 0;
		disp_h += 5.0f;
		if( disp_h > 174.0f ) disp_h = 174.0f;

		if( delay == 0 ){
			pat++;
			if( pat > 15 ) pat = 0;
			wakupat++;
			if( wakupat > 25 ) wakupat = 0;
			catpat++;
			if( catpat > 8 ) catpat = 0;
		}
	}
	/**
	 * Uses the fields disp_x and disp_w, not the reel column that draw() was given.
	 */
	public Point getCenter(){ return( new Point( (int)(disp_x + (disp_w / 2)), (int)(disp_y + (disp_h / 2))) ); }
	/**
	 * i selects a row of reelZahyo and must be 0..4.
	 */
	public void draw( Graphics g, int i )
	{
		int disp_w = 87;

		if( flying == false ) return;
		if( type == 2560 ){
			g.drawPixmap( Assets.reel, reelZahyo[i][0], reelZahyo[i][1], 345,   0, 86, (int)disp_h, disp_w, (int)disp_h+1 );
			g.drawPixmap( Assets.reel, reelZahyo[i][0], reelZahyo[i][1], 173,   0, 86, (int)disp_h, disp_w, (int)disp_h+1 );
		}
		else if( type == 2560 ){
			g.drawPixmap( Assets.reel, reelZahyo[i][0], reelZahyo[i][1], 431,   0, 86, (int)disp_h, disp_w, (int)disp_h+1 );
			g.drawPixmap( Assets.reel, reelZahyo[i][0], reelZahyo[i][1], 259,   0, 86, (int)disp_h, disp_w, (int)disp_h+1 );
		}
		else if( type == 2560 ){
			g.drawPixmap( Assets.reel, reelZahyo[i][0], reelZahyo[i][1], 431,   0, 86, (int)disp_h, disp_w, (int)disp_h+1 );
		}

		// The frame cell is column wakupat%5 and row wakupat/5 of 119x150 cells, so wakupat 7
		// reads from (238,150).
		g.drawPixmap( Assets.wakudai,reelZahyo[i][0]-12,  reelZahyo[i][1]-20,  0 + (wakupat % 5) * 119,   0 + (wakupat / 5) *150,   119, 150, 120, 214  );
	}
	
}
