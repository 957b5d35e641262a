/*
 * A full-size overlay with two tip panels: a loading panel that shows a text line, and a wait
 * panel. Each panel is inflated from a view stub on first use and fades in and out through
 * animators built at that time. A panel is set VISIBLE when its show animation starts and GONE
 * when its hide animation ends, and the show and hide methods check that visibility and the
 * animators' started state to decide whether to act. Showing either panel starts hiding the other
 * one. While the wait panel is visible, the overlay consumes touches.
 */
package com.ss.android.adlpwebview.hop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.ss.android.adwebview.R;

public class AdLpHopTipsLayout extends FrameLayout {

    private View mLoadingLayout;
    private TextView mLoadingContentTv;
    private Animator mLoadingShowAnim;
    private ObjectAnimator mLoadingHideAnim;
    private View mWaitLayout;
    private Animator mWaitShowAnim;
    private Animator mWaitHideAnim;

    Interpolator mLinearInterpolator = new LinearInterpolator();
    /**
     * A cubic ease-out curve through control points (0.32, 0.94) and (0.6, 1.0): it rises fast and
     * then settles. It is used only for the horizontal scale-in of the loading panel.
     */
    Interpolator mPathInterpolator = PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1.0f);

    /**
     * A ViewStub can be inflated only once, so the ensure methods cache the inflated view and
     * return early when it is non-null.
     */
    private ViewStub mLoadingVs;
    private ViewStub mWaitVs;

    public AdLpHopTipsLayout(Context context) {
        this(context, null);
    }

    public AdLpHopTipsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLpHopTipsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    public AdLpHopTipsLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * The layout draws nothing itself, so drawing is skipped. When no layout params are set yet,
     * default FrameLayout params are generated so that both dimensions can be forced to
     * MATCH_PARENT.
     */
    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.adlp_layout_hop_layout, this, true);
        setWillNotDraw(true);

        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = generateDefaultLayoutParams();
        }
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);

        mLoadingVs = (ViewStub) findViewById(R.id.adlp_hop_loading_vs);
        mWaitVs = (ViewStub) findViewById(R.id.adlp_hop_wait_vs);
    }

    /**
     * Does nothing after the first call. The show set runs alpha 0→1 over 100 ms on the linear
     * curve together with scaleX 0.4→1 over 200 ms on the path curve, so the fade finishes halfway
     * through the widening. The hide animation is a 50 ms linear fade-out.
     */
    private void ensureLoadingLayout() {
        if (mLoadingLayout != null) {
            return;
        }
        mLoadingLayout = mLoadingVs.inflate();
        mLoadingContentTv = (TextView) mLoadingLayout.findViewById(R.id.adlp_hop_loading_tip_url);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(mLoadingLayout, "alpha", 0f, 1f);
        alphaAnim.setDuration(100);
        alphaAnim.setInterpolator(mLinearInterpolator);

        ObjectAnimator scaleAnim = ObjectAnimator.ofFloat(mLoadingLayout, "scaleX", 0.4f, 1f);
        scaleAnim.setDuration(200);
        scaleAnim.setInterpolator(mPathInterpolator);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(alphaAnim)
                .with(scaleAnim);
        mLoadingShowAnim = animatorSet;

        mLoadingShowAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility flips at the start so the panel is visible while it fades in; the
                // VISIBLE checks in the show and hide methods depend on this.
                mLoadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }
        });

        mLoadingHideAnim = ObjectAnimator.ofFloat(mLoadingLayout, "alpha", 1f, 0f);
        mLoadingHideAnim.setDuration(50);
        mLoadingHideAnim.setInterpolator(mLinearInterpolator);

        mLoadingHideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Animator.cancel() also delivers onAnimationEnd, so cancelling a running fade-out
                // sets GONE as well. The show path then sees a non-visible panel and replays the
                // fade-in.
                mLoadingLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Same pattern as the loading panel, but with only an alpha fade: 100 ms in and 50 ms out,
     * both linear.
     */
    private void ensureWaitLayout() {
        if (mWaitLayout != null) {
            return;
        }
        mWaitLayout = mWaitVs.inflate();
        mWaitShowAnim = ObjectAnimator.ofFloat(mWaitLayout, "alpha", 0f, 1f);
        mWaitShowAnim.setDuration(100);
        mWaitShowAnim.setInterpolator(mLinearInterpolator);
        mWaitShowAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                mWaitLayout.setVisibility(View.VISIBLE);
            }
        });
        mWaitHideAnim = ObjectAnimator.ofFloat(mWaitLayout, "alpha", 1f, 0f);
        mWaitHideAnim.setDuration(50);
        mWaitHideAnim.setInterpolator(mLinearInterpolator);
        mWaitHideAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mWaitLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The pending fade-out is cancelled so that it cannot finish later and set GONE over a freshly
     * shown panel. A fade-in that is already running is left alone, so repeated calls during it do
     * nothing.
     */
    public void showWaitLayout() {
        hideLoadingLayout();
        ensureWaitLayout();
        mWaitHideAnim.cancel();
        if (mWaitShowAnim.isStarted()) {
            return;
        }
        mWaitShowAnim.start();
    }

    /**
     * Does nothing before the first show or when the panel is not VISIBLE. A running fade-in is
     * cancelled first, then the fade-out starts unless it is already running.
     */
    public void hideWaitLayout() {
        if (mWaitLayout != null && mWaitLayout.getVisibility() == View.VISIBLE) {
            mWaitShowAnim.cancel();
            if (mWaitHideAnim.isStarted()) {
                return;
            }
            mWaitHideAnim.start();
        }
    }

    /**
     * Tips are trimmed, and null is passed through to setText. If the panel is already VISIBLE,
     * only the text changes; for example, a second call with " x " while shown sets "x" without
     * replaying the animation.
     */
    public void showLoadingLayout(String tips) {
        hideWaitLayout();
        ensureLoadingLayout();
        // If a fade-out was running, the panel was VISIBLE. Cancelling fires the end listener,
        // which sets GONE, so the check below restarts the fade-in.
        mLoadingHideAnim.cancel();

        if (tips != null) {
            tips = tips.trim();
        }

        if (mLoadingContentTv != null) {
            mLoadingContentTv.setText(tips);
        }

        if (mLoadingLayout != null && mLoadingLayout.getVisibility() != View.VISIBLE) {
            if (mLoadingShowAnim.isStarted()) {
                return;
            }
            mLoadingShowAnim.start();
        }
    }

    public void hideLoadingLayout() {
        if (mLoadingLayout != null && mLoadingLayout.getVisibility() == View.VISIBLE) {
            mLoadingShowAnim.cancel();
            if (mLoadingHideAnim.isStarted()) {
                return;
            }
            mLoadingHideAnim.start();
        }
    }

    /**
     * Returning true while the wait panel is visible keeps touches from reaching views beneath
     * this overlay. Otherwise the default FrameLayout handling decides.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return (mWaitLayout != null && mWaitLayout.getVisibility() == View.VISIBLE)
                || super.onTouchEvent(event);
    }

    /**
     * A panel still counts as visible during its fade-out, because GONE is set only when that
     * animation ends.
     */
    public boolean isTipsVisible() {
        return mLoadingLayout != null && mLoadingLayout.getVisibility() == View.VISIBLE
                || mWaitLayout != null && mWaitLayout.getVisibility() == View.VISIBLE;
    }
}
