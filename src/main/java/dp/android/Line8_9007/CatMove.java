/*
 * Runs a sprite that slides right to left across the top of the screen after set(), and its ending
 * triggers a random effect on reel symbols. Each move() call counts frames, and every fourth call
 * advances the animation frame and the x position. When the sprite passes the left edge, move()
 * marks it finished and rolls 0–99 once. The roll, and whether Settings.getbeaseOut() is below 88,
 * decide which Settings.reels.smallsymbol entries get flying() and whether a sound plays. Callers
 * poll isDisping() and isDispEnd(), and draw() renders the frame and a trailing effect only while
 * the sprite is active.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class CatMove {

    private float HOLI = 400;

	private float x=0;
	private float y=0;

	/**
	 * Start position and frame size, all restored by set(); disp_w is also the horizontal stride
	 * between frames in the sprite sheet.
	 */
	private float disp_x = 320;
	private float disp_y = 10;
	private float disp_w = 73;
	private float disp_h = 81;

	private float speed = 1.0f;

	/**
	 * disping is true from set() until the sprite leaves the screen or dispOff() runs; dispend is
	 * true while idle or after the sprite finishes, and false during a run.
	 */
	private boolean disping = false;
	private boolean dispend =true;

	public int pt = 0;
	public int pat = 0;
	public int type = 0;
	/**
	 * Counts move() calls between steps, and draw() also uses it to pick the effect column; set()
	 * does not reset it, so the first step of a run can come in fewer than four calls.
	 */
	public int delay= 0;

	private static Random rand = new Random();




	public CatMove() {
	}


	/**
	 * Marks the sprite idle and finished without touching position or counters; d is not read.
	 */
	public void init(int d){
		disping = false;
		dispend =true;


	}
	public void set(){
		pt = 0;
		pat = 0;
		disp_x = 320;
		disp_y = 10;
		disping = true;
		dispend =false;
		disp_w = 73;
		disp_h = 81;
		// rand(10) gives 0–9, so speed is 30–39 pixels per step.
		speed = 30+ rand(10);
		if(speed > 40)speed = 40;
		if(Settings.soundEnabled)Assets.yokoku2.play(1);
	}
	
	public boolean isDisping(){
		return disping;
	}
	public boolean isDispEnd(){
		return dispend ;
	}
	
	public void move(){
		if(disping){
			delay ++;
			// With speed 30 from x=320, the sprite needs 14 steps to get below -73 (320-14*30 =
			// -100), so about 56 move() calls.
			if(delay >3){
				delay = 0;
				pat++;
				// Cycles through the eight frames 0–7 of the sprite sheet.
				if(pat >7)pat = 0;
				pt ++;
				disp_x -= speed;
			}
			// Setting disping to false here means this block runs once per run.
			if(disp_x < -disp_w){
				disping =false;
				dispend = true;
				int roll = rand(100);
				// Below 88, a roll under 20 only plays a sound, and 20–59 picks a fixed symbol
				// pair in 5-wide bands. A roll of 60–79 tries each of symbols 3–8 with chance 1/6,
				// 80–98 tries each of symbols 0–8 with chance 1/3, and 99 does nothing.
				if(Settings.getbeaseOut()<88){
					if(roll<20){
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<25){
						//4第一Chelly
						Settings.reels.smallsymbol[4][0].flying(8*80*4);
						Settings.reels.smallsymbol[7][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<30){
						//0第一 2第二ベル
						Settings.reels.smallsymbol[0][0].flying(8*80*4);
						Settings.reels.smallsymbol[2][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<35){
						//3第一 8第二ベル
						Settings.reels.smallsymbol[3][0].flying(8*80*4);
						Settings.reels.smallsymbol[8][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<40){
						//5第一リプ 第二7
						Settings.reels.smallsymbol[5][0].flying(8*80*4);
						Settings.reels.smallsymbol[6][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else	if(roll<45){
						Settings.reels.smallsymbol[4][0].flying(8*80*4);
						Settings.reels.smallsymbol[7][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<50){
						//0第一 2第二ベル
						Settings.reels.smallsymbol[0][0].flying(8*80*4);
						Settings.reels.smallsymbol[2][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<55){
						//3第一 8第二ベル
						Settings.reels.smallsymbol[3][0].flying(8*80*4);
						Settings.reels.smallsymbol[8][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<60){
						//5第一リプ 第二7
						Settings.reels.smallsymbol[5][0].flying(8*80*4);
						Settings.reels.smallsymbol[6][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else	if(roll<80){
						// The sound plays once for each symbol selected, so it may play several
						// times or not at all.
						for(int i = 3; i < 9 ;++i)if(rand(6)==0){
							Settings.reels.smallsymbol[i][0].flying(8*80*4);
							if(Settings.soundEnabled)Assets.yokoku3.play(1);
						}
					}else	if(roll<99){
						for(int i = 0; i < 9 ;++i)if(rand(3)==0){
							Settings.reels.smallsymbol[i][0].flying(8*80*4);
							if(Settings.soundEnabled)Assets.yokoku3.play(1);
						}
					}
				}else{
					// At 88 or above, rolls 0–39 pick fixed pairs, 40–59 try each of symbols 0–8
					// at 1/12, 60–79 try each of symbols 3–8 at 1/8, and 80–99 do nothing.
					if(roll<5){
						//4第一Chelly
						Settings.reels.smallsymbol[4][0].flying(8*80*4);
						Settings.reels.smallsymbol[7][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<10){
						//0第一 2第二ベル
						Settings.reels.smallsymbol[0][0].flying(8*80*4);
						Settings.reels.smallsymbol[2][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<15){
						//3第一 8第二ベル
						Settings.reels.smallsymbol[3][0].flying(8*80*4);
						Settings.reels.smallsymbol[8][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<20){
						//5第一リプ 第二7
						Settings.reels.smallsymbol[5][0].flying(8*80*4);
						Settings.reels.smallsymbol[6][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else	if(roll<25){
						//4第一Chelly
						Settings.reels.smallsymbol[4][0].flying(8*80*4);
						Settings.reels.smallsymbol[7][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<30){
						//0第一 2第二ベル
						Settings.reels.smallsymbol[0][0].flying(8*80*4);
						Settings.reels.smallsymbol[2][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<35){
						//3第一 8第二ベル
						Settings.reels.smallsymbol[3][0].flying(8*80*4);
						Settings.reels.smallsymbol[8][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else 	if(roll<40){
						//5第一リプ 第二7
						Settings.reels.smallsymbol[5][0].flying(8*80*4);
						Settings.reels.smallsymbol[6][0].flying(8*80*4);
						if(Settings.soundEnabled)Assets.yokoku3.play(1);
					}else	if(roll<60){
						for(int i = 0; i < 9 ;++i)if(rand(12)==0){
							Settings.reels.smallsymbol[i][0].flying(8*80*4);
							if(Settings.soundEnabled)Assets.yokoku3.play(1);
						}
					}else	if(roll<80){
						for(int i = 3; i < 9 ;++i)if(rand(8)==0){
							Settings.reels.smallsymbol[i][0].flying(8*80*4);
							if(Settings.soundEnabled)Assets.yokoku3.play(1);
						}
					}
				}

			}
		}
	}

	/**
	 * Stops drawing and movement without running the end-of-run roll, and leaves dispend
	 * unchanged, so isDispEnd() stays false after a run cut short this way.
	 */
	public void dispOff(){
		disping = false;
		pt = 0;

	}


	/**
	 * Uses float halves before truncating; right after set() this gives (320+36.5, 10+40.5), which
	 * becomes (356, 50).
	 */
	public Point getCenter(){
		return new Point((int)(disp_x+disp_w/2),(int)(disp_y+disp_h/2));
	}

	public void draw(Graphics g){
		if(disping){
			// The source x is pat*73, so the frames sit side by side in one row.
			g.drawPixmap(Assets.catmove, (int)(disp_x),(int)(disp_y),0+pat*(int)disp_w,0,(int)disp_w,(int)disp_h,(int)disp_w,(int)disp_h);
			//尾びれのえふぇくとを描画
			g.drawPixmap(Assets.fairyeffect,(int)(disp_x+disp_w/2)+10,20+(int)(disp_y),000+delay*150,000+pat/2*100,150,100,150,100);

		}
	}
    /**
     * The unsigned shift clears the sign bit, so the result is non-negative and lies in 0..m-1.
     */
    private static int rand( int m ) {
		return (rand.nextInt() >>> 1 ) % m;
	}

}
