/*
 * Animates one selectable card slot in a free-game pick. set() rolls a card type and a free-game
 * count, select() marks the player's pick, and open() greys the slots that were not picked. move()
 * is called each frame before draw() to advance the pat frame counter. When the picked slot
 * finishes opening, move() writes its count into Settings.ctFreeGame once. draw() chooses
 * closed-door, opening or face graphics from pat, and reel picks one of three screen positions.
 */
package dp.android.Line8_9007;

import android.graphics.Color;

import dp.android.framework.Graphics;

import java.util.Random;

public class CtGameDoor {
	private float x;
	private float y;
	public float disp_w;
	public float disp_h;
	private boolean disping;
	private boolean selected;
	private boolean winadd;
	public boolean glay;
	public int pat;
	public int type;
	public int delay;
	public int number;

	/**
	 * Weighted tables of {weight, type} rows scanned by getCtFreeGame(); each table's weights
	 * total 100, so a roll of 0..99 lands before the {0,0} terminator row.
	 */
	private int[][] ctFreeGameTabel45 = { { 85, 3 }, { 5, 2 }, { 5, 1 },
			{ 5, 0 }, { 0, 0 }, };
	private int[][] ctFreeGameTabel3_low = { { 85, 3 }, { 5, 2 }, { 5, 1 },
			{ 5, 0 }, { 0, 0 }, };
	private int[][] ctFreeGameTabel3_high = { { 40, 3 }, { 20, 2 }, { 20, 1 },
			{ 20, 0 }, { 0, 0 }, };
	/**
	 * Screen x,y of the three slot positions, indexed by draw()'s reel argument; each step is 94
	 * px of width plus a 6 px gap, giving x 13, 113 and 213.
	 */
	public int[][] reelZahyo = { { 13 + 94 * 0 + 0, 134 + 171 * 0 + 0 }, 
			{ 13 + 94 * 1 + 6, 134 + 171 * 0 + 0 },
			{ 13 + 94 * 2 + 12, 134 + 171 * 0 + 0 } };
	/**
	 * Source x,y in Assets.baseDouble of each card face, indexed by type 0..3.
	 */
	private int[][] cardZahyo = { { 320 + 94 * 2, 114 + 171 * 0 }, 
			{ 320 + 94 * 1, 114 + 171 * 0 },
			{ 320 + 94 * 3, 114 + 171 * 0 },
			{ 320 + 94 * 0, 114 + 171 * 0 } };
	private static Random rand = new Random();

	// ------------------------------
	// コンストラクタ
	// ------------------------------
	public CtGameDoor() {
		x = 0;
		y = 0;
		disp_w = 94;
		disp_h = 171;
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
		number = 0;
	}

	// ------------------------------
	// 初期化
	// ------------------------------
	public void init() {
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
		number = 0;
	}

	// ------------------------------
	// セット
	// ------------------------------
	public void set() {
		// A roll other than 3 only decides that the card is not type 3; the face shown then comes
		// from Settings.selectGirl.
		type = getCtFreeGame();
		if(type != 3){
			type = Settings.selectGirl;
		}
		// Type 3 always grants 5; other types grant 10 under the JAC symbol and 5 otherwise.
		if (type != 3) {
			if (Settings.ctSymbol == 3) {// JAC
				number = 10;
			} else {// TWI
				number = 5;
			}
		} else {
			number = 5;
		}
		disping = true;

		pat = 0;
		delay = 0;
	}

	// ------------------------------
	// CTFreeGameタイカンセット
	// ------------------------------
	private int getCtFreeGame() {
		// Roll 0..99 is reduced by each row's weight until it goes negative; e.g. with the
		// 40/20/20/20 table, a roll of 45 leaves 5 after the first row and -15 after the second,
		// returning type 2.
		int roll = rand_random(100);

		if (Settings.ctSymbol == 3) {// JAC
			// A base-out below 87.0 selects the 40/20/20/20 table, where type 3 has 40% rather
			// than 85%.
			if (Settings.getbeaseOut() < 87.0) {//低確率リプレイ
				int i = 0;
				for (;;) {
					if (ctFreeGameTabel3_high[i][0] == 0) {
						break;
					}
					roll -= ctFreeGameTabel3_high[i][0];
					if (roll < 0) {
						return ctFreeGameTabel3_high[i][1];
					}
					i++;
				}
			}else{						//高確率リプレイ
				int i = 0;
				for (;;) {
					if (ctFreeGameTabel3_low[i][0] == 0) {
						break;
					}
					roll -= ctFreeGameTabel3_low[i][0];
					if (roll < 0) {
						return ctFreeGameTabel3_low[i][1];
					}
					i++;
				}
			}
		} else {// TWI
			int i = 0;
			for (;;) {
				if (ctFreeGameTabel45[i][0] == 0) {
					break;
				}
				roll -= ctFreeGameTabel45[i][0];
				if (roll < 0) {
					return ctFreeGameTabel45[i][1];
				}
				i++;
			}
		}
		return 3; // Never
	}

	// ------------------------------
	// 獲得枚数増加開始
	// ------------------------------
	public void winadd() {
		winadd = true;
	}

	// ------------------------------
	// 開ける
	// ------------------------------
	public void open() {
		// Only unpicked slots grey out, so the chosen slot keeps its colour.
		if (selected != true) {
			glay = true;
		}
	}

	// ------------------------------
	// タイプを取得
	// ------------------------------
	public int getType() {
		return type;
	}

	// ------------------------------
	// 選択
	// ------------------------------
	public void select() {
		selected = true;
		if (Settings.soundEnabled)
			Assets.se01.play(1);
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
			// ディレイ
			delay++;
			// delay counts 0..3, so the steps gated on delay == 0 run every fourth call.
			if (delay > 3)
				delay = 0;

			if (glay == true) {
				if (delay == 0) {
					pat++;
					if (pat > 10)
						pat = 10;
				}
			} else {

				// After the award, pat climbs one per call up to 20, which closes the 13..19
				// window in which draw() shows the count.
				if (winadd == true) {
					pat++;
					if (pat > 20)
						pat = 20;
				} else {
					// 停止中の処理
					if (delay == 0) {

						// Only the picked slot opens itself; going past frame 10 sets winadd, so
						// the count is written and the sound is played just once.
						if (selected) {	// 停止した時
							pat++;
							if (pat > 10) {
								pat = 10;
								winadd = true;
								if (type != 3) {
									Settings.ctFreeGame = number;
									if (Settings.soundEnabled)
										Assets.hit1.play(1);
								} else {
									Settings.ctFreeGame = number;
									if (Settings.soundEnabled)
										Assets.hit4.play(1);
								}
							}
						}
					}
				}
			}
		}
	}

	// ------------------------------
	// 表示
	// ------------------------------
	public void draw(Graphics g, int reel) {
		if (disping) {
			// From frame 10 the face is shown; before that, the door halves slide apart.
			if (pat >= 10) {
				// 枠
				g.drawPixmap(Assets.baseDouble, reelZahyo[reel][0] + 0,
						reelZahyo[reel][1] + 0, cardZahyo[type][0],
						cardZahyo[type][1], (int) disp_w, (int) disp_h,
						(int) disp_w, (int) disp_h);

				// 数字
				if (pat > 12 && pat < 20)
					drawNumber(
							g,
							num2str(number, 2),
							reelZahyo[reel][0]
									+ (((int) disp_w - (4 * 4)) / 2),
							reelZahyo[reel][1] + 100 - pat);

				// 灰色
				if (glay == true)
					g.drawRect(reelZahyo[reel][0], reelZahyo[reel][1],
							(int) disp_w, (int) disp_h, Color.argb(128, 0, 0,
									0));
			} else {
				// Frames 2..9 draw the face behind two door halves whose source rectangles shrink
				// by 10 px per frame; at pat 5 the upper half is 87 - 50 = 37 px tall.
				if (pat > 1) {
					g.drawPixmap(Assets.baseDouble, reelZahyo[reel][0],
							reelZahyo[reel][1], cardZahyo[type][0],
							cardZahyo[type][1], (int) disp_w, (int) disp_h,
							(int) disp_w, (int) disp_h);
					g.drawPixmap(Assets.baseDouble, reelZahyo[reel][0],
							reelZahyo[reel][1], 696, 114 + (pat * 10),
							94, 87 - (pat * 10));
					g.drawPixmap(Assets.baseDouble,
							reelZahyo[reel][0],
							reelZahyo[reel][1] + (87 - 6) + (pat * 10),
							696,
							202,
							94,
							93 - (pat * 10));
				}else{
					// Frames 0 and 1 show the closed door: the upper half, then the lower half 81
					// px down, so the two overlap by 6 px.
					g.drawPixmap(Assets.baseDouble, reelZahyo[reel][0],
							reelZahyo[reel][1], 696, 114, 94, 87);
					g.drawPixmap(Assets.baseDouble, reelZahyo[reel][0],
							reelZahyo[reel][1] + (87 - 6), 696, 202, 94,
							87);
				}

			}
		}
	}

	// ------------------------------
	// 数字を表示する
	// ------------------------------
	public void drawNumber(Graphics g, String str, int X, int Y) {
		int pa = 0;
		int x = X;
		int y = Y;
		int i, len;
		len = str.length();

		// 1文字分表示
		for (i = 0; i < len; i++) {
			// Spaces from num2str padding only advance x; digits map to the char minus 48 and pick
			// a glyph 7 px apart in Assets.reelcover, each drawn 9 px after the previous one.
			pa = str.charAt(i);
			if (pa != 32) {
				pa -= 48;
				g.drawPixmap(Assets.reelcover, x + 0, y + 0, 331 + (7 * pa),
						112, 8, 14);
			}
			x += 9;
		}
	}

	// ---------------------------------
	// 数字に変換
	// ---------------------------------
	public String num2str(int number, int col) {
		String str = "";

		// Left-pads with spaces to col characters, e.g. 5 with col 2 gives " 5"; longer numbers
		// are left whole.
		str += number;
		while (str.length() < col)
			str = " " + str;
		return str;
	}

	// ---------------------------------
	// ランダム (形式) 0 〜 max-1
	// ---------------------------------
	private static int rand_random(int max) {
		// The unsigned shift clears the sign bit, so the remainder is 0..max-1; max must be
		// positive.
		return (rand.nextInt() >>> 1) % max;
	}

}
