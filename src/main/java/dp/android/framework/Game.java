/*
 * The services a screen draws on: input, files, graphics, audio and the Android context, plus
 * screen switching and starting a purchase.
 */
package dp.android.framework;

import android.content.Context;

public interface Game {
    public Input getInput();

    public FileIO getFileIO();

    public Graphics getGraphics();

    public Audio getAudio();

    public void setScreen(Screen screen);

    public Screen getCurrentScreen();

    public Screen getStartScreen();

    public Context getContext();

    public void onBuyButtonClicked(String sku);
}
