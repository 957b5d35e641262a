/*
 * Backs a screen that shows one comment thread and its nested replies. It loads pages of replies
 * from the floorDetail endpoint, posts new replies, and copies adds and removals into the held
 * CommunityReviewFloor. A refresh starts from offset 0 and, when setReplyId has named a target
 * reply, searches the first page for it so that getTargetReply can return it. Load-more publishes
 * further pages and moves the offset on by each page's size. The requesting and replying flags
 * allow one load and one post at a time. setReviewFloor must run before any request, because
 * getReviewId reads the thread post from it and an empty id stops every load and post.
 */
package com.bd.ad.v.game.center.community.detail.viewmodel;

import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.bd.ad.v.game.center.community.detail.model.CommunityFloorDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.func.login.LoginErrorHandler;
import com.bd.ad.v.game.center.mission.event.MissionEventManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论楼中楼详情VM
 *
 */
public class CommunityFloorDetailViewModel extends BaseAPIViewModel {
    /**
     * When PatchProxy reports a call as supported, each method here returns at once, or returns
     * the proxied result, without running the rest of its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否正在评论
     */
    private boolean replying = false;
    /**
     * True from the moment a floor-detail request is sent until its success or failure callback
     * runs; while it is set, new loads are dropped and refresh keeps the current offset.
     */
    private boolean requesting = false;

    /**
     * 是否没有更多数据
     */
    private final MutableLiveData<Boolean> hasMoreData = new MutableLiveData<>();
    /**
     * Set true when a refresh cannot be sent because the review id is empty, or when a refresh
     * fails; set false when a request starts or a page is handled.
     */
    private final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();
    /**
     * True while a refresh or a reply post is in flight; load-more requests never set it, but
     * their callbacks still clear it.
     */
    private final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Receives the refresh result when no target reply was asked for or the page was empty; in
     * that case its first element is always placeholderReply.
     */
    private final MutableLiveData<List<CommunityReplyItemModel>> topReplies = new MutableLiveData<>();
    /**
     * Receives the refresh result when a target reply id was set and the page was not empty,
     * whether or not the target was found.
     */
    private final MutableLiveData<List<CommunityReplyItemModel>> replyList = new MutableLiveData<>();
    /**
     * Receives each load-more page as it came, without the placeholder.
     */
    private final MutableLiveData<List<CommunityReplyItemModel>> moreReplies = new MutableLiveData<>();
    /**
     * Receives the reply returned by a successful sendReply, after a copy of it has also been
     * added to reviewFloor.
     */
    private final MutableLiveData<CommunityReplyItemModel> newReply = new MutableLiveData<>();
    /**
     * Set true after removeReply or addLocalReply has changed the thread's reply list or its
     * count.
     */
    private final MutableLiveData<Boolean> childCountChanged = new MutableLiveData<>();
    /**
     * A single shared instance, given item type 3 in the constructor, that is put at the head of
     * every topReplies list.
     */
    private final CommunityReplyItemModel placeholderReply = new CommunityReplyItemModel();
    private CommunityReviewFloor reviewFloor;// 评论数据
    /**
     * Passed to every event report and read by onSendForbidden; the success path of sendReply also
     * reads its id.
     */
    private CommunityDetail detail;
    /**
     * Cleared at the start of handling each page, and set only by a refresh that finds replyId in
     * the page.
     */
    private CommunityReplyItemModel targetReply = null;
    /**
     * 分页偏移量
     */
    private long offset = 0;
    /**
     * 主动设置的目标回复id
     */
    private String replyId = "0";
    /**
     * Sent with each posted reply and with the mission event.
     */
    private String pageSource = "";
    /**
     * 本次请求的开始时间
     */
    private long requestStartTime = 0;

    public CommunityFloorDetailViewModel(API api) {
        super(api);
        // 占位item类型
        placeholderReply.setItemType(3);
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setReviewFloor(CommunityReviewFloor reviewFloor) {
        this.reviewFloor = reviewFloor;
    }

    public void setDetail(CommunityDetail detail) {
        this.detail = detail;
    }

    public CommunityReviewFloor getReviewFloor() {
        return reviewFloor;
    }

    /**
     * 刷新
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11948).isSupported)
            return;
        // The offset is reset only when no load is in flight; otherwise requestFloorDetail drops
        // this refresh anyway, so an in-flight load-more keeps the offset it is about to advance.
        if (!requesting) offset = 0;
        requestFloorDetail(true, getReviewId());
    }

    public String getReviewId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11950);
        if (result.isSupported)
            return (String) result.result;
        // Returns an empty id when the floor or its thread post is missing; requestFloorDetail and
        // sendReply both stop on that.
        if (reviewFloor == null) return "";
        CommunityItemModel post = reviewFloor.getPostForThread();
        if (post == null) return "";
        return post.getId();
    }

    /**
     * 加载更多
     */
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11957).isSupported)
            return;
        requestFloorDetail(false, getReviewId());
    }

    /**
     * 手动设置目标回复id，每次请求返回后会重置为"0"
     */
    public void setReplyId(String replyId) {
        // The id is sent as-is in the next floorDetail request, whether that request is a refresh
        // or a load-more.
        this.replyId = replyId;
    }

    /**
     * Sends one request for up to 20 replies starting at offset, with replyId as the target, and
     * passes a non-null payload to handleFloorDetail; isRefresh decides whether the page replaces
     * the list or extends it.
     */
    private void requestFloorDetail(boolean isRefresh, String reviewId) {
        if (PatchProxy.proxy(new Object[]{new Byte(isRefresh ? (byte) 1 : (byte) 0), reviewId}, this, changeQuickRedirect, false, 11954).isSupported)
            return;
        // With no review id, the refresh state is flagged and nothing is sent.
        if (TextUtils.isEmpty(reviewId)) {
            refreshState.setValue(true);
            VLog.e("CommunityFloorDetailViewModel", "send request -> review id is empty. isRefresh:" + isRefresh);
            return;
        }
        if (requesting) return;
        refreshState.setValue(false);
        // hasMoreData holds the inverse of the server's downward-has-more flag, so true here means
        // there are no further pages; a load-more returns early in that case, while a refresh
        // always goes ahead.
        final boolean hasMore = hasMoreData.getValue() != null && hasMoreData.getValue();
        if (isRefresh) {
            loading.setValue(true);
        } else if (hasMore) {
            return;
        }
        // The start time is taken only for requests that are actually sent, and a refresh uses it
        // to report how long the detail took to show.
        requestStartTime = SystemClock.elapsedRealtime();
        requesting = true;
        VHttpUtils.create(CommunityAPI.class)
                .floorDetail(reviewId, replyId, offset, 20)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityFloorDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityFloorDetail> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 11942).isSupported)
                            return;
                        // Loading and requesting are cleared before the null check, so an empty
                        // payload still unblocks later loads but leaves the lists and the offset
                        // as they were.
                        loading.setValue(false);
                        requesting = false;
                        final CommunityFloorDetail data = model.getData();
                        if (data == null) return;
                        handleFloorDetail(data, isRefresh);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 11941).isSupported)
                            return;
                        VLog.e("CommunityFloorDetailViewModel", "sendRequest -> code:" + code + ", msg:" + msg);
                        requesting = false;
                        loading.setValue(false);
                        if (isRefresh) {
                            refreshState.setValue(true);
                        }
                        // Marking no-more after any failure makes later load-more calls return
                        // early until a refresh succeeds and sets the flag from the server again.
                        hasMoreData.setValue(true);
                    }
                });
    }

    /**
     * Applies one page: load-more publishes it to moreReplies and advances offset, while refresh
     * either publishes it with a leading placeholder or searches it for the target, then sets
     * offset from the server's current offset.
     */
    private void handleFloorDetail(@NonNull CommunityFloorDetail data, boolean isRefresh) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isRefresh ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11956).isSupported)
            return;
        targetReply = null;
        refreshState.setValue(false);
        List<CommunityReplyItemModel> source = data.getPostsForPost();
        // A missing list is treated as an empty page.
        if (source == null) source = new ArrayList<>();
        if (!isRefresh) {
            final int size = source.size();
            moreReplies.setValue(source);
            // Example: offset 20 and a page of 20 replies give offset 40; an empty page leaves the
            // offset unchanged.
            offset += size;
        } else {
            // The size is read before the placeholder is added, so the placeholder never counts
            // toward the offset.
            final int size = source.size();
            int index = 0;
            // 没有指定回复楼层或列表为空时，从头开始加载评论
            if (isNoTargetReply() || source.isEmpty()) {
                // 添加一个占位的item用于在顶部填充高度
                source.add(0, placeholderReply);
                topReplies.setValue(source);
                // With a target id, this branch is reached only when the page was empty, and that
                // case is shown as a deleted reply.
                if (!isNoTargetReply()) { // 指定了回复ID，但是找不到的时候，弹出该提示
                    showReplyDeleted();
                }
            } else {
                // Null entries are skipped, and the first item whose id equals replyId becomes the
                // target; its index lowers the next offset.
                for (int i = 0; i < source.size(); i++) {
                    final CommunityReplyItemModel item = source.get(i);
                    if (item == null) continue;
                    if (replyId.equals(item.getId())) {
                        targetReply = item;
                        index = i;
                        break;
                    }
                }
                if (targetReply == null) {// 回复已被删除
                    showReplyDeleted();
                }
                replyList.setValue(source);
            }
            // 埋点上报详情展示耗时
            final long time = SystemClock.elapsedRealtime() - requestStartTime;
            CommunityEventReporter.reportCommentDetailShow(detail, reviewFloor, time);
            // Example: a server offset of 40, a page of 20 and the target at index 5 give offset
            // 55; with no target found, index stays 0 and offset becomes 60.
            offset = data.getCurOffset() + size - index;
        }
        // Stored inverted, so true here means the server has no more data below.
        hasMoreData.setValue(!data.getDownwardHasMore());
        // A target id applies to one handled page only.
        replyId = "0";
    }

    /**
     * 是否没有目标回复ID
     */
    private boolean isNoTargetReply() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11945);
        if (result.isSupported)
            return (Boolean) result.result;
        // Both an empty id and "0" count as no target; "0" is also the default and the value
        // restored after each handled page.
        return TextUtils.isEmpty(replyId) || "0".equals(replyId);
    }

    private void showReplyDeleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11952).isSupported)
            return;
        ToastUtils2.showToast("回复已被删除");
    }

    /**
     * Posts a reply to replyTo's id, or to "0" for the thread itself. On success it adds a copy to
     * reviewFloor, publishes it to newReply and reports the result; the replying flag drops new
     * calls while a post is in flight.
     */
    public void sendReply(String content, @Nullable CommunityReplyItemModel replyTo) {
        if (PatchProxy.proxy(new Object[]{content, replyTo}, this, changeQuickRedirect, false, 11949).isSupported)
            return;
        if (TextUtils.isEmpty(getReviewId())) {
            VLog.e("CommunityFloorDetailViewModel", "send reply -> review id is empty.");
            return;
        }
        if (replying) return;
        replying = true;
        // The same choice sets the target in both reports: replyTo's id when given, otherwise the
        // thread's review id.
        String replyToFloorUserId = replyTo != null ? replyTo.getId() : "0";
        loading.setValue(true);
        VHttpUtils.create(CommunityAPI.class)
                .postReplyForReply(getReviewId(), replyToFloorUserId, content, "circle", pageSource)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityReplyItemModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityReplyItemModel> model) {
                        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 11944).isSupported)
                            return;
                        replying = false;
                        loading.setValue(false);
                        // The success toast is shown before the null check, so a success without
                        // data still shows it but adds nothing.
                        ToastUtils2.showToast(R.string.post_suc);
                        CommunityReplyItemModel data = model.getData();
                        if (data == null) return;
                        addLocalReply(data);
                        newReply.setValue(data);
                        // 上报评论发布成功
                        CommunityEventReporter.reportCommentPublishResult(
                                detail,
                                data.getId(),
                                replyTo == null ? getReviewId() : replyTo.getId(),
                                true,
                                "",
                                "reply"
                        );
                        // The mission event uses the same target id as the publish report and also
                        // reads the detail's id.
                        MissionEventManager.getInstance().reportEvent(
                                "CIRCLE_REPLY",
                                pageSource,
                                detail.getId(),
                                replyTo == null ? getReviewId() : replyTo.getId()
                        );
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if (PatchProxy.proxy(new Object[]{new Integer(code), msg}, this, changeQuickRedirect, false, 11943).isSupported)
                            return;
                        replying = false;
                        ToastUtils2.showToast(msg);
                        VLog.e("CommunityFloorDetailViewModel", "sendReply -> code:" + code + ", msg:" + msg);
                        loading.setValue(false);
                        // 上报评论发布失败
                        CommunityEventReporter.reportCommentPublishResult(
                                detail,
                                "",
                                replyTo == null ? getReviewId() : replyTo.getId(),
                                false,
                                msg,
                                "reply"
                        );
                        // After the toast and the report, the code and message are passed to the
                        // login error handler.
                        LoginErrorHandler.ErrorReporter.handleError(code, msg);
                    }
                });
    }

    /**
     * Deletes the first post in reviewFloor whose id matches the item's id. It then lowers the
     * thread's child count by one, so "12" becomes "11", and signals childCountChanged.
     */
    public void removeReply(CommunityReplyItemModel item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 11951).isSupported)
            return;
        // Returns without change when the floor, the item, the post list or the item id is missing
        // or empty.
        if (reviewFloor == null) return;
        if (item == null) return;
        List<CommunityItemModel> posts = reviewFloor.getPostsForPost();
        if (posts == null || posts.isEmpty()) return;
        String itemId = item.getId();
        if (TextUtils.isEmpty(itemId)) return;
        CommunityItemModel targetItem = null;
        for (CommunityItemModel post : posts) {
            if (itemId.equals(post.getId())) {
                targetItem = post;
                break;
            }
        }
        if (targetItem != null) {
            posts.remove(targetItem);
        }
        CommunityItemModel topPost = reviewFloor.getPostForThread();
        if (topPost != null) {
            VLog.i("CommunityFloorDetailViewModel", "cur child count:" + topPost.getChildPostCount());
            // The count is stored as a string, so it is parsed with CommunityUtils.parseCount,
            // adjusted and written back as text.
            topPost.setChildPostCount(String.valueOf((CommunityUtils.parseCount(topPost.getChildPostCount()) - 1)));
            VLog.i("CommunityFloorDetailViewModel", "change child count:" + topPost.getChildPostCount());
        }
        childCountChanged.setValue(true);
    }

    /**
     * Copies a posted reply into the floor's post list, creating the list on the floor if it is
     * missing, so the floor held here includes the new reply.
     */
    private void addLocalReply(CommunityReplyItemModel newReply) {
        if (PatchProxy.proxy(new Object[]{newReply}, this, changeQuickRedirect, false, 11955).isSupported)
            return;
        if (reviewFloor == null) return;
        if (newReply == null) return;
        List<CommunityItemModel> floors = reviewFloor.getPostsForPost();
        if (floors == null) {
            floors = new ArrayList<>();
            reviewFloor.setPostsForPost(floors);
        }
        final Gson gson = new Gson();
        final String json = gson.toJson(newReply);
        // A Gson round trip turns the reply-item type into a CommunityItemModel, carrying over the
        // fields whose JSON names match in both classes.
        final CommunityItemModel fake = gson.fromJson(json, CommunityItemModel.class);
        if (fake != null) {
            // New replies go to the head of the list and raise the thread's child count by one, so
            // "3" becomes "4"; childCountChanged fires even when the copy came back null.
            floors.add(0, fake);
            CommunityItemModel topPost = reviewFloor.getPostForThread();
            if (topPost != null) {
                topPost.setChildPostCount(String.valueOf((CommunityUtils.parseCount(topPost.getChildPostCount()) + 1)));
            }
        }
        childCountChanged.setValue(true);
    }

    /**
     * 上报页面耗时
     */
    public void reportLoadTime(long enterTime) {
        if (PatchProxy.proxy(new Object[]{new Long(enterTime)}, this, changeQuickRedirect, false, 11946).isSupported)
            return;
        // enterTime must come from SystemClock.elapsedRealtime for the difference to be a duration
        // in milliseconds.
        final String duration = String.valueOf(SystemClock.elapsedRealtime() - enterTime);
        CommunityEventReporter.reportCommentDetailDuration(detail, duration, getReviewId());
    }

    /** A reply to the floor was refused because the user is banned: shows the ban text. */
    public void onSendForbidden() {
        android.util.Pair<Boolean, String> forbidden = CommunityUtils.checkReplyForbidden(detail);
        // A toast appears only when the ban flag is set and its text is not empty; otherwise
        // nothing happens.
        if (forbidden.first && !TextUtils.isEmpty(forbidden.second)) {
            ToastUtils2.showToast(forbidden.second);
        }
    }

    /**
     * Holds the target found by the last handled refresh; it is null after a load-more page or
     * when no target was found.
     */
    public CommunityReplyItemModel getTargetReply() {
        return targetReply;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getRefreshState() {
        return refreshState;
    }

    public MutableLiveData<List<CommunityReplyItemModel>> getReplyList() {
        return replyList;
    }

    public MutableLiveData<List<CommunityReplyItemModel>> getTopReplies() {
        return topReplies;
    }

    public MutableLiveData<List<CommunityReplyItemModel>> getMoreReplies() {
        return moreReplies;
    }

    /**
     * True means there are no more pages, because the field is stored inverted.
     */
    public MutableLiveData<Boolean> getHasMore() {
        return hasMoreData;
    }

    public MutableLiveData<CommunityReplyItemModel> getNewReply() {
        return newReply;
    }

    public MutableLiveData<Boolean> getChildCountChanged() {
        return childCountChanged;
    }
}
