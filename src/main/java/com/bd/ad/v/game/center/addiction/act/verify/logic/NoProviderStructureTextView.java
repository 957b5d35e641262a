package com.bd.ad.v.game.center.addiction.act.verify.logic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewStructure;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that keeps its text out of the view structure handed to assist and autofill
 * services; only its class name is reported.
 */
public class NoProviderStructureTextView extends AppCompatTextView {

    public NoProviderStructureTextView(Context context) {
        super(context);
    }

    public NoProviderStructureTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoProviderStructureTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onProvideStructure(ViewStructure structure) {
        structure.setClassName(getAccessibilityClassName().toString());
    }

    @Override
    public void onProvideAutofillStructure(ViewStructure structure, int flags) {
        structure.setClassName(getAccessibilityClassName().toString());
    }
}
