package com.bd.ad.mira.virtual.record;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.WindowManager;

import com.bd.ad.gamewindow.callback.WindowAnimator;

/**
 * Fades the recording ball window in when it is added and out when it is removed.
 */
public class RecordBallAnimator implements WindowAnimator {

    private static final long DURATION = 300L;

    @Override
    public Animator enterAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(DURATION);
    }

    @Override
    public Animator exitAnim(View view, WindowManager.LayoutParams params, WindowManager windowManager) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).setDuration(DURATION);
    }
}
