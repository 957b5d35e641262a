/*
 * Shows a community post's detail page, choosing a video or an article layout from the loaded
 * detail, and passes list, reply, like and lifecycle events to a post presenter and a floor
 * presenter. onCreate inflates the root binding, gets the two view models, subscribes to their
 * LiveData and to the EventBus, reads the thread ids from the intent into the detail view model,
 * and then asks for the reviews. When the detail arrives, bindDetail inflates the matching
 * container, releases any earlier presenter, and builds a VideoPostLogic or ArticlePostLogic
 * together with a CommunityFloorPresenter over its floor detail layout. Later list, floor, reply
 * and like results go to these presenters, and every callback null-checks them because results may
 * come before the first bind. Lifecycle callbacks pause, resume and release the presenter, and
 * report stay durations measured from the last onResume.
 */
package com.bd.ad.v.game.center.community.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.detail.event.CommentPublishFailEvent;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.logic.CommunityFloorPresenter;
import com.bd.ad.v.game.center.community.detail.logic.post.AbsPostLogic;
import com.bd.ad.v.game.center.community.detail.logic.post.ArticlePostLogic;
import com.bd.ad.v.game.center.community.detail.logic.post.VideoPostLogic;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityDetailViewModel;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityReviewOrReplyLikeViewModel;
import com.bd.ad.v.game.center.databinding.ActivityCommunityDetailBinding;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailContainerBinding;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailVideoContainerBinding;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.event.login.AccountLoginEvent;
import com.bd.ad.v.game.center.mission.event.MissionEventBus;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bd.ad.v.game.center.utils.ImmersiveUtils;
import com.bd.ad.v.game.common.router.IntentExtras;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CommunityDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call. When the result reports isSupported, the method
     * returns at once and skips its own body; onKeyDown returns the result's value instead.
     */
    public static ChangeQuickRedirect quickRedirect;

    /**
     * Root binding. Its containerLayout is emptied and refilled with one detail container each
     * time a detail is bound, and it also holds the error layout, the loading view and the title
     * bar stub.
     */
    private ActivityCommunityDetailBinding binding;
    private CommunityDetailViewModel detailViewModel;
    private CommunityReviewOrReplyLikeViewModel likeViewModel;
    private LayoutCommunityDetailVideoContainerBinding videoContainerBinding;
    private LayoutCommunityDetailContainerBinding containerBinding;
    /**
     * Null until the first detail is bound. Each later detail load releases it and replaces it
     * with a new VideoPostLogic or ArticlePostLogic.
     */
    private AbsPostLogic postPresenter;
    /**
     * Recreated together with postPresenter, over the floor detail layout that the presenter
     * creates; it shows and hides single floors and replies.
     */
    private CommunityFloorPresenter detailLogic;
    private FaceToolBar faceToolBar;

    /**
     * Read from the intent and passed to the presenter with the first review list only, then
     * cleared.
     */
    private String directToReview;

    /**
     * Set from the latest detail before bindDetail runs. It selects the container and presenter
     * type and is passed again on stat refreshes.
     */
    private boolean hasVideo = false;

    /**
     * Elapsed-realtime timestamp from the last onResume, used as the start point for both duration
     * reports.
     */
    private long resumeTime = 0L;

    /**
     * Observers are registered before loadIntentParams and reloadData, so every LiveData result
     * from the first refresh has a subscriber. The thread is bound before the refresh is
     * requested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 4352).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_community_detail, null, false);
        setContentView(binding.getRoot());
        binding.setLifecycleOwner(this);

        detailViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance())
                .get(CommunityDetailViewModel.class);
        likeViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance())
                .get(CommunityReviewOrReplyLikeViewModel.class);

        // Starts with the error container hidden. An error from the view model shows it again.
        setHeaderVisible(false);

        bindObservers();

        loadIntentParams();
        reloadData();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity", "onCreate", false);
    }

    /**
     * The circle, thread and message ids default to an empty string, and the review and reply ids
     * default to "0". The view model treats "0" as no target, as openFloorReply's check shows. A
     * missing intent leaves the view model unbound.
     */
    private void loadIntentParams() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4372).isSupported) {
            return;
        }
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String circleId = IntentExtras.getString(intent, "circle_id", "");
        String threadId = IntentExtras.getString(intent, "thread_id", "");
        String messageId = IntentExtras.getString(intent, "message_id", "");
        directToReview = IntentExtras.getString(intent, "direct_to_review", "");
        String reviewId = IntentExtras.getString(intent, "floor_post_id", "0");
        String replyId = IntentExtras.getString(intent, "post_id", "0");
        String tabName = IntentExtras.getString(intent, "tab_name", "");
        VLog.d(
            "CommunityDetailActivity",
            "circleId:" + circleId + ", threadId:" + threadId + ", messageId:" + messageId
                + ", reviewId:" + reviewId
                + ", replyId:" + replyId + ", tabName:" + tabName
        );
        detailViewModel.bindThread(circleId, threadId, messageId, reviewId, replyId, tabName, null);
        // The like view model's source is the circle id, not the thread id.
        likeViewModel.setSource(circleId);
    }

    private void bindObservers() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4378).isSupported) {
            return;
        }
        // Registered here during onCreate and unregistered in onDestroy. The two @Subscribe
        // methods only receive events between these calls.
        EventBus.getDefault().register(this);

        binding.errorLayout.reloadTv.setOnClickListener(this);

        detailViewModel.getDetail().observe(this, this::onDetailLoaded);

        detailViewModel.getReviewFloors().observe(this, this::onReviewListLoaded);

        detailViewModel.getMoreReviewFloors().observe(this, this::onReplyListLoaded);

        detailViewModel.getLoading().observe(this, this::setLoadingVisible);

        // An error of true shows the error layout and drops both container bindings; false hides
        // it.
        detailViewModel.getError().observe(this, error -> setHeaderVisible(error));

        detailViewModel.getLoginRequired().observe(this, this::onFinishRequested);

        detailViewModel.getFloorClick().observe(this, this::onFloorUpdated);

        detailViewModel.getReplyClick().observe(this, this::onReplyUpdated);

        detailViewModel.getNoMore().observe(this, this::onNoMoreChanged);

        detailViewModel.getLocateFloor().observe(this, this::openFloorReply);

        detailViewModel.getStatChanged().observe(this, this::onDetailRefreshed);

        likeViewModel.getFloorLiveData().observe(this, this::onFloorLiked);

        likeViewModel.getReplyLiveData().observe(this, this::onReplyLiked);
    }

    /**
     * hasVideo must be set before bindDetail, because setupContainer and the presenter choice both
     * read it.
     */
    private void onDetailLoaded(CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 4368).isSupported) {
            return;
        }
        hasVideo = detail.getVideo() != null;
        if (likeViewModel != null) {
            likeViewModel.setDetail(detail);
        }
        bindDetail(detail);
    }

    private void onReviewListLoaded(List floorList) {
        if (PatchProxy.proxy(new Object[]{floorList}, this, quickRedirect, false, 4383).isSupported) {
            return;
        }
        // The review list is dropped when no presenter exists yet, for example if the list arrives
        // before the detail or the container inflation failed.
        if (postPresenter != null) {
            postPresenter.updateFloorList(floorList, directToReview, detailViewModel.getLocateFloor().getValue());
            // Clearing the jump target makes later list loads, such as a reload after login, stay
            // in place instead of jumping to the review again.
            directToReview = null;
        }
        if (detailViewModel != null) {
            // A comment-list-show event is reported on every review list load, even when no
            // presenter received the list.
            CommunityEventReporter.reportCommentListShow(detailViewModel.getDetail().getValue());
        }
    }

    /**
     * Pages from loadMore arrive here through getMoreReviewFloors and are appended to the
     * presenter's list.
     */
    private void onReplyListLoaded(List replyItems) {
        if (PatchProxy.proxy(new Object[]{replyItems}, this, quickRedirect, false, 4387).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.appendFloors(replyItems);
        }
    }

    private void onFinishRequested(Boolean finish) {
        if (PatchProxy.proxy(new Object[]{finish}, this, quickRedirect, false, 4377).isSupported) {
            return;
        }
        // Only a true value acts. It shows a back-capable title bar and closes the page two
        // seconds later.
        if (finish) {
            showTitleBarAndScheduleFinish();
        }
    }

    /**
     * The same floor goes to both presenters: the list adds it and the floor presenter shows it.
     */
    private void onFloorUpdated(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 4386).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.addFloor(floor);
        }
        if (detailLogic != null) {
            detailLogic.showFloor(floor);
        }
    }

    private void onReplyUpdated(CommunityReplyItemModel replyItem) {
        if (PatchProxy.proxy(new Object[]{replyItem}, this, quickRedirect, false, 4370).isSupported) {
            return;
        }
        if (detailLogic != null) {
            detailLogic.showReply(replyItem);
        }
    }

    private void onNoMoreChanged(Boolean enable) {
        if (PatchProxy.proxy(new Object[]{enable}, this, quickRedirect, false, 4354).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.setNoMoreData(enable);
        }
    }

    /**
     * Rebinds the current presenter with the latest detail instead of recreating it. hasVideo is
     * passed as the review-first flag and "0" as the source, matching bindDetail.
     */
    private void onDetailRefreshed(Boolean ok) {
        if (PatchProxy.proxy(new Object[]{ok}, this, quickRedirect, false, 4390).isSupported) {
            return;
        }
        if (detailViewModel == null) {
            return;
        }
        if (likeViewModel != null) {
            likeViewModel.setDetail(detailViewModel.getDetail().getValue());
        }
        if (postPresenter != null) {
            postPresenter.bindDetail(detailViewModel.getDetail().getValue(), hasVideo, "0");
        }
    }

    /**
     * Result of toggleLike: the like view model posts the updated floor, the list refreshes that
     * row, and the floor presenter is handed the same floor.
     */
    private void onFloorLiked(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 4384).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.notifyFloorChanged(floor);
        }
        if (detailLogic != null) {
            detailLogic.removeFloor(floor);
        }
    }

    /**
     * Result of onReplyLikeClick, passed to the floor presenter only.
     */
    private void onReplyLiked(CommunityReplyItemModel replyItem) {
        if (PatchProxy.proxy(new Object[]{replyItem}, this, quickRedirect, false, 4373).isSupported) {
            return;
        }
        if (detailLogic != null) {
            detailLogic.removeReply(replyItem);
        }
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4371).isSupported) {
            return;
        }
        int id = v.getId();
        // Only the error layout's reload button is wired to this listener, so a tap repeats the
        // review refresh.
        if (id == R.id.reload_tv) {
            reloadData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{keyCode, event}, this, quickRedirect, false, 4381);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The floor presenter gets the key first, then the post presenter. When either one
        // consumes it, false is returned and super.onKeyDown is skipped.
        if (detailLogic != null) {
            if (detailLogic.handleBackKey(keyCode)) {
                return false;
            }
        }

        if (postPresenter != null) {
            if (postPresenter.onKeyDown(keyCode, event)) {
                return false;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4382).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity", "onResume", false);
            return;
        }
        super.onResume();
        if (postPresenter != null) {
            postPresenter.resume();
        }
        // Taken after the presenter resumes. Both onPause and onStop measure from this value.
        resumeTime = SystemClock.elapsedRealtime();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity", "onResume", false);
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4351).isSupported) {
            return;
        }
        super.onStop();
        // Integer division truncates to whole seconds. For example, resuming at 10000 ms and
        // stopping at 73500 ms reports "63".
        long stay = (SystemClock.elapsedRealtime() - resumeTime) / 1000L;
        if (detailViewModel != null && detailViewModel.getDetail() != null) {
            CommunityEventReporter.reportDetailPageDuration(detailViewModel.getDetail().getValue(), String.valueOf(stay));
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4388).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.pause();
        }
        // Unlike onStop, this reports raw milliseconds: the same example reports "63500".
        if (detailViewModel != null && detailViewModel.getDetail() != null) {
            CommunityEventReporter.reportCommentListDuration(detailViewModel.getDetail().getValue(),
                    String.valueOf((SystemClock.elapsedRealtime() - resumeTime)));
        }
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, quickRedirect, false, 4363).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (postPresenter != null) {
            postPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4364).isSupported) {
            return;
        }
        // Pairs with the register call in bindObservers. The presenter is released before the
        // activity's own teardown.
        EventBus.getDefault().unregister(this);
        if (postPresenter != null) {
            postPresenter.release();
        }
        super.onDestroy();
    }

    /**
     * Runs for each detail result, so a reload rebuilds the container and both presenters. The
     * previous presenter is released before the new container binding is checked, so a failed
     * inflation ends with the released presenter still in the field.
     */
    private void bindDetail(CommunityDetail detail) {
        if (PatchProxy.proxy(new Object[]{detail}, this, quickRedirect, false, 4365).isSupported) {
            return;
        }
        setupContainer(hasVideo);
        String from = "0";
        // Featured or pinned content is reported only on the first bind
        if (postPresenter == null) {
            if (null != detail.getStat()
                    && detailViewModel != null
                    && (detail.getStat().isFine() || detail.getStat().isSticky())) {

                MissionEventBus.getInstance().post(
                    "BROWSE_CIRCLE_TOP_CONTENT",
                    detailViewModel.getCircleId(),
                    detail.getId(),
                    from
                );
            }
        }
        if (postPresenter != null) {
            postPresenter.release();
        }
        // Returns without a presenter if the container binding for the chosen mode is null, for
        // example after setHeaderVisible cleared it and inflation then threw.
        if (hasVideo) {
            if (videoContainerBinding == null) {
                return;
            }
            postPresenter = new VideoPostLogic(videoContainerBinding, this,
                getFaceToolBar());
        } else {
            if (containerBinding == null) {
                return;
            }
            postPresenter = new ArticlePostLogic(containerBinding, this,
                getFaceToolBar());
        }
        // The floor presenter depends on a layout made by the new post presenter, so it is rebuilt
        // after every presenter swap.
        detailLogic = new CommunityFloorPresenter(postPresenter.createFloorDetailLayout());
        postPresenter.setViewModel(detailViewModel);
        String source = "0";
        boolean isReviewFirst = false;
        if (detailViewModel != null) {
            // Without a view model review-first stays false. The view model keeps no source, so the
            // source stays "0".
            isReviewFirst = hasVideo;
        }
        postPresenter.bindDetail(detail, isReviewFirst, source);
    }

    /**
     * Clears containerLayout first, so only the newly inflated container is attached. Only the
     * binding for the chosen mode is assigned; the other keeps its earlier value.
     */
    private void setupContainer(boolean video) {
        if (PatchProxy.proxy(new Object[]{new Byte(video ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 4362).isSupported) {
            return;
        }
        try {

            binding.containerLayout.removeAllViews();

            int id;
            if (video) {
                id = R.layout.layout_community_detail_video_container;
            } else {
                id = R.layout.layout_community_detail_container;
            }

            if (video) {
                videoContainerBinding = DataBindingUtil.inflate(getLayoutInflater(), id, binding.containerLayout, true);
                // Only video mode changes the status bar style; article mode leaves it as it was.
                ImmersiveUtils.setStatusBarLight(this, false);
            } else {
                containerBinding = DataBindingUtil.inflate(getLayoutInflater(), id, binding.containerLayout, true);
            }

        } catch (OutOfMemoryError | Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this toggles the error container. Showing it also removes the detail
     * container and nulls both container bindings.
     */
    private void setHeaderVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 4355).isSupported) {
            return;
        }
        if (visible) {
            DensityUtils.showView(binding.errorLayout.errorContainer);
            binding.containerLayout.removeAllViews();
            videoContainerBinding = null;
            containerBinding = null;
        } else {
            DensityUtils.hideViews(binding.errorLayout.errorContainer);
        }
    }

    public void setLoadingVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, 4376).isSupported) {
            return;
        }
        if (visible) {
            DensityUtils.showView(binding.loadingView);
        } else {
            DensityUtils.hideViews(binding.loadingView);
        }
    }

    /**
     * Forwards the reply to the floor presenter's removeReply.
     */
    public void addReply(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 4391).isSupported) {
            return;
        }
        if (detailLogic != null) {
            detailLogic.removeReply(model);
        }
    }

    public void addFloor(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 4374).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.insertFloor(floor);
        }
    }

    public void toggleLike(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 4356).isSupported) {
            return;
        }
        if (likeViewModel != null) {
            likeViewModel.likeReviewFloor(floor);
        }
    }

    public void onReplyLikeClick(CommunityReplyItemModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, quickRedirect, false, 4369).isSupported) {
            return;
        }
        if (likeViewModel != null) {
            likeViewModel.likeReply(model);
        }
    }

    /**
     * Forwards the floor to the post presenter's addFloor, the same call onFloorUpdated makes.
     */
    public void removeFloor(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 4357).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.addFloor(floor);
        }
    }

    public void pauseContent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4359).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.pause();
        }
    }

    public void resumeContent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4385).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.resume();
        }
    }

    /**
     * Calls destroy on the presenter, unlike onDestroy, which calls release.
     */
    public void releaseContent() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4366).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.destroy();
        }
    }

    public void locateFloor(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 4389).isSupported) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.updateFloor(floor);
        }
    }

    /**
     * Observer of the view model's locate-floor LiveData. It opens the floor detail targeted at
     * the reply id read from the view model's secondary id.
     */
    public void openFloorReply(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, quickRedirect, false, 4367).isSupported) {
            return;
        }
        if (detailLogic == null || detailViewModel == null) {
            return;
        }
        // Only opened when a concrete reply is targeted
        String replyId = detailViewModel.getSecondaryId();
        // Example: a secondary id of "" or "0" returns here, while an id such as "42" opens the
        // floor detail aimed at that reply.
        if (TextUtils.isEmpty(replyId) || "0".equals(replyId)) {
            return;
        }
        detailLogic.showFloorDetail(floor, detailViewModel.getCircleId(), detailViewModel.getDetail().getValue(), replyId);
    }

    /**
     * The from argument is not used. The floor detail always opens with "0" as its target reply
     * id.
     */
    public void openFloorDetail(CommunityReviewFloor floor, String from) {
        if (PatchProxy.proxy(new Object[]{floor, from}, this, quickRedirect, false, 4353).isSupported) {
            return;
        }
        if (detailLogic != null && detailViewModel != null) {
            detailLogic.showFloorDetail(
                floor,
                detailViewModel.getCircleId(),
                detailViewModel.getDetail().getValue(),
                "0"
            );
        }
    }

    /**
     * Results come back through getMoreReviewFloors to onReplyListLoaded, and the end-of-list
     * state comes through getNoMore to onNoMoreChanged.
     */
    public void loadMore() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4380).isSupported) {
            return;
        }
        if (detailViewModel != null) {
            detailViewModel.loadMoreReviews();
        }
    }

    @Subscribe
    public void onAccountLoginEvent(AccountLoginEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 4358).isSupported) {
            return;
        }
        // Both a successful login and a refresh event request the reviews again. The new results
        // flow through the same observers as the first load.
        if (event.isSuccess() || event.isRefresh()) {
            reloadData();
        }
    }

    @Subscribe
    public void onPublishReviewFailEvent(CommentPublishFailEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect, false, 4361).isSupported) {
            return;
        }
        if (event == null) {
            return;
        }
        if (postPresenter != null) {
            postPresenter.onDetailEvent(event);
        }
    }

    /**
     * Shared by onCreate, the reload button and login events. Nothing happens until the view model
     * exists.
     */
    private void reloadData() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4360).isSupported) {
            return;
        }
        if (detailViewModel != null) {
            detailViewModel.refreshReviews();
        }
    }

    private void showTitleBarAndScheduleFinish() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4375).isSupported) {
            return;
        }
        // The data binding ViewStubProxy returns null once the stub has been inflated, so a second
        // call skips the title bar setup and only schedules another finish.
        ViewStub stub = binding.titleBarStub.getViewStub();
        if (stub != null) {
            View titleBarView = stub.inflate();
            if (titleBarView != null) {
                // The more button is hidden, and the back arrow closes the page at once without
                // waiting for the delay.
                titleBarView.findViewById(R.id.more_fun_iv).setVisibility(View.GONE);
                titleBarView.findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClickAgent.onClick(v);
                        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 4349).isSupported) {
                            return;
                        }
                        finish();
                    }
                });
            }
        }
        // Closes the page 2000 ms later whether or not the back arrow is tapped.
        binding.containerLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4350).isSupported) {
                    return;
                }
                finish();
            }
        }, 2000);
    }

    /**
     * Same as openFloorDetail with no target reply.
     */
    public void openReviewDetail(CommunityReviewFloor floor) {
        openFloorDetail(floor, "0");
    }

    // Opens the floor detail with the given reply as its target; "0" targets none.
    public void replyToReview(CommunityReviewFloor floor, String replyId) {
        if (detailLogic != null && detailViewModel != null) {
            detailLogic.showFloorDetail(floor, detailViewModel.getCircleId(),
                detailViewModel.getDetail().getValue(), replyId);
        }
    }

    /**
     * Starts a reply to the floor through the post presenter.
     */
    public void showFloorMenu(CommunityReviewFloor floor) {
        if (postPresenter != null) {
            postPresenter.replyToFloor(floor);
        }
    }

    public void showReplyMenu(CommunityReplyItemModel model) {
        if (postPresenter != null) {
            postPresenter.replyToItem(model);
        }
    }

    /**
     * Same call as locateFloor, but without the PatchProxy check.
     */
    public void updateFloor(CommunityReviewFloor floor) {
        if (postPresenter != null) {
            postPresenter.updateFloor(floor);
        }
    }

    // The floor detail panel covers the list, so the list's exposure and input state are paused.
    public void onFloorDetailShown() {
        pauseContent();
    }

    // The first game of the loaded detail, or null.
    public GameSummaryBean getGameSummaryBean() {
        CommunityDetail detail = detailViewModel != null ? detailViewModel.getDetail().getValue() : null;
        if (detail == null || detail.getGames() == null || detail.getGames().isEmpty()) {
            return null;
        }
        return detail.getGames().get(0);
    }

    // The emoji bar of the bottom editor sits in rootLayout; it is created on first use.
    private FaceToolBar getFaceToolBar() {
        // Created once and added to rootLayout only then, so rebuilding the presenter on a new
        // detail reuses the same bar instead of adding another.
        if (faceToolBar == null) {
            faceToolBar = new FaceToolBar(this);
            binding.rootLayout.addView(faceToolBar);
        }
        return faceToolBar;
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.community.detail.CommunityDetailActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Page name this activity reports.
     */
    @Override
    public String getPageName() {
        return "content_detailpage";
    }
}
