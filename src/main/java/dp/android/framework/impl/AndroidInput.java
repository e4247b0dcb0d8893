/*
 * Turns the view's touch and key callbacks into framework events and queues them in two lists
 * under this object's lock. getTouchEvents and getKeyEvents each return a copy of their buffer and
 * then clear it, so every event is handed out once. The constructor registers both listeners and
 * takes focus so that key events reach the view.
 */
package dp.android.framework.impl;

import android.view.MotionEvent;
import android.view.View;

import dp.android.Line8_9007.Settings;
import dp.android.framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the render view's touches and keys. Touches are mapped back through the view's
 * scaling into the 320x568 layout that the screens' inBounds tests use.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    private final List<TouchEvent> touchEventsBuffer = new ArrayList<TouchEvent>();
    private final List<KeyEvent> keyEventsBuffer = new ArrayList<KeyEvent>();

    public AndroidInput(View view) {
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        // Without focus the view gets no key events and onKey never runs.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchEvent touchEvent = new TouchEvent();
        // Actions not listed here, such as hover, are consumed without being queued.
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            touchEvent.type = TouchEvent.TOUCH_DOWN;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
        case MotionEvent.ACTION_CANCEL:
            touchEvent.type = TouchEvent.TOUCH_UP;
            break;
        case MotionEvent.ACTION_MOVE:
            touchEvent.type = TouchEvent.TOUCH_DRAGGED;
            break;
        default:
            return true;
        }
        // getActionIndex names the pointer that went down or up; for ACTION_MOVE it is 0, so a
        // drag reports only the first pointer.
        int index = event.getActionIndex();
        // For example, a raw x of 320 with m_toDispScaleW 640 gives 160.
        touchEvent.x = (int) (event.getX(index) * 320 / Settings.m_toDispScaleW);
        // With a raw y of 500, m_dispOffH 20 and m_toDispScaleH 960: (480 * 480 / 960) = 240, plus
        // 44 gives 284.
        touchEvent.y = (int) ((event.getY(index) - Settings.m_dispOffH) * 480 / Settings.m_toDispScaleH) + 44;
        // Shares its lock with the synchronized getters, so an add cannot interleave with their
        // copy and clear.
        synchronized (this) {
            touchEventsBuffer.add(touchEvent);
        }
        return true;
    }

    @Override
    public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
        KeyEvent keyEvent = new KeyEvent();
        keyEvent.keyCode = keyCode;
        // Any action other than ACTION_DOWN is recorded as KEY_UP.
        keyEvent.type = event.getAction() == android.view.KeyEvent.ACTION_DOWN ? KeyEvent.KEY_DOWN : KeyEvent.KEY_UP;
        synchronized (this) {
            keyEventsBuffer.add(keyEvent);
        }
        // Returning false lets the view and activity still handle the key, for example back.
        return false;
    }

    @Override
    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = new ArrayList<KeyEvent>(keyEventsBuffer);
        keyEventsBuffer.clear();
        return events;
    }

    @Override
    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = new ArrayList<TouchEvent>(touchEventsBuffer);
        touchEventsBuffer.clear();
        return events;
    }
}
