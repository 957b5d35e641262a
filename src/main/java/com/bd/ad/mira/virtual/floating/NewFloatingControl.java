/*
 * Keeps at most one VirtualFloatView per control and moves it into the decor view of whichever
 * activity attach or update names, so switching activities moves the same view. detach takes it
 * out only from the named activity's decor. release drops it, so the next attach builds a new one.
 * Each add is followed by onAttached, and each removal by onDetached.
 */
package com.bd.ad.mira.virtual.floating;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bd.ad.mira.virtual.floating.widget.VirtualFloatView;

/**
 * Floating ball built on VirtualFloatView. One view is kept for the process and moved into the
 * decor view of the activity it is attached to.
 */
public class NewFloatingControl implements FloatingControl {

    private VirtualFloatView floatView;

    @Override
    public void attach(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (floatView == null) {
            // Built from the application context rather than the activity, since the one view is
            // moved between activities.
            floatView = new VirtualFloatView(activity.getApplicationContext());
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Already in this decor, so returning here avoids a remove and re-add and a second
        // onAttached.
        if (floatView.getParent() == decor) {
            return;
        }
        // A view can have only one parent, so it leaves the previous activity's decor first;
        // otherwise addView would throw.
        removeFromParent();
        decor.addView(floatView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        floatView.onAttached();
    }

    @Override
    public void update(Activity activity) {
        attach(activity);
    }

    @Override
    public void detach(Activity activity) {
        if (floatView == null || activity == null || activity.getWindow() == null) {
            return;
        }
        // Removes only when the view sits in this activity's decor, so a late detach from an older
        // activity leaves the ball on the activity it moved to.
        if (floatView.getParent() == activity.getWindow().getDecorView()) {
            removeFromParent();
        }
    }

    @Override
    public void release() {
        if (floatView != null) {
            removeFromParent();
            floatView = null;
        }
    }

    private void removeFromParent() {
        // With no parent nothing happens, so onDetached fires only for a view that was really
        // added.
        if (floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
            floatView.onDetached();
        }
    }
}
