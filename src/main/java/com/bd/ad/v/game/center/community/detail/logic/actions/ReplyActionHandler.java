/*
 * Runs moderation requests against the community API and reports their outcome through the shared
 * loading flag, toasts and the view model. Each public method checks its input, raises the loading
 * flag, sends one request and lowers the flag again on success or failure. Thread operations go
 * through managerCommunityDetail and mutes through managerUserDetail. Floor and reply removal goes
 * through managerReviewOrReply with operation 7, and it runs a view-model callback only after the
 * server accepted it. Failures are logged, and only removals also show a failure toast.
 */
package com.bd.ad.v.game.center.community.detail.logic.actions;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.CommunityAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityDetailViewModel;

/**
 * A circle manager's actions on a post, its floors and replies, and their authors. Thread
 * operations 1 to 6 set and clear sticky, quality and fine; 7 removes the item. User operations 2,
 * 3 and 4 mute the author for one day, forever and three days.
 */
public class ReplyActionHandler {
    private static final String TAG = "ReplyActionHandler";
    /**
     * Shared by operateThread and deletePost: the same code removes a whole post or a single floor
     * or reply, depending on the endpoint it is sent to.
     */
    private static final int OP_DELETE = 7;

    private final CommunityDetailViewModel viewModel;
    /**
     * Owned by the caller; it is set true at each request start and false in both callbacks, so a
     * caller can show progress while a request is in flight. MutableLiveData.setValue must run on
     * the main thread, so the public methods must be called there.
     */
    private final MutableLiveData<Boolean> loadingState;

    public ReplyActionHandler(CommunityDetailViewModel viewModel, MutableLiveData<Boolean> loadingState) {
        this.viewModel = viewModel;
        this.loadingState = loadingState;
    }

    /** Applies a manager operation to the whole post. */
    public void operateThread(int opCode, String postId, String circleId) {
        // An empty post id returns before the loading flag is raised, so nothing waits on a
        // request that was never sent.
        if (TextUtils.isEmpty(postId)) {
            return;
        }
        loadingState.setValue(true);
        VHttpUtils.create(CommunityAPI.class)
                .managerCommunityDetail(circleId, postId, opCode)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        loadingState.setValue(false);
                        // A removed post is not updated in place: the view model is told to
                        // refresh instead. The other operations patch the local stat by operation
                        // code.
                        if (opCode == OP_DELETE) {
                            CommunityDetailActions.showDeleteSuccessToast();
                            viewModel.emitRefreshEvent();
                        } else {
                            CommunityDetailActions.showResultToast(opCode);
                            viewModel.updateStat(opCode);
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadingState.setValue(false);
                        if (opCode == OP_DELETE) {
                            CommunityDetailActions.showDeleteFailToast();
                        }
                        VLog.e(TAG, "operateThread -> code:" + code + ", msg" + msg);
                    }
                });
    }

    /** Mutes the author with this open id in the circle. */
    public void operateReply(String circleId, int opCode, String sdkOpenId) {
        // Without an open id there is no author to mute, so no request is sent.
        if (TextUtils.isEmpty(sdkOpenId)) {
            return;
        }
        loadingState.setValue(true);
        VHttpUtils.create(CommunityAPI.class)
                .managerUserDetail(circleId, sdkOpenId, opCode)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        loadingState.setValue(false);
                        // The toast is chosen by opCode alone; no local state changes after a
                        // mute.
                        CommunityDetailActions.showForbidSpeechToast(opCode);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadingState.setValue(false);
                        VLog.e(TAG, "operateReply -> code:" + code + ", msg" + msg);
                    }
                });
    }

    /** Removes another user's floor; the view model then drops it from the list. */
    public void operateFloor(String circleId, CommunityReviewFloor floor) {
        CommunityItemModel model = floor == null ? null : floor.getPostForThread();
        if (model == null) {
            return;
        }
        // The server id comes from the floor's post, while the callback gets the whole floor
        // object.
        deletePost(circleId, model.getId(), () -> viewModel.emitFloorClick(floor));
    }

    /** Removes another user's reply; the view model then drops it from the list. */
    public void operateReplyItem(String circleId, CommunityReplyItemModel reply) {
        if (reply == null) {
            return;
        }
        deletePost(circleId, reply.getId(), () -> viewModel.emitReplyClick(reply));
    }

    /**
     * onDeleted runs only on success, after the loading flag is lowered and the success toast
     * shown; on failure the list is left as it was.
     */
    private void deletePost(String circleId, String postId, Runnable onDeleted) {
        loadingState.setValue(true);
        VHttpUtils.create(CommunityAPI.class)
                .managerReviewOrReply(circleId, postId, OP_DELETE)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        loadingState.setValue(false);
                        CommunityDetailActions.showDeleteSuccessToast();
                        onDeleted.run();
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadingState.setValue(false);
                        CommunityDetailActions.showDeleteFailToast();
                        VLog.e(TAG, "deletePost -> code:" + code + ", msg" + msg);
                    }
                });
    }
}
