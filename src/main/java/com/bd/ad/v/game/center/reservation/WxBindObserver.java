/*
 * Turns the result of a WeChat bind request into screen state. It closes the progress dialog and
 * reports the outcome. On success it stores the nickname, refreshes the account and marks the
 * shared manager as reserved. A null value stands for a request error, which the view model posts
 * as null.
 */
package com.bd.ad.v.game.center.reservation;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.func.login.LoginManager;

/** 绑定回调 */
public class WxBindObserver implements Observer<WrapperResponseModel<BindWxResponseDataBean>> {
    final WxReserveSettingActivity activity;

    WxBindObserver(WxReserveSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(WrapperResponseModel<BindWxResponseDataBean> t) {
        handleBindResult(t);
    }

    public void handleBindResult(WrapperResponseModel<BindWxResponseDataBean> value) {

        // Dismissed first so the progress dialog opened by the bind click closes on every outcome,
        // including null and a response that is neither failed nor successful.
        activity.authDlg.dismiss();
        if (value == null) {
            ToastUtils2.showToast("绑定失败，请稍后再试");
            ReservationEvents.reportWechatConnectResult("fail", -1, "", WxReserveSettingActivity.getSource(activity), "connect");
        } else if (value.isFailed()) {
            ReservationEvents.reportWechatConnectResult("fail", value.getCode(), value.getMessage(), WxReserveSettingActivity.getSource(activity), "connect");
            // Code 11100 gets its own dialog; any other failure shows the server message in a
            // toast.
            if(value.getCode() == 11100){
                BindWxFailDialog.show();
            } else {
                ToastUtils2.showToast("绑定失败: " + value.getMessage());
            }
        } else if (value.isSuccess()) {
            ReservationEvents.reportWechatConnectResult("success", 0, "", WxReserveSettingActivity.getSource(activity), "connect");
            // The nickname is replaced only when the response carries a non-empty one, so the
            // manager may receive the nickname the screen already held.
            if (value.getData() != null && !TextUtils.isEmpty(value.getData().getWechat_nickname())) {
                WxReserveSettingActivity.setWxNickname(activity, value.getData().getWechat_nickname());
            }
            LoginManager.getInstance().refreshAccountInfo();
            WxReserveSettingActivity.showBoundView(activity);
            WxReserveSettingActivity.setBindState(activity, true);
            WxReserveManager.getInstance().setReserved(true, WxReserveSettingActivity.getWxNickname(activity));
        }
    }
}
