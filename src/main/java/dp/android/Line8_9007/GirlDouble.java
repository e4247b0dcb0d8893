/*
 * Shows a full-height girl figure that slides in from the right, pauses mid-screen, and slides off
 * to the left. set picks the figure type and stage, and move is called once per frame. On stage 10
 * only, leaving the screen switches to a complete phase that shows a per-type background with a
 * black fade-in and a white fade-out before isDispEnd turns true. The time field counts the pause
 * in the first phase and the fade in the complete phase.
 */
package dp.android.Line8_9007;

import android.graphics.Color;
import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class GirlDouble
{

	private static Random rand = new Random();

	private float HOLI = 400;

	private float x = 0;
	private float y = 0;
	private float disp_x = 480;
	private float disp_y = 0;
	private float disp_w = 72;
	private float disp_h = 80;

	private float speed = 1.0f;

	private boolean disping = false;
	private boolean dispend = true;

	private boolean complete = false;

	/**
	 * Each row gives the frame width and height for one type; the width also sets where the pause
	 * starts and where the exit happens.
	 */
	private int[][] sizetbl = {{165,480},{190,480},{158,480},{0,0}};
	/**
	 * Indexed by type, then stage, with pat*2 and pat*2+1 giving the source x and y of animation
	 * frame pat, so each stage entry holds two frames.
	 */
	private int[][][] postbl = { { { 0, 0, 0, 0}, {0, 0, 165, 0}, {165, 0, 330, 0}, {330, 0, 495, 0}, { 495, 0, 660, 0}, { 660, 0, 825, 0}, 	 {825, 0, 0, 480},{0, 480, 165, 480}, {165, 480, 330, 480}, { 330, 480, 495, 480}, { 495, 480, 495, 480},	{ 0, 0} },		// ジャンヌ
							{ { 0, 0, 0, 0}, {0, 0, 190, 0}, {190, 0, 380, 0}, {380, 0, 570, 0}, { 570, 0, 760, 0},	 		 {760, 0, 0, 480},{0, 480, 190, 480}, {190, 480, 380, 480}, { 380, 480, 570, 480}, { 570, 480, 760, 480},	{ 760, 480, 760, 480},	{ 0, 0 }, },	// ジェンヌ
							{ { 0, 0, 0, 0}, {0, 0, 158, 0}, {158, 0, 316, 0}, {316, 0, 474, 0}, { 474, 0, 632, 0}, { 632, 0, 790, 0}, 	 {790, 0, 0, 480},{0, 480, 158, 480}, {158, 480, 316, 480}, { 316, 480, 474, 480}, { 474, 480, 474, 480},	{ 0, 0},	}, // ハーマイオニー
						};

	public int stage;
	public int time;
	public int pt = 0;
	public int pat = 0;
	public int type = 0;
	public int delay = 0;

	
    public void init(int no)
    {
		disping = false;
		dispend = true;
		this.complete = false;
	}


	
    public void set( int stage, int type )
    {
		this.type = type;
		this.stage = stage;
		this.time = 0;
		pt = 0;
		pat = 0;

		this.disp_x = 320;
		this.disp_y = 0;

		disping = true;
		dispend = false;
		complete = false;

		disp_w = sizetbl[type][0];
		disp_h = sizetbl[type][1];

		speed = 10 + rand(10);
		if( speed > 20.0f )
			speed = 20.0f;
	}

	
    public boolean isDisping()
    {
		return disping ;
	}


	
    public boolean isDispEnd()
    {
		return dispend;
	}


	
    public void move()
    {
		if( disping && !complete )
		{
			if( ++delay > 5 )
			{
				delay = 0;
				// pat alternates between 0 and 1 every six calls, choosing between the two frames
				// stored for the stage.
				if( ++pat > 1 )
					pat = 0;
			}


			if( time == 0 )
			{
				disp_x -= speed;
				// The slide stops once the figure's centre passes x 160; for type 0 (width 165)
				// that is when disp_x drops below 77.5.
				if( disp_x < 160 - disp_w/2 )
				{
					time = 1;
					if( Settings.soundEnabled )
						Assets.yokoku4.play(1);
				}
			}
			// The pause lasts (stage/10*4+1)*80 ticks with integer division: 80 for stages below
			// 10 and 400 for stage 10.
			if( time != 0 && time < (stage/10*4+1) * 80 )
				time++;

			if( time != 0 && time >= (stage/10*4+1) * 80 )
				disp_x -= speed;

			// The figure has fully left the screen once disp_x is below minus its width.
			if( disp_x < -disp_w )
			{
				if( stage == 10 )
				{
					complete = true;
					time = 0;
					if( Settings.soundEnabled )
						Assets.yokoku4.play(1);
				}
				else
				{
					disping = false;
					dispend = true;
				}
			}
		}

		if( complete )
		{
			if( ++delay > 5 )
			{
				delay = 0;
				// In the complete phase, time advances once every six calls and the phase ends
				// after time exceeds 50, which is what the fade steps in draw are timed against.
				time++;
			}
			if( time > 50 )
			{
				disping = false;
				dispend = true;
			}
		}

	}


	
    public void dispOff()
    {
		disping = false;
		pt = 0;
	}


	public Point getCenter()
	{
		return new Point( (int)(disp_x + disp_w / 2), (int)(disp_y + disp_h / 2) );
	}


	
	private static int rand(int no)
	{
		return ((rand.nextInt()>>>1)%no);
	}

	
    public void draw( Graphics g )
    {
		if( disping && !complete )
		{
			switch(type)
			{
			case 0:
				g.drawPixmap( Assets.girl, (int)( disp_x ), (int)( disp_y ), postbl[type][stage][pat*2], postbl[type][stage][pat*2+1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h );
				break;
			case 1:
				g.drawPixmap( Assets.girl, (int)( disp_x ), (int)( disp_y ), postbl[type][stage][pat*2], postbl[type][stage][pat*2+1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h );
				break;
			case 2:
				g.drawPixmap( Assets.girl, (int)( disp_x ), (int)( disp_y ), postbl[type][stage][pat*2], postbl[type][stage][pat*2+1], (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h );
				break;
			}
		}
		if( disping && complete )
		{
			g.drawRect(0, 0, 321, 481, Color.RED );
			switch(type)
			{
			case 0:
				g.drawPixmap( Assets.reel, 0, 25, 256, 0, 321, 457);
				break;
			case 1:
				g.drawPixmap( Assets.baseDouble, 0, 35, 315, 578, 312, 446);
				break;
			case 2:
				g.drawPixmap( Assets.baseDouble, 9, 11, 630, 553, 313, 470);
				break;
			}

			// fade in from black, then fade out to white
			if( time < 5 )
			{
				// Black overlay alpha falls by 51 per tick, from 255 at time 0 to 51 at time 4.
				g.drawRect(0, 0, 321, 481, Color.argb( 255 - time * 255 / 5, 0, 0, 0 ));
			}
			else if( time > 30 )
			{
				// White overlay alpha rises from 13 at time 31 to 255 at time 50, so nothing
				// covers the background for times 5 to 30.
				g.drawRect(0, 0, 321, 481, Color.argb( 255 - (50-time) * 255 / 20, 255, 255, 255 ));
			}
		}
	}
	
	
}
