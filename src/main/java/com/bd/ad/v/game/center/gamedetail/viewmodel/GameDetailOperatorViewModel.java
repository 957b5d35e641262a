/*
 * Sends moderation and delete requests through ReviewApi and reports their outcomes through
 * LiveData. Each action method first passes checkLogin, which posts true to needLogin and stops
 * when no user is signed in. Otherwise send pipes the request through the shared scheduler
 * transformer, posts true to the stick or modify channel chosen by the operation, and toasts the
 * server message on failure. loadUserStat fills userStat, or sets it to null on failure.
 * deleteOwnReview also reports a comment_delete event after success.
 */
package com.bd.ad.v.game.center.gamedetail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.ReviewApi;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.login.LoginManager;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;

import java.util.Map;

import io.reactivex.Observable;

/**
 * Moderation on reviews and replies: delete (operation 1), stick (2), the third action (3), and
 * user operations. Every call needs a signed-in user; otherwise needLogin fires instead.
 */
public class GameDetailOperatorViewModel extends BaseAPIViewModel {
    /**
     * This and the other Boolean channels only ever receive true, never false, so observers react
     * to the event rather than to its value.
     */
    private final MutableLiveData<Boolean> reviewModify = new MutableLiveData<>();
    private final MutableLiveData<Boolean> reviewStick = new MutableLiveData<>();
    private final MutableLiveData<Boolean> replyModify = new MutableLiveData<>();
    private final MutableLiveData<Boolean> replyStick = new MutableLiveData<>();
    /**
     * checkLogin sets this to true each time an action is tried while signed out, and in that case
     * the request is never sent.
     */
    private final MutableLiveData<Boolean> needLogin = new MutableLiveData<>();
    private final MutableLiveData<UserStat> userStat = new MutableLiveData<>();

    public GameDetailOperatorViewModel(API api) {
        super(api);
    }

    public LiveData<Boolean> reviewModifyLiveData() {
        return reviewModify;
    }

    public LiveData<Boolean> reviewStickLiveData() {
        return reviewStick;
    }

    public LiveData<Boolean> replyModifyLiveData() {
        return replyModify;
    }

    public LiveData<Boolean> replyStickLiveData() {
        return replyStick;
    }

    public LiveData<Boolean> needLoginLiveData() {
        return needLogin;
    }

    public LiveData<UserStat> userStatLiveData() {
        return userStat;
    }

    /**
     * Asks VHttpUtils on every call instead of keeping the API in a field.
     */
    private static ReviewApi reviewApi() {
        return VHttpUtils.create(ReviewApi.class);
    }

    /**
     * Every action must call this before its request. LiveData.setValue must run on the main
     * thread, so the action methods must be called from there too.
     */
    private boolean checkLogin() {
        if (LoginManager.getInstance().isLogin()) {
            return true;
        }
        needLogin.setValue(true);
        return false;
    }

    /** Sends the request and posts true to target, if any, once the server accepts it. */
    private static void send(Observable<BaseResponseModel> request, MutableLiveData<Boolean> target) {
        // The callbacks call setValue, which needs the main thread, so they rely on the shared
        // transformer to deliver results there.
        request.compose(SchedulerTransforms.observableTransformer()).subscribe(new BaseObserver<BaseResponseModel>() {
            @Override
            public void onSuccess(BaseResponseModel model) {
                // A null target, as passed by operateUser, still sends the request but changes no
                // channel on success.
                if (target != null) {
                    target.setValue(true);
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // Failures only show a toast; no channel changes, so the screen keeps its current
                // state.
                ToastUtils2.show(msg);
            }
        });
    }

    /** Loads the current user's permissions in the game's community. */
    public void loadUserStat(long gameId) {
        // Unlike the actions, this is not gated by checkLogin, so it sends the request even when
        // no user is signed in.
        reviewApi().getPermission(gameId).compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<UserStat>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<UserStat> model) {
                        // getData() can return null, and observers then see the same null as on
                        // failure.
                        userStat.setValue(model.getData());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // Without permissions the menus offer no moderation.
                        userStat.setValue(null);
                    }
                });
    }

    public void operateReview(long gameId, String reviewId, int operation) {
        if (!checkLogin()) {
            return;
        }
        // Operation 2 (stick) posts to reviewStick, while 1, 3 and any other value post to
        // reviewModify. For example, operation 1 posts true to reviewModify once the server
        // accepts the delete.
        send(reviewApi().managerReview(gameId, reviewId, operation), operation == 2 ? reviewStick : reviewModify);
    }

    public void operateReply(long gameId, String replyId, int operation) {
        if (!checkLogin()) {
            return;
        }
        // Uses the same mapping for replies: 2 goes to replyStick and every other value goes to
        // replyModify.
        send(reviewApi().managerReply(gameId, replyId, operation), operation == 2 ? replyStick : replyModify);
    }

    public void operateUser(long gameId, String sdkOpenId, int operation) {
        if (!checkLogin()) {
            return;
        }
        // User operations post to no channel, so success is silent and only failures show a toast.
        send(reviewApi().managerUser(gameId, sdkOpenId, operation), null);
    }

    /** Deletes the user's own review and reports the deletion with the caller's extra params. */
    public void deleteOwnReview(GameReviewModel.ReviewBean review, Map<String, String> extraParams, GameSummaryBean gameSummary) {
        if (!checkLogin()) {
            return;
        }
        // Deletes by the numeric id, while the event below reports the string comment id. review
        // must be non-null because both values are read from it.
        reviewApi().deleteGameReview(review.getId()).compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel model) {
                        // When observers are active, setValue calls them synchronously, so they
                        // see the deletion before the event is reported.
                        reviewModify.setValue(true);
                        // pkg_name is null when no game summary is passed.
                        EventTracker.EventBuilder builder = EventTracker.builder().event("comment_delete")
                                .param("comment_id", review.getComment_id_str())
                                .param("game_id", review.getGame_id())
                                .param("pkg_name", gameSummary == null ? null : gameSummary.getPackageName());
                        // The extra params are added after the fixed ones, and a null map adds
                        // nothing.
                        if (extraParams != null) {
                            builder.params(extraParams);
                        }
                        builder.toAppLog().withCommonParams().report();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // On failure this only shows a toast; reviewModify is not posted and no
                        // event is reported.
                        ToastUtils2.show(msg);
                    }
                });
    }
}
