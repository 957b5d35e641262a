/*
 * Answers the mini game runtime's account requests from the host app's login state. User info is
 * built from the account session and the current user, phone and carrier queries answer through
 * callbacks or return values, and login opens the host login page. The login result comes back
 * over IPC through an adapter registered before that page opens, and is passed to the caller's
 * callback on the main thread. Logout callbacks sit in a shared list and are fired when
 * LoginManager, with which this object registers itself, reports a logout or certain login events.
 */
package com.bd.ad.v.game.center.minigame.account;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.DeviceInfo;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.func.login.LoginManager;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.callback.LoginListener;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.minigame.R;
import com.bd.ad.v.game.center.minigame.ipc.IMiniGameInterfaceAdapter;
import com.bd.ad.v.game.center.minigame.ipc.MiniGameIPCUtil;
import com.bd.ad.v.game.center.minigame.launch.LoginHintHelper;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.minigame.serviceapi.hostimpl.account.BdpAccountService;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpBindPhoneNumberCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneAuthTokenCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpGetMaskedPhoneCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpLoginCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.listener.BdpLogoutCallback;
import com.bytedance.minigame.serviceapi.hostimpl.account.model.BdpUserInfo;
import com.bytedance.sdk.account.a.d_2;
import com.bytedance.sdk.account.c.d;
import com.bytedance.sdk.account.utils.h;
import com.ss.android.account.TTAccountInit;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 给小游戏用的账号服务
 */
public class MiniGameAccountServiceImpl implements LoginListener, BdpAccountService {
    /**
     * Passed to every PatchProxy.proxy call in this class; when a call's result has isSupported
     * set, that result replaces the method body. The nested login adapter declares its own field
     * of the same name, which hides this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = MiniGameAccountServiceImpl.class.getSimpleName();
    /**
     * Copy-on-write, so the loops in onLogout and onAccountLoginSuc walk a snapshot and a callback
     * that unregisters while being notified causes no ConcurrentModificationException. Duplicates
     * are kept, so a callback registered twice is called twice.
     */
    private final List<BdpLogoutCallback> logoutListeners = new CopyOnWriteArrayList<>();

    /**
     * Tied to the main looper so that login results, which may arrive on a binder thread, reach
     * loginCallback on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 获取用户信息
     *
     * @return 用户信息，如果未登录，返回 null
     */
    @Override
    public BdpUserInfo getUserInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26859);
        if (result.isSupported) {
            return (BdpUserInfo) result.result;
        }
        VLog.d(TAG, "getUserInfo");
        // Null here means no usable session, as decided in newBdpUserInfo; callers get that null
        // unchanged.
        BdpUserInfo bdpUserInfo = newBdpUserInfo();
        VLog.d(TAG, "getUserInfo: " + bdpUserInfo);
        return bdpUserInfo;
    }

    @Override
    public String getLoginCookie() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26868);
        if (result.isSupported) {
            return (String) result.result;
        }
        VLog.d(TAG, "getLoginCookie.");
        // Unless the patch lookup answers, this always returns an empty string and reads no
        // cookie.
        return "";
    }

    /**
     * 获取脱敏的手机号
     */
    @Override
    public void getMaskedPhone(BdpGetMaskedPhoneCallback callback) {
        // The callback gets onSuccess when a current user exists and onFail when none does; a
        // null callback is not called.
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 26866).isSupported) {
            return;
        }
        VLog.d(TAG, "getMaskedPhone");
        User user = UserInfoUtil.INSTANCE.getCurUser();
        if (callback != null && user != null) {
            // The number is passed as stored on User; this method does no masking of its own.
            callback.onSuccess(user.mobile);
        } else if (callback != null) {
            callback.onFail("not login");
        }
    }

    @Override
    public void getMaskedPhoneAuthToken(BdpGetMaskedPhoneAuthTokenCallback callback) {
        if (PatchProxy.proxy(new Object[]{callback}, this, changeQuickRedirect, false, 26864).isSupported) {
            return;
        }
        VLog.d(TAG, "getMaskedPhoneAuthToken");
        if (callback != null) {
            // No token is produced; a non-null callback is always told to fail with this message.
            callback.onFail("service not impl");
        }
    }

    /**
     * 获取当前手机运营商
     */
    @Override
    public String getCurrentCarrier() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26860);
        if (result.isSupported) {
            return (String) result.result;
        }
        VLog.d(TAG, "getCurrentCarrier");
        return DeviceInfo.getCarrierName();
    }

    @Override
    public boolean bindPhoneNumber(Activity activity, BdpBindPhoneNumberCallback callback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, callback}, this, changeQuickRedirect, false,
                26863);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        VLog.d(TAG, "bindPhoneNumber");
        // No binding is attempted: a non-null callback gets onFail and the method returns false.
        if (callback != null) {
            callback.onFail();
        }
        return false;
    }

    @Override
    public boolean login(Activity activity, HashMap<String, Object> ext, BdpLoginCallback loginCallback) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, ext, loginCallback}, this,
                changeQuickRedirect, false, 26861);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        VLog.d(TAG, "login");
        // The adapter is registered with the mini game provider under setLoginListener before the
        // login page is opened, so the outcome of that page can come back through onLoginResult.
        MiniGameIPCUtil.Companion.callMiniGameProvider(activity, "", "setLoginListener", new IMiniGameInterfaceAdapter() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onLoginResult(boolean isSuccess, String state, String errMsg) {
                if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), state, errMsg}, this,
                        changeQuickRedirect, false, 26856).isSupported) {
                    return;
                }
                // The result is moved onto the main-thread handler before loginCallback is called,
                // since the IPC call may run on a binder thread.
                handler.post(() -> {
                    if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte) 1 : (byte) 0), loginCallback, state,
                            errMsg}, null, changeQuickRedirect, true, 26857).isSupported) {
                        return;
                    }
                    if (isSuccess) {
                        // On success the callback gets a fresh, empty BdpUserInfo, not the one
                        // built by newBdpUserInfo; callers must use getUserInfo to read the
                        // filled-in fields.
                        loginCallback.onSuccess(new BdpUserInfo());
                    } else {
                        loginCallback.onFail(state, errMsg);
                    }
                });
            }
        });
        Router.openWithAnimation(activity, "//account/login", R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
        // True means only that the page was launched; the outcome arrives later through
        // loginCallback.
        return true;
    }

    private BdpUserInfo newBdpUserInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26862);
        if (result.isSupported) {
            return (BdpUserInfo) result.result;
        }
        d_2 session = d.a(GlobalApplicationHolder.get());
        // Returns null, and so getUserInfo returns null, when d.a gives no session or that
        // session's b() is false.
        if (session == null || !session.b()) {
            return null;
        }
        BdpUserInfo bdpUserInfo = new BdpUserInfo();
        // Gender, language and country are fixed values, and isLogin is true whenever the session
        // passed the check above.
        bdpUserInfo.gender = "";
        bdpUserInfo.language = "Chinese";
        bdpUserInfo.country = "China";
        bdpUserInfo.isLogin = true;
        bdpUserInfo.did = VAppUtil.getDeviceUtil().getDeviceId();
        bdpUserInfo.secUID = session.d();
        // Read by h.a for the host in the TTAccountInit config and the key "sessionid".
        bdpUserInfo.sessionId = h.a(TTAccountInit.getConfig().host(), "sessionid");
        bdpUserInfo.authInfo = session.h();
        // Profile fields come from one of two places: when session.j() is false, from
        // UserInfoUtil's current user; otherwise from the session's own accessors.
        if (!session.j()) {
            User user = UserInfoUtil.INSTANCE.getCurUser();
            if (user == null) {
                // With no current user the object keeps only the session fields: avatar, nickname,
                // userId, verification and phone stay unset, and the debug log below is skipped.
                return bdpUserInfo;
            }
            bdpUserInfo.avatarUrl = user.avatar;
            bdpUserInfo.nickName = user.nickName;
            bdpUserInfo.userId = String.valueOf(user.userId);
            bdpUserInfo.isVerified = user.identify;
            bdpUserInfo.phoneNum = user.mobile;
        } else {
            bdpUserInfo.avatarUrl = session.e();
            bdpUserInfo.nickName = session.f();
            bdpUserInfo.userId = String.valueOf(session.c());
            bdpUserInfo.isVerified = session.i();
            bdpUserInfo.phoneNum = session.g();
        }
        VLog.d(TAG, "bdpUserInfo: " + bdpUserInfo.toString());
        return bdpUserInfo;
    }

    /**
     * 注册主动登出
     *
     * @param logoutCallback 登出回调
     */
    @Override
    public void registerLogoutListener(BdpLogoutCallback logoutCallback) {
        if (PatchProxy.proxy(new Object[]{logoutCallback}, this, changeQuickRedirect, false, 26865).isSupported) {
            return;
        }
        VLog.d(TAG, "registerLogoutListener");
        // Each registration also adds this object to LoginManager, and each unregistration removes
        // it, so LoginManager events reach onLogout and onAccountLoginSuc.
        logoutListeners.add(logoutCallback);
        LoginManager.getInstance().addLoginListener(this);
    }

    /**
     * 取消注册主动登出
     *
     * @param logoutCallback 登出回调
     */
    @Override
    public void unRegisterLogoutListener(BdpLogoutCallback logoutCallback) {
        if (PatchProxy.proxy(new Object[]{logoutCallback}, this, changeQuickRedirect, false, 26869).isSupported) {
            return;
        }
        VLog.d(TAG, "unRegisterLogoutListener");
        logoutListeners.remove(logoutCallback);
        LoginManager.getInstance().removeLoginListener(this);
    }

    @Override
    public void onAccountLoginSuc(User user, int eventType) {
        if (PatchProxy.proxy(new Object[]{user, new Integer(eventType)}, this, changeQuickRedirect, false,
                26867).isSupported) {
            return;
        }
        VLog.d(TAG, "onAccountLoginSuc，type=" + eventType);
        // Read on every call, even when eventType alone settles the result. For example, eventType
        // 2 always notifies, 0 notifies only when this is true, and 1 never notifies.
        boolean needReopenMiniGame = LoginHintHelper.INSTANCE.needReopenMiniGame();
        // 类型 2，或类型 0 且需要重开小游戏时，通知小游戏登出
        if (eventType == 2
                || (eventType == 0 && needReopenMiniGame)) {
            // These login events fire the same logout callbacks as onLogout, so the mini game
            // handles them as a logout.
            for (BdpLogoutCallback bdpLogoutCallback : logoutListeners) {
                bdpLogoutCallback.logout();
            }
        }
    }

    @Override
    public void onLogout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26858).isSupported) {
            return;
        }
        VLog.d(TAG, "accountLogoutEvent");
        // A LoginManager logout tells every registered callback to log out, with no further
        // condition.
        for (BdpLogoutCallback bdpLogoutCallback : logoutListeners) {
            bdpLogoutCallback.logout();
        }
    }
}
