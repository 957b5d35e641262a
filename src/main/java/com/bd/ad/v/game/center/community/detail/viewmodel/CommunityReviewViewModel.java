/*
 * Submits a new top-level review on a thread. When the server returns the created item, it wraps
 * that item in a new CommunityReviewFloor and publishes it through floorLiveData. isSending and
 * submitting are raised together before the request and lowered together in both callbacks, so the
 * UI can show progress while repeat taps are ignored. Both success and failure show a toast; only
 * a success that returns an item also reports the result and fires the comment mission event.
 */
package com.bd.ad.v.game.center.community.detail.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.CommunityAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.publish.bean.PostCommentBodyBean;
import com.bd.ad.v.game.center.func.login.LoginErrorHandler;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityReviewViewModel extends BaseAPIViewModel {
    private static final String TAG = "CommunityReviewViewModel";

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Blocks a second sendReview while one is pending; it is reset in both onSuccess and onFail.
     */
    private boolean isSending = false;

    private final MutableLiveData<CommunityReviewFloor> floorLiveData = new MutableLiveData<>();

    /**
     * Shows the send state to observers: true from the start of sendReview until either callback
     * runs.
     */
    public final MutableLiveData<Boolean> submitting = new MutableLiveData<>();

    public CommunityReviewViewModel(API api) {
        super(api);
    }

    /**
     * A null body or a pending send returns without changing state. detail is read without a null
     * check once an item comes back. submitting is set with setValue, so this must be called on
     * the main thread.
     */
    @SuppressWarnings("ConstantConditions")
    public void sendReview(CommunityDetail detail, String postThreadId, PostCommentBodyBean body) {
        if (PatchProxy.proxy(new Object[]{detail, postThreadId, body}, this, quickRedirect, false, 11973).isSupported) {
            return;
        }

        if (body == null) {
            return;
        }

        if (isSending) {
            return;
        }
        isSending = true;
        submitting.setValue(true);
        // The scene is written into the caller's own body object before sending.
        body.setScene("circle");

        VHttpUtils.create(CommunityAPI.class)
                .postReview(postThreadId, body)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityItemModel>>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityItemModel> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 11972).isSupported) {
                            return;
                        }

                        isSending = false;
                        submitting.setValue(false);

                        ToastUtils2.showToast(R.string.post_suc);
                        CommunityItemModel item = response.getData();
                        // With no returned item, the success toast has still shown, but no floor
                        // is posted and neither the result nor the mission event is reported.
                        if (item == null) {
                            return;
                        }

                        CommunityReviewFloor reviewFloor = new CommunityReviewFloor();
                        reviewFloor.setPostForThread(item);
                        floorLiveData.setValue(reviewFloor);

                        // The mission event takes the circle id from the request body, turning 7
                        // into "7", and a fixed "0" as its last argument.
                        CommunityEventReporter.reportCommentPublishResult(detail, item.getId(), "", true, "", "comment");
                        //上报圈子评论任务事件
                        MissionEventManager.getInstance().onEvent("CIRCLE_COMMENT", String.valueOf(body.getCircle_id()),
                                detail.getId(),"0");
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{code, msg}, this, quickRedirect, false, 11971).isSupported) {
                            return;
                        }

                        isSending = false;
                        submitting.setValue(false);

                        ToastUtils2.showToast(msg);
                        VLog.e(TAG, "sendReview -> code:" + code + ", msg:" + msg);

                        // A failed publish is reported with an empty item id and the server
                        // message as the reason.
                        CommunityEventReporter.reportCommentPublishResult(detail, "", "", false, msg, "comment");
                        LoginErrorHandler.INSTANCE.handleError(code, msg);
                    }
                });
    }

    public MutableLiveData<CommunityReviewFloor> getFloorLiveData() {
        return floorLiveData;
    }
}
