/*
 * Wraps a window's existing Window.Callback so other code can watch its input without changing how
 * the window behaves. Each callback is forwarded to base; dispatchTouchEvent first shows the event
 * to the touch listener, and onWindowFocusChanged reports to the focus listener after base has
 * run. With a null base, boolean calls return false, view and action-mode calls return null, and
 * void calls do nothing, so the window acts as if nothing handled the call. Each listener slot
 * holds one listener, and setting it again replaces the previous one.
 */
package com.bd.ad.v.game.center.common.base.window;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.bd.ad.v.game.center.common.base.callback.TouchEventListener;

/**
 * Window.Callback that passes every call to the window's original callback and also reports touch
 * events and focus changes to its listeners.
 */
public class WindowCallbackWrapper implements Window.Callback {

    /**
     * The callback the window had before wrapping; it may be null, which every method checks
     * before forwarding.
     */
    private final Window.Callback base;
    /**
     * Null turns touch reporting off; a later set replaces the current listener.
     */
    private TouchEventListener touchEventListener;
    private WindowFocusListener focusListener;

    public WindowCallbackWrapper(Window.Callback base) {
        this.base = base;
    }

    public void setTouchEventListener(TouchEventListener listener) {
        touchEventListener = listener;
    }

    public void setFocusListener(WindowFocusListener listener) {
        focusListener = listener;
    }

    /**
     * Same as setFocusListener; both names write the single focusListener field.
     */
    public void setWindowFocusListener(WindowFocusListener listener) {
        setFocusListener(listener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return base != null && base.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return base != null && base.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The listener sees each touch before base does, but its call has no effect on the return
        // value, so it cannot consume the event.
        if (touchEventListener != null) {
            touchEventListener.dispatchTouchEvent(event);
        }
        // Returning false when base is null tells the window that nothing handled the touch.
        return base != null && base.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        return base != null && base.dispatchTrackballEvent(event);
    }

    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        return base != null && base.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return base != null && base.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public View onCreatePanelView(int featureId) {
        // Null asks the window for its default panel view.
        return base != null ? base.onCreatePanelView(featureId) : null;
    }

    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        return base != null && base.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return base != null && base.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        return base != null && base.onMenuOpened(featureId, menu);
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        return base != null && base.onMenuItemSelected(featureId, item);
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        if (base != null) {
            base.onWindowAttributesChanged(attrs);
        }
    }

    @Override
    public void onContentChanged() {
        if (base != null) {
            base.onContentChanged();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Base is told first, so the listener hears of the focus change after the original
        // callback has reacted to it.
        if (base != null) {
            base.onWindowFocusChanged(hasFocus);
        }
        if (focusListener != null) {
            focusListener.onWindowFocusChanged(hasFocus);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (base != null) {
            base.onAttachedToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (base != null) {
            base.onDetachedFromWindow();
        }
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        if (base != null) {
            base.onPanelClosed(featureId, menu);
        }
    }

    @Override
    public boolean onSearchRequested() {
        return base != null && base.onSearchRequested();
    }

    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        return base != null && base.onSearchRequested(searchEvent);
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return base != null ? base.onWindowStartingActionMode(callback) : null;
    }

    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return base != null ? base.onWindowStartingActionMode(callback, type) : null;
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        if (base != null) {
            base.onActionModeStarted(mode);
        }
    }

    @Override
    public void onActionModeFinished(ActionMode mode) {
        if (base != null) {
            base.onActionModeFinished(mode);
        }
    }
}
