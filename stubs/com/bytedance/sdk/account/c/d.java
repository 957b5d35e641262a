// Stand-in for the account SDK's entry points. One in-process session stays signed out until a test
// calls signIn; login calls with codes, tokens or SMS never sign anyone in.
package com.bytedance.sdk.account.c;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.account.a.a.a_2;
import com.bytedance.sdk.account.a.a.c_2;
import com.bytedance.sdk.account.a.b.c;
import com.bytedance.sdk.account.a.b.f;
import com.bytedance.sdk.account.a.b_2;
import com.bytedance.sdk.account.a.d_2;
import com.bytedance.sdk.account.a.e;
import com.bytedance.sdk.account.model.AccountUser;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One static Session, Api, Settings and Platform serve every Context, since the Context argument
 * is ignored. Results are posted to the main looper, so callbacks run after the calling method has
 * returned. signOut tells listeners only when a user was signed in, so a second logout sends no
 * event.
 */
public final class d {
    public static final int ERROR_NOT_SIGNED_IN = -1;
    public static final int ERROR_UNAVAILABLE = -2;
    private static final String NOT_SIGNED_IN = "not signed in";
    private static final String UNAVAILABLE = "account service unavailable";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Session SESSION = new Session();
    private static final Api API = new Api();
    private static final Settings SETTINGS = new Settings();
    private static final Platform PLATFORM = new Platform();

    private d() {
    }

    public static d_2 a(Context context) {
        return SESSION;
    }

    public static e b(Context context) {
        return API;
    }

    public static Settings c(Context context) {
        return SETTINGS;
    }

    public static Platform d(Context context) {
        return PLATFORM;
    }

    /** Signs a user in; only tests call this. */
    public static void signIn(long userId, String secUserId, String screenName, boolean visitor) {
        AccountUser user = new AccountUser();
        user.userId = userId;
        user.secUserId = secUserId;
        user.screenName = screenName;
        user.isVisitor = visitor;
        SESSION.user = user;
    }

    /** Ends the session and tells the listeners with the given event type. */
    static void signOut(int eventType) {
        if (SESSION.user == null) {
            return;
        }
        SESSION.user = null;
        final com.bytedance.sdk.account.a.a_2 event = new com.bytedance.sdk.account.a.a_2(eventType);
        for (final b_2 listener : SESSION.listeners) {
            MAIN.post(() -> listener.onReceiveAccountEvent(event));
        }
    }

    private static final class Session implements d_2 {
        volatile AccountUser user;
        final List<b_2> listeners = new CopyOnWriteArrayList<>();

        @Override
        public void a(b_2 listener) {
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        @Override
        public boolean b() {
            return user != null;
        }

        @Override
        public long c() {
            AccountUser u = user;
            return u == null ? 0L : u.userId;
        }

        @Override
        public String d() {
            AccountUser u = user;
            return u == null ? null : u.secUserId;
        }

        @Override
        public String e() {
            AccountUser u = user;
            return u == null ? null : u.avatarUrl;
        }

        @Override
        public String f() {
            AccountUser u = user;
            return u == null ? null : u.screenName;
        }

        @Override
        public String g() {
            AccountUser u = user;
            return u == null ? null : u.mobile;
        }

        @Override
        public String h() {
            AccountUser u = user;
            // The auth info is built as "session-" plus the user id; nothing else issues it.
            return u == null ? null : "session-" + u.userId;
        }

        @Override
        public boolean i() {
            AccountUser u = user;
            // Verified here means only that the user has a mobile number.
            return u != null && u.mobile != null;
        }

        @Override
        public boolean j() {
            AccountUser u = user;
            return u != null && u.isVisitor;
        }
    }

    private static final class Api implements e {
        @Override
        public void a(String reason, Map<String, String> extra, a_2<c_2> callback) {
            // Logging out when no one is signed in sends no event and calls back with
            // ERROR_NOT_SIGNED_IN instead of success.
            boolean signedIn = SESSION.b();
            if (signedIn) {
                signOut(com.bytedance.sdk.account.a.a_2.TYPE_LOGOUT);
            }
            if (callback != null) {
                final c_2 response = signedIn ? new c_2(true, 0, null)
                        : new c_2(false, ERROR_NOT_SIGNED_IN, NOT_SIGNED_IN);
                response.h = reason;
                MAIN.post(() -> callback.onResponse(response));
            }
        }

        @Override
        public void a(String scene, com.bytedance.sdk.account.a.b.b_2 callback) {
            if (callback == null) {
                return;
            }
            final com.bytedance.sdk.account.a.a.b_2 response = SESSION.b()
                    ? new com.bytedance.sdk.account.a.a.b_2(true, 0, null)
                    : new com.bytedance.sdk.account.a.a.b_2(false, ERROR_NOT_SIGNED_IN, NOT_SIGNED_IN);
            MAIN.post(() -> {
                if (response.b) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response, response.d);
                }
            });
        }

        @Override
        public void a(f callback) {
            if (callback == null) {
                return;
            }
            final AccountUser user = SESSION.user;
            MAIN.post(() -> {
                if (user != null) {
                    callback.onSuccess(new com.bytedance.sdk.account.a.d.f(true, 0, null, user));
                } else {
                    callback.onError(new com.bytedance.sdk.account.a.d.f(false, ERROR_UNAVAILABLE, UNAVAILABLE, null),
                            ERROR_UNAVAILABLE);
                }
            });
        }

        @Override
        public void a(String userId, c<com.bytedance.sdk.account.a.d.c> callback) {
            if (callback == null) {
                return;
            }
            final AccountUser user = SESSION.user;
            // Only the signed-in account is stored, so only a switch to it succeeds.
            final boolean same = user != null && String.valueOf(user.userId).equals(userId);
            MAIN.post(() -> {
                if (same) {
                    callback.onSuccess(new com.bytedance.sdk.account.a.d.c(true, 0, null, user));
                } else {
                    callback.onError(new com.bytedance.sdk.account.a.d.c(false, ERROR_NOT_SIGNED_IN, NOT_SIGNED_IN, null),
                            ERROR_NOT_SIGNED_IN);
                }
            });
        }

        @Override
        public void a(String mobile, int scene, com.bytedance.sdk.account.e.b.a.b_2 callback) {
            if (callback == null) {
                return;
            }
            // No SMS gateway exists here: every request fails.
            final com.bytedance.sdk.account.a.a.d<com.bytedance.sdk.account.e.a.e> response =
                    new com.bytedance.sdk.account.a.a.d<>(false, ERROR_UNAVAILABLE, UNAVAILABLE,
                            new com.bytedance.sdk.account.e.a.e(ERROR_UNAVAILABLE, UNAVAILABLE, 0));
            MAIN.post(() -> callback.onError(response, ERROR_UNAVAILABLE));
        }
    }

    /** Settings the app hands to the SDK. */
    public static final class Settings {
        private volatile JSONObject settings;

        public void updateSettings(JSONObject settings) {
            if (settings != null) {
                this.settings = settings;
            }
        }
    }

    /** Third-party login. */
    public static final class Platform {
        /** Exchanges a platform auth code for a session; no code is accepted here. */
        public void a(String platformAppId, String platform, String authCode, long expiresIn,
                      Map<String, String> extra, a_2<com.bytedance.sdk.account.a.a.e> callback) {
            if (callback == null) {
                return;
            }
            final com.bytedance.sdk.account.a.a.e response =
                    new com.bytedance.sdk.account.a.a.e(false, ERROR_UNAVAILABLE, UNAVAILABLE, null);
            MAIN.post(() -> callback.onResponse(response));
        }
    }
}
