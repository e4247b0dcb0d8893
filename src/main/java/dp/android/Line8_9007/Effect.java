/*
 * Drives an expanding effect from a fixed point: setEffect places it at (240, 160) and randomises
 * gravity and speed, then each move call grows its width and height. isDispEnd turns true once the
 * growth is complete, but disping stays set until dispOff is called.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Effect
{

	private static Random rand = new Random();

	private float HOLI = 400;

	private float x = 0;
	private float y = 0;
	private float disp_x = 100;
	private float disp_y = 100;
	private float disp_w = 10;
	private float disp_h = 10;

	private float gravity = 10.0f;
	private float gravityDelta = 1.0f;
	private float speed = 1.0f;

	private boolean disping = false;
	private boolean dispend = true;

	public int pt = 0;
	public int pat = 0;
	public int type = 0;


	
    public void init(int no)
    {
		disping = false;
		dispend = true;
	}


	
    public void setEffect()
    {
		pt = 0;

		this.disp_x = 240;
		this.disp_y = 160;

		disping = true;
		dispend = false;
		disp_w = 0;
		disp_h = 0;

		// gravity falls in 9 to 24 and speed in -4 to 5, since rand(n) returns 0 to n-1.
		gravity = 9 + rand(16);
		if( gravity> 25.0f )
			gravity = 25.0f;
		speed = 5 - rand(10);
		if( speed > 5.0f )
			speed = 5.0f;
		if( speed < -5.0f )
			speed = -5.0f;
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
		if( disping )
		{
			pt++;
			// After 101 calls pt holds at 100, so the size settles at 600 and getCenter reports
			// (540, 460).
			if( pt > 100 )
			{
				dispend = true;
				pt = 100;
			}
			disp_w = pt*6;
			disp_h = pt*6;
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
	}
	
	
}
