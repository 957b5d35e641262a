/*
 * Holds the signed-in user's session in memory and persists it in the LG_USER_INFO preferences:
 * one JSON entry per open id, plus the LAST_OPEN_ID and LAST_MOBILE keys. The constructor reads
 * the last open id and passes it to loadData. updateUser compares a new user's token, open id and
 * mobile with the held values, and on any change stores the user through saveUser. saveUser also
 * hands the user to saveUserDataToSd, which writes an encrypted copy to a file only for valid
 * guest users. readUserDataFromSd and clearUserDataFromSd work on that same file path.
 */
package com.bd.ad.v.game.center.func.login.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.game.center.common.statistic.AppConstant;
import com.bd.ad.v.game.center.func.login.http.dto.LGMobileQueryObj;
import com.bd.ad.v.game.center.func.login.model.GuestUser;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.keva.KevaSpAopHook;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.collection.WeakContainer;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

/**
 * 用户会话管理类。
 */
public class UserSessionManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile UserSessionManager sInstance = null;
    public final static AtomicLong sCounter = new AtomicLong();

    private int scene;
    protected final Context context;
    private final WeakContainer<Object> observers = new WeakContainer<>();
    private User user;
    private String token;
    private String openId;
    private String mobile;
    private boolean isLoading = false;
    private boolean isSaving = false;
    private String pendingOpenId = null;
    private String loginType = "";  //用户登录来源
    private boolean autoLogin = true;
    private boolean forceRefresh = false;

    public UserSessionManager(Context context, int scene) {
        this.context = context;
        this.scene = scene;
        openId = getPreferences().getString("LAST_OPEN_ID", "");
        loadData(openId);
    }

    public String getOpenId() {
        return openId;
    }

    public String getToken() {
        return token;
    }

    public String getLoginType() {
        return loginType;
    }

    public static UserSessionManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 20751);
        if (proxy.isSupported) {
            return (UserSessionManager) proxy.result;
        }
        if (sInstance == null) {
            synchronized (UserSessionManager.class) {
                if (sInstance == null) {
                    // The shared instance is built on the application context with scene 2.
                    sInstance = new UserSessionManager(GlobalApplicationHolder.get(), 2);
                }
            }
        }

        return sInstance;
    }

    public void loadData(String newOpenId) {
        if (PatchProxy.proxy(new Object[]{newOpenId}, this, patchRedirect, false, 20753).isSupported) {
            return;
        }
        // An empty id leaves every field as it was, so a fresh instance keeps user null.
        if (TextUtils.isEmpty(newOpenId)) {
            VLog.e("LGAppLog", "loadData: no user is login");
            return;
        }
        SharedPreferences preferences = getPreferences();
        user = User.parseUser(preferences.getString(newOpenId, ""));
        loginType = user.loginType;
        token = user.token;
        mobile = user.mobile;
        // A stored user without a mobile inherits LAST_MOBILE, and the user object is patched with
        // it as well.
        if (StringUtils.isEmpty(mobile)) {
            mobile = preferences.getString("LAST_MOBILE", "");
            user.mobile = mobile;
        }
        if (!StringUtils.isEmpty(loginType)) {
            TextUtils.isEmpty(token);
        }
    }

    public void updateUser(User newUser) {
        if (PatchProxy.proxy(new Object[]{newUser}, this, patchRedirect, false, 20747).isSupported) {
            return;
        }
        if (newUser == null) {
            return;
        }
        boolean needsave = false;
        String newToken = newUser.token;
        // An empty token always counts as a change and forces a save, even when the held token is
        // also empty; a new token "a" against a held "a" does not.
        if (StringUtils.isEmpty(newToken) || !newToken.equals(token)) {
            token = newToken;
            needsave = true;
        }
        // Dev builds only: a toast flags a new user whose login type is not guest, and the update
        // still continues.
        if (AppConstant.IS_DEV && !LGMobileQueryObj.LoginType.LOGIN_TYPE_GUEST.getName().equals(newUser.loginType)) {
            ToastUtils2.show("debug -- 游客状态有误,必须为 GUEST");
        }
        String newOpenId = newUser.openId;
        // Follows the token rule: an empty open id is taken and forces a save.
        if (StringUtils.isEmpty(newOpenId) || !newOpenId.equals(openId)) {
            openId = newOpenId;
            needsave = true;
        }
        String newMobile = newUser.mobile;
        // Unlike token and open id, an empty new mobile keeps the held one and does not force a
        // save by itself.
        if (StringUtils.isEmpty(newMobile) || newMobile.equals(mobile)) {
        } else {
            mobile = newMobile;
            needsave = true;
        }
        // The held user object is replaced only when something changed, so an identical update
        // keeps the old instance.
        if (needsave) {
            this.user = newUser;
            saveUser(newUser);
        }
    }

    private void saveUser(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 20742).isSupported) {
            return;
        }
        // getPreferences needs the context, so without one nothing is stored anywhere.
        if (context == null) {
            return;
        }

        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // The key is the openId field that updateUser has just set, so updateUser must assign
        // openId before calling here; a null user stores an empty entry.
        editor.putString(openId, user == null ? "" : user.toJson());
        editor.putString("LAST_OPEN_ID", openId);
        if (user != null && !StringUtils.isEmpty(user.mobile)) {
            editor.putString("LAST_MOBILE", user.mobile);
        } else if (user == null && !StringUtils.isEmpty(mobile)) {
            editor.putString(mobile, "");
        }
        // apply writes to disk asynchronously; in-memory reads of the preferences already see the
        // new values.
        editor.apply();
        GuestUser guestUser = new GuestUser(user, true);
        saveUserDataToSd(context, guestUser);
    }

    public void saveUserDataToSd(Context context, GuestUser guestUser) {
        if (PatchProxy.proxy(new Object[]{context, guestUser}, this, patchRedirect, false, 20756).isSupported) {
            return;
        }
        // Only users that pass isValidUser and whose login type is guest are mirrored to the file;
        // for anyone else, an existing file is left untouched.
        if (isValidUser(guestUser) && LGMobileQueryObj.LoginType.LOGIN_TYPE_GUEST.getName().equals(guestUser.user.loginType)) {
            try {
                String filePath = getUserDataFilePath(context);
                // The key string must match the one used in readUserDataFromSd for the file to be
                // read back; any failure here is only logged.
                FileUtils.writeFile(SdkCryptoHelper.encrypt(guestUser.toJSON().toString(), "ENCRYPTION_KEY_PLACEHOLDER"), filePath);
                VLog.d("LGAppLog", "saveUserData2SD():filePath" + filePath + ",user:" + guestUser.user.nickName);
            } catch (Exception e) {
                VLog.e("LGAppLog", "Exception:" + e);
            }
        }
    }


    /**
     * Returns null when the read text is empty, when it decrypts to nothing, when parsing fails or
     * when the result fails isValidUser; exceptions are logged, not thrown.
     */
    public GuestUser readUserDataFromSd(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 20755);
        if (proxy.isSupported) {
            return (GuestUser) proxy.result;
        }
        VLog.d("LGAppLog", "readUserDataFromSD()");
        GuestUser guestUser = null;
        try {
            String encrypted = FileUtils.readFile(getUserDataFilePath(context));
            if (!TextUtils.isEmpty(encrypted)) {
                String decrypted = SdkCryptoHelper.decrypt(encrypted, "ENCRYPTION_KEY_PLACEHOLDER");
                if (!TextUtils.isEmpty(decrypted)) {
                    GuestUser parsedUser = GuestUser.fromJSON(new JSONObject(decrypted));
                    if (isValidUser(parsedUser)) {
                        guestUser = parsedUser;
                    }
                }
            }
        } catch (Exception e) {
            VLog.e("LGAppLog", "Exception:" + VLog.getStackTraceString(e));
        }

        return guestUser;
    }

    public void clearUserDataFromSd(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 20744).isSupported) {
            return;
        }
        FileUtils.deleteFile(getUserDataFilePath(context));
    }

    /**
     * The path depends only on the package: the MD5 of the package name plus
     * "_visitor_account_info", placed under .light_game in the app files dir, so save, read and
     * clear all reach one file.
     */
    private static String getUserDataFilePath(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, (Object) null, patchRedirect, true, 20752);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String md5 = HashUtil.md5(context.getPackageName() + "_visitor_account_info");
        return context.getFilesDir() + File.separator + ".light_game" + File.separator + md5;
    }

    private static boolean isValidUser(GuestUser guestUser) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{guestUser}, (Object) null, patchRedirect, true, 20754);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }

        // A user is valid only with a non-null user, a non-empty token and a non-empty open id.
        return (guestUser == null || guestUser.user == null || TextUtils.isEmpty(guestUser.user.token) || TextUtils.isEmpty(guestUser.user.openId)) ? false : true;
    }

    public SharedPreferences getPreferences() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20746);
        if (proxy.isSupported) {
            return (SharedPreferences) proxy.result;
        }
        // Fetched anew on each call through KevaSpAopHook, as the private LG_USER_INFO store.
        return KevaSpAopHook.getSharedPreferences(context, "LG_USER_INFO", Context.MODE_PRIVATE);
    }
}
