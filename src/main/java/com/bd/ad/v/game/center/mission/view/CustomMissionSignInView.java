/*
 * A LinearLayout with no behavior of its own. It has one constructor for creating it in code and
 * one that takes XML attributes, so it can be inflated from a layout.
 */
package com.bd.ad.v.game.center.mission.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The mission center's sign-in row. */
public class CustomMissionSignInView extends LinearLayout {

    public CustomMissionSignInView(Context context) {
        super(context);
    }

    public CustomMissionSignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
