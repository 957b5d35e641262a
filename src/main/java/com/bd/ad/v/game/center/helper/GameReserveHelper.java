/*
 * Holds two game flags, fixed by the constructor, and two user flags that the setters seed and
 * that doReserve and doFollow change only after the server answers with success. Each of those
 * methods picks its request from the current user flag, so a call undoes the state the last one
 * set; a failed request is only logged, leaves the flag as it was and calls no callback. The
 * follow flag is a nullable Boolean with three states: followed, unfollowed and not yet known.
 */
package com.bd.ad.v.game.center.helper;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.GameApi;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.util.VAppUtil;
import com.bd.ad.v.game.center.model.ReserveGameSummeryBean;
import com.bd.ad.v.game.center.view.dialog.GameReserveDialogFragment;

/**
 * Reserve and follow state of one game: whether the game takes reservations or follows, and
 * whether the user has reserved or followed it. doReserve and doFollow toggle the user's state
 * through the server.
 */
public class GameReserveHelper {

    private static final String TAG = "GameReserveHelper";

    /**
     * Whether the game itself takes reservations or follows; fixed for the life of the helper,
     * unlike the user flags below.
     */
    private final boolean gameReserved;
    private final boolean gameFollow;
    private boolean userReserved;
    /** Null until the user's follow state is known. */
    private Boolean userFollowed;

    public GameReserveHelper() {
        this(false, false);
    }

    public GameReserveHelper(boolean gameReserved, boolean gameFollow) {
        this.gameReserved = gameReserved;
        this.gameFollow = gameFollow;
    }

    public interface ReserveCallback {
        void onReserveFinished();

        void onReserveCancel();
    }

    public interface FollowCallback {
        void onFollow();

        void onUnfollow();
    }

    public boolean isGameReserved() {
        return gameReserved;
    }

    public boolean isGameFollow() {
        return gameFollow;
    }

    public boolean isUserReserved() {
        return userReserved;
    }

    /**
     * isUserFollowed and isUserUnFollowed are both false while the follow state is still null, so
     * a caller can tell unknown apart from unfollowed.
     */
    public boolean isUserFollowed() {
        return Boolean.TRUE.equals(userFollowed);
    }

    public boolean isUserUnFollowed() {
        return Boolean.FALSE.equals(userFollowed);
    }

    public void setUserReserveState(boolean reserved) {
        userReserved = reserved;
    }

    public void setUserFollowState(boolean followed) {
        userFollowed = followed;
    }

    public static void showReserveToast(String text) {
        ToastUtils2.showToast(text);
    }

    /**
     * Cancels the reservation when the user holds one, else reserves; the success dialog (a toast
     * when the server sends no summary) is shown only when notification is set.
     */
    public void doReserve(GameLogInfo gameLogInfo, long gameId, boolean notification, ReserveCallback callback) {
        // The device id goes with both the reserve and the cancel request.
        String deviceId = VAppUtil.getDeviceUtil().getDeviceId();
        VLog.d(TAG, "doReserve: " + gameId + ", userReserved = " + userReserved + ", " + gameLogInfo);
        API api = VHttpUtils.create(API.class);
        // The flag as it stands when called picks the request: true cancels, false reserves.
        if (userReserved) {
            api.cancelReserveGame(gameId, deviceId).compose(SchedulerTransforms.observableTransformer())
                    .subscribe(new BaseObserver<BaseResponseModel>() {
                        @Override
                        public void onSuccess(BaseResponseModel model) {
                            // The flag changes only here on success, so a failed cancel leaves the
                            // user still reserved and onReserveCancel uncalled.
                            userReserved = false;
                            if (callback != null) {
                                callback.onReserveCancel();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            VLog.e(TAG, "cancelReserveGame failed: " + code + ", " + msg);
                        }
                    });
        } else {
            api.reserveGame(gameId, deviceId, null).compose(SchedulerTransforms.observableTransformer())
                    .subscribe(new BaseObserver<WrapperResponseModel<ReserveGameSummeryBean>>() {
                        @Override
                        public void onSuccess(WrapperResponseModel<ReserveGameSummeryBean> model) {
                            userReserved = true;
                            // The server's summary carries the reminder ways the dialog offers.
                            if (notification && model.getData() != null) {
                                GameReserveDialogFragment.showDialog(model.getData());
                            } else if (notification) {
                                // Without a summary a toast takes the dialog's place; with
                                // notification false neither shows, yet the callback below still
                                // runs.
                                showReserveToast("预约成功");
                            }
                            if (callback != null) {
                                callback.onReserveFinished();
                            }
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            VLog.e(TAG, "reserveGame failed: " + code + ", " + msg);
                        }
                    });
        }
    }

    /**
     * Unfollows when the user follows the game, else follows it.
     */
    public void doFollow(GameLogInfo gameLogInfo, long gameId, boolean notification, FollowCallback callback) {
        VLog.d(TAG, "doFollow: " + gameId + ", userFollowed = " + userFollowed + ", " + gameLogInfo);
        GameApi api = VHttpUtils.create(GameApi.class);
        // A null follow state counts as not followed, so the first call on an unknown state sends
        // a follow request; the choice is captured for the answer.
        boolean follow = !isUserFollowed();
        (follow ? api.followGame(gameId) : api.cancelFollowGame(gameId))
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel model) {
                        // The state is set from the captured choice, not flipped, so it ends at
                        // the value the server just confirmed even if setUserFollowState ran
                        // meanwhile.
                        userFollowed = follow;
                        // Only a follow shows a toast, and only with notification; an unfollow is
                        // silent.
                        if (follow && notification) {
                            showReserveToast("关注成功");
                        }
                        // With no callback the method ends after the state update.
                        if (callback == null) {
                            return;
                        }
                        if (follow) {
                            callback.onFollow();
                        } else {
                            callback.onUnfollow();
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // A failure in either direction logs under this one message and leaves
                        // userFollowed unchanged.
                        VLog.e(TAG, "followGame failed: " + code + ", " + msg);
                    }
                });
    }
}
