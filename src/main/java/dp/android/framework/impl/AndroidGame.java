/*
 * onCreate builds the framebuffer, display scale, graphics, files, audio, input and saved
 * settings, then runs one Screen at a time. Android's resume and pause reach the current screen
 * and the render view. setScreen retires the old screen before the new one resumes and takes its
 * first update. Purchases go through StoreBilling, and a purchase whose SKU is known adds that
 * item's credits.
 */
package dp.android.framework.impl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import billing.StoreBilling;
import dp.android.Line8_9007.Consts;
import dp.android.Line8_9007.Settings;
import dp.android.framework.Audio;
import dp.android.framework.FileIO;
import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

/**
 * A full-screen activity that shows a 320x480 framebuffer through AndroidFastRenderView, scaled
 * to the display's width and centred in its height.
 */
public abstract class AndroidGame extends Activity implements Game, StoreBilling.OnPurchaseFinishedListener {
    AndroidFastRenderView renderView;
    Graphics graphics;
    Audio audio;
    Input input;
    FileIO fileIO;
    Screen screen;
    StoreBilling store = new StoreBilling();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Screens always draw into this fixed 320x480 bitmap, whatever the display's size.
        Bitmap frameBuffer = Bitmap.createBitmap(320, 480, Config.RGB_565);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        Settings.m_toDispScaleW = metrics.widthPixels;
        // At 720 pixels wide the picture is 720 * 480 / 320 = 1080 high; on a 1280-high display
        // that leaves an offset of (1280 - 1080) / 2 = 100.
        Settings.m_toDispScaleH = metrics.widthPixels * 480 / 320.0f;
        Settings.m_dispOffH = (metrics.heightPixels - Settings.m_toDispScaleH) / 2;

        renderView = new AndroidFastRenderView(this, frameBuffer);
        graphics = new AndroidGraphics(getAssets(), frameBuffer);
        fileIO = new AndroidFileIO(this);
        audio = new AndroidAudio(this);
        input = new AndroidInput(renderView);
        // Loaded before getStartScreen, so the first screen already sees the saved credit and
        // sound choice.
        Settings.load(fileIO, this);
        screen = getStartScreen();
        setContentView(renderView);
    }

    @Override
    public void onResume() {
        super.onResume();
        screen.resume();
        renderView.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause runs in the reverse order of onResume, and dispose follows only when the activity
        // is finishing.
        renderView.pause();
        screen.pause();

        if (isFinishing())
            screen.dispose();
    }

    @Override
    public Input getInput() {
        return input;
    }

    @Override
    public FileIO getFileIO() {
        return fileIO;
    }

    @Override
    public Graphics getGraphics() {
        return graphics;
    }

    @Override
    public Audio getAudio() {
        return audio;
    }

    @Override
    public void setScreen(Screen screen) {
        if (screen == null)
            throw new IllegalArgumentException("Screen must not be null");

        // The old screen is paused and disposed first (GameScreen stops its music there). The new
        // one resumes, loading its pictures, before it becomes current, and update(0) then runs it
        // once with a zero delta.
        this.screen.pause();
        this.screen.dispose();
        screen.resume();
        this.screen = screen;
        screen.update(0);
    }

    @Override
    public Screen getCurrentScreen() {
        return screen;
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Starts the purchase of sku; a paid answer adds the credits that go with it and saves.
     */
    @Override
    public void onBuyButtonClicked(String sku) {
        // This activity is both the caller and the listener that receives onPurchaseFinished.
        store.launchPurchaseFlow(this, sku, Consts.RC_REQUEST, this, Consts.payload);
    }

    @Override
    public void onPurchaseFinished(String sku, boolean purchased) {
        if (!purchased)
            return;
        String[] skus = {Consts.SKU_1, Consts.SKU_2, Consts.SKU_3, Consts.SKU_4, Consts.SKU_5};
        int[] items = {Consts.ITEM_1, Consts.ITEM_2, Consts.ITEM_3, Consts.ITEM_4, Consts.ITEM_5};
        // A known SKU adds its item's credits, capped by addSettings, and saves at once; an
        // unknown SKU changes nothing.
        for (int i = 0; i < skus.length; i++) {
            if (skus[i].equals(sku)) {
                Settings.credit = Settings.addSettings(Settings.credit, items[i]);
                Settings.save(fileIO, this);
            }
        }
    }
}
