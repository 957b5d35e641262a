/*
 * Applies the unbind result to the settings screen. It closes the progress dialog and reports the
 * outcome. On success it clears the nickname, switches to the unbound view and clears the
 * manager's reserved state.
 */
package com.bd.ad.v.game.center.reservation;

import androidx.lifecycle.Observer;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;

/** 解绑回调 */
public class WxUnbindObserver implements Observer<BaseResponseModel> {
    final WxReserveSettingActivity activity;

    WxUnbindObserver(WxReserveSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(BaseResponseModel o) {
        handleUnbindResult(o);
    }

    public void handleUnbindResult(BaseResponseModel value) {

        activity.authDlg.dismiss();

        // A null value (request error) and a server failure share one toast; the report uses -1
        // and empty text when there is no response.
        if (value == null || value.isFailed()) {
            ToastUtils2.showToast("解绑失败，请稍后再试");
            ReservationEvents.reportWechatConnectResult("fail", value == null ? -1 : value.getCode(), value == null ? "" : value.getMessage(), WxReserveSettingActivity.getSource(activity), "disconnect");
        } else if (value.isSuccess()) {
            ReservationEvents.reportWechatConnectResult("success", 0, "", WxReserveSettingActivity.getSource(activity), "disconnect");

            WxReserveSettingActivity.getBinding(activity).tvWxNickname.setText("");
            WxReserveSettingActivity.showUnboundView(activity);
            WxReserveSettingActivity.setBindState(activity, false);
            WxReserveManager.getInstance().setReserved(false, "");
        }
    }
}
