package com.bd.ad.mira.virtual.floating;

import android.app.Activity;

/**
 * Shows the floating ball over a game's activities and removes it again.
 */
public interface FloatingControl {

    void attach(Activity activity);

    void update(Activity activity);

    void detach(Activity activity);

    void release();
}
