/*
 * Keeps the app's login state as a lazily created singleton. It starts a guest login when no
 * authorized user exists, opens the account login screen for account, new-account and switch
 * flows, revalidates the stored user over the network, and logs out. Network results flow through
 * onLoginSuccess or the dispatch methods, which notify three kinds of receivers: registered
 * LoginListener objects, queued one-shot guest callbacks, and a single pending account or switch
 * callback that is cleared after use. The current user is read from and written to
 * UserInfoUtil.INSTANCE. initTTAccountSDK must run before loginOut will contact the account SDK,
 * and listeners added through addTTAccountSdkListener before that are notified once it finishes.
 */
package com.bd.ad.v.game.center.func.login;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.event.AppLogManager;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.base.utils.PrefsHelper;
import com.bd.ad.v.game.center.common.config.DelayConfig;
import com.bd.ad.v.game.center.common.device.DeviceIdListener;
import com.bd.ad.v.game.center.common.device.VDeviceHelper;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.common.util.lib.CacheManager;
import com.bd.ad.v.game.center.login.activity.MobileActivity;
import com.bd.ad.v.game.center.func.login.api.LoginApi;
import com.bd.ad.v.game.center.func.login.api.LoginApiCaller;
import com.bd.ad.v.game.center.func.login.callback.AccountLoginCallback;
import com.bd.ad.v.game.center.func.login.callback.AccountSwitchCallback;
import com.bd.ad.v.game.center.func.login.eventlog.LoginEventLogger;
import com.bd.ad.v.game.center.func.login.fragment.HelpConfig;
import com.bd.ad.v.game.center.func.login.http.dto.LGMobileQueryObj;
import com.bd.ad.v.game.center.func.login.account.AccountInfoRefresher;
import com.bd.ad.v.game.center.func.login.model.AccountInfoModel;
import com.bd.ad.v.game.center.func.login.model.CloudGameModel;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.func.login.multiaccounts.HistoryStoreHolder;
import com.bd.ad.v.game.center.func.login.sdk.UserSessionManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.account.a.d_2;
import com.bytedance.ttnet.utils.RetrofitUtils;
import com.ss.android.account.TTAccountInit;
import com.ss.android.account.token.TTTokenInterceptor;
import com.ss.android.token.TTTokenConfig;
import com.ss.android.token.TTTokenManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LoginManager {

    /**
     * Type codes carried through the dispatch methods to listeners. validateUserFromNet and
     * refreshAccountInfo pass the literal 1, the value of TYPE_REFRESH. The account dispatchers
     * only also complete accountSwitchCallback for 2, the value of TYPE_SWITCH.
     */
    public static final int TYPE_DEFAULT = 0;

    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_SWITCH = 2;
    /**
     * Most methods first pass their arguments to PatchProxy.proxy with this field, and return
     * early, with the proxy's result where they return a value, whenever it reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final String TAG;
    /**
     * Single pending account callback, set by accountLogin when the login screen opens or by
     * setAccountLoginCallback. A later assignment replaces an earlier one without notifying it.
     * Both account dispatchers null it after calling it, so it fires at most once.
     */
    private AccountLoginCallback accountLoginCallback;
    /**
     * Callbacks waiting for the guest login request in flight. Both the list and mIsGuestLoginning
     * are only touched while holding this list's monitor, which guestLogin and both guest
     * dispatchers take.
     */
    private final List<com.bd.ad.v.game.center.func.login.callback.LoginCallback> mGuestLoginCallbacks;
    /**
     * True from the moment doGuestLogin starts a request until dispatchGuestLoginSuccess or
     * dispatchGuestLoginFail resets it. While it is true, further guest logins only queue their
     * callbacks.
     */
    private boolean mIsGuestLoginning;
    /**
     * Set by loginNewAccount and switchAccount. It is consumed only by an account dispatch whose
     * type is 2, so type-1 refresh results leave it pending.
     */
    private AccountSwitchCallback accountSwitchCallback;
    /**
     * Set to true at the end of initTTAccountSDK. While it is false, loginOut skips the account
     * SDK call, and addTTAccountSdkListener queues listeners instead of calling them.
     */
    private volatile boolean mIsTTAccountInit;
    /**
     * Copy-on-write, so a listener can add or remove listeners while a dispatch loop is iterating
     * without disturbing that loop.
     */
    private final CopyOnWriteArrayList<com.bd.ad.v.game.center.func.login.callback.LoginListener> loginListeners;
    /**
     * Listeners that arrived before SDK initialization, waiting for onComplete. This is the
     * LoginCallback type of this package, not the callback package's LoginCallback used for guest
     * login.
     */
    private final CopyOnWriteArrayList<LoginCallback> ttAccountSdkListeners;
    /**
     * Notified of every account-info fetch outcome, including a success whose user is null.
     * Duplicates are refused by addOnUserInfoRequestFinishCallback.
     */
    private final List<UserInfoRequestCallback> mOnUserInfoRequestFinishCallbacks;
    /**
     * Posted on the main thread. It gets true when a guest login finds an authorized user already
     * present, and false when accountLogin finds the user already logged in with a non-guest type.
     */
    public MutableLiveData<Boolean> mMissionManagerSignInTriggerEvent;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile LoginManager sInstance;

    private LoginManager() {
        this.TAG = "LoginManager";
        this.mGuestLoginCallbacks = new ArrayList<>();
        this.mIsTTAccountInit = false;
        this.loginListeners = new CopyOnWriteArrayList<>();
        this.ttAccountSdkListeners = new CopyOnWriteArrayList<>();
        this.mOnUserInfoRequestFinishCallbacks = new ArrayList<>();
        this.mMissionManagerSignInTriggerEvent = new MutableLiveData<>();
        // For the life of the singleton, each device id update either revalidates the stored user
        // or starts a guest login. When the update reports net, validation runs 1000 ms later on a
        // new Handler; otherwise a guest login starts at once.
        VDeviceHelper.getInstance().addDeviceIdListener(new DeviceIdListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onDeviceUpdate(String deviceId, String iid, boolean net) {
                if (PatchProxy.proxy(new Object[]{deviceId, iid, new Byte(net ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19931).isSupported) {
                    return;
                }
                if (net) {
                    // new Handler() binds to the Looper of the thread delivering the update, so
                    // that thread must have one.
                    new Handler().postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19930).isSupported) {
                                return;
                            }
                            LoginManager.this.validateUserFromNet();
                        }
                    }, 1000L);
                } else {
                    LoginManager.this.guestLogin(null);
                }
            }
        });
    }

    /**
     * Common success path for account-info fetches. It notifies info callbacks, stores or merges
     * the user, then routes to the account or guest dispatcher.
     */
    private void onLoginSuccess(AccountInfoModel accountInfoModel, int type) {
        if (PatchProxy.proxy(new Object[]{accountInfoModel, new Integer(type)}, this, changeQuickRedirect, false, 19955).isSupported) {
            return;
        }
        User user = accountInfoModel.getUser();
        // Info callbacks are notified before the null check, so they see the fetch result even
        // when it carries no user.
        dispatchOnUserInfoRequestSuccess(user);
        if (user == null) {
            return;
        }
        // On the first fetch the fetched user becomes the current user. Later fetches merge into
        // the existing object through convertVInfo, so holders of that object keep a valid
        // reference, and they also trigger an AccountInfoRefresher refresh.
        User curUser = UserInfoUtil.INSTANCE.getCurUser();
        if (curUser == null) {
            UserInfoUtil.INSTANCE.setCurUser(user);
            curUser = user;
        } else {
            // merge the fetched info into the existing user object
            curUser.convertVInfo(curUser, user);
            UserInfoUtil.INSTANCE.setCurUser(curUser);
            AccountInfoRefresher.getInstance().refresh();
        }
        // Register days are read from the merged current user, not the fetched one.
        UserInfoUtil.INSTANCE.setRegisterDays(curUser.registerTime);
        // The choice follows the merged user. For example, a stored account user whose fetch
        // succeeds goes to dispatchAccountLoginSuccess with the caller's type, 1 for a refresh.
        if (curUser.isAccountLogin()) {
            dispatchAccountLoginSuccess(curUser, type);
        } else {
            dispatchGuestLoginSuccess(curUser, type);
        }
        EventTracker.getInstance().event("user_coin_amount").param("coin_amount", curUser.money).send();
    }

    /**
     * Returns false and adds nothing when an equal callback is already registered. Otherwise it
     * returns the result of add.
     */
    public boolean addOnUserInfoRequestFinishCallback(UserInfoRequestCallback userInfoRequestCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userInfoRequestCallback}, this, changeQuickRedirect, false, 19948);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this.mOnUserInfoRequestFinishCallbacks.contains(userInfoRequestCallback)) {
            return false;
        }
        return this.mOnUserInfoRequestFinishCallbacks.add(userInfoRequestCallback);
    }

    public boolean removeOnUserInfoRequestFinishCallback(UserInfoRequestCallback userInfoRequestCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{userInfoRequestCallback}, this, changeQuickRedirect, false, 19956);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return this.mOnUserInfoRequestFinishCallbacks.remove(userInfoRequestCallback);
    }

    public void dispatchOnUserInfoRequestSuccess(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 19962).isSupported) {
            return;
        }
        for (UserInfoRequestCallback userInfoRequestCallback : this.mOnUserInfoRequestFinishCallbacks) {
            userInfoRequestCallback.onSuccess(user);
        }
    }

    public void dispatchOnUserInfoRequestFail(int code, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 19951).isSupported) {
            return;
        }
        for (UserInfoRequestCallback userInfoRequestCallback : this.mOnUserInfoRequestFinishCallbacks) {
            userInfoRequestCallback.onFail(code, msg);
        }
    }

    /**
     * Order: all listeners, then the pending account callback, which is then cleared, then the
     * switch callback but only when type is 2. A type-1 success therefore consumes
     * accountLoginCallback but leaves accountSwitchCallback waiting.
     */
    public void dispatchAccountLoginSuccess(User user, int type) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(type)}, this, changeQuickRedirect, false, 19967).isSupported) {
            return;
        }
        for (com.bd.ad.v.game.center.func.login.callback.LoginListener listener : this.loginListeners) {
            listener.onAccountLoginSuc(user, type);
        }
        AccountLoginCallback accountLoginCallback = this.accountLoginCallback;
        if (accountLoginCallback != null) {
            accountLoginCallback.onBindOrLoginSuc(user);
        }
        this.accountLoginCallback = null;
        if (type == 2 && this.accountSwitchCallback != null) {
            this.accountSwitchCallback.onSuccess(user);
            this.accountSwitchCallback = null;
        }
        // Records the logged-in state under passport_login_type; dispatchLogout records not_login
        // under the same key.
        AppLogManager.getInstance().onEvent("passport_login_type", "login");
    }

    /**
     * Mirrors dispatchAccountLoginSuccess: listeners get the failure with its type, the pending
     * account callback fails and is cleared, and the switch callback fails only for type 2.
     */
    public void dispatchAccountLoginFail(int code, String msg, int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), msg, new Integer(type)}, this, changeQuickRedirect, false, 19974).isSupported) {
            return;
        }
        for (com.bd.ad.v.game.center.func.login.callback.LoginListener listener : this.loginListeners) {
            listener.onFail(code, msg, type);
        }
        AccountLoginCallback accountLoginCallback = this.accountLoginCallback;
        if (accountLoginCallback != null) {
            accountLoginCallback.onFail(code, msg);
        }
        this.accountLoginCallback = null;
        if (type == 2 && this.accountSwitchCallback != null) {
            this.accountSwitchCallback.onFail(code, msg);
            this.accountSwitchCallback = null;
        }
    }

    /**
     * Listeners are called outside the lock. The queued guest callbacks are called, cleared and
     * the in-flight flag reset under the same monitor guestLogin holds.
     */
    public void dispatchGuestLoginSuccess(User user, int type) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(type)}, this, changeQuickRedirect, false, 19969).isSupported) {
            return;
        }
        VLog.d("LoginManager", "dispatchGuestLoginFail: 【游客登陆成功】type = " + type + ", " + user);
        for (com.bd.ad.v.game.center.func.login.callback.LoginListener listener : this.loginListeners) {
            listener.onGuestLoginSuc(user, type);
        }
        // A guestLogin call that arrives during this block waits for it. It then finds
        // mIsGuestLoginning false, so it either succeeds directly with an authorized user or
        // starts a fresh request.
        synchronized (this.mGuestLoginCallbacks) {
            for (com.bd.ad.v.game.center.func.login.callback.LoginCallback callback : this.mGuestLoginCallbacks) {
                callback.onSuccess(user);
            }
            this.mGuestLoginCallbacks.clear();
            this.mIsGuestLoginning = false;
        }
    }

    /**
     * Same shape as the success dispatcher. Every queued guest callback fails with the given code,
     * and the flag is reset so the next guestLogin call issues a new request.
     */
    public void dispatchGuestLoginFail(int code, String msg) {
        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 19968).isSupported) {
            return;
        }
        VLog.d("LoginManager", "dispatchGuestLoginFail: 【游客登陆失败】code = " + code + ", msg = " + msg);
        for (com.bd.ad.v.game.center.func.login.callback.LoginListener listener : this.loginListeners) {
            listener.onFail(code, msg);
        }
        synchronized (this.mGuestLoginCallbacks) {
            for (com.bd.ad.v.game.center.func.login.callback.LoginCallback callback : this.mGuestLoginCallbacks) {
                callback.onFail(code, msg);
            }
            this.mGuestLoginCallbacks.clear();
            this.mIsGuestLoginning = false;
        }
    }

    /**
     * Only notifies listeners and records the analytics event. Clearing state is done by loginOut,
     * which calls this last.
     */
    public void dispatchLogout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19947).isSupported) {
            return;
        }
        VLog.d("LoginManager", "dispatchGuestLoginFail: 【账号登出】");
        for (com.bd.ad.v.game.center.func.login.callback.LoginListener listener : this.loginListeners) {
            listener.onLogout();
        }
        AppLogManager.getInstance().onEvent("passport_login_type", "not_login");
    }

    /**
     * Double-checked lazy creation: the unsynchronized read skips the lock once the instance
     * exists, and the second check inside the lock stops two threads from each constructing one.
     */
    public static LoginManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 19972);
        if (proxy.isSupported) {
            return (LoginManager) proxy.result;
        }
        if (sInstance == null) {
            synchronized (LoginManager.class) {
                if (sInstance == null) {
                    sInstance = new LoginManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Order matters here. The account SDK and token interceptor are set up, the host list is
     * registered with the token manager, the token manager is initialized, TTAccountInitHelper
     * runs, and only then is the flag raised and waiting listeners notified.
     */
    public void initTTAccountSDK() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19960).isSupported) {
            return;
        }
        TTAccountInit.init(new AccountConfigImpl());
        RetrofitUtils.addInterceptor(new TTTokenInterceptor());
        List<String> arrayList = new ArrayList<>();
        arrayList.add("alpha.example");
        arrayList.add("bravo.example");
        arrayList.add("charlie.example");
        arrayList.add("delta.example");
        // The debug host joins the four fixed hosts only when VHttpUtils.isHostDebug is set,
        // giving five hosts in that case.
        if (VHttpUtils.isHostDebug) {
            arrayList.add("test-env.example");
        }
        TTTokenManager.addConfigHost(arrayList);
        // The token config uses an update interval of 60000 ms, that is one minute, enables token
        // signing, and receives the same host list.
        TTTokenManager.initialize(GlobalApplicationHolder.get(), new TTTokenConfig().setUpdateInterval(60000L).setTokenSign(true).addHostList(arrayList));
        TTAccountInitHelper.INSTANCE.onInit();
        // The flag is raised before the notify task is submitted. A listener added after this
        // point is called immediately, and one queued earlier is drained by the task.
        this.mIsTTAccountInit = true;
        VThreadExecutor.obtainCPUExecutor("LoginManager.initTTAccountSDK").execute(new Runnable() {
            @Override
            public void run() {
                LoginManager.this.notifyTTAccountSdkInitSuccess();
            }
        });
    }

    /**
     * Null current user gives false; otherwise the answer comes from User.isAccountLogin.
     */
    public boolean isAccountLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19953);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        User curUser = UserInfoUtil.INSTANCE.getCurUser();
        return curUser != null && curUser.isAccountLogin();
    }

    /**
     * True for any current user, guest included, so it differs from isAccountLogin.
     */
    public boolean isLogin() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19975);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        User curUser = UserInfoUtil.INSTANCE.getCurUser();
        return curUser != null;
    }

    public boolean isPassportVisitorAccount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19964);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return com.bytedance.sdk.account.c.d.a(GlobalApplicationHolder.get()).j();
    }

    /**
     * Three cases. With no current user it starts a guest login and fails the callback at once
     * with -1, so the caller must retry later. A loginType other than the guest type name succeeds
     * at once. A guest user stores the callback and opens the login screen, and the callback fires
     * later from an account dispatch.
     */
    public void accountLogin(Activity activity, AccountLoginCallback accountLoginCallback) {
        if (PatchProxy.proxy(new Object[]{activity, accountLoginCallback}, this, changeQuickRedirect, false, 19957).isSupported) {
            return;
        }
        User curUser = UserInfoUtil.INSTANCE.getCurUser();
        if (curUser == null) {
            guestLogin(null);
            if (accountLoginCallback != null) {
                accountLoginCallback.onFail(-1, "未登录");
            }
            VLog.d("LoginManager", "账号登录 但游客态 = null");
        } else if (!LGMobileQueryObj.LoginType.LOGIN_TYPE_GUEST.getName().equals(curUser.loginType)) {
            if (accountLoginCallback != null) {
                accountLoginCallback.onBindOrLoginSuc(curUser);
            }
            MainThreadHandler.get().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19935).isSupported) {
                        return;
                    }
                    LoginManager.this.mMissionManagerSignInTriggerEvent.setValue(false);
                }
            });
            VLog.d("LoginManager", "账号登录 已经登录过了");
        } else {
            this.accountLoginCallback = accountLoginCallback;
            // When the debug_refresh_cookie preference is set, an account SDK call with "polling"
            // runs once. The preference is then reset to false, so later logins skip it.
            if (PrefsHelper.getBoolean("debug_refresh_cookie", false)) {
                com.bytedance.sdk.account.c.d.b(activity).a("polling", (com.bytedance.sdk.account.a.b.b_2) null);
                PrefsHelper.putBoolean("debug_refresh_cookie", false);
            }
            Router.open(activity, "//account/login", R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
        }
    }

    /**
     * Same three cases as the two-argument overload. The only difference is that cloud game
     * details are passed to the login screen when present.
     */
    public void accountLogin(Activity activity, CloudGameModel cloudGameModel, AccountLoginCallback accountLoginCallback) {
        if (PatchProxy.proxy(new Object[]{activity, cloudGameModel, accountLoginCallback}, this, changeQuickRedirect, false, 19970).isSupported) {
            return;
        }
        User curUser = UserInfoUtil.INSTANCE.getCurUser();
        if (curUser == null) {
            guestLogin(null);
            if (accountLoginCallback != null) {
                accountLoginCallback.onFail(-1, "未登录");
            }
            VLog.d("LoginManager", "账号登录 但游客态 = null");
        } else if (!LGMobileQueryObj.LoginType.LOGIN_TYPE_GUEST.getName().equals(curUser.loginType)) {
            if (accountLoginCallback != null) {
                accountLoginCallback.onBindOrLoginSuc(curUser);
            }
            MainThreadHandler.get().post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19936).isSupported) {
                        return;
                    }
                    LoginManager.this.mMissionManagerSignInTriggerEvent.setValue(false);
                }
            });
            VLog.d("LoginManager", "账号登录 已经登录过了");
        } else {
            this.accountLoginCallback = accountLoginCallback;
            if (PrefsHelper.getBoolean("debug_refresh_cookie", false)) {
                com.bytedance.sdk.account.c.d.b(activity).a("polling", (com.bytedance.sdk.account.a.b.b_2) null);
                PrefsHelper.putBoolean("debug_refresh_cookie", false);
            }
            Bundle bundle = new Bundle();
            // Extras are bundled only for a non-null, non-empty cloud game id. An empty id such as
            // "" falls through to the plain open below.
            if (cloudGameModel != null && cloudGameModel.getCloudGameId() != null && !cloudGameModel.getCloudGameId().isEmpty()) {
                bundle.putString("cloud_game_id", cloudGameModel.getCloudGameId());
                bundle.putString("game_type", cloudGameModel.getGameType());
                bundle.putLong("game_id", cloudGameModel.getGameId());
                bundle.putString("game_name", cloudGameModel.getGameName());
                bundle.putString("install_type", cloudGameModel.getInstallType());
                Router.open(activity, "//account/login", bundle, R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
                return;
            }
            Router.open(activity, "//account/login", R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
        }
    }

    /**
     * Unlike the other public methods, this setter has no PatchProxy check. It silently replaces
     * any callback still pending.
     */
    public void setAccountLoginCallback(AccountLoginCallback accountLoginCallback) {
        this.accountLoginCallback = accountLoginCallback;
    }

    public void guestLogin(com.bd.ad.v.game.center.func.login.callback.LoginCallback loginCallback) {
        if (PatchProxy.proxy(new Object[]{loginCallback}, this, changeQuickRedirect, false, 19954).isSupported) {
            return;
        }
        // Holding the monitor for the whole of doGuestLogin makes the flag check and set, and the
        // callback queuing, atomic with respect to the guest dispatchers.
        synchronized (this.mGuestLoginCallbacks) {
            doGuestLogin(loginCallback);
        }
    }

    private void doGuestLogin(com.bd.ad.v.game.center.func.login.callback.LoginCallback loginCallback) {
        if (PatchProxy.proxy(new Object[]{loginCallback}, this, changeQuickRedirect, false, 19973).isSupported) {
            return;
        }
        VLog.d("LoginManager", "guestLogin deviceId = " + VAppUtil.getDeviceUtil().getDeviceId() + " iid = " + VAppUtil.getDeviceUtil().getIid());
        User curUser = UserInfoUtil.INSTANCE.getCurUser();
        // A user without authorization counts as not logged in here, so an existing user object
        // still leads to a guest login.
        if (curUser == null || curUser.authorization == null) {
            // A null callback is never queued, so guestLogin(null) while a request is running does
            // nothing at all.
            if (loginCallback != null && !this.mGuestLoginCallbacks.contains(loginCallback)) {
                this.mGuestLoginCallbacks.add(loginCallback);
            }
            // only one guest login request runs at a time; it waits for the device id first
            if (!this.mIsGuestLoginning) {
                this.mIsGuestLoginning = true;
                VAppUtil.getDeviceUtil().addDeviceIdListener(new DeviceIdListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onDeviceUpdate(String deviceId, String iid, boolean net) {
                        if (PatchProxy.proxy(new Object[]{deviceId, iid, new Byte(net ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19938).isSupported) {
                            return;
                        }
                        // The listener unregisters itself before starting guest oauth, so later
                        // device id updates do not start it again.
                        VAppUtil.getDeviceUtil().removeDeviceIdListener(this);
                        OauthManager.init().guestOauth();
                    }
                });
                return;
            }
            return;
        }
        // Already authorized: the callback succeeds synchronously on the caller's thread, and the
        // trigger event is posted with true.
        if (loginCallback != null) {
            loginCallback.onSuccess(curUser);
        }
        MainThreadHandler.get().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19937).isSupported) {
                    return;
                }
                LoginManager.this.mMissionManagerSignInTriggerEvent.setValue(true);
            }
        });
    }

    /**
     * With no current user this falls back to a guest login. Otherwise it records "login" with
     * DelayConfig and fetches account info. Success goes through onLoginSuccess with type 1;
     * failure notifies info callbacks and reports the error, but, unlike refreshAccountInfo, does
     * not dispatch an account login failure.
     */
    public void validateUserFromNet() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19965).isSupported) {
            return;
        }
        if (UserInfoUtil.INSTANCE.getCurUser() == null) {
            guestLogin(null);
            return;
        }
        DelayConfig.record("login");
        VHttpUtils.create(LoginApi.class).getAccountInfo().compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<AccountInfoModel>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(AccountInfoModel accountInfoModel) {
                handleAccountInfo(accountInfoModel);
            }

            public void handleAccountInfo(AccountInfoModel accountInfoModel) {
                if (PatchProxy.proxy(new Object[]{accountInfoModel}, this, changeQuickRedirect, false, 19939).isSupported) {
                    return;
                }
                LoginManager.this.onLoginSuccess(accountInfoModel, 1);
            }

            @Override
            public void onFail(int code, String msg) {
                if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 19940).isSupported) {
                    return;
                }
                LoginManager.this.dispatchOnUserInfoRequestFail(code, msg);
                // Code 4 clears stored user data and runs loginOut, which itself starts a new
                // guest login. Other codes only notify and report, and leave the user in place.
                if (code == 4) {
                    UserSessionManager.getInstance().clearUserDataFromSd(GlobalApplicationHolder.get());
                    LoginManager.getInstance().loginOut();
                }
                LoginErrorHandler.ErrorReporter.INSTANCE.report(code, msg);
            }
        });
    }

    /**
     * Same flow as validateUserFromNet, but the request goes through LoginApiCaller using
     * LoginApi::refreshAccountInfo.
     */
    public void refreshAccountInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19949).isSupported) {
            return;
        }
        if (UserInfoUtil.INSTANCE.getCurUser() == null) {
            guestLogin(null);
        } else {
            new LoginApiCaller(VHttpUtils.create(LoginApi.class)).call(LoginApi::refreshAccountInfo).compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<AccountInfoModel>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(AccountInfoModel accountInfoModel) {
                    handleAccountInfo(accountInfoModel);
                }

                public void handleAccountInfo(AccountInfoModel accountInfoModel) {
                    if (PatchProxy.proxy(new Object[]{accountInfoModel}, this, changeQuickRedirect, false, 19941).isSupported) {
                        return;
                    }
                    LoginManager.this.onLoginSuccess(accountInfoModel, 1);
                }

                @Override
                public void onFail(int code, String msg) {
                    if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 19942).isSupported) {
                        return;
                    }
                    LoginManager.this.dispatchOnUserInfoRequestFail(code, msg);
                    if (code == 4) {
                        UserSessionManager.getInstance().clearUserDataFromSd(GlobalApplicationHolder.get());
                        LoginManager.getInstance().loginOut();
                    }
                    // This runs after the code-4 logout, so on that code listeners receive
                    // onLogout before this type-1 failure. The type-1 failure also fails and
                    // clears any pending accountLoginCallback.
                    LoginManager.this.dispatchAccountLoginFail(code, msg, 1);
                    LoginErrorHandler.ErrorReporter.INSTANCE.report(code, msg);
                }
            });
        }
    }

    /**
     * Treated as not user initiated, so the account SDK is told the scene is sdk_expired_logout.
     */
    public void loginOut() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19963).isSupported) {
            return;
        }
        loginOut(false);
    }

    public void loginOut(boolean byUser) {
        if (PatchProxy.proxy(new Object[]{new Byte(byUser ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19945).isSupported) {
            return;
        }
        // The account SDK logout is only attempted after initTTAccountSDK has run and the SDK
        // check stored in isLogin is true. Its response is only logged; local cleanup below
        // neither waits for it nor depends on it.
        if (this.mIsTTAccountInit) {
            d_2 accountApi = com.bytedance.sdk.account.c.d.a(GlobalApplicationHolder.get());
            boolean isLogin = accountApi != null && accountApi.b();
            VLog.d("LoginManager", "loginOut isLogin:" + isLogin);
            if (isLogin) {
                String logoutScene = "user_logout";
                if (!byUser) {
                    logoutScene = "sdk_expired_logout";
                }
                com.bytedance.sdk.account.c.d.b(GlobalApplicationHolder.get()).a(logoutScene, null, new com.bytedance.sdk.account.a.a.a_2() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResponse(com.bytedance.sdk.account.a.a.b_2 response) {
                        handleResponse((com.bytedance.sdk.account.a.a.c_2) response);
                    }

                    public void handleResponse(com.bytedance.sdk.account.a.a.c_2 response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 19943).isSupported) {
                            return;
                        }
                        VLog.d("LoginManager", "loginOut： " + response);
                        if (response.b) {
                            VLog.d("LoginManager", "loginOut： success" + response.h);
                        } else {
                            VLog.w("LoginManager", "loginOut： fail" + response.d + ",msg=" + response.f);
                        }
                    }
                });
            }
        }
        // This reads getCurUser before UserInfoUtil.INSTANCE.logout() runs below.
        HistoryStoreHolder.INSTANCE.getHistoryStore().removeUser(UserInfoUtil.INSTANCE.getCurUser());
        // LiveData.setValue must run on the main thread, so each state event is posted through
        // MainThreadHandler rather than set on the calling thread. The four events are posted in
        // this order: user cleared, account info removed, guest login started, logout done.
        MainThreadHandler.get().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19944).isSupported) {
                    return;
                }
                HelpConfig.LoginStateLiveData.getUserClearedEvent().setValue(null);
            }
        });
        // Register days are reset to 0 together with clearing the user.
        UserInfoUtil.INSTANCE.setRegisterDays(0L);
        UserInfoUtil.INSTANCE.logout();
        LoginEventLogger.INSTANCE.logLogout();
        removeAccountInfo();
        MainThreadHandler.get().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19932).isSupported) {
                    return;
                }
                HelpConfig.LoginStateLiveData.getAccountInfoRemovedEvent().setValue(null);
            }
        });
        // A guest login is started right after the account data is wiped, so the app falls back to
        // a guest session. The guest-login-started event is posted only after this call.
        guestLogin(null);
        AppLogManager.getInstance().onEvent("is_login", "no");
        MainThreadHandler.get().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19933).isSupported) {
                    return;
                }
                HelpConfig.LoginStateLiveData.getGuestLoginStartedEvent().setValue(null);
            }
        });
        MainThreadHandler.get().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19934).isSupported) {
                    return;
                }
                HelpConfig.LoginStateLiveData.getLogoutDoneEvent().setValue(null);
            }
        });
        dispatchLogout();
    }

    /**
     * Removes every entry from the shared cache and clears the stored token, so the next session
     * starts without the old account's data.
     */
    private void removeAccountInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19958).isSupported) {
            return;
        }
        CacheManager.getInstance().getCache().removeAll();
        TTTokenManager.clearToken();
    }

    /**
     * Stores the switch callback and opens the login screen with arguments built from a null user.
     * The callback completes only when an account dispatch arrives with type 2.
     */
    public void loginNewAccount(Activity activity, AccountSwitchCallback accountSwitchCallback) {
        if (PatchProxy.proxy(new Object[]{activity, accountSwitchCallback}, this, changeQuickRedirect, false, 19950).isSupported) {
            return;
        }
        this.accountSwitchCallback = accountSwitchCallback;
        if (PrefsHelper.getBoolean("debug_refresh_cookie", false)) {
            com.bytedance.sdk.account.c.d.b(activity).a("polling", (com.bytedance.sdk.account.a.b.b_2) null);
            PrefsHelper.putBoolean("debug_refresh_cookie", false);
        }
        Bundle bundle = new Bundle();
        bundle.putAll(MobileActivity.createLoginArgs((User) null));
        Router.open(activity, "//account/login", bundle, R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    /**
     * Same as loginNewAccount, except that the VToken is cleared first and the login arguments are
     * built from the chosen user.
     */
    public void switchAccount(Activity activity, User user, AccountSwitchCallback accountSwitchCallback) {
        if (PatchProxy.proxy(new Object[]{activity, user, accountSwitchCallback}, this, changeQuickRedirect, false, 19959).isSupported) {
            return;
        }
        UserInfoUtil.INSTANCE.clearVToken();
        this.accountSwitchCallback = accountSwitchCallback;
        if (PrefsHelper.getBoolean("debug_refresh_cookie", false)) {
            com.bytedance.sdk.account.c.d.b(activity).a("polling", (com.bytedance.sdk.account.a.b.b_2) null);
            PrefsHelper.putBoolean("debug_refresh_cookie", false);
        }
        Bundle bundle = new Bundle();
        bundle.putAll(MobileActivity.createLoginArgs(user));
        Router.open(activity, "//account/login", bundle, R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }

    public void addLoginListener(com.bd.ad.v.game.center.func.login.callback.LoginListener loginListener) {
        if (PatchProxy.proxy(new Object[]{loginListener}, this, changeQuickRedirect, false, 19976).isSupported) {
            return;
        }
        // Null and already registered listeners are ignored, so each listener gets at most one
        // call per dispatch.
        if (loginListener != null && !this.loginListeners.contains(loginListener)) {
            this.loginListeners.add(loginListener);
        }
    }

    public void removeLoginListener(com.bd.ad.v.game.center.func.login.callback.LoginListener loginListener) {
        if (PatchProxy.proxy(new Object[]{loginListener}, this, changeQuickRedirect, false, 19971).isSupported) {
            return;
        }
        if (loginListener != null) {
            this.loginListeners.remove(loginListener);
        }
    }

    /**
     * Once the SDK is initialized, onComplete runs synchronously on the caller's thread; before
     * that, the listener is queued. Both paths share the lock held by
     * notifyTTAccountSdkInitSuccess, so each added listener is either called now or drained by
     * that method.
     */
    public void addTTAccountSdkListener(LoginCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 19952).isSupported) {
            return;
        }
        if (listener == null) {
            return;
        }
        synchronized (this.ttAccountSdkListeners) {
            if (this.mIsTTAccountInit) {
                listener.onComplete();
            } else if (!this.ttAccountSdkListeners.contains(listener)) {
                this.ttAccountSdkListeners.add(listener);
            }
        }
    }

    public void removeTTAccountSdkListener(LoginCallback listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 19961).isSupported) {
            return;
        }
        if (listener != null) {
            this.ttAccountSdkListeners.remove(listener);
        }
    }

    /**
     * Runs on a CPU executor thread submitted by initTTAccountSDK. It calls every queued listener
     * and then empties the list under the same lock addTTAccountSdkListener takes.
     */
    private void notifyTTAccountSdkInitSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19966).isSupported) {
            return;
        }
        synchronized (this.ttAccountSdkListeners) {
            for (LoginCallback listener : this.ttAccountSdkListeners) {
                listener.onComplete();
            }
            this.ttAccountSdkListeners.clear();
        }
    }
}
