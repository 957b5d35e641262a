package com.bd.ad.v.game.center.mission.event;

import android.text.TextUtils;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bytedance.sdk.account.utils.DigestUtils;

import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Reports the user's mission events (likes, comments, shares, page views) to the server, signed
 * like the game events, and tells listeners when the login state behind the missions changes.
 */
public class MissionEventManager {

    /** Hears the login state that the missions count for. */
    public interface Listener {
        void onLoginStateChanged(boolean isLogin);
    }

    /** Events not tied to one game go to game id 0. */
    private static final long NO_GAME_ID = 0L;

    private static volatile MissionEventManager sInstance;

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final Random random = new Random();
    private Boolean lastLogin;
    private boolean started;

    public static MissionEventManager getInstance() {
        if (sInstance == null) {
            synchronized (MissionEventManager.class) {
                if (sInstance == null) {
                    sInstance = new MissionEventManager();
                }
            }
        }
        return sInstance;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Starts once: takes the current login state and tells the mission pages. */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        refreshMissions(true);
    }

    /**
     * Rereads the login state; listeners hear it when it changed or when forced, and the mission
     * pages are told to reload.
     */
    public void refreshMissions(boolean force) {
        boolean isLogin = UserInfoUtil.INSTANCE.getCurUser() != null;
        boolean changed = lastLogin == null || lastLogin != isLogin;
        lastLogin = isLogin;
        if (changed || force) {
            for (Listener listener : listeners) {
                listener.onLoginStateChanged(isLogin);
            }
        }
        MissionEventBus.getInstance().notifyMissionUpdated();
    }

    /** Sends one event; its values are joined with commas. Without a user nothing is sent. */
    public void report(String type, Object... values) {
        User user = UserInfoUtil.INSTANCE.getCurUser();
        if (user == null || TextUtils.isEmpty(type)) {
            return;
        }
        String value = join(values);
        String nonce = String.valueOf(random.nextInt(1000));
        String sign = DigestUtils.digest(nonce + String.format("type=%s&value=%s", type, value) + user.authorization);
        MissionEventBodyBean body = new MissionEventBodyBean(type, value, nonce, sign, user.userId);
        VHttpUtils.create(API.class)
                .reportTime(NO_GAME_ID, body)
                .retry(3L)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(response -> {
                    if (response != null && response.isSuccess()) {
                        MissionEventBus.getInstance().notifyMissionUpdated();
                    }
                }, Throwable::printStackTrace);
    }

    public void reportEvent(String type, Object... values) {
        report(type, values);
    }

    public void onEvent(String type, Object... values) {
        report(type, values);
    }

    public void trackEvent(String type, Object... values) {
        report(type, values);
    }

    public void triggerEvent(String type, Object... values) {
        report(type, values);
    }

    private static String join(Object... values) {
        StringBuilder sb = new StringBuilder();
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(values[i] == null ? "" : String.valueOf(values[i]));
            }
        }
        return sb.toString();
    }
}
