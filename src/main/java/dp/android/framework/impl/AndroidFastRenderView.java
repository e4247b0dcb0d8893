/*
 * Runs the game loop on its own thread. Each pass updates and presents the current screen into the
 * framebuffer, then stretches the framebuffer onto the surface at the size and vertical offset in
 * Settings. It then sleeps the rest of a 16 ms frame. resume() starts the thread, and pause()
 * stops it and waits for it to end.
 */
package dp.android.framework.impl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import dp.android.Line8_9007.Settings;

public class AndroidFastRenderView extends SurfaceView implements Runnable {
    public static final int INTERVAL = 16;
    AndroidGame game;
    Bitmap framebuffer;
    Thread renderThread = null;
    SurfaceHolder holder;
    /**
     * volatile, so pause() on the UI thread is seen by the render loop.
     */
    volatile boolean running = false;

    public AndroidFastRenderView(AndroidGame game, Bitmap framebuffer) {
        super(game);
        this.game = game;
        this.framebuffer = framebuffer;
        this.holder = getHolder();
    }

    public void resume() {
        running = true;
        renderThread = new Thread(this);
        renderThread.start();
    }

    public void run() {
        long lastTime = System.nanoTime();

        Rect dstRect = new Rect();
        while (running) {
            // While the surface is invalid, the loop spins without sleeping.
            if (!holder.getSurface().isValid())
                continue;

            long frameStartTime = SystemClock.uptimeMillis() ;

            // Converts nanoseconds to seconds; for example, 16,000,000 ns gives 0.016.
            float deltaTime = (System.nanoTime()-lastTime) / 1000000000.0f;
            lastTime = System.nanoTime();

            game.getCurrentScreen().update(deltaTime);
            game.getCurrentScreen().present(deltaTime);

		    Canvas canvas = holder.lockCanvas();
            canvas.getClipBounds(dstRect);

            // The clip bounds are overwritten: the full scaled width, and a height of
            // m_toDispScaleH shifted down by m_dispOffH.
            dstRect.bottom = (int)(Settings.m_toDispScaleH + Settings.m_dispOffH);
            dstRect.left = 0;
            dstRect.right = Settings.m_toDispScaleW;
            dstRect.top = (int)Settings.m_dispOffH;

            canvas.drawBitmap(framebuffer, null, dstRect, null);
            holder.unlockCanvasAndPost(canvas);

            // 16ms周期で再描画
        	long nextTime = frameStartTime + INTERVAL;        	
        	// The time is measured from the frame start. A 10 ms frame sleeps 6 ms, and a frame of
        	// 16 ms or more doesn't sleep.
        	long nextSleepTime = nextTime - SystemClock.uptimeMillis();

        	if (nextSleepTime> 0) {
				try {
					Thread.sleep(nextSleepTime);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}        	
        	
        }
    }

    public void pause() {
        running = false;

        // Requires a prior resume(), because renderThread is otherwise null. An interrupted join
        // is retried until the thread ends.
        while (true) {
            try {
                renderThread.join();
                break;
            } catch (InterruptedException e) {
            }
        }
    }
}
