/*
 * Animates a highlight over one reel cell once flying() or reflying() starts it. move() is called
 * once per tick, and draw() then renders the current frame. In move(), a grow height counts up to
 * 68. A delay counter slows the frame steps, so pat and wakupat advance only on every sixth call.
 * draw() uses wakupat to pick a cell of the wakudai sheet and places it with reelZahyo.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.util.Random;

public class SmallSymbol {

	private static Random rand = new Random();

	private float HOLI = 400;

	private float x = 0;
	private float y = 0;
	/**
	 * disp_x and disp_y are never reassigned, so getCenter() only varies with disp_h. For example,
	 * with disp_w 80 and disp_h 68 it returns (140,134).
	 */
	private float disp_x = 100;
	private float disp_y = 100;
	private float disp_w = 86;
	private float disp_h = 174;

	private float wait = 0;
	private float gravity = 10;
	private float gravityDelta = 1;
	private float speed = 1;

	public boolean flying = false;

	/**
	 * Holds the on-screen x,y of each of the nine reel cells, indexed by reelNo, so reelNo must be
	 * 0..8.
	 */
	private int[][] reelZahyo =
		{{9,215},{112,215},{215,215},
		 {9,140},{112,140},{215,140},
		 {9,290},{112,290},{215,290},
		};

	public int pat = 0;
	public int wakupat = 0;
	public int type = 0;
	public int delay = 0;

	public SmallSymbol() {
		disp_w = 80;
		disp_h = 0;
		wait = 0;
	}

	public void init() {
		flying = false;
	}

	public void flying(int type) {
		this.type = type;
		pat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
		wait = 0;
		disp_h = 0;
	}

	public void reflying(int type) {
		this.type = type;
		pat = 0;
		wakupat = 0;
		delay = 0;
		flying = true;
		wait = 0;
		// Starts already at the full height of 68, whereas flying() grows it from 0.
		disp_h = 68;
	}

	public int getType() {
		return type;
	}

	public boolean isFlying() {
		return flying;
	}

	public void move() {
		if (!flying) {
			return;
		}

		// delay cycles 0..5, so the frame counters below step once every six calls.
		delay++;
		if (delay > 5) {
			delay = 0;
		}

		wait = 0;
		// Starting from 0, the height reaches the 68 cap on the 14th call (5*14=70, clamped).
		disp_h += 5;
		if (disp_h > 68) {
			disp_h = 68;
		}
		if (delay == 0) {
			pat++;
			if (pat > 1) {
				pat = 0;
			}
			wakupat++;
			// wakupat runs 0..24, which is 25 frames of a 5x5 sheet.
			if (wakupat > 24) {
				wakupat = 0;
			}
		}
	}

	public Point getCenter() {
		return new Point((int)(disp_x+disp_w/2), (int)(disp_y+disp_h/2));
	}

	public void draw(Graphics g, int reelNo, int symbolNo) {

		if (!flying) {
			return;
		}

		// Only symbolNo 0 is drawn, so the 68*symbolNo terms below are always zero.
		if (symbolNo != 0) {
			return;
		}

		if (type == 2560) {
			g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1]+68*symbolNo + 9, 0, 150, 96, 50, 97, 50);
		} else if (type == 2560) {
			g.drawPixmap(Assets.reel, reelZahyo[reelNo][0], reelZahyo[reelNo][1]+68*symbolNo + 9, 0, 250, 96, 50, 97, 50);
		} else if (type == 2560) {
			g.drawPixmap(Assets.reel,reelZahyo[reelNo][0], reelZahyo[reelNo][1]+68*symbolNo + 9, 0, 200, 96, 50, 97, 50);
		}

		// The column is wakupat%5 and the row is wakupat/5 in 119x150 source cells, scaled to
		// 141x89. For example, wakupat 7 reads from (238,150).
		g.drawPixmap(Assets.wakudai, reelZahyo[reelNo][0] - 17, reelZahyo[reelNo][1]+68*symbolNo - 10, 0 + (wakupat % 5)*119, 0 + (wakupat / 5)*150, 119, 150, 141, 89);
	}

	private static int rand(int max)
	{
		// The >>>1 shift clears the sign bit, so the result lies in [0,max). max must be positive.
		return ((rand.nextInt()>>>1) % max);
	}

}
