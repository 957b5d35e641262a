/*
 * Sends delete requests for a whole post, one floor or one reply, and reports the outcome through
 * a loading flag shared with the caller, a toast, and a view model event. Each method checks its
 * input, sets the flag to true, builds the request from CommunityAPI and runs it through
 * SchedulerTransforms. A BaseObserver then clears the flag on both success and failure, so the
 * flag never stays on after a response. On success the view model, if one was given, gets a
 * refresh event, the deleted floor or the deleted reply.
 */
package com.bd.ad.v.game.center.community.detail.logic.actions;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.CommunityAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityDetailViewModel;

/**
 * 指定删除数据内容
 */
public class CommunityDeleteLogic {
    /**
     * Owned by the caller and shared with its UI; setValue is the main-thread LiveData setter, so
     * the delete methods must be called on the main thread.
     */
    private final MutableLiveData<Boolean> loadingState;
    /**
     * May be null; every success path checks it before emitting, so deletes still run and toast
     * without a view model.
     */
    private final CommunityDetailViewModel viewModel;

    public CommunityDeleteLogic(CommunityDetailViewModel viewModel,
                                MutableLiveData<Boolean> loadingState) {
        this.loadingState = loadingState;
        this.viewModel = viewModel;
    }

    /**
     * 删除详情
     */
    public void deleteDetail(String id) {
        // A null or empty id returns before the loading flag is touched, so no request is sent and
        // no toast is shown.
        if (TextUtils.isEmpty(id)) {
            return;
        }
        // Set before the request starts; onFail and handleResponse both reset it to false.
        loadingState.setValue(true);
        VHttpUtils.create(CommunityAPI.class)
                .userDeletePost(id)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        // The response body is cast but never read, so any response that reaches
                        // onSuccess counts as a successful delete.
                        handleResponse((BaseResponseModel) response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadingState.setValue(false);
                        CommunityDetailActions.showDeleteFailToast();
                        // The log line carries the server code and message; the user only sees the
                        // generic failure toast.
                        VLog.e("UserRequestLogic", "userDeleteDetail -> code:" + code + ", msg" + msg);
                    }

                    public void handleResponse(BaseResponseModel responseModel) {
                        loadingState.setValue(false);
                        CommunityDetailActions.showDeleteSuccessToast();
                        if (viewModel != null) {
                            // The whole detail is refreshed instead of removing one item locally.
                            viewModel.emitRefreshEvent();
                        }
                    }
                });
    }

    /**
     * 删除楼层
     */
    public void deleteReview(CommunityReviewFloor floor) {
        if (floor == null) {
            return;
        }
        // The floor's thread post supplies the id sent to the server; a floor without that post is
        // ignored with no feedback.
        CommunityItemModel model = floor.getPostForThread();
        if (model == null) {
            return;
        }
        loadingState.setValue(true);
        VHttpUtils.create(CommunityAPI.class)
                .userDeleteReviewOrReply(model.getId())
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((BaseResponseModel) response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadingState.setValue(false);
                        CommunityDetailActions.showDeleteFailToast();
                        VLog.e("UserRequestLogic", "deleteReviewByUser -> code:" + code + ", msg" + msg);
                    }

                    public void handleResponse(BaseResponseModel responseModel) {
                        loadingState.setValue(false);
                        CommunityDetailActions.showDeleteSuccessToast();
                        if (viewModel != null) {
                            // Hands the same floor object back so the view model can act on the
                            // item that was deleted.
                            viewModel.emitFloorClick(floor);
                        }
                    }
                });
    }

    /**
     * 删除回复
     */
    public void deleteReply(CommunityReplyItemModel reply) {
        // A null reply returns before any state change.
        if (reply == null) {
            return;
        }
        loadingState.setValue(true);
        VHttpUtils.create(CommunityAPI.class)
                .userDeleteReviewOrReply(reply.getId())
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object response) {
                        handleResponse((BaseResponseModel) response);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        loadingState.setValue(false);
                        CommunityDetailActions.showDeleteFailToast();
                        VLog.e("UserRequestLogic", "deleteReplyByUser -> code:" + code + ", msg" + msg);
                    }

                    public void handleResponse(BaseResponseModel responseModel) {
                        loadingState.setValue(false);
                        CommunityDetailActions.showDeleteSuccessToast();
                        if (viewModel != null) {
                            // Passes the deleted reply back to the view model, mirroring the floor
                            // case.
                            viewModel.emitReplyClick(reply);
                        }
                    }
                });
    }
}
