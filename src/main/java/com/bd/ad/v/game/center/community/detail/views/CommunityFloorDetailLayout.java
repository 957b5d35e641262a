/*
 * Shows one review floor's replies in a panel over the community detail screen, with paging, a
 * reply editor and menus for each item. openReplyPanel makes a new adapter, pushes the floor,
 * target reply and page source into a view model shared with the host activity, then calls
 * refresh; results come back through LiveData observers registered in observeViewModel. Reply
 * text, reply targets and the editor's visibility go through the bottom edit controller. The host
 * activity is found by casting the view's context, and the view model, game data and menus depend
 * on it. When that cast fails, every view-model call is skipped by null checks.
 */
package com.bd.ad.v.game.center.community.detail.views;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.ActionGate;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.utils.InputMethodUtils;
import com.bd.ad.v.game.center.base.utils.MainThreadHandler;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.adapter.ReplyListAdapter;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.logic.reply.FloorBottomEditLayoutLogic;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.util.AbsScrollListener;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityFloorDetailViewModel;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailReplyListBinding;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.android.standard.tools.ui.DensityUtils;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

public class CommunityFloorDetailLayout extends LinearLayout implements View.OnClickListener {
    /**
     * Static redirect hook that each method checks first; when the proxy reports the call as
     * supported, the method returns early, or returns the proxy's result, without running its own
     * body.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Created in initViews and attached to this layout; every child view is reached through it, so
     * it is never null after construction.
     */
    private LayoutCommunityDetailReplyListBinding binding;
    /**
     * Stays null until openReplyPanel runs, and is replaced on every open, so each callback checks
     * it before use.
     */
    private ReplyListAdapter replyAdapter;
    /**
     * Taken from the host activity's ViewModelStore, so it is the same instance the activity and
     * its other views get; null when the context is not a CommunityDetailActivity.
     */
    private CommunityFloorDetailViewModel viewModel;
    private FloorBottomEditLayoutLogic replyController;
    /**
     * Built once and reused; attachFooter moves it from one adapter to the next each time the
     * panel is reopened.
     */
    private VRefreshFooter footer;

    /**
     * Monotonic open time from SystemClock.elapsedRealtime, set in openReplyPanel and passed to
     * reportLoadTime when the panel closes.
     */
    private long openedAt = 0;

    public CommunityFloorDetailLayout(Context context) {
        super(context);
        initViews(context);
    }

    public CommunityFloorDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommunityFloorDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Called from every constructor. It inflates the layout, sets up the refresh and scroll
     * listeners, and gets the view model before making the edit controller, because that
     * controller receives the view model.
     */
    private void initViews(Context context) {

        if (PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 12042).isSupported)
            return;
        // attachToRoot is true, so the inflated views become children of this LinearLayout.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.layout_community_detail_reply_list, this, true);
        // Footer height is 40dp converted to pixels for the device density.
        footer = new VRefreshFooter(context);
        footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            (int) DensityUtils.dpToPx(context, 40.0F)));

        binding.replyPostCloseBtn.setOnClickListener(this);
        // Pull-to-refresh starts disabled and is turned on only after the first page arrives in
        // onReplyListRefreshed. Load-more is also disabled here, because paging is driven by the
        // scroll listener below.
        binding.refreshLayout.setEnableRefresh(false)
            .setEnableLoadMore(false)
            .setOnRefreshListener(new OnRefreshListener() {
                public static ChangeQuickRedirect quickRedirect;

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    if (PatchProxy.proxy(new Object[]{
                        refreshLayout
                    }, this, quickRedirect, false, 12017).isSupported) {
                        return;
                    }
                    if (viewModel != null) {
                        // The target reply id is reset to "0" before refreshing, so a manual pull
                        // reloads from the start and no longer centres on the reply the panel was
                        // opened for.
                        viewModel.setReplyId("0");
                        viewModel.refresh();
                    }
                }
            });

        CommunityDetailActivity activity = getCommunityDetailActivity();
        GameSummaryBean game = null;
        if (activity != null) {
            game = activity.getGameSummaryBean();
            // The activity's store scopes the view model to the activity, so its state outlives
            // the panel being closed and reopened.
            viewModel = new ViewModelProvider(activity.getViewModelStore(),
                APIViewModelFactory.getInstance()).get(CommunityFloorDetailViewModel.class);
            observeViewModel(activity);
        }

        binding.networkErrorLayout.btnRetry.setOnClickListener(this);
        // The controller is created even when the activity lookup failed; in that case it receives
        // a null game and a null view model.
        replyController = new FloorBottomEditLayoutLogic(context, game, viewModel, binding);

        // When the list scrolls near its end, the next page is requested from the view model;
        // results arrive through the getMoreReplies observer.
        binding.recyclerView.addOnScrollListener(new AbsScrollListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, quickRedirect,
                    false, 12018).isSupported)
                    return;
                if (CommunityFloorDetailLayout.this.viewModel != null) {
                    CommunityFloorDetailLayout.this.viewModel.loadMore();
                }
            }
        });

    }

    /**
     * Links each LiveData stream to a handler. The activity is the lifecycle owner, so the
     * observers stay active until the activity is destroyed, not merely until this view is
     * detached.
     */
    private void observeViewModel(CommunityDetailActivity activity) {

        if (PatchProxy.proxy(new Object[]{activity}, this, quickRedirect, false, 12026).isSupported)
            return;
        if (viewModel == null)
            return;
        if (activity == null)
            return;

        // The hasMore value is passed unchanged into setHasNoMoreReviewData as its noMore flag.
        viewModel.getHasMore().observe(
            activity, this::setHasNoMoreReviewData);
        viewModel.getRefreshState().observe(
            activity, this::setNetErr);
        viewModel.getLoading().observe(
            activity, this::setProgressBarVisible);
        viewModel.getReplyList().observe(
            activity, this::onReplyListRefreshed);
        viewModel.getMoreReplies().observe(
            activity, this::appendReplies);
        viewModel.getTopReplies().observe(
            activity, this::replaceReplies);
        viewModel.getNewReply().observe(
            activity, this::addReplyItem);
        viewModel.getChildCountChanged().observe(
            activity, this::onFloorStateChanged);
    }

    /**
     * Handles a full load. It shows the editor, turns pull-to-refresh on, appends the page to the
     * list that openReplyPanel cleared, attaches the footer, and scrolls to the target reply if
     * one is set.
     */
    private void onReplyListRefreshed(List<CommunityReplyItemModel> models) {
        if (PatchProxy.proxy(new Object[]{
            models
        }, this, quickRedirect, false, 12035).isSupported)
            return;
        if (replyController != null)
            replyController.showEditor();
        if (replyAdapter != null && viewModel != null) {
            binding.refreshLayout.setEnableRefresh(true);
            binding.refreshLayout.finishRefresh();
            // addData appends instead of replacing, so the list is empty only because
            // openReplyPanel or setNetErr cleared it before the load.
            replyAdapter.addData(models);
            attachFooter();
            CommunityReplyItemModel targetReplyModel = viewModel.getTargetReply();
            if (targetReplyModel == null)
                return;
            // Scrolling happens only when the target is in the loaded page; a negative position
            // leaves the list where it is.
            int replyPosition = replyAdapter.getItemPosition(targetReplyModel);
            if (replyPosition >= 0) {
                binding.recyclerView.scrollToPosition(replyPosition);
            }
        }
    }

    /**
     * Appends a later page. finishRefresh is called even when the adapter is missing, so the
     * refresh indicator never stays stuck.
     */
    private void appendReplies(List<CommunityReplyItemModel> models) {
        if (PatchProxy.proxy(new Object[]{
            models
        }, this, quickRedirect, false, 12034).isSupported)
            return;
        if (replyAdapter != null) {
            replyAdapter.addData(models);
        }
        binding.refreshLayout.finishRefresh();
        attachFooter();
    }

    /**
     * Swaps the whole list for the view model's top replies. It clears the target-reply highlight
     * and turns pull-to-refresh back off.
     */
    private void replaceReplies(List<CommunityReplyItemModel> models) {
        if (PatchProxy.proxy(new Object[]{
            models
        }, this, quickRedirect, false, 12031).isSupported)
            return;
        if (replyController != null) {
            replyController.showEditor();
        }
        if (replyAdapter != null) {
            replyAdapter.setTargetReplyId("");
            replyAdapter.setList(models);
            binding.refreshLayout.setEnableRefresh(false);
            binding.refreshLayout.finishRefresh();
            attachFooter();
        }
    }

    /**
     * Inserts a newly posted reply near the top and clears the editor. Example: if row 0 has item
     * type 3, a new reply goes to index 1 and the list scrolls to 1. With an empty list, or when
     * row 0 has another type, it goes to index 0.
     */
    private void addReplyItem(CommunityReplyItemModel newReplyItem) {
        if (PatchProxy.proxy(new Object[]{
            newReplyItem
        }, this, quickRedirect, false, 12024).isSupported)
            return;
        if (replyAdapter != null) {
            CommunityReplyItemModel topItem = (CommunityReplyItemModel) replyAdapter.getItemOrNull(0);
            if (topItem != null && topItem.getItemType() == 3) {
                insertReplyItem(newReplyItem, 1);
            } else {
                insertReplyItem(newReplyItem, 0);
            }

            if (replyController != null) {
                // The text is cleared only when an adapter exists, so a reply that arrives before
                // any panel was opened leaves the editor as it is.
                replyController.clearText();
            }
        }
    }

    /**
     * The Boolean value is ignored; any change in the child count makes the activity update its
     * view of the current floor.
     */
    private void onFloorStateChanged(Boolean childCountChanged) {
        if (PatchProxy.proxy(new Object[]{
            childCountChanged
        }, this, quickRedirect, false, 12058).isSupported)
            return;
        showFloorActions();
    }

    /**
     * Scrolls to the given position even when no adapter exists, in which case the scroll has no
     * effect.
     */
    private void insertReplyItem(CommunityReplyItemModel replyItem, int position) {
        if (PatchProxy.proxy(new Object[]{
            replyItem, position
        }, this, quickRedirect, false, 12047).isSupported)
            return;
        if (replyAdapter != null) {
            replyAdapter.addData(position, replyItem);
        }
        scrollToPosition(position);
    }

    private void scrollToPosition(int position) {
        if (PatchProxy.proxy(new Object[]{
            position
        }, this, quickRedirect, false, 12054).isSupported)
            return;
        binding.recyclerView.scrollToPosition(position);
    }

    @Override
    public void onClick(View v) {
        // The click is reported to the tracking agent before the redirect check, so it is recorded
        // even when the body is skipped.
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 12040).isSupported)
            return;
        int id = v.getId();
        // The close button and the reload view share this listener and are told apart by view id.
        if (id == R.id.reply_post_close_btn) {
            closeReplyPanel();
        } else if (id == R.id.reload_tv) {
            if (viewModel != null) {
                viewModel.refresh();
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12056).isSupported)
            return;
        // Removes the delayed reply action so that doReply cannot run on a detached view; the
        // controller is then released before the superclass detaches.
        if (pendingReplyAction != null)
            MainThreadHandler.get().removeCallbacks(pendingReplyAction);
        if (replyController != null)
            replyController.release();
        super.onDetachedFromWindow();
    }

    /**
     * Hides the panel and empties the adapter, but leaves the adapter in place; the next
     * openReplyPanel builds a new one.
     */
    public void closeReplyPanel() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12030).isSupported)
            return;
        if (replyAdapter != null) {
            replyAdapter.setList(null);
            replyAdapter.setList((Collection) null);
        }
        setVisibility(GONE);
        // Reports the load time using the timestamp from the most recent open; if the panel was
        // never opened, openedAt is still 0.
        if (viewModel != null)
            viewModel.reportLoadTime(openedAt);
    }

    /**
     * Entry point for showing a floor. A null floor leaves the panel unchanged. Otherwise the
     * adapter and click handlers are rebuilt, the panel is reset to visible with the editor
     * hidden, the view model is loaded, and the activity is notified.
     */
    public void openReplyPanel(String pageSource, CommunityDetail detail,
                               CommunityReviewFloor floor, String targetReplyId) {
        if (PatchProxy.proxy(new Object[]{
            pageSource, detail, floor, targetReplyId
        }, this, quickRedirect, false, 12051).isSupported)
            return;
        if (floor == null)
            return;
        if (replyController != null)
            replyController.setCommunityDetail(detail);
        // A new adapter each time means no rows or listeners from a previous floor carry over; the
        // footer is re-attached later by attachFooter.
        replyAdapter = new ReplyListAdapter(floor, this);
        replyAdapter.setTargetReplyId(targetReplyId);
        binding.recyclerView.setAdapter(replyAdapter);

        replyAdapter.setOnItemClickListener(new OnItemClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter,
                                    View view, int position) {
                if (PatchProxy.proxy(new Object[]{
                    adapter, view, position
                }, this, quickRedirect, false, 12019).isSupported)
                    return;
                // getItemOrNull returns null for a header, footer or out-of-range position, which
                // the instanceof check then filters out.
                Object element = adapter.getItemOrNull(position);
                if (!(element instanceof CommunityReplyItemModel))
                    return;
                CommunityDetailActivity activity = getCommunityDetailActivity();
                if (activity != null) {
                    // When the activity reports a restriction, the tap is dropped. Without a host
                    // activity, the check is skipped and the tap goes through.
                    if (CommunityUtils.isRestricted(activity))
                        return;
                }
                onReplyItemClick(position, (CommunityReplyItemModel) element);
            }
        });

        replyAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            public static ChangeQuickRedirect quickRedirect;

            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view,
                             int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{
                    adapter, view, position
                }, this, quickRedirect, false, 12020);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                Object element = adapter.getItemOrNull(position);
                if (element instanceof CommunityReplyItemModel) {
                    CommunityReplyItemModel replyItem = (CommunityReplyItemModel) element;
                    // A long press on item type 5 opens the reply menu; on item type 3 it opens
                    // the menu for the floor captured from openReplyPanel.
                    if (replyItem.getItemType() == 5) {
                        showReplyDetail(replyItem);
                    } else if (replyItem.getItemType() == 3) {
                        showFloorDetail(floor);
                    }
                }
                // Returns true for every position, including rows that were ignored, so the long
                // press is always consumed.
                return true;
            }
        });

        openedAt = SystemClock.elapsedRealtime();
        // Any network-error overlay left from a previous floor is hidden before loading starts.
        setNetErr(false);
        setVisibility(VISIBLE);
        if (replyController != null)
            replyController.hideEditor();
        clearReplies();
        CommunityItemModel communityItemModel = floor.getPostForThread();
        // When the floor has no thread post, the hint is built from an empty author name.
        String author = communityItemModel != null ?
            CommunityUtils.getAuthorName(communityItemModel.getAuthor()) : "";
        setEditTextHint(author);

        // All four setters run before refresh, so the request uses this floor and target reply
        // rather than stale values from the last opened floor.
        if (viewModel != null) {
            viewModel.setPageSource(pageSource);
            viewModel.setReviewFloor(floor);
            viewModel.setReplyId(targetReplyId);
            viewModel.setDetail(detail);
            viewModel.refresh();
        }

        notifyFloorDetailShown();
        CommunityEventReporter.reportCommentDetailClick(detail, floor);
    }

    /**
     * Handles a tap after the restriction check. Item type 5 makes that reply the target, using
     * its list position. Item type 3 goes through the reply dialog and its action gate for the
     * current floor.
     */
    private void onReplyItemClick(int position, CommunityReplyItemModel replyItem) {
        if (PatchProxy.proxy(new Object[]{
            position, replyItem
        }, this, quickRedirect, false, 12022).isSupported)
            return;
        if (replyItem.getItemType() == 5) {
            if (replyController != null) {
                replyController.setReplyTarget(replyItem, true, position);
                replyController.replyToModel(replyItem);
            }
        } else if (replyItem.getItemType() == 3) {
            if (viewModel != null) {
                showReplyDialog(viewModel.getReviewFloor());
            }
        }
    }

    /**
     * Lets outside callers start a reply to an item of type 5. When no adapter exists, position 0
     * is used; otherwise the adapter's lookup result is passed on unchanged.
     */
    public void updateReply(CommunityReplyItemModel replyItem) {
        if (PatchProxy.proxy(new Object[]{
            replyItem
        }, this, quickRedirect, false, 12023).isSupported)
            return;
        if (replyItem.getItemType() == 5
            && replyController != null) {
            int position = replyAdapter != null ? replyAdapter.getItemPosition(replyItem) : 0;
            replyController.setReplyTarget(replyItem, true, position);
            replyController.replyToModel(replyItem);
        }
    }

    private void setEditTextHint(String hint) {
        if (PatchProxy.proxy(new Object[]{
            hint
        }, this, quickRedirect, false, 12032).isSupported)
            return;
        if (replyController != null)
            replyController.setReplyHint(hint);
    }

    /**
     * The panel counts as open only when this view itself is VISIBLE; INVISIBLE and GONE both
     * return false.
     */
    public boolean isPanelVisible() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12049);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return getVisibility() == VISIBLE;
    }

    /**
     * Runs the reply_post action gate with the host's game data, which is null without an
     * activity. The result arrives later in onAddictionCheckResult.
     */
    public void showReplyDialog(CommunityReviewFloor replyFloor) {
        if (PatchProxy.proxy(new Object[]{
            replyFloor
        }, this, quickRedirect, false, 12050).isSupported)
            return;
        CommunityDetailActivity activity = getCommunityDetailActivity();
        GameSummaryBean game = activity != null ? activity.getGameSummaryBean() : null;
        ActionGate.check(getContext(), "reply_post", game,
            (result) -> onAddictionCheckResult(replyFloor, result));
    }

    /**
     * Holds the reply action scheduled by the gate, so that onDetachedFromWindow can cancel it;
     * doReply sets it back to null.
     */
    private Runnable pendingReplyAction = null;

    /**
     * When the check passes, the reply runs after a 250 ms delay on the main thread. Otherwise it
     * runs at once, in the calling thread. In both cases the Runnable is kept in
     * pendingReplyAction first.
     */
    private Unit onAddictionCheckResult(CommunityReviewFloor replyFloor, Boolean pass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{
            replyFloor, pass
        }, this, quickRedirect, false, 12021);
        if (result.isSupported) {
            return (Unit) result.result;
        }
        pendingReplyAction = () -> doReply(replyFloor);
        if (pass) {
            MainThreadHandler.get().postDelayed(pendingReplyAction, 250);
        } else {
            pendingReplyAction.run();
        }
        return null;
    }

    /**
     * pendingReplyAction is cleared before any work, so a later detach does not try to remove a
     * Runnable that has already run.
     */
    private void doReply(CommunityReviewFloor replyFloor) {
        if (PatchProxy.proxy(new Object[]{
            replyFloor
        }, this, quickRedirect, false, 12036).isSupported)
            return;
        pendingReplyAction = null;
        if (getContext() != null) {
            // The soft keyboard is hidden before the floor becomes the reply target.
            InputMethodUtils.hideSoftInput(getContext());
        }
        prepareReplyFloor(replyFloor);
    }

    private void prepareReplyFloor(CommunityReviewFloor replyFloor) {
        if (PatchProxy.proxy(new Object[]{
            replyFloor
        }, this, quickRedirect, false, 12048).isSupported)
            return;
        if (replyController != null)
            replyController.setFloorTarget(replyFloor);
    }

    /**
     * Redraws every row with notifyDataSetChanged instead of a single position.
     */
    public void refreshReplyList(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{
            floor
        }, this, quickRedirect, false, 12033).isSupported)
            return;
        if (replyAdapter != null) {
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Also redraws the whole list; no position is looked up for the given item.
     */
    public void refreshReplyItem(CommunityReplyItemModel replyItem) {
        if (PatchProxy.proxy(new Object[]{
            replyItem
        }, this, quickRedirect, false, 12041).isSupported)
            return;
        if (replyAdapter != null) {
            replyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Removes the row from the adapter and also from the view model, so a later load does not
     * bring it back from the view model's data.
     */
    public void removeReply(CommunityReplyItemModel replyItem) {
        if (PatchProxy.proxy(new Object[]{
            replyItem
        }, this, quickRedirect, false, 12028).isSupported)
            return;
        if (replyAdapter != null)
            replyAdapter.remove(replyItem);
        if (viewModel != null)
            viewModel.removeReply(replyItem);
    }

    /**
     * The floor is compared by reference, so the panel closes only when the deleted object is the
     * same instance the view model holds.
     */
    public void onFloorDeleted(CommunityReviewFloor deletedFloor) {
        if (PatchProxy.proxy(new Object[]{
            deletedFloor
        }, this, quickRedirect, false, 12044).isSupported)
            return;
        if (deletedFloor == null)
            return;
        if (viewModel == null)
            return;
        if (deletedFloor == viewModel.getReviewFloor()) {
            closeReplyPanel();
        }
    }

    private void showFloorDetail(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{
            floor
        }, this, quickRedirect, false, 12043).isSupported)
            return;
        CommunityDetailActivity communityDetailActivity = getCommunityDetailActivity();
        if (communityDetailActivity != null)
            communityDetailActivity.showFloorMenu(floor);
    }

    /**
     * A null reply is ignored, as is the case where no host activity exists.
     */
    public void showReplyDetail(CommunityReplyItemModel replyToThread) {
        if (PatchProxy.proxy(new Object[]{
            replyToThread
        }, this, quickRedirect, false, 12057).isSupported)
            return;
        CommunityDetailActivity communityDetailActivity = getCommunityDetailActivity();
        if (communityDetailActivity != null && replyToThread != null)
            communityDetailActivity.showReplyMenu(replyToThread);
    }

    /**
     * On error, the list is emptied first so that old rows do not show behind the error overlay;
     * clearing the error only hides the overlay.
     */
    private void setNetErr(boolean isNetErr) {
        if (PatchProxy.proxy(new Object[]{
            Byte.valueOf(isNetErr ? (byte) 1 : (byte) 0)
        }, this, quickRedirect, false, 12038).isSupported)
            return;
        if (isNetErr) {
            clearReplies();
            binding.networkErrorLayout.networkErrorLayout.setVisibility(VISIBLE);
        } else {
            binding.networkErrorLayout.networkErrorLayout.setVisibility(GONE);
        }
    }

    /**
     * GONE is used instead of INVISIBLE, so the hidden progress bar takes no layout space.
     */
    private void setProgressBarVisible(boolean visible) {
        if (PatchProxy.proxy(new Object[]{
            Byte.valueOf(visible ? (byte) 1 : (byte) 0)
        }, this, quickRedirect, false, 12037).isSupported)
            return;
        if (visible) {
            binding.progressBar.setVisibility(VISIBLE);
        } else {
            binding.progressBar.setVisibility(GONE);
        }
    }

    private void notifyFloorDetailShown() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12045).isSupported)
            return;
        CommunityDetailActivity communityDetailActivity = getCommunityDetailActivity();
        if (communityDetailActivity != null)
            communityDetailActivity.onFloorDetailShown();
    }

    /**
     * Sets the footer's no-more state and always ends a pending refresh, so the indicator stops
     * whether or not more pages exist.
     */
    public void setHasNoMoreReviewData(boolean noMore) {
        if (PatchProxy.proxy(new Object[]{
            Byte.valueOf(noMore ? (byte) 1 : (byte) 0)
        }, this, quickRedirect, false, 12052).isSupported)
            return;
        if (footer != null) {
            footer.setNoMoreData(noMore);
        }
        binding.refreshLayout.finishRefresh();
    }

    /**
     * Passing null to setList empties the adapter's rows but keeps the adapter and its footer
     * attached.
     */
    private void clearReplies() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12027).isSupported)
            return;
        if (replyAdapter != null) {
            replyAdapter.setList(null);
        }
    }

    /**
     * Adds the footer once per adapter. The footer is first removed from any earlier parent,
     * because an Android View can have only one parent and adding it again would throw.
     */
    private void attachFooter() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12025).isSupported)
            return;
        if (replyAdapter == null)
            return;
        if (footer == null)
            return;
        if (replyAdapter.hasFooterLayout())
            return;
        ViewParent footerParent = footer.getParent();
        if (footerParent instanceof ViewGroup) {
            ((ViewGroup) footerParent).removeView(footer);
        }
        replyAdapter.addFooterView(footer);
    }

    /**
     * The activity is asked to update the floor the view model currently holds; nothing happens
     * when either the activity or the view model is missing.
     */
    private void showFloorActions() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12053).isSupported)
            return;
        CommunityDetailActivity communityDetailActivity = getCommunityDetailActivity();
        if (communityDetailActivity != null) {
            if (viewModel != null) {
                communityDetailActivity.updateFloor(viewModel.getReviewFloor());
            }
        }
    }

    /**
     * Only a context that is itself a CommunityDetailActivity counts; a context wrapping the
     * activity gives null.
     */
    private CommunityDetailActivity getCommunityDetailActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 12029);
        if (result.isSupported) {
            return (CommunityDetailActivity) result.result;
        }
        Context context = getContext();
        if (!(context instanceof CommunityDetailActivity))
            return null;
        return (CommunityDetailActivity) context;
    }

}
