package com.bd.ad.v.game.center.func.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback;
import com.bd.ad.v.game.center.func.login.http.LoginApiUrls;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lets another app sign its user in with this app's account: once the device ids are known the
 * account login runs, then a bind token for the caller is fetched and returned with the nick name.
 */
public class VLoginActivity extends BaseActivity {
    /** The package that asked for the login. */
    String callerInfo;
    View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        loadingView = new ProgressBar(this);
        root.addView(loadingView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        callerInfo = getCallingPackage();
        VAppUtil.getDeviceUtil().addDeviceIdListener(new DeviceIdReadyListener(this));
    }

    static void startLogin(VLoginActivity activity) {
        LoginManager.getInstance().accountLogin(activity, new AccountLoginResultCallback(activity));
    }

    /** Asks the login server for the token that binds the caller to the signed-in account. */
    static void requestBindToken(VLoginActivity activity, String token, String openId, String callerInfo) {
        activity.loadingView.setVisibility(View.VISIBLE);
        Map<String, String> query = new LinkedHashMap<>();
        Pair<String, String> url = UrlUtils.parseUrl(LoginApiUrls.bindTokenUrl, query);
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("token", token);
        fields.put("open_id", openId);
        fields.put("caller", callerInfo == null ? "" : callerInfo);
        INetworkApi api = RetrofitUtils.createSsService(url.first, INetworkApi.class);
        if (api == null) {
            new BindTokenResultCallback(activity).onFailure(null);
            return;
        }
        api.doPost(-1, url.second, query, fields, new ArrayList<Header>(), null)
                .enqueue(new BindTokenResponseCallback(new BindTokenResultCallback(activity)));
    }

    /** Returns the result to the caller after the delay, in milliseconds. */
    static void setResultAndFinish(VLoginActivity activity, int code, String message, String bindToken,
                                   String nickName, long delay) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        intent.putExtra("bind_token", bindToken);
        intent.putExtra("nick_name", nickName);
        new Handler(Looper.getMainLooper()).postDelayed(new ReturnResultTask(activity, intent), delay);
    }

    public static class DeviceIdReadyListener implements DeviceIdListener {
        final VLoginActivity activity;

        DeviceIdReadyListener(VLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onDeviceUpdate(String deviceId, String installId, boolean isUpdated) {
            // Starts login once device ids are reported, then unregisters so a later device update
            // does not start it again.
            VLoginActivity.startLogin(this.activity);
            VAppUtil.getDeviceUtil().removeDeviceIdListener(this);
        }
    }

    public static class BindTokenResultCallback implements BindTokenCallback {
        final VLoginActivity activity;

        BindTokenResultCallback(VLoginActivity activity) {
            this.activity = activity;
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

    public static class AccountLoginResultCallback implements AccountLoginCallback {
        final VLoginActivity activity;

        AccountLoginResultCallback(VLoginActivity activity) {
            this.activity = activity;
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

    /**
     * @Description 回调调用方的onActivityResult
     */
    public static class ReturnResultTask implements Runnable {
        final VLoginActivity activity;
        final Intent intent;

        ReturnResultTask(VLoginActivity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        @Override
        public void run() {
            // The result code is always 0, so callers tell success from failure by the intent's
            // contents.
            this.activity.setResult(0, this.intent);
            VLog.w("VLoginActivity", "返回结果: " + this.intent.toString());
            this.activity.finish();
        }
    }

    public static final class BindTokenResponseCallback implements Callback<String> {
        final BindTokenCallback callback;

        BindTokenResponseCallback(BindTokenCallback callback) {
            this.callback = callback;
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
}
