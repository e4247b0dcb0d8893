package dp.android.Line8_9007;

import dp.android.framework.Graphics;

/**
 * The 3x3 window of three strips. Positions follow SmallSymbol's table: 0-2 middle row, 3-5 top
 * row, 6-8 bottom row; the reel is pos % 3.
 */
public class Reels {
	// 0 RED7, 1 BLUE7, 2 BAR, 3 JAC, 4 TWI, 5 BELL, 6 WATERMELON, 7 CHERRY, 8 REPLAY, 9 WILD,
	// 10 SCATTER, 11 BONUS
	private static final int[][] strips = {
		{9, 11, 11, 8, 8, 11, 10, 8, 8, 8, 2, 6, 8, 1, 0, 4, 7, 5, 3, 11, 11},
		{3, 9, 4, 8, 8, 7, 8, 7, 7, 8, 7, 5, 8, 8, 8, 4, 8, 11, 7, 10, 6},
		{8, 7, 11, 11, 5, 10, 9, 1, 3, 10, 6, 4, 11, 11, 8, 8, 8, 6, 10, 6, 7},
	};
	private static final int[] reelX = {9, 112, 215};
	private static final int TOP = 140;
	private static final int CELL = 75;
	/**
	 * One lap of a strip: 21 cells of 75 pixels, 1575.
	 */
	private static final int LENGTH = 21 * CELL;
	private static final int SPEED = 25;

	public SmallSymbol[][] smallsymbol = new SmallSymbol[9][1];

	// Pixel position of each strip: the top row shows strip index pos / CELL. It falls while a
	// reel spins, so the symbols move down.
	private int[] pos = new int[3];
	private boolean[] spinning = new boolean[3];
	private boolean[] stopping = new boolean[3];
	private int[] left = new int[3];

	public Reels() {
		for (int i = 0; i < 9; i++)
			smallsymbol[i][0] = new SmallSymbol();
	}

	public void start() {
		for (int r = 0; r < 3; r++) {
			spinning[r] = true;
			stopping[r] = false;
		}
	}

	/**
	 * Runs the reel on to strip index index, shown in the top row, and stops it there. A reel
	 * already stopping keeps its index.
	 */
	public void stop(int reel, int index) {
		if (stopping[reel])
			return;
		stopping[reel] = true;
		// The distance still to fall, wrapped into 0..LENGTH-1. The second % undoes Java's
		// negative remainder: pos 300 with index 6 gives -150, which becomes 1425.
		left[reel] = ((pos[reel] - index * CELL) % LENGTH + LENGTH) % LENGTH;
	}

	public boolean isSpinning(int reel) {
		return spinning[reel];
	}

	public int getSymbol(int p) {
		int reel = p % 3;
		// The top row is the strip index at pos / CELL, the middle one below it, the bottom two
		// below.
		int row = p < 3 ? 1 : p < 6 ? 0 : 2;
		return strips[reel][(pos[reel] / CELL + row) % 21];
	}

	public void move() {
		for (int r = 0; r < 3; r++) {
			if (!spinning[r])
				continue;
			int step = SPEED;
			// The last step is cut to what is left, so the reel lands exactly on index * CELL. A
			// reel never given stop spins on.
			if (stopping[r] && left[r] <= step) {
				step = left[r];
				spinning[r] = false;
			}
			left[r] -= step;
			pos[r] = (pos[r] - step + LENGTH) % LENGTH;
		}
		for (int i = 0; i < 9; i++)
			smallsymbol[i][0].move();
	}

	/**
	 * The visible symbols, from zugara.png's column x 600-696 (symbol k at y 75k), then the
	 * SmallSymbols.
	 */
	public void draw(Graphics g) {
		for (int r = 0; r < 3; r++) {
			int base = pos[r] / CELL;
			int off = pos[r] % CELL;
			// Four cells, since a part-scrolled reel shows parts of two at the edges; each is
			// clipped to the three-cell window. With off 30 the first draws from 30 pixels into
			// its symbol, 45 high.
			for (int k = 0; k < 4; k++) {
				int y = TOP + k * CELL - off;
				int top = Math.max(y, TOP);
				int bottom = Math.min(y + CELL, TOP + 3 * CELL);
				if (bottom > top) {
					int symbol = strips[r][(base + k) % 21];
					g.drawPixmap(Assets.reel, reelX[r], top, 600, symbol * CELL + top - y, 97, bottom - top);
				}
			}
		}
		for (int i = 0; i < 9; i++)
			smallsymbol[i][0].draw(g, i, 0);
	}
}
