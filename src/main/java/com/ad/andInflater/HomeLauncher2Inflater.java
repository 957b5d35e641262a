/*
 * Builds a HomeLauncher2View in code and returns it. The view gets an id, a background drawable,
 * vertical orientation and GONE visibility, with layout params sized against the parent at full
 * width and content height.
 */
package com.ad.andInflater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewHelper;
import android.widget.LinearLayout;

import com.bd.ad.v.game.center.home.launcher2.view.HomeLauncher2View;
import com.by.inflate_lib.ViewInflater;

public class HomeLauncher2Inflater implements ViewInflater {

    @Override
    public View inflate(Context context, ViewGroup parent, boolean attachToRoot) {
        context.getResources();
        HomeLauncher2View homeLauncher2View = new HomeLauncher2View(context);
        homeLauncher2View.setId(com.beltaren.havefun.R.id.home_launcher2_view);
        homeLauncher2View.setBackgroundResource(com.beltaren.havefun.R.drawable.bg_home_launcher_2);
        homeLauncher2View.setOrientation(LinearLayout.VERTICAL);
        // Starts GONE, so the view takes no space until something shows it.
        homeLauncher2View.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = ViewHelper.getLayoutParam(parent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ViewHelper.finishInflate(homeLauncher2View);
        homeLauncher2View.setLayoutParams(layoutParams);
        // Layout params are set in every case. The view is added to parent only when parent exists
        // and attachToRoot is true, and the new view is returned either way, never the parent.
        if (parent == null || !attachToRoot) {
            return homeLauncher2View;
        }
        parent.addView(homeLauncher2View);
        return homeLauncher2View;
    }
}
