/*
 * Fades a full-screen black overlay from opaque to clear over about half a second of ticks. set()
 * starts the fade, and move() advances it.
 */
package dp.android.Line8_9007;

import android.graphics.Color;

import dp.android.framework.Graphics;

public class Splash {

	private boolean disping = false;

	public float splash_tm = 0.0f;

	public Splash() {
	}

	public void init(int atari) {
		disping = false;
		splash_tm = 0.0f;
	}

	public void set() {
		disping = true;
		splash_tm = 0.0f;
	}

	public boolean isDisping() {
		return disping;
	}

	public void move() {

		if (!disping) {
			return;
		}

		// Each call adds one 16 ms frame, so about 32 calls pass the 0.5 limit.
		splash_tm += 0.016f;

		if (splash_tm > 0.5f) {
			splash_tm = 0.5f;
			disping = false;
		}
	}

	public void dispOff() {
		disping = false;
	}

	public void draw(Graphics g) {

		if (!disping) {
			return;
		}

		// Alpha is 255 - tm*510; at tm 0.25 it is 127. The -44 offset matches the screens' shifted
		// backdrop.
		g.drawRect(0, -44, 321, 569, Color.argb((int)(255.0f - (splash_tm * 2.0f * 255.0f)), 0, 0, 0));
	}
}
