/*
 * Posts a top-level reply to a review floor and keeps the caller's CommunityReviewFloor in step
 * with it. The reply is sent against the floor's thread post with "0" as the reply target. On
 * success it is put at the head of the floor's post list, the thread's child count rises by one,
 * and the changed floor is published through updatedFloor. The submitting flag allows one post at
 * a time, and loading stays true for the life of each request. Both outcomes go to the event
 * reporter, and failures also go to the login error handler.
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
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.func.login.LoginErrorHandler;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论区vm
 *
 */
public class CommunityReplyToReviewViewModel extends BaseAPIViewModel {
    /**
     * When PatchProxy reports a call as supported, the method returns at once without running the
     * rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True while a post is in flight; further calls to postReplyToReview are dropped until a
     * callback clears it.
     */
    private boolean submitting = false;
    /**
     * Publishes the same reviewFloor object that was passed in, after it has been changed in
     * place.
     */
    private final MutableLiveData<CommunityReviewFloor> updatedFloor = new MutableLiveData<>();
    /**
     * Public so the view can observe it directly; set true when a post starts and false in either
     * callback.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public CommunityReplyToReviewViewModel(API api) {
        super(api);
    }

    /**
     * 评论
     *
     * @param reviewFloor 被回复的评论楼
     * @param content     回复内容
     */
    public void postReplyToReview(CommunityDetail detail, CommunityReviewFloor reviewFloor, final String content, String pageSource) {
        if (PatchProxy.proxy(new Object[]{detail, reviewFloor, content, pageSource}, this, changeQuickRedirect, false, 11960).isSupported)
            return;
        // Returns without posting when the floor or its thread post is missing.
        if (reviewFloor == null) return;
        CommunityItemModel thread = reviewFloor.getPostForThread();
        if (thread == null) return;
        if (submitting) return;
        submitting = true;
        loading.setValue(true);
        // The thread id is the post being replied to, and "0" marks the reply as aimed at the
        // thread itself rather than at a nested reply.
        VHttpUtils.create(CommunityAPI.class)
                .postReply(thread.getId(), "0", content, "circle", pageSource)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityItemModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityItemModel> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 11959).isSupported)
                            return;
                        submitting = false;
                        loading.setValue(false);
                        // The success toast comes before the null check, so a response without
                        // data still shows it but changes nothing.
                        ToastUtils2.showToast(R.string.post_suc);
                        final CommunityItemModel reply = model.getData();
                        if (reply == null) return;
                        List<CommunityItemModel> items = reviewFloor.getPostsForPost();
                        // A missing list is replaced by a new one, which setPostsForPost then
                        // stores back on the floor.
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        items.add(0, reply);
                        reviewFloor.setPostsForPost(items);
                        final CommunityItemModel top = reviewFloor.getPostForThread();
                        if (top != null) {
                            // The count is held as text; for example "7" is parsed, raised to 8
                            // and written back as "8".
                            top.setChildPostCount(String.valueOf(CommunityUtils.parseCount(top.getChildPostCount()) + 1));
                        }
                        updatedFloor.setValue(reviewFloor);
                        // 上报评论发布成功
                        if (top != null) {
                            CommunityEventReporter.reportCommentPublishResult(
                                    detail,
                                    reply.getId(),
                                    top.getId(),
                                    true,
                                    "",
                                    "reply"
                            );
                            // The mission event also reads the detail's id.
                            MissionEventManager.getInstance().reportEvent(
                                    "CIRCLE_REPLY",
                                    pageSource,
                                    detail.getId(),
                                    top.getId()
                            );
                        }
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 11958).isSupported)
                            return;
                        submitting = false;
                        loading.setValue(false);
                        // On failure the server message is shown, the failure is reported against
                        // the thread id, and the code is passed to the login error handler.
                        ToastUtils2.showToast(msg);
                        // 上报评论发布失败
                        CommunityEventReporter.reportCommentPublishResult(
                                detail,
                                "",
                                thread.getId(),
                                false,
                                msg,
                                "reply"
                        );
                        VLog.e("CommunityReplyToReviewViewModel", "sendReplyToReview -> code:" + code + ", msg:" + msg);
                        LoginErrorHandler.ErrorReporter.handleError(code, msg);
                    }
                });
    }

    public MutableLiveData<CommunityReviewFloor> getUpdatedFloor() {
        return updatedFloor;
    }
}
