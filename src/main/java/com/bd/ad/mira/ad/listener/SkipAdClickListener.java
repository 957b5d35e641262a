package com.bd.ad.mira.ad.listener;

import android.view.View;

/**
 * Told when the skip-ad button of the ad overlay is clicked.
 */
public interface SkipAdClickListener {

    void onSkipClick(View view);
}
