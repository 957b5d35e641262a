/*
 * Routes every click on the settings screen through one listener by comparing the view id with the
 * screen's binding. Binding first runs WeChat authorization through the manager. On a code it
 * shows the progress dialog and hands the code to the view model, which publishes the bind result.
 * Unbinding shows the same dialog and calls the view model directly. Copying the account name
 * fills the clipboard and then opens WeChat after a delay.
 */
package com.bd.ad.v.game.center.reservation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.ScreenUtils2;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.utils.BaseClickListener;

/** 控件点击 */
class WxReserveClickListener extends BaseClickListener {
    final WxReserveSettingActivity activity;
    WxReserveClickListener(WxReserveSettingActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onViewClick(View v) {
        if (v.getId() == WxReserveSettingActivity.getBinding(activity).ivCloseTips.getId()) {
            WxReserveSettingActivity.getBinding(activity).layoutTips.setVisibility(View.GONE);
        }

        if(v.getId() == WxReserveSettingActivity.getBinding(activity).btnBindWx.getId()) {
            ReservationEvents.reportWechatConnectClick(WxReserveSettingActivity.getSource(activity));
            WxReserveManager.getInstance().startWxAuth(new WxAuthCallback() {
                @Override
                public void onSuccess(String code) {
                    // The dialog is shown only once authorization has returned a code, so a
                    // cancelled or failed authorization never leaves it open.
                    activity.authDlg.setMessage("绑定中...");
                    activity.authDlg.show();
                    WxReserveSettingActivity.getViewModel(activity).bindWx2(code);
                }

                @Override
                public void onFail(int code, String msg) {
                    // Error 101 means WeChat is not installed, and its message is shown as is; any
                    // other authorization error gets a generic text.
                    ToastUtils2.showToast(code == 101 ? msg : "绑定失败，请稍后再试");
                    ReservationEvents.reportWechatConnectResult("fail", code, msg, WxReserveSettingActivity.getSource(activity), "connect");
                }
            });
        }

        if (v.getId() == WxReserveSettingActivity.getBinding(activity).btnUnbindWx.getId()) {
            activity.authDlg.setMessage("正在解绑...");
            activity.authDlg.show();
            WxReserveSettingActivity.getViewModel(activity).unbindWx();
        }

        if (v.getId() == WxReserveSettingActivity.getBinding(activity).titleBar.ivBack.getId()) {
            activity.finish();
        }

        if (v.getId() == WxReserveSettingActivity.getBinding(activity).btnCopyName.getId()) {
            ClipboardManager cm = (ClipboardManager) VApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
            // The copied text is a fixed string, not read from the screen, and it is copied and
            // reported before the install check.
            cm.setPrimaryClip(ClipData.newPlainText("mmy_wx_reserve", "示例游戏平台"));
            ReservationEvents.reportCopySubscriptionName(WxReserveSettingActivity.getSource(activity));
            if (!WxReserveManager.getInstance().isWxInstalled()) {
                ToastUtils2.showToast("未安装微信");
            } else {
                ToastUtils2.showLayoutToast(R.layout.toast_wx_reserve_copy_suc);
                // After 3000 ms on the main thread WeChat is opened by package name; success or
                // failure is only logged.
                MainThreadHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (ScreenUtils2.openApp("微信", "com.tencent.mm")) {
                            VLog.d("WxReserveSettingActivity", "打开微信成功");
                        } else {
                            VLog.d("WxReserveSettingActivity", "打开微信失败");
                        }

                    }
                },3000);
            }
        }
    }
}
