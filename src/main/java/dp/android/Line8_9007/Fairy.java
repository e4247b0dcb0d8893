/*
 * Animates a fairy sprite with a trailing effect, in three modes: one start method plus one move
 * method each for the game screen, the title screen and a small title view. Each move call
 * advances the sprite once every five calls and ends it when it leaves the left or top edge.
 * Ending the game-screen flight also sets reel symbols flying through Settings.reels.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class Fairy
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
	private float gravityDelta = 3.0f;
	private float speed = 1.0f;

	private boolean disping = false;
	private boolean dispend = true;

	public int pt = 0;
	public int pat = 0;
	public int type = 0;
	public int delay = 0;

	
    public void init(int no)
    {
		disping = false;
		dispend = true;
	}


	
    public void setEffect()
    {
		pt = 0;
		pat = 0;

		this.disp_x = 240;
		this.disp_y = 0;

		disping = true;
		dispend = false;

		disp_w = 93;
		disp_h = 117;

		gravity = 15 + rand(15);
		if( gravity > 30.0f )
			gravity = 30.0f;
		speed = 30 + rand(10);
		if( speed > 40.0f )
			speed = 40.0f;

		if( Settings.soundEnabled )
			Assets.yokoku4.play(1);
	}


    public void setEffectInTitle(int type)
    {
		pt = 0;
		pat = 0;

		// Each type gets its own 80-pixel band; type 1 starts between x 300 and 379.
		this.disp_x = 220 + type * 80 + rand(80);
		this.disp_y = 60;

		disping = true;
		dispend = false;

		disp_w = 93;
		disp_h = 117;

		gravity = 15 + rand(15);
		if( gravity > 30.0f )
			gravity = 30.0f;
		speed = 30 + rand(10);
		if( speed > 40.0f )
			speed = 40.0f;
	}

    
    public void setEffectInTitlemini(int kind)
    {
		pt = 0;
		pat = 0;

		this.disp_x = 340 + rand(80);
		this.disp_y = 260 + rand(30);

		disping = true;
		dispend = false;

		disp_w = 93;
		disp_h = 117;

		gravity = 15 + rand(15);
		if( gravity > 30.0f )
			gravity = 30.0f;
		speed = 30 + rand(10);
		if( speed > 40.0f )
			speed = 40.0f;
	}



    public boolean isDisping()
    {
		return disping ;
	}


	
    public boolean isDispEnd()
    {
		return dispend;
	}


	
    public void moveintitle()
    {
		if( disping )
		{
			if( ++delay > 4 )
			{
				delay = 0;
				if( ++pat > 4 )
					pat = 0;

				pt++;
				// Title drift moves x by -7 to 5 and y by -2 to 2 per step, so the fairy tends to
				// wander left.
				disp_x += 5 - rand(13);
				disp_y += 2 - rand( 5);
				if( disp_y > 200 )
					disp_y = 198;
			}
			if( disp_x < 0 || disp_y < 0 )
			{
				disping = false;
				dispend = true;
			}
		}
	}




    public void moveintitlemini()
    {
		if( disping )
		{
			if( ++delay > 4 )
			{
				delay = 0;
				if( ++pat > 4 )
					pat = 0;

				pt++;
				disp_x += 5 - rand(11);
				disp_y += 2 - rand( 5 );
			}
			if( disp_x < 0 || disp_y < 0 )
			{
				disping = false;
				dispend = true;
			}
		}
	}




    public void move()
    {
		if( disping )
		{
			if( ++delay > 4 )
			{
				delay = 0;
				if( ++pat > 4 )
					pat = 0;

				pt++;
				// Example with speed 35 and gravity 20 from (240, 0): x runs 205, 173, 144, 118,
				// 95, 75, 58 while y runs 20, 37, 51, 36, 21, 6, -9. Gravity drops by 3 while x is
				// over 160 and then becomes -15 so the fairy rises, and speed falls by 3 per step
				// down to a floor of 10.
				disp_x -= speed;
				disp_y += gravity;
				if( disp_y > 200 )
					disp_y = 198;

				if( disp_x > 160 )
					gravity -= gravityDelta;
				else
				{
					gravity = -15;
				}
				speed -= gravityDelta;
				if( speed < 10 )
					speed = 10;
			}

			if( disp_x < 0 || disp_y < 0 )
			{
				disping = false;
				dispend = true;

				int roll = rand(100);

				// Below 88, the first three entries fly whatever roll comes up; otherwise each of
				// nine indices gets an independent one-in-ten chance.
				if( Settings.getbeaseOut() < 88 )
				{
					if( roll < 60 )
					{
						for( int i = 0; i < 3; i++ )
							Settings.reels.smallsymbol[i][0].flying( 8*320 );
					}
					else if( roll < 70 )
					{
						for( int i = 0; i < 3; i++ )
							Settings.reels.smallsymbol[i][0].flying( 8*320 );
					}
					else
					{
						for( int i = 0; i < 3; i++ )
							Settings.reels.smallsymbol[i][0].flying( 8*320 );
					}
				}
				else
				{
					for( int i = 0; i < 9; i++ )
					{
						if( rand(10) == 0 )
							Settings.reels.smallsymbol[i][0].flying( 8*320 );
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


	
	private static int rand(int no)
	{
		return ((rand.nextInt()>>>1)%no);
	}

	
    public void draw( Graphics g )
    {
		if( disping )
		{
			// The sprite is centred on disp_x and disp_y, taking frame pat from a horizontal strip
			// 93 pixels wide, while the trail picks its column from delay and its row from pat.
			g.drawPixmap( Assets.fairy, (int)( disp_x-disp_w/2 ), (int)( disp_y-disp_h/2 ), pat*(int)disp_w, 0, (int)disp_w, (int)disp_h, (int)disp_w, (int)disp_h );
			g.drawPixmap( Assets.fairyeffect, (int)(disp_x-disp_w/2) + 10, (int)(disp_y-disp_h/2) + 20, delay*150, pat*100, 150, 100, 150, 100 );
		}
	}


	public void drawmini( Graphics g )
	{
		if( disping )
		{
			// The sprite and trail are drawn at a third of their size (31 by 39 and 50 by 33) but
			// keep the full-size offsets.
			g.drawPixmap( Assets.fairy, (int)( disp_x-disp_w/2 ), (int)( disp_y-disp_h/2 ), pat*(int)disp_w, 0, (int)disp_w, (int)disp_h, (int)disp_w/3, (int)disp_h/3 );
			g.drawPixmap( Assets.fairyeffect, (int)(disp_x-disp_w/2) + 10, (int)(disp_y-disp_h/2) + 20, delay*150, pat*100, 150, 100, 50, 33 );
		}
	}
	
	
}
