package com.bd.ad.v.game.center.func.login;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback;
import com.bd.ad.v.game.center.func.login.model.User;

public class VLoginActivity$3 implements AccountLoginCallback {
    final VLoginActivity activity;

    VLoginActivity$3(VLoginActivity vLoginActivity) {
        this.activity = vLoginActivity;
    }

    @Override
    public void onBindOrLoginSuc(User user) {
        VLog.d("VLoginActivity", "startLogin() onSuccess:" + user.nickName);
        UserInfoUtil.INSTANCE.setCurUser(user);
        // The user is stored before the bind token request because the token result reads the nick
        // name back from UserInfoUtil.
        VLoginActivity.requestBindToken(this.activity, user.token, user.openId, this.activity.callerInfo);
    }

    @Override
    public void onFail(int code, String msg) {
        // Only -301 and -2 count as cancellation and finish with -10001; other failure codes do
        // not finish the activity here.
        if (code == -301 || code == -2) {
            // 用户取消登录
            VLoginActivity.setResultAndFinish(this.activity, -10001, "用户取消登录", "", "", 100L);
        }
    }
}
