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
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.func.login.http.LoginApiUrls;
import com.bytedance.frameworks.baselib.network.http.util.UrlUtils;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.ttnet.INetworkApi;
import com.bytedance.ttnet.utils.RetrofitUtils;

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
        VAppUtil.getDeviceUtil().addDeviceIdListener(new VLoginActivity$1(this));
    }

    static void startLogin(VLoginActivity activity) {
        LoginManager.getInstance().accountLogin(activity, new VLoginActivity$3(activity));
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
            new VLoginActivity$2(activity).onFailure(null);
            return;
        }
        api.doPost(-1, url.second, query, fields, new ArrayList<Header>(), null)
                .enqueue(new VLoginActivity$5(new VLoginActivity$2(activity)));
    }

    /** Returns the result to the caller after the delay, in milliseconds. */
    static void setResultAndFinish(VLoginActivity activity, int code, String message, String bindToken,
                                   String nickName, long delay) {
        Intent intent = new Intent();
        intent.putExtra("code", code);
        intent.putExtra("message", message);
        intent.putExtra("bind_token", bindToken);
        intent.putExtra("nick_name", nickName);
        new Handler(Looper.getMainLooper()).postDelayed(new VLoginActivity$4(activity, intent), delay);
    }
}
