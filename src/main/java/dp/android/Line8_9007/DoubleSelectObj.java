/*
 * Runs the three-reel selection effect: setEffect shows the "SELECT YOUR REEL!" prompt and covers,
 * select records the player's reel and draws a different target reel, and move, called once per
 * frame, steps a highlight until it stops on that target. The caller reads isDispEnd to learn when
 * the highlight has settled, and getChosen and getTarget for the outcome. draw reads the same pt,
 * chosen and target state that move updates.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DoubleSelectObj
{

	private static Random rand = new Random(); // shared by all instances

	public int  wait;
	private int chosen;
	private int target;

	private float disp_x = 100;
	private float disp_y = 100;
	private float disp_w = 10;
	private float disp_h = 10;

	private boolean disping = false;
	private boolean selected = false;
	private boolean dispend = true;

	public int pt = 0;
	public int delay = 0;



	public DoubleSelectObj()
	{
		chosen = 0;
		target = 0;
	}




    public void init()
    {
		disping = false;
		dispend = true;
		selected = false;
		chosen = 0;
		target = 0;
		pt = 0;
}



    public void setEffect()
    {
		disping = true;
		dispend = false;
		selected = false;
		chosen = 0;
		target = 0;
		pt = 0;
		disp_x = 0;
		disp_y = 0;
		disp_w = 93;
		disp_h = 117;

		Settings.info.set("SELECT YOUR REEL!", 0);
	}



	public void select( int no )
	{
		chosen = no;
		selected = true;
		wait = 10;

		// rand(2) yields 0 or 1, and bumping any value at or above chosen skips it, so target is
		// always one of the other two reels; with chosen 1, a roll of 0 gives target 0 and a roll
		// of 1 gives target 2.
		target = rand(2);   // one of the two reels not chosen
		if( target >= chosen )
			target++;

		Settings.info.fadeoff();
		if( Settings.soundEnabled )
			Assets.se01.play(1);
	}



    public boolean isDisping()
    {
		return disping;
	}



    public boolean isDispEnd()
    {
		return dispend;
	}



	public boolean isSelected()
	{
		return selected;
	}



	public int getChosen()
	{
		return chosen;
	}



	public int getTarget()
	{
		return target;
	}



    public void move()
    {
		if( disping )
		{
			// delay reaches 3 before it resets, so the highlight advances once every three calls,
			// and pt cycles through 0, 1 and 2.
			if( ++delay > 2 )
			{
				delay = 0;
				if( ++pt > 2 )
					pt = 0;

				wait--;
				if( selected )
				{
					if( !dispend )
					{
						if( Settings.soundEnabled )
							Assets.yokoku4.play(1);
					}

					// the highlight skips the player's own reel
					if( pt == chosen )
						if( ++pt > 2 )
							pt = 0;
					// With wait set to 10 in select, the highlight makes eleven steps before it
					// may stop, then keeps cycling until pt equals target.
					if( wait < 0 )
					{
						if( pt == target )
							dispend = true;
					}
				}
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


	
    public void draw( Graphics g )
    {
		if( disping )
		{
			if( !selected )
			{
				if( pt < 3 )
				{
					// Reels sit 103 pixels apart from x 27, so the covers land at 27, 130 and 233.
					for( int i = 0; i < 3; i++ )
						g.drawPixmap( Assets.reelcover, i*103+27, 283, 380, 288, 60, 20, 60, 20);
				}
			}
			else
			{
				if( dispend )
				{
					g.drawPixmap( Assets.reelcover, this.chosen*103+27, 283, 380, 288, 60, 20, 60, 20);
					g.drawPixmap( Assets.reelcover, this.target*103+27, 193, 320, 288, 60, 20, 60, 20);
				}
				else
				{
					g.drawPixmap( Assets.reelcover, this.chosen*103+27, 283, 380, 288, 60, 20, 60, 20);
					g.drawPixmap( Assets.reelcover, this.pt*103+27, 193, 320, 288, 60, 20, 60, 20);
				}
			}
		}
	}

	
	
	private static int rand(int no)
	{
		return ((rand.nextInt()>>>1)%no);
	}

	
}
