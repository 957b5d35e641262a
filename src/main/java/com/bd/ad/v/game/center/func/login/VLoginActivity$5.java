package com.bd.ad.v.game.center.func.login;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class VLoginActivity$5 implements Callback<String> {
    final BindTokenCallback callback;

    VLoginActivity$5(BindTokenCallback bindTokenCallback) {
        this.callback = bindTokenCallback;
    }

    @Override
    public void onResponse(Call<String> call, SsResponse<String> response) {
        String body = response.body();
        VLog.w("VLoginActivity", "获取绑定token返回响应：" + body);
        // The body is parsed before the status check so the failure path also gets the server
        // message; a null or empty body gives a null bean.
        GetBindTokenResponseBean responseBean;
        try {
            responseBean = new Gson().fromJson(body, GetBindTokenResponseBean.class);
        } catch (JsonParseException e) {
            this.callback.onFailure(null);
            return;
        }
        if (response.isSuccessful()) {
            this.callback.onSuccess(responseBean);
        } else {
            this.callback.onFailure(responseBean);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable throwable) {
        // Transport errors reach the callback as null, which onFailure reports as a network error.
        this.callback.onFailure(null);
    }
}
