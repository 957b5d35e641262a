package com.bd.ad.mira.ad.listener;

import android.content.Context;

/**
 * Told when the ad under the overlay is clicked.
 */
public interface AdClickListener {

    void onClick(Context context);
}
