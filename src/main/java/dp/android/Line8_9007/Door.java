/*
 * Animates one of three pick doors in a bonus game. set() gives the door a hidden type; select()
 * marks the player's pick and open() greys the rest. move(), called each frame, advances pat
 * through the opening frames. When the picked door opens, any type other than 1 adds Settings.bet
 * to Settings.win and records it, while type 1 only plays a sound. draw() turns pat into door
 * frames, the face and a rising bet number.
 */
package dp.android.Line8_9007;

import dp.android.framework.Graphics;

import java.util.Random;

public class Door {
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

	/**
	 * Screen x,y of the three doors, indexed by draw()'s reel argument: 80 px doors with 20 px
	 * gaps at x 20, 120 and 220.
	 */
	public int[][] reelZahyo = {
			{ 20 + 80 * 0 + 0, 210 + 80 * 0 + 0 }, 
			{ 20 + 80 * 1 + 20, 210 + 80 * 0 + 0 },
			{ 20 + 80 * 2 + 40, 210 + 80 * 0 + 0 } };
	/**
	 * Face source positions in Assets.base for type 0 and type 1.
	 */
	private int[][] cardZahyo = {
			{ 463 + 80 * 6, 702 + 80 * 0 }, 
			{ 463 + 80 * 6, 702 + 80 * 1 } };
	/**
	 * Source positions of the closed and opening frames, indexed by pat while pat is below 4.
	 */
	private int[][] patZahyo = { 
			{ 463 + 80 * 0, 702 + 80 * 0 }, 
			{ 463 + 80 * 1, 702 + 80 * 0 },
			{ 463 + 80 * 2, 702 + 80 * 0 }, 
			{ 463 + 80 * 3, 702 + 80 * 0 },
			{ 463 + 80 * 7, 702 + 80 * 0 } };
	private static Random rand = new Random();

	// ------------------------------
	// コンストラクタ
	// ------------------------------
	public Door() {
		x = 0;
		y = 0;
		disp_w = 80;
		disp_h = 80;
		disping = false;
		selected = false;
		winadd = false;
		glay = false;
		pat = 0;
		type = 0;
		delay = 0;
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
	}

	// ------------------------------
	// セット
	// ------------------------------
	public void set(int changing) {
		// Type 1 has a chance of 1 in (9 - changing): changing 0 gives 1/9 and changing 4 gives
		// 1/5; from 5 on, each type has even odds.
		if (changing < 5) {
			int r = rand_random(9 - changing);
			if (r == 0) {
				type = 1;
			} else {

				type = 0;
			}
		} else {
			type = rand_random(2);
		}
		disping = true;

		pat = 0;
		delay = 0;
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
	// 選択したか
	// ------------------------------
	public boolean isselected() {
		return selected;
	}

	// ------------------------------
	// 移動
	// ------------------------------
	public void move() {

		if (disping) {
			// ディレイ
			delay++;
			// delay counts 0..2, so the gated steps run every third call.
			if (delay > 2)
				delay = 0;

			// A greyed door runs to frame 5, past the face threshold of 4, and stays there.
			if (glay == true) {
				if (delay == 0) {
					pat++;
					if (pat > 5)
						pat = 5;
				}
			} else {

				// After the result, pat rises one per call to 20, which covers the 13..19 window
				// in which draw() shows the bet.
				if (winadd == true) {
					pat++;
					if (pat > 20)
						pat = 20;
				} else {
					// 停止中の処理
					if (delay == 0) {

						// Going past frame 4 sets winadd, so the payout below runs only once until
						// init() clears winadd.
						if (selected) {	// 停止した時
							pat++;
							if (pat > 4) {
								pat = 4;
								winadd = true;
								if (type != 1) {
									// Any type other than 1 pays the current bet into Settings.win
									// and passes it through Settings.addSettings into
									// datasBonusGame[1].
									Settings.win += Settings.bet;
									Settings.datasBonusGame[1] = Settings.addSettings(Settings.datasBonusGame[1], Settings.bet);
									if (Settings.soundEnabled)
										Assets.hit1.play(1);
								} else {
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
			
			// Source and destination sizes are disp_w+1 and disp_h+1, i.e. 81 px.
			if (pat >= 4) {
				g.drawPixmap(Assets.base, reelZahyo[reel][0] ,
						reelZahyo[reel][1] , cardZahyo[type][0],
						cardZahyo[type][1], (int) disp_w+1, (int) disp_h+1,
						(int) disp_w+1, (int) disp_h+1);
				
				// Only type 0 shows the bet; it is drawn above the door top, moving up one pixel
				// per frame for pat 13..19, at an x offset of (80 - 24) / 2 = 28.
				if (pat > 12 && pat < 20) {
					if(type == 0)
					drawNumber(g, num2str(Settings.bet, 2), reelZahyo[reel][0]
							+ (((int) disp_w - (4 * 6)) / 2), reelZahyo[reel][1]
							- pat);
				}
				//	明るさ
				if (glay == true) {
					// The grey state is an overlay image taken from a fixed spot in Assets.base.
					g.drawPixmap(Assets.base, reelZahyo[reel][0] ,
							reelZahyo[reel][1] , 465,
							782, (int) disp_w+1, (int) disp_h+1,
							(int) disp_w+1, (int) disp_h+1);
				}
			} else {
				// pat 0..3 picks the matching closed or opening frame from patZahyo.
				if (pat > 0 && pat < 4) {
					g.drawPixmap(Assets.base, reelZahyo[reel][0] ,
							reelZahyo[reel][1] , patZahyo[pat][0],
							patZahyo[pat][1], (int) disp_w+1, (int) disp_h+1,
							(int) disp_w+1, (int) disp_h+1);
				} else {
					g.drawPixmap(Assets.base, reelZahyo[reel][0] ,
							reelZahyo[reel][1] , patZahyo[pat][0],
							patZahyo[pat][1], (int) disp_w+1, (int) disp_h+1,
							(int) disp_w+1, (int) disp_h+1);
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
			// Spaces only advance x; digits pick glyphs 7 px apart in Assets.reelcover, drawn at 9
			// px spacing.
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

		// E.g. bet 3 with col 2 gives " 3", which fills two glyph cells.
		str += number;
		while (str.length() < col)
			str = " " + str;
		return str;
	}

	// ---------------------------------
	// ランダム (形式) 0 〜 max-1
	// ---------------------------------
	private static int rand_random(int max) {
		// Clearing the sign bit keeps the result in 0..max-1.
		return (rand.nextInt() >>> 1) % max;
	}

}
