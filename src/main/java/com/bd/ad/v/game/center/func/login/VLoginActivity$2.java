package com.bd.ad.v.game.center.func.login;

import android.view.View;

import com.bd.ad.v.game.center.base.utils.ToastUtils2;

public class VLoginActivity$2 implements BindTokenCallback {
    final VLoginActivity activity;

    VLoginActivity$2(VLoginActivity vLoginActivity) {
        this.activity = vLoginActivity;
    }

    @Override
    public void onSuccess(GetBindTokenResponseBean response) {
        this.activity.loadingView.setVisibility(View.GONE);
        // Success needs a bind token and a current user, whose nick name is returned; anything
        // missing is returned to the caller as -2 with a network error message.
        if (response == null || response.getData() == null || response.getData().getBind_token() == null || UserInfoUtil.INSTANCE.getCurUser() == null) {
            VLoginActivity.setResultAndFinish(this.activity, -2, "网络异常", "", "", 100L);
        } else {
            VLoginActivity.setResultAndFinish(this.activity, 0, response.getMessage(), response.getData().getBind_token(), UserInfoUtil.INSTANCE.getCurUser().nickName, 100L);
        }
    }

    @Override
    public void onFailure(GetBindTokenResponseBean response) {
        // A toast shows the server message when a body was parsed, and the caller always receives
        // -2.
        this.activity.loadingView.setVisibility(View.GONE);
        if (response != null) {
            ToastUtils2.show("绑定失败：" + response.getMessage());
        } else {
            ToastUtils2.show("请求绑定失败：网络异常");
        }
        VLoginActivity.setResultAndFinish(this.activity, -2, "网络异常", "", "", 100L);
    }
}
