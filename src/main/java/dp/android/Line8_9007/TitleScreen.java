/*
 * Shows the title image and the shared splash fade. It plays bgm1 while sound is enabled. Any
 * touch-down inside the 320x480 area switches to GameScreen and plays se01. resume() reloads the
 * title image each time, after freeing any previous one, and dispose() stops the music and frees
 * the image.
 */
package dp.android.Line8_9007;

import dp.android.framework.Game;
import dp.android.framework.Graphics;
import dp.android.framework.Input;
import dp.android.framework.Screen;

import java.util.List;

public class TitleScreen extends Screen {
    int pat;
    int elapsed;

    public TitleScreen(Game game) {
        super(game);
    }

    @Override
    public void update(float deltaTime) {

    	Settings.splash.move();

        pat++;
        elapsed += 2;
        // elapsed clamps at 407 after about 204 updates.
        if (elapsed > 407) {
        	elapsed = 407;
        }

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        // Key events are fetched but ignored, so only touches act on this screen.
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                if (inBounds(event, 0, 0, 320, 480)) {
                    game.setScreen(new GameScreen(game));
        			if (Settings.soundEnabled) {
                        Assets.se01.play(1);
        			}
                    // Returning right after switching screens skips the remaining touch events of
                    // this batch.
                    return;
                }
            }
        }
    }

    private boolean inBounds(Input.TouchEvent event, int x, int y, int width, int height) {
        // The 44 shift matches the -44 drawing offset. The strict comparisons exclude the edges,
        // so x must be 1..318 for width 320.
        y += 44;
        if (event.x > x && event.x < x + width - 1 
                && event.y > y && event.y < y + height - 1)
            return true;
        else
            return false;
    }

    @Override
    public void present(float deltaTime) {
        Graphics g = game.getGraphics();
        // Draws the 320x568 title 44 pixels above the top, so its top part is cut off.
        g.drawPixmap(Assets.datasbase, 0, -44, 0, 0, 320, 568);
        Settings.splash.draw(g);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
        Graphics g = game.getGraphics();
    	if (Assets.datasbase != null) {
            Assets.datasbase.dispose();
    	}
        // RGB565 has no alpha channel, which suits this opaque full-screen backdrop.
        Assets.datasbase = g.newPixmap("title.png", Graphics.PixmapFormat.RGB565);

		if (Settings.soundEnabled) {
	        Assets.bgm1.play();
		}
    }

    @Override
    public void dispose() {
        Assets.bgm1.stop();
    	if (Assets.datasbase != null) {
            Assets.datasbase.dispose();
    	}
    }
}
