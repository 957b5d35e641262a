package com.bd.ad.v.game.center.home.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Tells a listener which items of a list came on screen and which left it, through an
 * ItemExposureHelper. Observing with a null listener stops the reports.
 */
public class ExposureHelper extends ItemExposureHelper {

    public interface ExposureListener {
        void onExposureChanged(View view, boolean visible, int position);

        void onChildViewsChanged(Map<Integer, View> views);
    }

    public void observe(RecyclerView recyclerView, ExposureListener listener) {
        if (listener == null) {
            attach(recyclerView, null);
            return;
        }
        attach(recyclerView, new ItemExposureHelper.ExposureListener() {
            @Override
            public void onItemVisibilityChanged(View view, boolean visible, int position) {
                listener.onExposureChanged(view, visible, position);
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> visibleItems) {
                listener.onChildViewsChanged(visibleItems);
            }
        });
    }
}
