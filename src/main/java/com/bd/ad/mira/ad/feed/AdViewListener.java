/*
 * Callback contract for an ad view being shown or clicked.
 */
package com.bd.ad.mira.ad.feed;

import android.view.View;

public interface AdViewListener {
    void onViewShown(View view);
    void onViewClicked(View view);
}
