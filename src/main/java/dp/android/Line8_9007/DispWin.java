/*
 * Shows a result message with a pulsing size and, below it, Settings.win minus Settings.paid when
 * that amount is non-zero. set() loads the message and resets the animation. move() advances pat
 * every ninth call while the message is shown. draw() renders text by looking up glyphs in sprite
 * sheets; the three draw helpers differ in sheet, glyph size and whether the size follows pat.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispWin {
	private float x = 0;
	private float y = 0;
	private float waku_x;
	private float waku_y;
	private float waku_w = 480;
	private float waku_h = 40;
	private float w = 0;
	private boolean disping = false;
	private boolean fadeoff = false;
	private String str = "";
	public int pat = 0;
	public int wakupat = 0;
	public int type = 0;
	public int delay = 0;

	private float disp_x, disp_y, disp_w, disp_h;
	private static Random rand = new Random();

	// ------------------------------
	// コンストラクタ
	// ------------------------------
	public DispWin() {
		disp_w = 80.0f;
		disp_x = -disp_w;
		disp_y = 50.0f;
		disp_h = 0;
		w = 0;
	}

	// ------------------------------
	// 初期化
	// ------------------------------
	public void init() {
		disping = false;
	}

	// ------------------------------
	// セット
	// ------------------------------
	public void set(String message) {
		str = message;

		// disp_x starts one frame width, 480 px, left of the edge; only getCenter() reads it.
		disp_x = -waku_w;
		disp_y = 5.0f;
		pat = 0;
		wakupat = 0;
		delay = 0;

		disping = true;
		fadeoff = false;

		w = 0;

		disp_h = 0;
	}

	// ------------------------------
	// フェードアウト開始
	// ------------------------------
	public void fadeoff() {
		fadeoff = true;
	}

	// ------------------------------
	// タイプを取得
	// ------------------------------
	public int getType() {
		return type;
	}

	// ------------------------------
	// 表示中か
	// ------------------------------
	public boolean isdisping() {
		return disping;
	}

	// ------------------------------
	// 移動
	// ------------------------------
	public void move() {

		if (disping) {

			delay++;
			// delay counts 0..8, so pat advances every ninth call; pat has no upper limit, but
			// this class only uses it modulo 8 and 4.
			if (delay > 8)
				delay = 0;
			if (delay == 0) {
				pat++;
			}

		}

	}

	// ------------------------------
	// 中心を取得
	// ------------------------------
	public Point getCenter() {
		return new Point((int) (disp_x + disp_w / 2), (int) (disp_y + disp_h / 2));
	}

	// ------------------------------
	// 表示
	// ------------------------------
	public void draw(Graphics g) {
		if (disping) {
			drawAsciiBig(g, str, 0, 55);

			// The amount line appears only when win and paid differ.
			if ((Settings.win - Settings.paid) != 0){
				drawAsciiSmallNum(g, num2str((Settings.win - Settings.paid), 8), 0, 80);
			}
		}
	}

	// ------------------------------
	// ビッグスコアを表示する
	// ------------------------------
	public void drawAsciiBig(Graphics g, String str, int X, int Y) {
		int pa = 0;
		int x = X;
		int y = Y;
		int i, len;
		// Glyph width cycles through 22..29 and height through 22..25 as pat advances, which gives
		// the pulse.
		int w = 22 + (pat % 8);
		int h = 22 + (pat % 4);

		// At most 17 characters are drawn.
		len = str.length();
		if (len > 17)
			len = 17;

		// Centres the text in a 320 px width and in the 40 px frame height; e.g. 3 characters at w
		// 22 start at X + 127, and h 22 puts them 9 px below Y.
		x += (320 - ((len * w))) / 2;
		y += ((int) waku_h - h) / 2;

		// 1文字分表示
		for (i = 0; i < len; i++) {
			pa = str.charAt(i);
			if (pa == 32) { // 32:'スペース'
				x += w;
				continue;
			}

			// Letters from A map to index 10 upward and digits map to 0..9, matching a sheet of 11
			// glyphs per row at 43x46; e.g. C becomes 12, read from column 1, row 1.
			if (pa >= 65) {
				pa -= 65;
				pa += 10;	// A(65)→10 Z(90)→35
			} else {
				pa -= 48;	// 0(48)→0 9(57)→9
			}
			g.drawPixmap(Assets.asciibig, x+ 0, y + 0, (43 * (pa % 11)), (46 * (pa / 11)), 43,
					46, w, h);

			x += w;
		}
	}

	// ------------------------------
	// スモールスコアを表示する
	// ------------------------------
	public void drawAsciiSmall(Graphics g, String str, int X, int Y) {
		int pa = 0;
		int x = X;
		int y = Y;
		int i, len;
		int w = 30 + (pat % 8);
		int h = 32 + (pat % 4);

		len = str.length();
		if (len > 17)
			len = 17;

		x += (320 - ((len * w))) / 2;
		y += ((int) waku_h - h) / 2;

		// 1文字分表示
		for (i = 0; i < len; i++) {
			pa = str.charAt(i);
			if (pa == 32) { // 32:'スペース'
				x += w;
				continue;
			}

			if (pa >= 65) {
				pa -= 65;
				pa += 10;	// A(65)→10 Z(90)→35
			} else {
				pa -= 48;	// 0(48)→0 9(57)→9
			}
			// This sheet holds 16 glyphs per row at 30x32, drawn 30..37 px wide and 32..35 px
			// tall.
			g.drawPixmap(Assets.asciismall, x+ 0, y + 0, (30 * (pa % 16)), (32 * (pa / 16)), 30,
					32, w, h);

			x += w;
		}
	}

	// ------------------------------
	// スモールスコアを表示する
	// ------------------------------
	public void drawAsciiSmallNum(Graphics g, String str, int X, int Y) {
		int pa = 0;
		int x = X;
		int y = Y;
		int i, len;
		int w = 30;

		len = str.length();
		if (len > 17)
			len = 17;

		x += (320 - ((len * w))) / 2;
		// Digits here are drawn at a fixed 30x20, so they do not pulse.
		y += ((int) waku_h - 20) / 2;

		// 1文字分表示
		for (i = 0; i < len; i++) {
			pa = str.charAt(i);
			if (pa == 32) { // 32:'スペース'
				x += w;
				continue;
			}

			if (pa >= 65) {
				pa -= 65;
				pa += 10;	// A(65)→10 Z(90)→35
			} else {
				pa -= 48;	// 0(48)→0 9(57)→9
			}
			g.drawPixmap(Assets.asciismall, x+ 0, y + 0, (30 * (pa % 16)), (32 * (pa / 16)), 30,
					32, w, 20);

			x += w;
		}
	}

	// ---------------------------------
	// 数字に変換
	// ---------------------------------
	public String num2str(int number, int col) {
		// Gives the plain decimal text, e.g. 150 becomes "150".
		return "" + number;
	}

	// ---------------------------------
	// ランダム (形式) 0 〜 max-1
	// ---------------------------------
	private static int rand_random(int max) {
		return (rand.nextInt() >>> 1) % max;
	}

}
