/*
 * Keeps one process-wide TopAddictionTipView attached near the top of an Activity's content frame,
 * showing either a remaining-minutes message (type 3) or a certification prompt (type 2). show
 * first checks that the Activity is alive and that the user has not closed the tip, then
 * ensureView creates or re-parents the view under android.R.id.content, and only then is the text
 * set. The tip view, its layout params and the two notification flags live in the singleton and
 * persist across Activities. reset re-arms the one-time ProviderCaller notifications, and
 * clearRemovedFlag lets a user-closed tip be shown again.
 */
package com.bd.ad.mira.virtual.addiction;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.floating.FloatViewManager;
import com.bd.ad.v.game.center.common.provider.ProviderCaller;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.vellenor.runtime.PhantomRuntime;

/**
 * 防沉迷信息浮层控制器
 */
public class TopAddictionController {
    /**
     * Passed to every PatchProxy.proxy call below; when the proxy reports isSupported, the method
     * returns at once, handing back proxy.result where it has a return value.
     */
    public static ChangeQuickRedirect patchRedirect;
    private TopAddictionTipView tipView;
    /**
     * Orientation last applied to tipView, compared with FloatViewManager's current value in
     * ensureView to detect a rotation.
     */
    private boolean landscape;
    /**
     * Built once, when ensureView first creates tipView, and reused for every later attach; null
     * until then.
     */
    private FrameLayout.LayoutParams layoutParams;

    /**
     * Each flag lets ensureView send its provider notification at most once until reset clears it,
     * however many times the view is attached.
     */
    private boolean antiAddictionToastShown = false;
    private boolean certifyToastShown = false;

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that lazy construction thread-safe.
     */
    private static class InstanceHolder {
        public static final TopAddictionController instance = new TopAddictionController();
    }

    public static TopAddictionController getInstance() {
        return InstanceHolder.instance;
    }

    public void reset() {
        antiAddictionToastShown = false;
        certifyToastShown = false;
    }

    /**
     * Undoes removeFromParent's flag so the next show call may attach the tip again; has no effect
     * before tipView exists.
     */
    public void clearRemovedFlag() {
        if (tipView != null) {
            tipView.removedByUser = false;
        }
    }

    /**
     * Returns this on every path so calls can chain; a type other than 2 or 3 still attaches the
     * view but changes no text.
     */
    public TopAddictionController show(Activity act, long leftMinute, int type) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{act, new Long(leftMinute), new Integer(type)}, this, patchRedirect, false, 1479);
        if (proxy.isSupported) {
            return (TopAddictionController) proxy.result;
        }
        VLog.i("AntiAddiction|TopAddictionTipViewControl", "show -> isMain:" + (Looper.myLooper() == Looper.getMainLooper()) + ", type:" + type);
        if (act == null) {
            VLog.i("AntiAddiction|TopAddictionTipViewControl", "show -> act is null");
            return this;
        }
        if (act.isDestroyed() || act.isFinishing()) {
            VLog.i("AntiAddiction|TopAddictionTipViewControl", "show -> act is destroying");
            return this;
        }
        // A user-closed tip stays hidden, even in another Activity, until clearRemovedFlag is
        // called.
        if (tipView != null && tipView.removedByUser) {
            VLog.i("AntiAddiction|TopAddictionTipViewControl", "show -> is remove by user.");
            return this;
        }
        // ensureView can leave tipView null, for example when the content frame or the runtime
        // context is missing, hence the null check below.
        ensureView(findContentLayout(act), type);
        if (tipView != null) {
            // Example: show(act, 15, 3) fills the time-limit message with 15, while show(act, 0,
            // 2) switches to the certification prompt and ignores the minutes.
            if (type == 3) {
                tipView.setLeftMin(leftMinute);
            } else if (type == 2) {
                tipView.showCertifyState();
            }
        }
        return this;
    }

    /**
     * Delegates to removeFromParent, which also sets removedByUser, so later show calls are
     * ignored until clearRemovedFlag.
     */
    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 1476).isSupported) {
            return;
        }
        if (tipView != null) {
            tipView.removeFromParent();
        }
    }

    /**
     * Unlike hide(), removes the tip only when it is attached and parented to this Activity's
     * content frame, and leaves removedByUser unchanged, so a later show can re-add it.
     */
    public TopAddictionController hide(Activity act) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{act}, this, patchRedirect, false, 1477);
        if (proxy.isSupported) {
            return (TopAddictionController) proxy.result;
        }
        FrameLayout content = findContentLayout(act);
        if (tipView == null || content == null || !ViewCompat.isAttachedToWindow(tipView)) {
            return this;
        }
        if (tipView.getParent() == content) {
            content.removeView(tipView);
        }
        return this;
    }

    /**
     * Makes sure tipView exists and is a child of content, then applies orientation. outSizeChange
     * records whether this call added the view to a parent; only then may a one-time notification
     * fire.
     */
    private void ensureView(ViewGroup content, int type) {
        boolean outSizeChange = false;
        if (PatchProxy.proxy(new Object[]{content, new Integer(type)}, this, patchRedirect, false, 1480).isSupported) {
            return;
        }
        // The view is built from the runtime's context rather than the Activity's, so that context
        // must be present.
        if (content == null || PhantomRuntime.getInstance().getContext() == null) {
            VLog.i("AntiAddiction|TopAddictionTipViewControl", "ensureView -> content is null");
            return;
        }
        // Synchronized so concurrent callers cannot both create a tipView or add it twice.
        synchronized (this) {
            if (tipView == null) {
                tipView = new TopAddictionTipView(PhantomRuntime.getInstance().getContext());
                if (layoutParams == null) {
                    layoutParams = createLayoutParams(FloatViewManager.getInstance().landscape);
                    VLog.e("TopAddictionTipViewControl", "mmy ensureView: marginTop:" + layoutParams.topMargin + " screenHeight:"+FloatViewManager.getInstance().getShortSide()+" buttonHeight:"+tipView.getHeight());
                }
                landscape = FloatViewManager.getInstance().landscape;
                tipView.setLayoutParams(layoutParams);
                // addView failures are only printed; outSizeChange is still set, so the
                // notification can fire even if the add threw.
                try {
                    content.addView(tipView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                outSizeChange = true;
            } else {
                // A view still attached elsewhere, for example under a previous Activity, is
                // detached first, since a View can have only one parent.
                if (tipView.getParent() != null && tipView.getParent() != content) {
                    ((ViewGroup) tipView.getParent()).removeView(tipView);
                    try {
                        content.addView(tipView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    outSizeChange = true;
                } else if (tipView.getParent() == null) {
                    try {
                        content.addView(tipView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    outSizeChange = true;
                }

                // On rotation the same cached layoutParams object is applied again and the stored
                // orientation updated; the width switch itself happens in setIsLandscape below.
                if (landscape != FloatViewManager.getInstance().landscape) {
                    tipView.setLayoutParams(layoutParams);
                    landscape = FloatViewManager.getInstance().landscape;
                }
            }

            if (tipView != null) {
                tipView.setIsLandscape(landscape);
            }

            // Example: the first type 3 attach sends anti_addiction_toast_show and sets its flag;
            // a later type 3 attach sends nothing until reset, while a first type 2 attach still
            // sends its own notice.
            if (outSizeChange) {
                if (type == 3 && !antiAddictionToastShown) {
                    antiAddictionToastShown = true;
                    ProviderCaller.call(content.getContext(), "ANTI_ADDICTION", "anti_addiction_toast_show", null);
                } else if (type == 2 && !certifyToastShown) {
                    certifyToastShown = true;
                    ProviderCaller.call(content.getContext(), "ANTI_ADDICTION", "real_certificate_notice_toast_show", null);
                }
            }
        }
    }

    /**
     * Full-width, wrap-content params offset 32 dp from the top of the content frame.
     */
    private FrameLayout.LayoutParams createLayoutParams(boolean landscape) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Byte(landscape ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 1475);
        if (proxy.isSupported) {
            return (FrameLayout.LayoutParams) proxy.result;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = DisplayUtils.dpToPx(32f);
        return params;
    }

    /**
     * Returns null for a null Activity or when the lookup throws, for example if the decor view is
     * not a FrameLayout; callers treat null as nothing to do.
     */
    private FrameLayout findContentLayout(Activity act) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{act}, this, patchRedirect, false, 1478);
        if (proxy.isSupported) {
            return (FrameLayout) proxy.result;
        }
        if (act == null) {
            return null;
        }

        FrameLayout content;
        try {
            content = ((FrameLayout) act.getWindow().getDecorView()).findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            content = null;
        }
        return content;
    }
}
