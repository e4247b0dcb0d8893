/*
 * Base of every screen: it keeps the game and declares the per-frame update and present calls and
 * the pause, resume and dispose lifecycle.
 */
package dp.android.framework;

public abstract class Screen {
    protected final Game game;

    public Screen(Game game) {
        this.game = game;
    }

    public abstract void update(float deltaTime);

    public abstract void present(float deltaTime);

    public abstract void pause();

    public abstract void resume();

    public abstract void dispose();
}
