/*
 * Drives a community thread detail screen. It fetches the thread detail, then the first page of
 * review floors, then further pages on demand, and publishes each result through LiveData for the
 * screen to observe. The call order is bindThread, then loadDetail. applyDetail publishes the
 * detail and then starts loadReviewList, which reads the id from that published detail. The flags
 * threadLoading and reviewLoading drop requests made while one is already running, and offset
 * carries the paging position from the first page into loadMoreReviews. Reply, delete and stat
 * actions are delegated to two handler objects or applied in place, and the screen is told through
 * statChangedLiveData or EventBus events.
 */
package com.bd.ad.v.game.center.community.detail.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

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
import com.bd.ad.v.game.center.community.detail.event.CommunityThreadRefreshEvent;
import com.bd.ad.v.game.center.community.detail.event.FineChangeEvent;
import com.bd.ad.v.game.center.community.detail.event.QualityChangeEvent;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.logic.actions.CommunityDeleteLogic;
import com.bd.ad.v.game.center.community.detail.logic.actions.ReplyActionHandler;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.model.CommunityStatBean;
import com.bd.ad.v.game.center.community.detail.model.CommunityThread;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.home.model.PostReportWrapper;
import com.bd.ad.v.game.center.home.utils.HomeEventReporter;
import com.bd.ad.v.game.center.message.api.MessageRequests;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class CommunityDetailViewModel extends BaseAPIViewModel {
    /**
     * When non-null, loadDetail reapplies this object and refetches permissions instead of
     * requesting the detail again.
     */
    private CommunityDetail communityDetail;
    private final MutableLiveData<CommunityDetail> detailLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<CommunityReviewFloor>> reviewFloorsLiveData = new MutableLiveData<>();
    /**
     * Carries only the page just fetched by loadMoreReviews, while reviewFloorsLiveData carries a
     * whole first page with its placeholder floors already inserted.
     */
    private final MutableLiveData<List<CommunityReviewFloor>> moreReviewFloorsLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> loginRequiredLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommunityReviewFloor> floorClickLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommunityReplyItemModel> replyClickLiveData = new MutableLiveData<>();
    private final MutableLiveData<CommunityReviewFloor> locateFloorLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> stickyLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> statChangedLiveData = new MutableLiveData<>();
    /**
     * A null value counts as "no more" in loadMoreReviews, so paging stays blocked until a first
     * page or a failure sets it.
     */
    private final MutableLiveData<Boolean> noMoreLiveData = new MutableLiveData<>();
    private PostReportWrapper reportWrapper;
    /**
     * True when no reply is to be located; it decides whether headerFloor is inserted before
     * tipFloor in the first page.
     */
    private boolean hasTopFloor = false;
    private boolean reviewLoading = false;
    private boolean threadLoading = false;
    /**
     * Position sent with the next loadMoreReviews request; loadReviewList resets it to 0 and its
     * success path recomputes it.
     */
    private long offset = 0L;
    private String sortType = "DEFAULT";
    private String communityId = "";
    private String threadId = "";
    /**
     * A value of "0" or empty means there is no reply to jump to; it is reset to "0" after one
     * locate attempt and by refreshReviews.
     */
    private String replyId = "0";
    private String secondaryId = "0";

    /**
     * Placeholder floors told apart only by the item types set in the constructor; the same
     * instances are reused in every list built here.
     */
    protected final CommunityReviewFloor headerFloor = new CommunityReviewFloor();
    protected final CommunityReviewFloor tipFloor;
    protected final CommunityReviewFloor emptyFloor;

    private final ReplyActionHandler replyHandler;
    private final CommunityDeleteLogic floorHandler;

    public CommunityDetailViewModel(API api) {
        super(api);
        headerFloor.setItemType(1);

        tipFloor = new CommunityReviewFloor();
        tipFloor.setItemType(2);

        emptyFloor = new CommunityReviewFloor();
        emptyFloor.setItemType(4);

        // Both handlers get the same loadingLiveData, so their requests drive the same loading
        // indicator as the loads here.
        replyHandler = new ReplyActionHandler(this, loadingLiveData);
        floorHandler = new CommunityDeleteLogic(this, loadingLiveData);
    }

    /**
     * Must run before loadDetail, which reads the ids stored here. It also writes static fields on
     * CommunityEventReporter, so the last bound instance wins; note that threadId goes into the
     * reporter's communityId.
     */
    public void bindThread(String threadId, String communityId, String notifyId, String replyId, String secondaryId, String tabName, PostReportWrapper reportWrapper) {
        this.threadId = threadId;
        this.communityId = communityId;
        this.replyId = replyId;
        this.secondaryId = secondaryId;
        this.reportWrapper = reportWrapper;

        CommunityEventReporter.communityId = this.threadId;
        CommunityEventReporter.tabName = tabName;
        CommunityEventReporter.reportWrapper = reportWrapper;

        notifyThread(notifyId);
    }

    /**
     * Marks the notification as read only when an id was given, with a null callback, so its
     * outcome is not observed here.
     */
    private void notifyThread(String notifyId) {
        if (!TextUtils.isEmpty(notifyId)) {
            MessageRequests.readMessage2(CommunityUtils.parseNotifyId(notifyId), null);
        }
    }

    /**
     * Skips the request if one is already in flight. Loading stays true on success, because the
     * load then flows into loadReviewList, and it is cleared when the review load finishes.
     */
    public void loadDetail() {
        if (this.communityDetail != null) {
            applyDetail(communityDetail);
            loadPermission();
            return;
        }

        if (threadLoading) {
            return;
        }

        threadLoading = true;
        loadingLiveData.setValue(true);
        // Clears any earlier error before retrying, so a stale error view does not stay up while
        // the new request runs.
        errorLiveData.setValue(false);

        VHttpUtils.create(CommunityAPI.class)
                .getCommunityDetail(this.communityId, this.threadId, true)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityThread>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityThread> model) {
                        threadLoading = false;
                        onDetailLoaded(model);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        threadLoading = false;
                        // On failure the top floor is dropped, which also pushes false to
                        // stickyLiveData.
                        setHasTopFloor(false);
                        loadingLiveData.setValue(false);
                        errorLiveData.setValue(true);

                        // Code 106 additionally triggers emitRefreshEvent, which flags
                        // loginRequiredLiveData and broadcasts a refresh event.
                        if (106 == code) {
                            emitRefreshEvent();
                        }
                    }
                });
    }

    /**
     * Missing data or a missing detail is treated like a failed request. Otherwise the thread's
     * user stat is copied onto the detail before it is published, so observers see the permissions
     * together with the content.
     */
    private void onDetailLoaded(WrapperResponseModel<CommunityThread> responseModel) {
        CommunityThread communityThread = responseModel.getData();
        if (communityThread == null || communityThread.getCommunityDetail() == null) {
            setHasTopFloor(false);
            loadingLiveData.setValue(false);
            errorLiveData.setValue(true);
            return;
        }

        CommunityDetail communityDetail = communityThread.getCommunityDetail();
        communityDetail.setUserStat(communityThread.getUserStat());
        applyDetail(communityDetail);
    }

    /**
     * The detail is published before loadReviewList runs, because currentThreadId reads the id
     * from detailLiveData. The top floor is shown only when no reply is being located.
     */
    private void applyDetail(CommunityDetail detail) {
        setHasTopFloor("0".equals(replyId) || TextUtils.isEmpty(replyId));
        detailLiveData.setValue(detail);

        loadReviewList();
        HomeEventReporter.reportDetailPageShow(reportWrapper);
        CommunityEventReporter.reportDetailPageShow(detail);
        CommunityEventReporter.reportContentShow(detail);
    }

    /**
     * Keeps the field and stickyLiveData in step; change hasTopFloor only through here.
     */
    private void setHasTopFloor(boolean hasTopFloor) {
        this.hasTopFloor = hasTopFloor;
        stickyLiveData.setValue(hasTopFloor);
    }

    /**
     * Passes both the id of the loaded detail and the bound threadId, which can differ.
     */
    public void handleReplyOp(int opCode) {
        if (replyHandler != null) {
            replyHandler.operateThread(opCode, currentThreadId(), threadId);
        }
    }

    /**
     * Deletes the thread identified by currentThreadId, which is empty if neither a detail nor a
     * communityId is present.
     */
    public void dispatchFloorAction() {
        if (floorHandler != null) {
            floorHandler.deleteDetail(currentThreadId());
        }
    }

    /**
     * An empty replyId is ignored without any feedback.
     */
    public void handleReplyAction(int opCode, String replyId) {
        if (!TextUtils.isEmpty(replyId) && replyHandler != null) {
            replyHandler.operateReply(getThreadId(), opCode, replyId);
        }
    }

    public void onFloorReply(CommunityReviewFloor floor) {
        if (replyHandler != null) {
            replyHandler.operateFloor(threadId, floor);
        }
    }

    public void onReplyItemAction(CommunityReplyItemModel reply) {
        if (replyHandler != null) {
            replyHandler.operateReplyItem(threadId, reply);
        }
    }

    public void onFloorAction(CommunityReviewFloor floor) {
        if (floorHandler != null) {
            floorHandler.deleteReview(floor);
        }
    }

    public void onReplyAction(CommunityReplyItemModel reply) {
        if (floorHandler != null) {
            floorHandler.deleteReply(reply);
        }
    }

    /**
     * Drops any pending reply jump. If a detail is loaded, it re-emits the same object so
     * observers redraw, then reloads the first page with the header shown. Otherwise it falls back
     * to a full loadDetail.
     */
    public void refreshReviews() {
        replyId = "0";
        if (detailLiveData.getValue() != null) {
            setHasTopFloor(true);
            detailLiveData.setValue(detailLiveData.getValue());
            this.loadReviewList();
        } else {
            this.loadDetail();
        }
    }

    /**
     * Prefers the id of the loaded detail and falls back to the bound communityId; returns "" when
     * both are missing.
     */
    private String currentThreadId() {
        CommunityDetail detail = detailLiveData.getValue();
        if (detail == null && TextUtils.isEmpty(communityId)) {
            return "";
        }
        return detail != null ? detail.getId() : communityId;
    }

    /**
     * An empty id is reported as an error instead of sending a request. The guard on reviewLoading
     * comes before loading is set, so a duplicate call changes nothing.
     */
    public void loadReviewList() {
        String communityId = currentThreadId();
        if (TextUtils.isEmpty(communityId)) {
            errorLiveData.setValue(true);
            VLog.e("CommunityDetailViewModel", "load review list is err. thread id is empty.");
            return;
        }
        if (reviewLoading) {
            return;
        }
        reviewLoading = true;
        offset = 0L;
        loadingLiveData.setValue(true);

        VHttpUtils.create(CommunityAPI.class)
                .reviewList(communityId, sortType, offset, 20, replyId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityReviewDetail>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityReviewDetail> model) {
                        onReviewsLoaded(model);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        reviewLoading = false;
                        VLog.e("CommunityDetailViewModel", "loadReviewList -> code:" + code + ", msg:" + msg);
                        loadingLiveData.setValue(false);
                        // With a top floor the header stays visible: after the inserts the list
                        // reads header, tip, empty floor.
                        if (hasTopFloor) {
                            List<CommunityReviewFloor> floors = new ArrayList<>();
                            floors.add(emptyFloor);
                            floors.add(0, headerFloor);
                            floors.add(1, tipFloor);

                            reviewFloorsLiveData.setValue(floors);
                        } else {
                            // Without a top floor the whole area shows the error, and code 106
                            // also shows the server message.
                            errorLiveData.setValue(true);
                            if (106 == code) {
                                emitRefreshEvent();
                                ToastUtils2.show(msg);
                            }
                        }
                        // Set after either branch, so paging stops after a failed first page until
                        // a new loadReviewList succeeds.
                        noMoreLiveData.setValue(true);
                    }
                });
    }

    /**
     * Loading and error are cleared before the null check, so a response without data leaves the
     * previous list in place without an error.
     */
    private void onReviewsLoaded(WrapperResponseModel<CommunityReviewDetail> model) {
        reviewLoading = false;
        loadingLiveData.setValue(false);
        errorLiveData.setValue(false);

        CommunityReviewDetail reviewDetail = model.getData();
        if (reviewDetail == null) {
            return;
        }

        List<CommunityReviewFloor> floorList = reviewDetail.getFloors();
        // Computed before any placeholder is inserted, so the index refers to the server's own
        // list.
        long locateOffset = computeLocateOffset(floorList);
        int count = 0;
        // count covers real floors only; the empty placeholder added here is not counted toward
        // paging.
        if (floorList == null) {
            floorList = new ArrayList<>();
            floorList.add(this.emptyFloor);
        } else if (!floorList.isEmpty()) {
            count = floorList.size();
        } else {
            floorList.add(this.emptyFloor);
        }

        // The list is modified in place and ends up as header, tip, floors…, or as tip, floors…
        // when the top floor is off.
        if (this.hasTopFloor) {
            floorList.add(0, headerFloor);
            floorList.add(1, tipFloor);
        } else {
            floorList.add(0, tipFloor);
        }

        reviewFloorsLiveData.setValue(floorList);
        // For example, curOffset 40 with 20 floors and the reply found at index 5 gives 40 + 20 -
        // 5 = 55. Without a locate the same page gives 60.
        offset = reviewDetail.getCurOffset() + count - locateOffset;
        noMoreLiveData.setValue(!reviewDetail.getDownwardHasMore());
    }

    // Finds the floor of the reply to jump to and returns its index in the list.
    private long computeLocateOffset(List<CommunityReviewFloor> reviews) {
        // Returns 0 without touching the list when replyId is empty or "0".
        boolean needLocate = !TextUtils.isEmpty(replyId) && !"0".equals(replyId);
        if (!needLocate) {
            return 0L;
        }

        boolean found = false;
        int index = 0;
        if (reviews != null && !reviews.isEmpty()) {
            for (int i = 0; i < reviews.size(); i++) {
                CommunityReviewFloor floor = reviews.get(i);
                CommunityItemModel item = floor.getPostForThread();
                // Matches on the id of each floor's post; floors without a post are skipped.
                if (item != null && replyId.equals(item.getId())) {
                    locateFloorLiveData.setValue(floor);
                    found = true;
                    index = i;
                    break;
                }
            }
        }

        // If no floor matches, a toast is shown and the index stays 0, so the offset is not
        // adjusted.
        if (!found) {
            showReplyDeleted();
        }

        // Cleared so that later loads and refreshes do not try to locate the same reply again.
        replyId = "0";
        return index;
    }

    private void showReplyDeleted() {
        ToastUtils2.show("评论已被删除");
    }

    /**
     * Requires a non-empty id and noMore explicitly false. It sends "0" as the reply id, so these
     * pages never locate a reply, and it does not touch loadingLiveData.
     */
    public void loadMoreReviews() {
        String communityId = currentThreadId();
        boolean noMore = TextUtils.isEmpty(communityId)
                || noMoreLiveData.getValue() == null
                || noMoreLiveData.getValue();
        if (noMore) {
            noMoreLiveData.setValue(true);
            return;
        }

        if (reviewLoading) {
            return;
        }

        reviewLoading = true;
        VHttpUtils.create(CommunityAPI.class)
                .reviewList(communityId, sortType, offset, 20, "0")
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<CommunityReviewDetail>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<CommunityReviewDetail> model) {
                        onMoreReviewsLoaded(model);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        VLog.e("CommunityDetailViewModel", "loadDataMore -> code:" + code + ", msg:" + msg);
                        reviewLoading = false;
                        // A failed page ends paging; only a new successful first page turns it
                        // back on.
                        noMoreLiveData.setValue(true);
                        if (106 == code) {
                            emitRefreshEvent();
                        }
                    }
                });
    }

    /**
     * A null floor list counts as 0 and is still emitted. For example, offset 60 plus a 20-item
     * page gives 80.
     */
    private void onMoreReviewsLoaded(WrapperResponseModel<CommunityReviewDetail> model) {
        reviewLoading = false;
        CommunityReviewDetail reviewDetail = model.getData();
        if (reviewDetail == null) {
            return;
        }

        List<CommunityReviewFloor> floors = reviewDetail.getFloors();
        int count = floors == null ? 0 : floors.size();
        moreReviewFloorsLiveData.setValue(floors);
        offset += count;
        noMoreLiveData.setValue(!reviewDetail.getDownwardHasMore());
    }

    /**
     * Failures are ignored; the result is applied only if a detail has already been published.
     */
    public void loadPermission() {
        VHttpUtils.create(CommunityAPI.class)
                .getPermission(threadId)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<WrapperResponseModel<UserStat>>() {
                    @Override
                    public void onSuccess(WrapperResponseModel<UserStat> model) {
                        onPermissionLoaded(model);
                    }

                    @Override
                    public void onFail(int code, String msg) {

                    }
                });
    }

    /**
     * Mutates the published detail in place and signals statChangedLiveData instead of re-emitting
     * the detail.
     */
    private void onPermissionLoaded(WrapperResponseModel<UserStat> model) {
        CommunityDetail value = detailLiveData.getValue();
        if (value == null || model.getData() == null) {
            return;
        }
        value.setUserStat(model.getData());
        statChangedLiveData.setValue(true);
    }

    /**
     * Empty or unchanged sort types are ignored. A change reloads the first page from offset 0 in
     * the new order.
     */
    public void setSortType(String sortType) {
        if (TextUtils.isEmpty(sortType)) {
            return;
        }

        if (sortType.equals(this.sortType)) {
            return;
        }

        this.sortType = sortType;
        loadingLiveData.setValue(true);
        loadReviewList();
    }

    public void emitFloorClick(CommunityReviewFloor floor) {
        floorClickLiveData.setValue(floor);
    }

    public void emitReplyClick(CommunityReplyItemModel reply) {
        replyClickLiveData.setValue(reply);
    }

    /**
     * Posts circleId as the bound threadId and threadId as currentThreadId, the same pairing that
     * updateStat uses for its events.
     */
    public void emitRefreshEvent() {
        loginRequiredLiveData.setValue(true);

        CommunityThreadRefreshEvent communityDetailRefreshEvent = new CommunityThreadRefreshEvent();
        communityDetailRefreshEvent.circleId = this.threadId;
        communityDetailRefreshEvent.threadId = currentThreadId();
        EventBus.getDefault().post(communityDetailRefreshEvent);
    }

    /**
     * Needs both a detail and its stat. Codes 1 and 2 set sticky on and off, 3 and 4 set quality
     * and post a QualityChangeEvent, and 5 and 6 set fine and post a FineChangeEvent.
     */
    public void updateStat(int opCode) {
        CommunityDetail detail = detailLiveData.getValue();
        if (detail == null) {
            return;
        }

        CommunityStatBean stat = detail.getStat();
        if (stat == null) {
            return;
        }

        switch (opCode) {
            case 1:
                stat.setSticky(true);
                break;
            case 2:
                stat.setSticky(false);
                break;
            case 3:
                stat.setQuality(true);
                QualityChangeEvent qualityChangeEvent = new QualityChangeEvent();
                qualityChangeEvent.circleId = threadId;
                qualityChangeEvent.threadId = currentThreadId();
                qualityChangeEvent.quality = true;
                EventBus.getDefault().post(qualityChangeEvent);
                break;
            case 4:
                stat.setQuality(false);
                QualityChangeEvent qualityChangeEvent1 = new QualityChangeEvent();
                qualityChangeEvent1.circleId = threadId;
                qualityChangeEvent1.threadId = currentThreadId();
                qualityChangeEvent1.quality = false;
                EventBus.getDefault().post(qualityChangeEvent1);
                break;
            case 5:
                stat.setFine(true);
                FineChangeEvent fineChangeEvent = new FineChangeEvent();
                fineChangeEvent.circleId = threadId;
                fineChangeEvent.threadId = currentThreadId();
                fineChangeEvent.fine = true;
                EventBus.getDefault().post(fineChangeEvent);
                break;
            case 6:
                stat.setFine(false);
                FineChangeEvent fineChangeEvent1 = new FineChangeEvent();
                fineChangeEvent1.circleId = threadId;
                fineChangeEvent1.threadId = currentThreadId();
                fineChangeEvent1.fine = false;
                EventBus.getDefault().post(fineChangeEvent1);
                break;
        }

        // Sent for any code that reaches this point, including codes the switch does not handle.
        statChangedLiveData.setValue(true);
    }

    public MutableLiveData<CommunityReviewFloor> getFloorClick() {
        return floorClickLiveData;
    }

    public MutableLiveData<CommunityReplyItemModel> getReplyClick() {
        return replyClickLiveData;
    }

    public MutableLiveData<Boolean> getLoginRequired() {
        return loginRequiredLiveData;
    }

    public MutableLiveData<CommunityDetail> getDetail() {
        return detailLiveData;
    }

    public MutableLiveData<List<CommunityReviewFloor>> getReviewFloors() {
        return reviewFloorsLiveData;
    }

    public MutableLiveData<List<CommunityReviewFloor>> getMoreReviewFloors() {
        return moreReviewFloorsLiveData;
    }

    /**
     * Returns the same instance that is inserted into lists, so observers can recognise it by
     * identity.
     */
    public CommunityReviewFloor getEmptyFloor() {
        return emptyFloor;
    }

    public boolean isHasTopFloor() {
        return hasTopFloor;
    }

    public MutableLiveData<Boolean> getSticky() {
        return stickyLiveData;
    }

    /**
     * Reads "0" once a first page has tried to locate the reply.
     */
    public String getReplyId() {
        return replyId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    /**
     * secondaryId is only stored, returned and reset here; nothing in this class sends it.
     */
    public void resetSecondaryId() {
        secondaryId = "0";
    }

    /**
     * Returns the same field as getCircleId.
     */
    public String getThreadId() {
        return threadId;
    }

    // bindThread's first argument, kept in threadId: the circle the thread belongs to.
    public String getCircleId() {
        return threadId;
    }

    public MutableLiveData<CommunityReviewFloor> getLocateFloor() {
        return locateFloorLiveData;
    }

    public MutableLiveData<Boolean> getLoading() {
        return loadingLiveData;
    }

    public MutableLiveData<Boolean> getError() {
        return errorLiveData;
    }

    public MutableLiveData<Boolean> getNoMore() {
        return noMoreLiveData;
    }

    public MutableLiveData<Boolean> getStatChanged() {
        return statChangedLiveData;
    }
}
