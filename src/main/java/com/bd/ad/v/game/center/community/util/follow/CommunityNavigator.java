/*
 * Sends follow and unfollow requests for game circles through changeCirclesFocus. Only after the
 * server accepts one does it notify its own listeners, then CommunityManager's callbacks.
 * Listeners sit in a CopyOnWriteArrayList, so adding or removing one during a notification does
 * not break the loop. Failures either toast the server message (toggleFollow with showError) or
 * are only logged (openCircle).
 */
package com.bd.ad.v.game.center.community.util.follow;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.community.util.observer.CommunityManager;
import com.bd.ad.v.game.center.mine.bean.FocusCirclesBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Follows and unfollows game circles on the server and tells the listening pages the new state.
 */
public class CommunityNavigator {

    /**
     * One eagerly created instance is shared by all callers.
     */
    private static final CommunityNavigator INSTANCE = new CommunityNavigator();

    private final CopyOnWriteArrayList<CommunityStateListener> listeners = new CopyOnWriteArrayList<>();

    public static CommunityNavigator getInstance() {
        return INSTANCE;
    }

    public void addListener(CommunityStateListener listener) {
        if (listener != null) {
            // Null is ignored, and addIfAbsent keeps one listener from being notified twice.
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(CommunityStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Same as addListener.
     */
    public void addStateListener(CommunityStateListener listener) {
        addListener(listener);
    }

    public void removeStateListener(CommunityStateListener listener) {
        removeListener(listener);
    }

    /**
     * Flips the follow state of the circle: a followed circle is unfollowed and the other way
     * round. With showError, a failed request shows the server's message.
     */
    public void toggleFollow(String circleId, boolean focused, boolean showError) {
        // A null or empty id sends no request and notifies no one.
        if (circleId == null || circleId.isEmpty()) {
            return;
        }
        // The request asks for the opposite of the current state: focused=true sends follow=false,
        // which is an unfollow.
        final boolean follow = !focused;
        VHttpUtils.create(API.class)
                .changeCirclesFocus(new FocusCirclesBean(Collections.singletonList(circleId), follow))
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<List<String>>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<List<String>> model) {
                        // Listeners hear the new state only after server success; nothing changes
                        // before the reply.
                        for (CommunityStateListener listener : listeners) {
                            listener.onFollowStateChanged(circleId, follow);
                        }
                        CommunityManager.getInstance().notifyFocusChanged(circleId, follow);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A null message shows no toast even when showError is true.
                        if (showError && msg != null) {
                            ToastUtils2.show(msg);
                        }
                    }
                });
    }

    /**
     * Forwards to toggleFollow, so it flips the given state.
     */
    public void updateFollowState(String circleId, boolean focused, boolean showError) {
        toggleFollow(circleId, focused, showError);
    }

    /**
     * Also forwards to toggleFollow and flips the given state.
     */
    public void openCommunity(String circleId, boolean focused, boolean showError) {
        toggleFollow(circleId, focused, showError);
    }

    /**
     * Follows the circles of the given comma-joined ids ("12,34") in one request and tells the
     * listeners each one is followed. Failures are only logged.
     */
    public void openCircle(String circleIds) {
        if (circleIds == null) {
            return;
        }
        final List<String> ids = new ArrayList<>();
        // Blank pieces are dropped and the rest trimmed: " 12, ,34" gives ["12", "34"].
        for (String id : circleIds.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        if (ids.isEmpty()) {
            return;
        }
        // One request follows all ids at once.
        VHttpUtils.create(API.class)
                .changeCirclesFocus(new FocusCirclesBean(ids, true))
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<List<String>>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<List<String>> model) {
                        // For each id in turn, every listener is told first, then
                        // CommunityManager.
                        for (String id : ids) {
                            for (CommunityStateListener listener : listeners) {
                                listener.onFollowStateChanged(id, true);
                            }
                            CommunityManager.getInstance().notifyFocusChanged(id, true);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Only logs; the user sees no message.
                        VLog.e("CommunityNavigator", "openCircle fail code:" + code + ",msg:" + msg);
                    }
                });
    }
}
