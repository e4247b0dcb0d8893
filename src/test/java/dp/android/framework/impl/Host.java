package dp.android.framework.impl;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;

import dp.android.Line8_9007.MAINActivity;
import dp.android.Line8_9007.Settings;
import dp.android.Line8_9007.TitleScreen;
import dp.android.framework.Music;
import dp.android.framework.Screen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts MAINActivity under Robolectric and does the render loop's part, which the host's
 * SurfaceView can't: each frame the current screen's update then present. Touches go to the
 * render view, so they pass through AndroidInput.
 */
public class Host {
    public static final float FRAME = 1 / 60f;

    ActivityController<MAINActivity> controller;
    public MAINActivity activity;

    public Host() {
        // Every data source gets a 1000 ms MediaInfo, because without one ShadowMediaPlayer
        // rejects setDataSource.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        start();
    }

    private void start() {
        // setup() takes the activity through create, start, post-create, resume and visible.
        controller = Robolectric.buildActivity(MAINActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Finishes the activity and creates a new one, which loads Settings from the saved file.
     */
    public void restart() {
        // finish() comes before the lifecycle calls so the activity is finishing when it pauses
        // and is destroyed.
        activity.finish();
        controller.pause().stop().destroy();
        start();
    }

    /**
     * Home: the activity is paused and stopped.
     */
    public void pause() {
        controller.pause().stop();
    }

    /**
     * Back to the activity after pause().
     */
    public void resume() {
        // After a stop, Android goes through restart, start and resume in that order.
        controller.restart().start().resume();
    }

    public boolean playing(Music music) {
        return ((AndroidMusic) music).mediaPlayer.isPlaying();
    }

    public Screen screen() {
        return activity.getCurrentScreen();
    }

    public void frames(int count) {
        for (int i = 0; i < count; i++) {
            activity.getCurrentScreen().update(FRAME);
            // getCurrentScreen() is read again here, so a screen switched in during update is
            // presented in the same frame.
            activity.getCurrentScreen().present(FRAME);
        }
    }

    /**
     * Runs frames until the current screen is of the given class, at most limit frames.
     */
    public boolean runTo(Class<? extends Screen> type, int limit) {
        // The screen is checked before each frame, so no frame runs if it is already there. The
        // result is false once limit frames pass without it.
        for (int i = 0; i < limit && !type.isInstance(screen()); i++)
            frames(1);
        return type.isInstance(screen());
    }

    /**
     * A touch down and up at framebuffer pixel (x, y), which the display shows 44 pixels lower.
     */
    public void tap(int x, int y) {
        long now = SystemClock.uptimeMillis();
        float rawY = y * Settings.m_toDispScaleH / 480 + Settings.m_dispOffH;
        // The float cast keeps x * scale / 320 out of integer division.
        float rawX = x * (float) Settings.m_toDispScaleW / 320;
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, rawX, rawY, 0);
            ((AndroidGame) activity).renderView.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /**
     * A tap and the frame that handles it.
     */
    public void press(int x, int y) {
        tap(x, y);
        frames(1);
    }

    /**
     * From the first frame through BenchMark or not to the title, and a tap there.
     */
    public void toGameScreen() {
        // The result is ignored. 200 frames leave room past the 100 benchmark frames.
        runTo(TitleScreen.class, 200);
        press(160, 240);
    }

    /**
     * START, then each reel stopped at the given strip index, as the game's own taps stop them;
     * runs frames until the reels have stood and the result is in.
     */
    public void spin(int... indexes) {
        press(280, 458);
        // indexes needs at least three values, or this throws ArrayIndexOutOfBoundsException.
        for (int r = 0; r < 3; r++)
            Settings.reels.stop(r, indexes[r]);
        runWhile(2);
    }

    /**
     * Runs frames while Settings.state stays the given state, at most 1000.
     */
    public void runWhile(int state) {
        // The 1000-frame cap, about 16.7 s at FRAME, ends the loop when the state never changes.
        for (int i = 0; i < 1000 && Settings.state == state; i++)
            frames(1);
    }

    /**
     * TAKE, and the frames that pay the win out.
     */
    public void take() {
        press(200, 458);
        runWhile(3);
    }

    public Bitmap framebuffer() {
        return ((AndroidGame) activity).renderView.framebuffer;
    }

    public Intent nextStartedActivity() {
        return shadowOf((Activity) activity).getNextStartedActivity();
    }
}
