/*
 * Creates and shows a DislikeDialog for an ad payload and turns the dialog's handler events into
 * calls on an AdSelectCallback.Listener. ensureDialog builds the dialog lazily, installs a new
 * handler on every call and can add an AdDislikeToast to the activity's decor view. If the context
 * is not an activity, ensureDialog uses the top alive activity instead. Once the dialog is
 * dismissed, the handler drops both the dialog and the context, so the next showDislike builds
 * everything again.
 */
package com.v.raltavan.nativevideo.dislike;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.common.base.VActivityManager;
import com.v.raltavan.model.AdInfo;
import com.v.raltavan.model.ReportData;
import com.v.raltavan.view.dislike.AdDislikeToast;

public class DislikeImpl implements AdSelectCallback {
    private Context context;
    private AdInfo.PayLoad payLoad;
    private AdDislikeToast toast;
    private AdSelectCallback.Listener callback;
    private boolean showToast;
    private DislikeDialog dislikeDialog;

    public DislikeImpl(Context context, AdInfo.PayLoad payLoad, String tag, boolean showToast) {
        this.context = context;
        this.payLoad = payLoad;
        this.showToast = showToast;
    }

    public DislikeImpl(Context context, AdInfo.PayLoad payLoad, boolean showToast) {
        this(context, payLoad, null, showToast);
    }

    private void ensureDialog() {
        if (this.dislikeDialog == null) {
            if (!(this.context instanceof Activity)) {
                // The dialog needs an activity. This branch also runs after the context was
                // cleared to null.
                this.context = VActivityManager.getMMYTopAliveActivity();
            }
            this.dislikeDialog = new DislikeDialog(this.context, this.payLoad);

        }
        // The handler reads the callback and toast fields when an event fires, not when it is
        // installed.
        this.dislikeDialog.setNativeLayout(new AdActionHandler() {
            @Override
            public void onSelected(int position, AdInfo.PayLoad payLoad, ReportData data) {
                try {
                    if (callback != null) {
                        callback.onSelected(position, payLoad, data);
                    }
                    if (toast != null) {
                        toast.showSendTip();
                    }
                    VLog.d("AdDislikeImpl", "onDislikeSelected: " + position + ", " + payLoad.toString());
                } catch (Throwable e) {
                    VLog.e("AdDislikeImpl", "dislike callback selected error: ", e);
                }
            }

            @Override
            public void onCancel() {
                // Fired from DislikeDialog.show, so the listener receives onShow when the dialog
                // appears.
                VLog.d("AdDislikeImpl", "onDislikeShow: ");
                if (callback != null) {
                    callback.onShow();
                }
            }

            @Override
            public void onShow() {
                VLog.e("AdDislikeImpl", "onDislikeHide: ");
                try {
                    // Fired from DislikeDialog.dismiss, after which isShowing is false, so
                    // onCancel is reported. A selection therefore produces onSelected followed by
                    // onCancel.
                    if (callback != null && !isDialogShowing()) {
                        callback.onCancel();
                    }
                    // Clearing both fields makes the next showDislike create a new dialog and look
                    // up the activity again.
                    dislikeDialog = null;
                    context = null;
                } catch (Throwable e) {
                    VLog.e("AdDislikeImpl", "dislike callback cancel error: ", e);
                }
            }
        });

        if (this.context instanceof Activity && showToast) {
            // Any earlier toast is detached first, so repeated calls do not stack toasts in the
            // decor view.
            if (this.toast != null && this.toast.getParent() instanceof ViewGroup) {
                ((ViewGroup) this.toast.getParent()).removeView(this.toast);
            }
            this.toast = new AdDislikeToast(this.context);
            Window window = ((Activity) this.context).getWindow();
            if (window != null) {
                ViewGroup decorView = (ViewGroup) window.getDecorView();
                if (decorView != null) {
                    decorView.addView(this.toast);
                }
            }
        }

    }

    public void showDislike() {
        ensureDialog();

        // The dialog is shown only for a non-finishing activity, and only if it is not already
        // showing.
        boolean contextAvailable = this.context instanceof Activity && !((Activity) this.context).isFinishing();
        if (contextAvailable && !this.isDialogShowing()) {
            dislikeDialog.show();
        }
    }

    public void setCallback(AdSelectCallback.Listener callback) {
        this.callback = callback;
    }

    /**
     * Returns false whenever the context is not an activity, including after it was cleared to
     * null.
     */
    public boolean isDialogShowing() {
        if (!(this.context instanceof Activity)) {
            return false;
        } else {
            return dislikeDialog != null ? this.dislikeDialog.isShowing() : false;
        }
    }

    /**
     * The fields are cleared even when nothing was showing. If the dialog was showing, the dismiss
     * above already cleared them through the handler.
     */
    public void dismissDialog() {
        if (this.isDialogShowing()) {
            dislikeDialog.dismiss();
        }
        dislikeDialog = null;
        context = null;
    }
}
