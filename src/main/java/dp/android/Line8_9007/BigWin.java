/*
 * Shows a banner that drops onto the screen and bounces. set() picks one of four strips of the
 * fontbell sheet by type, restarts the fall from y = -200 and plays a sound. move() advances the
 * fall once per frame and turns the banner off on the 209th call. draw() centres the strip across
 * 320 pixels at the current height and, when addnum is non-zero, prints it beneath.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;
import dp.android.framework.Pixmap;

import java.util.Random;

public class BigWin {
	private static Random rand = new Random();
	private float x = 0.0f, y = 0.0f;
	private float waku_x, waku_y, waku_w = 480.0f, waku_h = 40.0f;
	private float disp_x, disp_y, disp_w, disp_h;
	private float w = 0.0f;
	private float g = 1.0f, gd = 1.0f, s = 1.0f;
	private boolean disping = false;
	private boolean fadeoff = false;
	private String str = "";
	public int pat = 0;
	public int wakupat = 0;
	public int type = 0;
	public int delay = 0;
	int addnum;

	private float end_y;
	private float src_x;
	private float src_y;
	private float src_w;
	private float src_h;
	public BigWin() {
		disp_x = -disp_w;
		disp_y = 50.0f;
		disp_w = 80.0f;
		disp_h = 0.0f;
		w = 0.0f;
	}

	public void init() {
		disping = false;
	}

	public void set(int type, int addnum) {
		this.type = type;
		this.addnum = addnum;

		disp_x = -waku_w;

		disp_y = 5;

		pat = 0;
		wakupat = 0;
		delay = 0;
		disping = true;
		fadeoff = false;
		w = 0.0f;
		disp_h = 0.0f;
		// g is the starting fall speed, 5..9 pixels per frame.
		g = rand(5) + 5;
		if (g > 10.0f)
			g = 10.0f;
		s = rand(10) + 30.0f;
		if (s > 40.0f)
			s = 40.0f;

		// end_y is the banner's drawn top; the disp_y chosen by the switch below is where the fall
		// turns.
		end_y = -200;

		// The source strips start at y 0, 108, 205 and 268, each directly below the previous one.
		switch (this.type) {
		case 0:
			disp_w = 290.0f;
			disp_h = 108.0f;
			disp_y = 150.0f;

			src_w = 290;
			src_h = 108;
			src_y = 0;
			break;
		case 1:
			disp_w = 140.0f;
			disp_h = 97.0f;
			disp_y = 140.0f;

			src_w = 140;
			src_h = 97;
			src_y = 108;
			break;
		case 2:
			disp_w = 270.0f;
			disp_h = 63.0f;
			disp_y = 300.0f;

			src_w = 270;
			src_h = 63;
			src_y = 205;
			break;
		case 3:
			disp_w = 205.0f;
			disp_h = 52.0f;
			disp_y = 230.0f;

			src_w = 205;
			src_h = 52;
			src_y = 268;
			break;
		default:
			break;
		}

		if (Settings.soundEnabled)
			Assets.yokoku6.play(1);
	}

	public void fadeoff() {
		fadeoff = true;
	}

	public int getType() {
		return (type);
	}

	public boolean isdisping() {
		return (disping);
	}

	public void move() {
		if (disping == false)
			return;
		delay++;
		if (delay > 200 + 8) {
			disping = false;
		}

		// Once past disp_y, the speed drops by 5 per frame and the banner moves back up; back
		// above disp_y, the fall resumes. With g = 5 and disp_y = 300, 28 falling frames take
		// end_y from -200 to 318, and the bounces then shrink until g is 0 with the banner a few
		// pixels below 300.
		if (end_y > disp_y) {
			g -= gd * 5;
			if (g < 0.0f)
				g = 0.0f;
			end_y -= g;

			// Jitters disp_x by -2..2, which moves only the point that getCenter returns.
			disp_x = 2 - rand(5);
		} else {
			end_y += g;
			g += gd;
		}
	}

	public Point getCenter() {
		return (new Point((int) (disp_x + (disp_w / 2)),
				(int) (disp_y + (disp_h / 2))));
	}

	public void draw(Graphics g) {
		if (disping == false)
			return;


		g.drawPixmap(Assets.fontbell, (320 - (int) disp_w) / 2, (int) end_y, 0,
				(int) src_y, (int) src_w, (int) src_h, (int) disp_w,
				(int) disp_h);
		if (this.addnum != 0) {
			drawAsciiSmallNum(g, num2str(this.addnum, 4), 0, (int) end_y
					+ (int) disp_h + 5);
		}
	}

	public void drawAsciiBig(Graphics g, String str, int x, int y) {
		int len, i, ch, px, py;
		// Glyph size pulses with pat: 22..29 wide and 22..25 high, scaled from 43x46 cells.
		int fx = 22 + pat % 8;
		int fy = 22 + pat % 4;
		len = str.length();
		if (len > 17)
			len = 17;
		px = x + (320 - len * fx) / 2;
		py = y + ((int) waku_h - fy) / 2;
		for (i = 0; i < len; i++) {
			ch = str.charAt(i);
			if (ch == 32) {
				px += fx;
				continue;
			}
			// Codes 65 and above map to 10 onward and digits map to 0..9, so 'A' reads cell 10 at
			// (430,0).
			if (ch >= 65)
				ch = (ch - 65 + 10);
			else
				ch -= 48;
			g.drawPixmap(Assets.asciibig, px, py, (ch % 11) * 43, (ch / 11) * 46,
					43, 46, fx, fy);

			px += fx;
		}
	}

	public void drawAsciiSmall(Graphics g, String str, int x, int y) {
		int len, i, ch, px, py;
		int fx = 30 + pat % 8;
		int fy = 32 + pat % 4;
		len = str.length();
		if (len > 17)
			len = 17;
		px = x + (320 - len * fx) / 2;
		py = y + ((int) waku_h - fy) / 2;
		for (i = 0; i < len; i++) {
			ch = str.charAt(i);
			if (ch == 32) {
				px += fx;
				continue;
			}
			if (ch >= 65) {
				ch = (ch - 65 + 10);
			} else {
				ch -= 48;
			}

			g.drawPixmap(Assets.asciismall, px, py, (ch % 16) * 30, (ch / 16) * 32,
					30, 32, fx, fy);

			px += fx;
		}
	}

	public void drawAsciiSmallNum(Graphics g, String str, int x, int y) {
		int len, i, ch, px, py;
		len = str.length();
		if (len > 17)
			len = 17;
		// Uses fixed 30-pixel cells centred on 320 pixels, so "150" starts at x + 115 and y + 4.
		px = x + (320 - len * 30) / 2;
		py = y + ((int) waku_h - 32) / 2;
		for (i = 0; i < len; i++) {
			ch = str.charAt(i);
			if (ch == 32) {
				px += 30;
				continue;
			}
			if (ch >= 65) {
				ch = (ch - 65 + 10);
			} else {
				ch -= 48;
			}
			g.drawPixmap(Assets.asciismall, px, py, (ch % 16) * 30, (ch / 16) * 32,
					30, 32, 30, 32);

			px += 30;
		}
	}

	public String num2str(int num, int width) {
		return "" + num;
	}

	private static int rand(int iRand) {
		return ((rand.nextInt() >>> 1) % iRand);
	}

}
