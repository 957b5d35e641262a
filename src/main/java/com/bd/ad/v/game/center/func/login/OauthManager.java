/*
 * Runs guest login and Douyin authorization through one lazily created instance. Douyin login
 * stores the caller's OauthCallback, registers a listener with DouYinManager and sends an
 * authorize request. The listener reports the result to the stored callback, clears it and
 * finishes the entry activity. Guest login chooses token login or a fresh guest login from the
 * cached session, and GuestLoginHttpHelper reports back through mHandler to handleMsg. A
 * successful SDK login is stored and then completed with account info from the V LoginApi, after
 * which LoginManager is told of success or failure.
 */
package com.bd.ad.v.game.center.func.login;

import android.app.Activity;
import android.os.Message;

import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.NetworkUtils2;
import com.bd.ad.v.game.center.common.config.DelayConfig;
import com.bd.ad.v.game.center.common.dy.DouYinApiFactory;
import com.bd.ad.v.game.center.common.dy.DouYinAuthCallback;
import com.bd.ad.v.game.center.common.dy.DouYinEntryActivity;
import com.bd.ad.v.game.center.common.dy.DouYinManager;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.func.login.account.AccountInfoRefresher;
import com.bd.ad.v.game.center.func.login.api.LoginApi;
import com.bd.ad.v.game.center.func.login.http.GuestLoginHttpHelper;
import com.bd.ad.v.game.center.func.login.http.dto.GuestLoginQueryObj;
import com.bd.ad.v.game.center.func.login.http.dto.LGMobileQueryObj;
import com.bd.ad.v.game.center.func.login.http.dto.TokenLoginQueryObj;
import com.bd.ad.v.game.center.func.login.model.AccountInfoModel;
import com.bd.ad.v.game.center.func.login.model.GuestUser;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.func.login.sdk.UserSessionManager;
import com.bytedance.common.utility.collection.WeakHandler;
import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;

/**
 * 描述： Guest SDK Oauth 登录管理
 */
public class OauthManager implements WeakHandler.IHandler {
    public static final String TAG = OauthManager.class.getSimpleName();

    /**
     * Created once by init(). The Douyin result handlers read the callback back through it, so the
     * stored callback is shared by every caller.
     */
    private static OauthManager sInstance = null;

    /**
     * Holds the session last read by guestOauth and is replaced on each call.
     */
    private GuestUser guestUser;
    /**
     * This handler is passed to GuestLoginHttpHelper so that login results arrive in handleMsg.
     */
    protected WeakHandler mHandler;

    /**
     * Creates the instance under the class lock on first use. The second null check keeps two
     * threads that both saw null from each creating an instance.
     */
    public static OauthManager init() {
        if (sInstance == null) {
            synchronized (OauthManager.class) {
                if (sInstance == null) {
                    sInstance = new OauthManager();
                }
            }
        }

        return sInstance;
    }

    private OauthManager() {
        mHandler = new WeakHandler(this);
    }

    /**
     * Holds the callback of the Douyin login in progress; release() clears it once a result has
     * been delivered. A second login started before the first result replaces it, so only the
     * latest caller is told.
     */
    private OauthCallback dyOauthCallback;

    public interface OauthCallback {
        void onSuc(String authCode);

        void onFail(int code, String message);
    }

    /**
     * 抖音授权登录
     */
    public void dyOauthLogin(Activity activity, OauthCallback dyOauthCallback) {
        // Without a network connection, the caller fails at once with code -1, and nothing is
        // stored or registered.
        if (!NetworkUtils2.isNetworkAvailable(activity)) {
            dyOauthCallback.onFail(-1, "请检查网络连接");
            return;
        }

        this.dyOauthCallback = dyOauthCallback;
        // Registered before authorize so the listener is in place when DouYinEntryActivity
        // delivers the result. Each call adds another listener to the list.
        addDyAuthCallback();
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info";
        request.state = "ww";
        // Routes the authorization result back to DouYinEntryActivity, the activity that
        // finishActivity later closes.
        request.callerLocalEntry = DouYinEntryActivity.class.getName();
        DouYinOpenApi api = DouYinApiFactory.create(activity);
        // If no API object is created, no request is sent and no callback fires; the stored
        // callback stays until the next login replaces it.
        if (api != null) api.authorize(request);
    }

    private void addDyAuthCallback() {
        DouYinAuthCallback callback = new DouYinAuthCallback() {
            @Override
            public void onAuthResult(DouYinEntryActivity activity, BaseResp resp, Authorization.Response response) {
                // resp decides success, while the auth code or the error code and message are read
                // from response.
                if (resp.isSuccess()) {
                    onDyAuthSuc(activity, response.authCode);
                } else {
                    onDyAuthFail(activity, response.errorCode, response.errorMsg);
                }
            }
        };

        DouYinManager.INSTANCE.getAuthCallbacks().add(callback);
    }

    private void onDyAuthSuc(DouYinEntryActivity activity, String authCode) {
        try {
            // Reads the callback from the singleton rather than a captured variable, so a callback
            // already cleared by an earlier result is seen as null.
            OauthCallback dyOauthCallback = init().getDyOauthCallback();

            // With no callback, the entry activity is still finished.
            if (dyOauthCallback == null) {
                finishActivity(activity);
                return;
            }

            // The callback runs before finishActivity clears it, so it is delivered at most once
            // per stored callback.
            dyOauthCallback.onSuc(authCode);

            finishActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onDyAuthFail(DouYinEntryActivity activity, int errorCode, String errorMsg) {
        try {
            OauthCallback dyOauthCallback = init().getDyOauthCallback();

            if (dyOauthCallback == null) {
                finishActivity(activity);
                return;
            }

            dyOauthCallback.onFail(errorCode, errorMsg);

            finishActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the stored callback first, so a later result for the same login finds none, then
     * closes the entry activity.
     */
    private void finishActivity(DouYinEntryActivity activity) {
        init().release();
        activity.finish();
    }

    public void guestOauth() {
        guestUser = UserSessionManager.getInstance().readUserDataFromSd(GlobalApplicationHolder.get());

        // tokenValid chooses the path. A valid cached token is reused with its login type and the
        // device id; otherwise a new guest account is requested.
        if (guestUser != null && guestUser.tokenValid) {
            VLog.d(TAG, "guestOauth guest cache");

            // 有缓存
            GuestLoginHttpHelper.loginByToken(GlobalApplicationHolder.get(),
                    this.mHandler,
                    guestUser.user.token,
                    guestUser.user.loginType,
                    VAppUtil.getDeviceUtil().getDeviceId());
        } else {
            VLog.d(TAG, "guestOauth guest = null");

            // 无缓存
            GuestLoginHttpHelper.loginAsGuest(GlobalApplicationHolder.get(), this.mHandler);
        }
    }

    public OauthCallback getDyOauthCallback() {
        return this.dyOauthCallback;
    }

    public void release() {
        this.dyOauthCallback = null;
    }

    @Override
    public void handleMsg(Message msg) {
        // Messages without obj are dropped for every what value, so LoginManager hears nothing of
        // them.
        if (msg.obj == null) {
            return;
        }

        // Only 10 and 11 are handled; any other what value is ignored.
        switch (msg.what) {
            // Message 11 is SDK login failure. The stored session and current user are cleared
            // whatever obj is, but failure is dispatched only when obj is an LGMobileQueryObj.
            case 11:
                VLog.d(TAG, "游客从 sdk 接口登录失败");

                // 退出游客登录
                UserSessionManager.getInstance().clearUserDataFromSd(GlobalApplicationHolder.get());
                UserInfoUtil.INSTANCE.logout();

                if (msg.obj instanceof LGMobileQueryObj) {
                    LGMobileQueryObj obj = (LGMobileQueryObj) msg.obj;
                    LoginManager.getInstance().dispatchGuestLoginFail(obj.errorCode, obj.errorMsg);
                }

                break;

            // Message 10 is success from either guest login or token login. Any other obj type
            // leaves user null, which is still stored below, and getGuestInfoFromV then returns
            // without dispatching success.
            case 10:
                User user = null;

                if (msg.obj instanceof GuestLoginQueryObj) {
                    user = ((GuestLoginQueryObj) msg.obj).user;
                } else if (msg.obj instanceof TokenLoginQueryObj) {
                    user = ((TokenLoginQueryObj) msg.obj).user;
                }

                VLog.d(TAG, "游客从 sdk 接口登录成功 " + (user != null ? user.toString() : " user = null"));

                // 缓存到本地
                UserSessionManager.getInstance().updateUser(user);
                UserInfoUtil.INSTANCE.setCurUser(user);
                // Success is dispatched only after the V account request finishes.
                getGuestInfoFromV(user);
                break;
        }
    }

    /**
     * 去 V 获取用户信息
     */
    public void getGuestInfoFromV(User user) {
        // A null user ends the flow here, so no success or failure is dispatched.
        if (user == null) {
            return;
        }

        //设置延时对象
        DelayConfig.setDelayTarget("login");
        // user is captured by the observer, so the same object stored above is updated when
        // account info arrives.
        VHttpUtils.create(LoginApi.class).getAccountInfo()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object data) {
                        // data is cast to AccountInfoModel; a response of another type would throw
                        // here.
                        handleAccountInfo((AccountInfoModel) data);
                    }

                    public void handleAccountInfo(AccountInfoModel accountInfoModel) {
                        handleGetUserInfo(user, accountInfoModel);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.d(TAG, "游客从 V 接口登录失败 msg = " + msg + " code = " + code);

                        // A failed V request reports guest login failure, but, unlike message 11,
                        // the session and current user stored from the SDK login stay in place.
                        LoginManager.getInstance().dispatchGuestLoginFail(code, msg);
                    }
                });
    }

    private void handleGetUserInfo(User user, AccountInfoModel accountInfoModel) {
        // Account info without a user leaves the SDK user unchanged, and success is still
        // dispatched below.
        if (accountInfoModel != null && accountInfoModel.getUser() != null) {
            // user is both the receiver and the first argument; the V account user's data is
            // applied to it before it is set as current again.
            user.convertVInfo(user, accountInfoModel.getUser());

            UserInfoUtil.INSTANCE.setCurUser(user);

            AccountInfoRefresher.getInstance().onAccountInfoFetched();
            UserInfoUtil.INSTANCE.setRegisterDays(user.registerTime);
        }

        // Reached for every successful V response, with or without account data.
        handlerLoginSuccess(user);
    }

    private void handlerLoginSuccess(User user) {
        LoginManager.getInstance().dispatchGuestLoginSuccess(user, 0);
    }

}
