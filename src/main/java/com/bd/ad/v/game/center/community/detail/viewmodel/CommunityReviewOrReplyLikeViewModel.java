/*
 * Toggles the current user's like on a review floor's thread post or on a single reply, then
 * publishes the changed model through one of two LiveData streams. Each like method checks its
 * input and claims the shared likeInProgress flag. It then reports a like or cancel event based on
 * the state before the toggle, and sends that same state to likeReviewOrReply. Only on success is
 * the local liked flag flipped, the digg count adjusted and the thread-author flag synced; on
 * failure only the flag is released.
 */
package com.bd.ad.v.game.center.community.detail.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bd.ad.v.game.center.api.API;
import com.bd.ad.v.game.center.api.CommunityAPI;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.func.login.LoginErrorHandler;
import com.bd.ad.v.game.center.func.login.UserInfoUtil;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bd.ad.v.game.center.video.model.AccountStatBean;
import com.bd.ad.v.game.center.video.model.ReplyToBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class CommunityReviewOrReplyLikeViewModel extends BaseAPIViewModel {
    private static final String TAG = "CommunityReviewOrReplyLikeViewModel";

    public static ChangeQuickRedirect quickRedirect;

    /**
     * Used for event reports, the mission event and the thread-author check; it must be set before
     * a like succeeds into the liked state, because its id is then read without a null check.
     */
    private CommunityDetail detail;
    /**
     * One flag guards both likeReviewFloor and likeReply, so while either request is pending any
     * further like tap on a floor or a reply is dropped, not queued.
     */
    private boolean likeInProgress = false;
    /**
     * Passed to likeReviewOrReply and as the mission event's source; stays empty until setSource
     * is called.
     */
    private String source = "";

    private final MutableLiveData<CommunityReviewFloor> floorLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommunityReplyItemModel> replyLiveData = new MutableLiveData<>();

    public CommunityReviewOrReplyLikeViewModel(API api) {
        super(api);
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDetail(CommunityDetail detail) {
        this.detail = detail;
    }

    /**
     * Only a floor whose thread post and account stat are both present is handled; a null anywhere
     * in that chain returns before likeInProgress is touched.
     */
    @SuppressWarnings("ConstantConditions")
    public void likeReviewFloor(CommunityReviewFloor reviewFloor) {
        if (PatchProxy.proxy(new Object[]{reviewFloor}, this, quickRedirect, false, 11967).isSupported) {
            return;
        }

        if (reviewFloor == null) {
            return;
        }

        CommunityItemModel item = reviewFloor.getPostForThread();
        if (item == null) {
            return;
        }

        AccountStatBean accountStat = item.getAccountStat();
        if (accountStat == null) {
            return;
        }

        if (likeInProgress) {
            return;
        }
        likeInProgress = true;

        // The report is chosen from the state before the request, so an item that is currently
        // liked yields a cancel event.
        if (accountStat.getLiked()) {
            CommunityEventReporter.reportCommentLikeCancel(detail, item.getId(), "", "comment");
        } else {
            CommunityEventReporter.reportCommentLike(detail, item.getId(), "", "comment");
        }

        // The third argument is the liked state before the toggle, the same value that chose the
        // report above; the local state changes only after success.
        VHttpUtils.create(CommunityAPI.class)
                .likeReviewOrReply(item.getId(), source, accountStat.getLiked())
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(BaseResponseModel baseResponseModel) {
                        if (PatchProxy.proxy(new Object[]{baseResponseModel}, this, quickRedirect, false, 11962).isSupported) {
                            return;
                        }
                        likeInProgress = false;
                        // Flipping here rather than before the request means a failed call leaves
                        // the liked state and count untouched.
                        accountStat.setLiked(!accountStat.getLiked());

                        // Example: a count of "5" that was not liked becomes liked with 6. A count
                        // of "0" that was liked becomes -1 and is clamped back to 0.
                        long likeCount = CommunityUtils.parseCount(item.getDiggCount());

                        if (accountStat.getLiked()) {
                            likeCount += 1L;
                            //上报圈子点赞任务事件
                            MissionEventManager.getInstance().onEvent("CIRCLE_DIGG", source, detail.getId(), item.getId());
                        } else {
                            likeCount -= 1L;
                            likeCount = likeCount < 0 ? 0 : likeCount;
                        }
                        // Resolves to the CommunityItemModel overload by the static type of item.
                        syncThreadAuthorLiked(item, accountStat.getLiked());
                        item.setDiggCount(String.valueOf(likeCount));
                        // The same floor instance, now changed in place, is posted back so
                        // observers can redraw it; setValue must run on the main thread.
                        floorLiveData.setValue(reviewFloor);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{code, msg}, this, quickRedirect, false, 11961).isSupported) {
                            return;
                        }

                        // Only the in-progress flag is reset; accountStat and the count keep their
                        // old values.
                        likeInProgress = false;
                        ToastUtils2.showToast(msg);
                        VLog.e(TAG, "onReviewItemLikeClick -> code:" + code + ", msg:" + msg);

                        LoginErrorHandler.INSTANCE.handleError(code, msg);
                    }
                });
    }

    /**
     * 当前用户是楼主时，同步楼主点赞状态
     */
    private void syncThreadAuthorLiked(CommunityItemModel reviewItem, boolean svBinding) {
        if (PatchProxy.proxy(new Object[]{reviewItem, new Byte(svBinding ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11965).isSupported) {
            return;
        }

        // The flag is written only when a detail, its author and a current user all exist, and
        // both open ids are non-empty and equal; otherwise the item's thread-author-liked flag is
        // left as it was.
        if (detail != null) {
            ReviewReplyModel.ReplyBean.AccountBean authorBean = detail.getAuthor();
            User curUser = UserInfoUtil.INSTANCE.getCurUser();
            if (authorBean != null && curUser != null) {
                String svAuthorId = authorBean.getSdk_open_id();
                String curUserId = curUser.openId;
                if (!TextUtils.isEmpty(svAuthorId) && !TextUtils.isEmpty(curUserId)) {
                    if (svAuthorId.equals(curUserId)) {
                        reviewItem.setThreadAuthorLiked(svBinding);
                    }
                }
            }
        }
    }

    /**
     * Same flow as likeReviewFloor but on the reply itself: there is no thread-post lookup, events
     * are tagged "reply", and the result goes to replyLiveData.
     */
    public void likeReply(CommunityReplyItemModel reply) {
        if (PatchProxy.proxy(new Object[]{reply}, this, quickRedirect, false, 11970).isSupported) {
            return;
        }

        if (reply == null) {
            return;
        }

        AccountStatBean accountStat = reply.getAccountStat();
        if (accountStat == null) {
            return;
        }

        if (likeInProgress) {
            return;
        }
        likeInProgress = true;

        ReplyToBean replyTo = reply.getReplyTo();
        // A reply with no reply-to target reports an empty string as its target id; an id of 42 is
        // reported as "42".
        final String replyToId = replyTo != null ? String.valueOf(replyTo.getId()) : "";

        if (accountStat.getLiked()) {
            CommunityEventReporter.reportCommentLikeCancel(detail, reply.getId(), replyToId, "reply");
        } else {
            CommunityEventReporter.reportCommentLike(detail, reply.getId(), replyToId, "reply");
        }

        VHttpUtils.create(CommunityAPI.class)
                .likeReviewOrReply(reply.getId(), source, accountStat.getLiked())
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    public static ChangeQuickRedirect quickRedirect;

                    @Override
                    public void onSuccess(BaseResponseModel baseResponseModel) {
                        if (PatchProxy.proxy(new Object[]{baseResponseModel}, this, quickRedirect, false, 11964).isSupported) {
                            return;
                        }
                        likeInProgress = false;
                        accountStat.setLiked(!accountStat.getLiked());

                        long likeCount = CommunityUtils.parseCount(reply.getDiggCount());
                        if (accountStat.getLiked()) {
                            likeCount += 1L;
                            //上报圈子点赞任务事件
                            MissionEventManager.getInstance().onEvent("CIRCLE_DIGG", source, detail.getId(), reply.getId());
                        } else {
                            likeCount -= 1L;
                            likeCount = likeCount < 0 ? 0 : likeCount;
                        }
                        // Picks the CommunityReplyItemModel overload, which applies the same
                        // author check to the reply.
                        syncThreadAuthorLiked(reply, accountStat.getLiked());
                        reply.setDiggCount(String.valueOf(likeCount));
                        // Observers of replyLiveData receive the same reply instance, changed in
                        // place.
                        replyLiveData.setValue(reply);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{code, msg}, this, quickRedirect, false, 11963).isSupported) {
                            return;
                        }

                        likeInProgress = false;
                        ToastUtils2.showToast(msg);
                        VLog.e(TAG, "onReviewItemLikeClick -> code:" + code + ", msg:" + msg);

                        LoginErrorHandler.INSTANCE.handleError(code, msg);
                    }
                });
    }

    /**
     * 当前用户是楼主时，同步楼主点赞状态
     */
    private void syncThreadAuthorLiked(CommunityReplyItemModel reply, boolean svAutoLike) {
        if (PatchProxy.proxy(new Object[]{reply, new Byte(svAutoLike ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 11969).isSupported) {
            return;
        }

        if (detail != null) {
            ReviewReplyModel.ReplyBean.AccountBean authorBean = detail.getAuthor();
            User curUser = UserInfoUtil.INSTANCE.getCurUser();
            if (authorBean != null && curUser != null) {
                String svAuthorId = authorBean.getSdk_open_id();
                String curUserId = curUser.openId;
                if (!TextUtils.isEmpty(svAuthorId) && !TextUtils.isEmpty(curUserId)) {
                    if (svAuthorId.equals(curUserId)) {
                        reply.setThreadAuthorLiked(svAutoLike);
                    }
                }
            }
        }
    }

    public MutableLiveData<CommunityReviewFloor> getFloorLiveData() {
        return floorLiveData;
    }

    public MutableLiveData<CommunityReplyItemModel> getReplyLiveData() {
        return replyLiveData;
    }
}
