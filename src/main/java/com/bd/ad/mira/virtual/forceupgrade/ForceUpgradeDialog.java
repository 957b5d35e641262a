/*
 * Shows a full-screen, non-cancelable upgrade prompt with an image, a confirm button that counts
 * down, and an exit link. The caller sets the image URL and a ForceUpgradeListener before calling
 * show(). onCreate builds the views and starts a one-second CountDownTimer from the static
 * countdownMillis. When the timer finishes, or the user taps confirm or exit, the listener is
 * called. Because countdownMillis is static and is overwritten on every tick, a later dialog
 * resumes the countdown where the last one stopped rather than starting again from 5000. In every
 * method, if PatchProxy.proxy reports the call as supported, the method returns without running
 * its own body.
 */
package com.bd.ad.mira.virtual.forceupgrade;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.mira.R;
import com.vellenor.runtime.PhantomRuntime;

import java.text.MessageFormat;

public class ForceUpgradeDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    // Remaining countdown, shared across dialog instances
    public static long countdownMillis = 5000;
    private ForceUpgradeListener listener;
    private CountDownTimer countDownTimer;
    private String imageUrl;

    /**
     * Adds the full-screen window flag and sets sticky immersive system UI flags, which hide the
     * status and navigation bars and lay content out beneath the navigation bar; onDialogShown
     * calls this once the dialog is visible.
     */
    public static void enterFullScreen(Window window) {
        if (PatchProxy.proxy(new Object[]{window}, null, changeQuickRedirect, true, 2777).isSupported) {
            return;
        }
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public ForceUpgradeDialog(Context context) {
        super(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2775).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // requestFeature has to run before setContentView further down, because Android throws
            // if a window feature is requested after content has been added.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // The window starts out not focusable, and onDialogShown clears this flag only after
            // the dialog is visible, right before the immersive flags are applied, so focus is not
            // taken before the window goes full screen.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // setCancelable(false) sits inside the null check, so back presses and outside touches
            // cannot close the dialog only when a window exists; the listener's callbacks are then
            // the only way out.
            setCancelable(false);
        }

        // The layout is inflated with the context from PhantomRuntime rather than the dialog's own
        // context, and with no parent, so it is the context that resolves R.layout and the
        // resources it references.
        View contentView = LayoutInflater.from(PhantomRuntime.getInstance().getContext()).inflate(R.layout.game_force_upgrade_info_dialog, null);
        setContentView(contentView);
        ImageView imageView = findViewById(R.id.au_update_image);
        // onCreate runs on the first show(), so the image URL must be set before then; a URL set
        // afterwards is never loaded, and a null or empty URL leaves the view's default image.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader.load(imageView, imageUrl);
        }

        TextView confirmButton = findViewById(R.id.btn_update_in_game_confirm);
        TextView exitView = findViewById(R.id.update_in_game_exit);
        // The label's seconds come from integer division: 5000 gives 5, and a saved value of 2999
        // gives 2.
        confirmButton.setText(MessageFormat.format("立即更新({0}s)", countdownMillis / 1000));
        // When the saved countdown is zero or less, no timer is created, so the dialog waits for a
        // tap and never confirms on its own.
        if (countdownMillis > 0) {
            countDownTimer = new CountDownTimer(countdownMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (PatchProxy.proxy(new Object[]{millisUntilFinished}, this, changeQuickRedirect, false, 2774).isSupported) {
                        return;
                    }
                    VLog.d("ForceUpgradeDialog", "millisUntilFinished = " + millisUntilFinished);
                    confirmButton.setText(MessageFormat.format("立即更新({0}s)", millisUntilFinished / 1000));
                    // Example: a dialog dismissed after a tick of 2999 leaves countdownMillis at
                    // 2999, so the next dialog starts its timer at 2999 ms and first shows 2s.
                    countdownMillis = millisUntilFinished;
                }

                @Override
                public void onFinish() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2773).isSupported) {
                        return;
                    }
                    VLog.d("ForceUpgradeDialog", "倒计时结束");
                    if (listener != null) {
                        // The automatic confirm passes the root content view, while a tap passes
                        // the button that was clicked.
                        listener.onConfirm(contentView);
                    }
                }
            };
            countDownTimer.start();
        }

        confirmButton.setOnClickListener(view -> ForceUpgradeDialog.this.onConfirmClick(view));

        exitView.setOnClickListener(view -> ForceUpgradeDialog.this.onExitClick(view));
    }

    private void onConfirmClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2780).isSupported) {
            return;
        }

        // With no listener set, the tap does nothing at all, and the timer keeps running instead
        // of being cancelled.
        if (listener != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            listener.onConfirm(view);
        }
    }

    private void onExitClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2778).isSupported) {
            return;
        }
        if (listener != null) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            listener.onExit(view);
        }
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2781).isSupported) {
            return;
        }
        // Every call to show() installs this listener, which replaces any OnShowListener a caller
        // set earlier.
        setOnShowListener(dialogInterface -> ForceUpgradeDialog.this.onDialogShown(dialogInterface));
        super.show();
    }

    private void onDialogShown(DialogInterface dialogInterface) {
        if (PatchProxy.proxy(new Object[]{dialogInterface}, this, changeQuickRedirect, false, 2776).isSupported) {
            return;
        }
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            enterFullScreen(getWindow());
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2779).isSupported) {
            return;
        }
        try {
            // Cancelling first means onFinish cannot call onConfirm after the dialog has closed;
            // any Throwable thrown while dismissing is caught and ignored.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            super.dismiss();
        } catch (Throwable throwable) {
            // nothing to do
        }
    }

    public void setListener(ForceUpgradeListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm is called both on a tap and when the countdown ends, and onExit only on a tap of
     * the exit view; the dialog does not dismiss itself in either case.
     */
    public interface ForceUpgradeListener {
        void onConfirm(View view);

        void onExit(View view);
    }
}
