/*
 * Event types for polling: a touch carries down, up or dragged with an x,y position, and a key
 * carries down or up with a key code.
 */
package dp.android.framework;

import java.util.List;

public interface Input {
    public static class KeyEvent {
        public static final int KEY_DOWN = 0;
        public static final int KEY_UP = 1;

        public int type;
        public int keyCode;
    }

    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;
        public static final int TOUCH_DRAGGED = 2;

        public int type;
        public int x, y;
    }

    /**
     * Each call returns the events that came in since the previous call.
     */
    public List<KeyEvent> getKeyEvents();

    public List<TouchEvent> getTouchEvents();
}
