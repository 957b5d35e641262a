/*
 * Shows a one-line tip with a close button as its own window on an Activity, near the bottom-left
 * corner. attach first detaches whatever Activity the tip was on. It then sets the text, refills
 * one reused WindowManager.LayoutParams, adds the view and reports an event. detach acts only for
 * the exact Activity stored by attach, and clears that reference. Once the close button is tapped,
 * this instance refuses every later attach.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.monitor.EventMonitor;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.mira.R;
import com.vellenor.runtime.PhantomRuntime;

public class GameTipConstraintLayout extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The Activity whose WindowManager holds the view, or null when it isn't attached; detach
     * compares against it by reference.
     */
    private Activity activity;
    private TextView textView;

    /**
     * Set only by the close button and never cleared, so one tap turns this instance off for good.
     */
    private boolean userDismissed = false;

    public GameTipConstraintLayout(Context context) {
        super(context);
        initView();
    }

    public GameTipConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameTipConstraintLayout(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2254).isSupported) {
            return;
        }
        try {
            // Inflated with the host context from PhantomRuntime rather than this view's context;
            // if inflation throws, textView stays null, which is why later code checks it.
            LayoutInflater.from(PhantomRuntime.getInstance().getHostContext()).inflate(R.layout.v_game_btm_left_tip_layout, this, true);
            ImageView closeButton = findViewById(R.id.v_game_btm_left_tip_close);
            textView = findViewById(R.id.v_game_btm_left_tip_tv);
            closeButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2253).isSupported) {
                        return;
                    }
                    // Set before detaching so that any later attach returns at once; if the tip
                    // isn't attached, the stored activity is null and detach does nothing.
                    userDismissed = true;
                    detach(activity);
                }
            });
        } catch (Exception e) {
            VLog.w("VGame_TipConstraintLayout", "init -> " + e.getMessage(), e);
        }
    }

    public void removeFromParent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2260).isSupported) {
            return;
        }
        try {
            ViewParent parent = this.getParent();
            // A window's root view has no ViewGroup parent, so this removes the tip only when it
            // was placed inside a layout.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
        } catch (Exception e) {
            VLog.w("VGame_TipConstraintLayout", "remove -> " + e.getMessage(), e);
        }
    }

    public void detach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2256).isSupported) {
            return;
        }
        VLog.i("VGame_TipConstraintLayout", "detach->" + activity);
        if (activity == null) {
            return;
        }
        // A different or stale Activity can't remove a tip that is showing on another one.
        if (this.activity == null || this.activity != activity) {
            return;
        }

        removeFromParent();

        try {
            // Failures here, such as the view not being in this WindowManager, are logged and
            // swallowed; the reference is still cleared below.
            if (this.activity.getWindowManager() != null) {
                this.activity.getWindowManager().removeView(this);
            }
        } catch (Throwable e) {
            VLog.w("VGame_TipConstraintLayout", "removeView失败：" + e.getMessage(), e);
        }
        this.activity = null;
    }

    public void attach(Activity activity, String txt) {
        if (PatchProxy.proxy(new Object[]{activity, txt}, this, changeQuickRedirect, false, 2257).isSupported) {
            return;
        }
        if (userDismissed) {
            VLog.i("VGame_TipConstraintLayout", "attach-> remove by user. return.");

            return;
        }

        if (activity == null) {
            VLog.i("VGame_TipConstraintLayout", "attach-> activity is null.");

            return;
        }

        // Runs before the WindowManager and text checks, so a call with empty text still takes
        // down a tip that is showing. Re-attaching to the same Activity removes the view and adds
        // it again.
        detach(this.activity);

        WindowManager wm = activity.getWindowManager();
        if (wm == null) {
            VLog.i("VGame_TipConstraintLayout", "attach-> window manager is null.");

            return;
        }

        if (TextUtils.isEmpty(txt)) {
            VLog.i("VGame_TipConstraintLayout", "attach-> text is empty.");

            return;
        }

        if (textView != null) {
            textView.setText(txt);
        }

        // Stored before addView so the close button and detach can find the Activity.
        this.activity = activity;

        // layoutParams is one shared instance, so the token and title from an earlier window must
        // not carry over.
        clearWindowToken(layoutParams);
        configureLayoutParams(activity);

        // If addView throws, the exception escapes, activity stays set and no event is reported; a
        // failing updateViewLayout is only logged.
        wm.addView(this, layoutParams);
        updateLayout(wm);

        EventMonitor.getInstance().report();
    }

    /**
     * One reused instance; configureLayoutParams overwrites size, type, format, flags, gravity and
     * position on each attach.
     */
    private final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

    private void clearWindowToken(WindowManager.LayoutParams wlp) {
        if (PatchProxy.proxy(new Object[]{wlp}, this, changeQuickRedirect, false, 2258).isSupported) {
            return;
        }
        wlp.token = null;

        wlp.setTitle(null);
    }

    private void configureLayoutParams(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2255).isSupported) {
            return;
        }
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        layoutParams.type = WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
        layoutParams.format = PixelFormat.RGBA_8888;
        setWindowFlags();
        // Top-left gravity makes x and y plain offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

        try {
            int sw = DisplayUtils.getScreenWidth(activity);
            int sh = DisplayUtils.getScreenHeight(activity);

            VLog.i("VGame_TipConstraintLayout", "sw:" + sw + ", sh:" + sh);

            Configuration cfg = activity.getResources().getConfiguration();
            // Landscape keeps getScreenHeight; portrait swaps in getPortraitScreenHeight for the
            // vertical position.
            if (cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                VLog.i("VGame_TipConstraintLayout", "land scape");
            } else {
                sh = DisplayUtils.getPortraitScreenHeight(activity);
                VLog.i("VGame_TipConstraintLayout", "portrait, sh:" + sh);
            }

            // The tip may be at most half the screen width, for example 540px on a 1080px-wide
            // screen.
            int maxW = sw / 2;
            if (textView != null) {
                textView.setMaxWidth(maxW);
                textView.setSelected(true);
            }
            // The top edge sits two 32dp steps above the bottom. Example: if sh is 2000 and
            // dpToPx(32) is 96, then y = 2000 - 192 = 1808.
            layoutParams.y = sh - DisplayUtils.dpToPx(32) * 2;
            VLog.i("VGame_TipConstraintLayout", "wlp.y:" + layoutParams.y + ", maxW:" + maxW);
        } catch (Exception e) {
            VLog.w("VGame_TipConstraintLayout", "WLP exception:" + e.getMessage(), e);
        }
        layoutParams.x = DisplayUtils.dpToPx(8);
    }

    private void setWindowFlags() {
        // Plain assignment first so flags from an earlier attach don't pile up; FLAG_NOT_FOCUSABLE
        // leaves input focus with the Activity's own window.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
    }

    private void updateLayout(WindowManager wm) {
        if (PatchProxy.proxy(new Object[]{wm}, this, changeQuickRedirect, false, 2259).isSupported) {
            return;
        }
        try {
            wm.updateViewLayout(this, layoutParams);
        } catch (Throwable e) {
            VLog.w("VGame_TipConstraintLayout", "updateView fail: " + e.getMessage(), e);
        }
    }
}
