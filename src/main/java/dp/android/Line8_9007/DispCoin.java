/*
 * Flies one coin sprite along a ballistic arc. flying() picks a random start point, upward speed
 * and sideways drift; each move() call steps the position and lets gravity slow the rise, and
 * flight ends once the coin drops below y 560. The non-mini form also grows and draws a second
 * layer.
 */
package dp.android.Line8_9007;

import android.graphics.Point;

import dp.android.framework.Graphics;

import java.util.Random;

public class DispCoin {
	private boolean mini;
	private float HOLI = 560;
	private float x = 0;
	private float y = 0;
	private float ball_x = 100;
	private float ball_y = 100;
	private float ball_w = 10;
	private float ball_h = 10;
	private float g = 10.0f;
	private float gd = 1.0f;
	private float s = 1.0f;
	private boolean flying = false;
	public int pat = 0;
	public int type = 0;
	public int zoom = 0;
	private int delay = 0;
	private static Random rand = new Random();

	// ------------------------------
	// 初期化
	// ------------------------------
	public void init(int m) {
		flying = false;
	}

	// ------------------------------
	// 発射
	// ------------------------------
	public void flying(boolean m) {
		mini = m;
		type = 1;
		pat = rand_random(6);
		zoom = 0;

		// Start x is 120..159 and y is 440..449; g is the upward speed of 9..24 px per step and s
		// is the sideways drift of -5..5.
		ball_x = 120 + rand_random(40);
		ball_y = 440 + rand_random(10);
		flying = true;
		g = 9 + rand_random(16);
		if (g > 25.0f)
			g = 25.0f;
		s = 5 - rand_random(11);
		if (s > 5.0f)
			s = 5.0f;
		if (s < -5.0f)
			s = -5.0f;
	}

	// ------------------------------
	// 飛行中か
	// ------------------------------
	public boolean isFlying() {
		return flying;
	}

	// ------------------------------
	// 移動
	// ------------------------------
	public void move() {
		// 飛んでいる時
		if (flying) {
			delay++;
			if (delay > 0)
				delay = 0;

			if (mini) {
				if (delay == 0) {

					// 着弾地点まで動かす
					ball_x += s;
					// Screen y grows downward, so subtracting g lifts the coin while g, reduced by
					// gd each step, turns negative and brings it down; e.g. g = 9 rises 45 px over
					// 9 steps.
					ball_y -= g;
					g -= gd;

					// パタン
					pat++;
					if (pat > 5)
						pat = 0;
				}
			} else {
				if (delay == 0) {

					// 着弾地点まで動かす
					ball_x += s;
					ball_y -= g;
					g -= gd;

					// パタン
					pat++;
					if (pat > 5)
						pat = 0;
					// zoom grows by 3 over each six-frame cycle.
					if (pat == 0)
						zoom++;
					if (pat == 2)
						zoom++;
					if (pat == 4)
						zoom++;
				}
			}
		}
		// 着弾地点まで
		if (ball_y > HOLI) {
			flying = false;
		}
	}

	// ------------------------------
	// 中心を取得
	// ------------------------------
	public Point getCenter() {
		return new Point((int)(ball_x + ball_w / 2), (int)(ball_y + ball_h / 2));
	}

	// ------------------------------
	// 表示
	// ------------------------------
	public void draw(Graphics g) {

		// 飛んでいる時
		if (flying) {

			if (mini) {
				// The box is offset by -zoom and widened by 2*zoom, so it grows around a centre
				// fixed 20 px from ball_x, ball_y.
				g.drawPixmap(Assets.reelcover, (int)ball_x - zoom, (int)ball_y - zoom,
						544 + (80 * pat), 864 + (80 * type), 80, 80, 40 + (zoom * 2), 40
								+ (zoom * 2));
			} else {
				g.drawPixmap(Assets.reelcover, (int)ball_x - zoom, (int)ball_y - zoom,
						544 + (80 * pat), 864 + (80 * type), 80, 80, 40 + (zoom * 2), 40
								+ (zoom * 2));
				g.drawPixmap(Assets.reelcover, (int)ball_x - zoom,
						(int)ball_y - 20 - zoom, 544 + (80 * pat), 784, 80, 80,
						40 + (zoom * 2), 40 + (zoom * 2));
			}
		}
	}

	// ---------------------------------
	// ランダム (形式) 0 〜 max-1
	// ---------------------------------
	private static int rand_random(int max) {
		return (rand.nextInt() >>> 1) % max;
	}

}
