/*
 * Starts the game framework on a LoadingScreen, so assets load before any other screen runs.
 */
package dp.android.Line8_9007;

import dp.android.framework.Screen;
import dp.android.framework.impl.AndroidGame;

public class MAINActivity extends AndroidGame {
    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }
}
