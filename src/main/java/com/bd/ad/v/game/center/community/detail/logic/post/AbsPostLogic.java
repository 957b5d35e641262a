/*
 * Drives the reply list under a community post. It owns the list adapter, the pull-to-refresh
 * header and the load-more footer, and it routes taps, long presses, scrolls and activity results
 * to reply dialogs, the bottom input logic and the view model. Only attach creates the bottom
 * input logic and the footer, so attach has to run before the other calls, or they skip that work
 * while the fields are null. Reply data comes in through updateFloorList for a whole page,
 * appendFloors for later pages, and insertFloor, addFloor, replaceFloor and updateFloor for single
 * changes; most of these then call refreshViews to push postDetail to the input bar and the title.
 * A sort change sets pendingScroll, and the next updateFloorList uses it up to decide whether to
 * jump back to the first reply.
 */
package com.bd.ad.v.game.center.community.detail.logic.post;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.CommunityUtils;
import com.bd.ad.v.game.center.community.detail.adapter.CommunityDetailAdapter;
import com.bd.ad.v.game.center.community.detail.event.CommentPublishFailEvent;
import com.bd.ad.v.game.center.community.detail.event.CommentPostedEvent;
import com.bd.ad.v.game.center.community.detail.logic.BtmEditLayoutLogic;
import com.bd.ad.v.game.center.community.detail.logic.CommunityDialogHelper;
import com.bd.ad.v.game.center.community.detail.logic.CommunityEventReporter;
import com.bd.ad.v.game.center.community.detail.logic.CommunityPopupController;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewFloor;
import com.bd.ad.v.game.center.community.detail.util.AbsScrollListener;
import com.bd.ad.v.game.center.community.detail.viewmodel.CommunityDetailViewModel;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailReviewListTitleLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailContainerBinding;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailVideoContainerBinding;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.home.utils.ItemExposureHelper;
import com.bd.ad.v.game.center.home.views.VRefreshFooter;
import com.bd.ad.v.game.center.home.views.VRefreshHeader;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Map;

public abstract class AbsPostLogic implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy guard in this class. When a guard reports isSupported, the
     * method returns at once and skips its own body; getViewModelKey and the long-click listener
     * return proxy.result in that case.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until the first bindDetail builds it through createAdapter. Every method checks
     * it for null, so list edits made before that call are dropped.
     */
    protected CommunityDetailAdapter adapter;
    protected CommunityDetailActivity activity;
    /**
     * The post whose replies are listed. Reply dialogs, the title, the input bar and event reports
     * read it, and addFloor changes its reply count in place.
     */
    protected CommunityDetail postDetail;
    /**
     * This class never assigns this field or the other protected view fields below. Each use
     * checks for null, so a view that was never set only skips that step.
     */
    protected CommunityDetailReviewListTitleLayout titleLayout;
    protected VRefreshHeader refreshHeader;
    protected CommunityDetailViewModel viewModel;
    protected SmartRefreshLayout refreshLayout;
    protected RecyclerView recyclerView;
    /**
     * Created lazily by openImageChooser. onActivityResult and release touch it only once it
     * exists.
     */
    private CommunityPopupController imageLogic;
    /**
     * Created lazily by the first replyToFloor or replyToItem, then reused for later dialogs and
     * for forwarding activity results.
     */
    private CommunityDialogHelper replyLogic;
    /**
     * Created only in attach. Every later use is null-checked, so input-bar work is silently
     * skipped until attach has run.
     */
    private BtmEditLayoutLogic detailLogic;
    /**
     * Built in attach with a fixed 40dp height. addFooter puts this same instance into the
     * adapter, so at most one load-more footer exists.
     */
    private VRefreshFooter refreshFooter;
    /**
     * Created in initScrollListeners. pause resets it, which lets items report exposure again
     * after the page returns.
     */
    private ItemExposureHelper exposureTracker;
    /**
     * Holds the value last passed to setDividerHidden.
     */
    protected boolean dividerHidden = false;
    protected final int[] scrollLocation = new int[2];
    /**
     * Set by a sort call only when the order actually changes. The next updateFloorList clears it
     * while deciding whether to scroll back to the replies.
     */
    private boolean pendingScroll = false;
    /**
     * The sort key last chosen: "DEFAULT", "ASC" or "DESC". It is compared against so that
     * re-selecting the same order does not set pendingScroll.
     */
    private String sortOrder = "DEFAULT";
    /**
     * Adapter position of the floor last tapped or replied to, or -1 for none. scrollToSavedFloor
     * scrolls back only when the value is above 0.
     */
    protected int floorPosition = RecyclerView.NO_POSITION;

    /**
     * Returns null in this base class. Callers must handle a missing binding unless a subclass
     * supplies one.
     */
    public LayoutCommunityDetailContainerBinding getContainerBinding() {
        return null;
    }

    public LayoutCommunityDetailVideoContainerBinding getVideoContainerBinding() {
        return null;
    }

    /**
     * Called once, by the first bindDetail. Later detail updates reuse the returned adapter.
     */
    public abstract CommunityDetailAdapter createAdapter();

    public abstract CommunityFloorDetailLayout createFloorDetailLayout();

    /**
     * Creates the bottom input logic with the activity's game summary and this object as its host,
     * plus the load-more footer. setViewModel, bindDetail, bindFaceToolBar and addFooter rely on
     * these objects, so attach must come first.
     */
    public void attach(CommunityDetailActivity activity, boolean isFullDetail) {
        if (PatchProxy.proxy(new Object[]{activity, new Byte(isFullDetail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11759).isSupported) {
            return;
        }
        this.activity = activity;
        detailLogic = new BtmEditLayoutLogic(activity, activity.getGameSummaryBean(), isFullDetail, this);
        refreshFooter = new VRefreshFooter(activity);
        // Converts 40dp to pixels for this activity's density. For example, on a density of 3 the
        // footer is 120px tall.
        refreshFooter.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) com.bytedance.android.standard.tools.ui.DensityUtils.dpToPx(activity, 40.0f)));
    }

    /**
     * Does nothing before attach, because detailLogic is still null then.
     */
    public void bindFaceToolBar(FaceToolBar faceToolBar) {
        if (PatchProxy.proxy(new Object[]{faceToolBar}, this, changeQuickRedirect, false, 11760).isSupported || detailLogic == null) {
            return;
        }
        detailLogic.setFaceToolBar(faceToolBar);
    }

    /**
     * Passes the view model's circle id to the input logic. If attach has not run yet, the id is
     * not forwarded, and nothing later in this class repeats it.
     */
    public void setViewModel(CommunityDetailViewModel viewModel) {
        if (PatchProxy.proxy(new Object[]{viewModel}, this, changeQuickRedirect, false, 11768).isSupported) {
            return;
        }
        this.viewModel = viewModel;
        if (detailLogic != null) {
            detailLogic.setCircleId(getViewModelKey());
        }
    }

    /**
     * On the first call this builds and wires the adapter. On later calls it only rebinds the new
     * detail, so the listeners are registered once.
     */
    public void bindDetail(CommunityDetail detail, boolean isFullDetail, String fromSource) {
        if (PatchProxy.proxy(new Object[]{detail, new Byte(isFullDetail ? (byte) 1 : (byte) 0), fromSource}, this, changeQuickRedirect, false, 11755).isSupported) {
            return;
        }
        this.postDetail = detail;
        // Rebind path. The divider state is applied before the new detail so that the refresh at
        // the end redraws both together.
        if (adapter != null) {
            setDividerHidden(isFullDetail);
            adapter.setPostDetail(detail);
            refreshViews();
        } else {
            // First-bind path. The adapter has to exist before it can be given to the RecyclerView
            // and before listeners can be attached to it.
            adapter = createAdapter();
            adapter.setFromSource(fromSource);
            if (detailLogic != null) {
                detailLogic.bindDetail(detail);
            }
            if (recyclerView != null) {
                recyclerView.setAdapter(adapter);
            }
            // A long press on any item consumes the event, because true is returned. Only a
            // CommunityReviewFloor item opens the floor reply dialog through replyToFloor.
            adapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.chad.library.adapter.base.listener.OnItemLongClickListener
                public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11723);
                    if (proxy.isSupported) {
                        return ((Boolean) proxy.result).booleanValue();
                    }
                    Object item = baseQuickAdapter.getItemOrNull(position);
                    if (item instanceof CommunityReviewFloor) {
                        AbsPostLogic.this.replyToFloor((CommunityReviewFloor) item);
                    }
                    return true;
                }
            });
            // A short tap acts only on floor items of type 3, and not when
            // CommunityUtils.isClickIntercepted says to hold the click. The position is stored
            // before the input logic opens, so scrollToSavedFloor can return to it later.
            adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.chad.library.adapter.base.listener.OnItemClickListener
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                    if (PatchProxy.proxy(new Object[]{baseQuickAdapter, view, new Integer(position)}, this, changeQuickRedirect, false, 11724).isSupported) {
                        return;
                    }
                    Object item = baseQuickAdapter.getItemOrNull(position);
                    if (item instanceof CommunityReviewFloor) {
                        CommunityReviewFloor data = (CommunityReviewFloor) item;
                        if (data.getItemType() == 3) {
                            if (AbsPostLogic.this.activity != null && CommunityUtils.isClickIntercepted(AbsPostLogic.this.activity)) {
                                return;
                            }
                            AbsPostLogic.this.floorPosition = position;
                            AbsPostLogic.this.onFloorItemClick(data);
                        }
                    }
                }
            });
            if (this.titleLayout != null) {
                this.titleLayout.setPostDetail(postDetail);
            }
            // Called after the adapter exists, so setDividerHidden also reaches the adapter and
            // not only the title and the input logic.
            setDividerHidden(isFullDetail);
        }
    }

    /**
     * Shows the floor dialog for this floor with the current post and view model. The dialog
     * helper is created on first use and kept for later calls.
     */
    public void replyToFloor(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 11743).isSupported) {
            return;
        }
        if (replyLogic == null) {
            replyLogic = new CommunityDialogHelper();
        }
        replyLogic.showFloorDialog(activity, postDetail, viewModel, floor);
    }

    /**
     * Same as replyToFloor, but opens the reply dialog for a single reply item instead of a whole
     * floor.
     */
    public void replyToItem(CommunityReplyItemModel replyItem) {
        if (PatchProxy.proxy(new Object[]{replyItem}, this, changeQuickRedirect, false, 11751).isSupported) {
            return;
        }
        if (replyLogic == null) {
            replyLogic = new CommunityDialogHelper();
        }
        replyLogic.showReplyDialog(activity, postDetail, viewModel, replyItem);
    }

    /**
     * Shows the popup controller anchored to the given views. The same controller instance later
     * receives activity results and is dismissed by release.
     */
    public void openImageChooser(View btn, View texts, View images) {
        if (PatchProxy.proxy(new Object[]{btn, texts, images}, this, changeQuickRedirect, false, 11771).isSupported) {
            return;
        }
        if (imageLogic == null) {
            imageLogic = new CommunityPopupController();
        }
        imageLogic.show(activity, viewModel, btn, texts, images, postDetail);
    }

    /**
     * Needs recyclerView to be set. Each call adds new scroll listeners and creates a new exposure
     * tracker, so it is meant to be called once.
     */
    public void initScrollListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11779).isSupported || this.recyclerView == null) {
            return;
        }
        this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.recyclerview.widget.RecyclerView.OnScrollListener
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 11725).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // Passes the vertical delta to the subclass, which decides what to do with it.
                AbsPostLogic.this.onScrollChanged(dy);
            }
        });
        this.recyclerView.addOnScrollListener(new AbsScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bd.ad.v.game.center.community.detail.util.AbsScrollListener
            public void onLoadMore() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11726).isSupported) {
                    return;
                }
                // The AbsScrollListener callback only asks the view model for the next page. The
                // results come back through appendFloors.
                AbsPostLogic.this.loadMore();
            }
        });
        exposureTracker = new ItemExposureHelper();
        exposureTracker.attach(this.recyclerView, new ItemExposureHelper.ExposureListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.bd.ad.v.game.center.home.utils.ItemExposureHelper.ExposureListener
            public void onItemVisibilityChanged(View view, boolean isVisible, int position) {
                if (PatchProxy.proxy(new Object[]{view, new Byte(isVisible ? (byte) 1 : (byte) 0), new Integer(position)}, this, changeQuickRedirect, false, 11727).isSupported) {
                    return;
                }
                // The item is cast straight to CommunityReviewFloor. Only floors of type 3 that
                // carry a non-null post are reported, keyed by that post's id.
                if (AbsPostLogic.this.adapter == null) {
                    return;
                }
                CommunityReviewFloor floor = (CommunityReviewFloor) AbsPostLogic.this.adapter.getItemOrNull(position);
                if (floor == null) {
                    return;
                }
                if (floor.getItemType() == 3) {
                    CommunityItemModel childComment = floor.getPostForThread();
                    if (childComment == null) {
                        return;
                    }
                    CommunityEventReporter.reportCommentShow(AbsPostLogic.this.postDetail, childComment.getId());
                }
            }

            @Override // com.bd.ad.v.game.center.home.utils.ItemExposureHelper.ExposureListener
            public void onVisibleItemsChanged(Map<Integer, View> visibleItems) {
            }
        });
    }

    /**
     * Replaces the whole list. It returns early without changes when the adapter or the view model
     * is missing, or when floors is null or empty, so floors.get(0) below is safe.
     */
    public void updateFloorList(List<CommunityReviewFloor> floors, String from, CommunityReviewFloor targetFloor) {
        if (PatchProxy.proxy(new Object[]{floors, from, targetFloor}, this, changeQuickRedirect, false, 11761).isSupported || this.adapter == null || floors == null || floors.isEmpty() || this.viewModel == null) {
            return;
        }
        boolean shouldScroll = false;
        int replyStartPos = 0;
        // after a sort change, jump back to the start of the replies if the user had scrolled far down
        if (this.adapter.getItemCount() - this.adapter.getFooterLayoutCount() > 0 && this.recyclerView != null && this.pendingScroll) {
            this.pendingScroll = false;
            LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // The reply start is index 1 when the first floor is type 1, otherwise 0. For
                // example, with a type 1 head and the last visible item at 25, 25 >= 22 holds, so
                // the list scrolls to 1 afterwards; at 21 it stays put.
                replyStartPos = floors.get(0).getItemType() == 1 ? 1 : 0;
                shouldScroll = lastVisibleItem >= replyStartPos + 21;
            }
        }
        // Swaps in the new list before the empty check and the target lookup, since both read the
        // adapter's new contents.
        this.adapter.setList(floors);
        // The view model's empty floor marks a list with no replies. In that case the footer is
        // removed; otherwise the footer is added if missing and reset to allow more data.
        if (floors.contains(this.viewModel.getEmptyFloor())) {
            showEmptyView();
        } else {
            addFooter();
            setNoMoreData(false);
        }
        // Scrolls to the target floor only if it is found in the new list, using the 42dp offset
        // that scrollToFloor applies.
        if (targetFloor != null) {
            int index = this.adapter.getItemPosition(targetFloor);
            if (index >= 0) {
                scrollToFloor(index);
            }
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
            // Pull-to-refresh stays enabled only while the first floor is of type 2; any other
            // first item turns it off.
            this.refreshLayout.setEnableRefresh(floors.get(0).getItemType() == 2);
        }
        // When opened to jump to the reviews, the list scrolls to position 1 and the title is
        // hidden on the next frame. This path returns early and skips the load-more check, the
        // pending sort scroll and the title update.
        if ("direct_to_review_value".equals(from)) {
            scrollToPosition(1);
            if (this.titleLayout != null) {
                this.titleLayout.post(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // java.lang.Runnable
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11728).isSupported) {
                            return;
                        }
                        AbsPostLogic.this.hideTitle();
                    }
                });
                return;
            }
            return;
        }
        // Checks whether the new page already shows the tail of the list and, if so, loads more at
        // once instead of waiting for a scroll.
        loadMoreIfNeeded(floors);
        if (shouldScroll) {
            scrollToPosition(replyStartPos);
        }
        updateTitleVisibility();
    }

    /**
     * Posts to the RecyclerView so that the first visible position is read after the new list has
     * been laid out.
     */
    private void updateTitleVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11765).isSupported || this.recyclerView == null) {
            return;
        }
        this.recyclerView.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11729).isSupported || AbsPostLogic.this.recyclerView == null) {
                    return;
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) AbsPostLogic.this.recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (AbsPostLogic.this.adapter == null) {
                    return;
                }
                CommunityReviewFloor targetFloor = (CommunityReviewFloor) AbsPostLogic.this.adapter.getItemOrNull(firstVisibleItem);
                if (targetFloor == null) {
                    return;
                }
                // The title is hidden while a type 1 floor is the first visible item and shown for
                // any other type. Nothing happens when the position has no item.
                if (targetFloor.getItemType() == 1) {
                    AbsPostLogic.this.hideTitle();
                } else {
                    AbsPostLogic.this.showTitle();
                }
            }
        });
    }

    /**
     * Loads more when the last visible position is within the last two items. For example, with 20
     * items and the last visible at 18, 18 > 17 triggers loadMore; at 17 it does not.
     */
    private void loadMoreIfNeeded(List<CommunityReviewFloor> floors) {
        if (PatchProxy.proxy(new Object[]{floors}, this, changeQuickRedirect, false, 11738).isSupported || this.recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager lm = this.recyclerView.getLayoutManager();
        if (lm instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) lm;
            int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
            if (lastVisibleItem > layoutManager.getItemCount() - 3) {
                loadMore();
            }
        }
    }

    /**
     * For an empty list only the footers are removed. The empty floor itself is already part of
     * the data.
     */
    private void showEmptyView() {
        CommunityDetailAdapter communityDetailAdapter;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11736).isSupported || (communityDetailAdapter = this.adapter) == null) {
            return;
        }
        communityDetailAdapter.removeAllFooterView();
    }

    /**
     * Adds the shared footer only when the adapter has no footer yet, so repeated calls never
     * stack footers.
     */
    private void addFooter() {
        CommunityDetailAdapter communityDetailAdapter;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11735).isSupported || (communityDetailAdapter = this.adapter) == null || communityDetailAdapter.hasFooterLayout()) {
            return;
        }
        this.adapter.addFooterView(this.refreshFooter);
    }

    /**
     * Appends a later page to the end of the list, then ends any refresh in progress even when
     * floors is null.
     */
    public void appendFloors(List<CommunityReviewFloor> floors) {
        if (PatchProxy.proxy(new Object[]{floors}, this, changeQuickRedirect, false, 11732).isSupported) {
            return;
        }
        if (this.adapter != null && floors != null) {
            this.adapter.addData(floors);
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.finishRefresh();
        }
    }

    /**
     * Despite its name, this removes the given floor from the list and lowers the post's reply
     * count by one, then broadcasts the new count. It finishes by adding the empty floor when no
     * reply is left.
     */
    public void addFloor(CommunityReviewFloor reviewFloor) {
        if (PatchProxy.proxy(new Object[]{reviewFloor}, this, changeQuickRedirect, false, 11739).isSupported) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.remove(reviewFloor);
        }
        if (this.postDetail == null) {
            return;
        }
        // The stored count is a string. It is parsed, lowered by one and floored at zero; for
        // example "5" becomes "4", and "0" gives -1, which is clamped to "0".
        long replyCount = CommunityUtils.toLong(this.postDetail.getReplyCount()) - 1;
        if (replyCount < 0) {
            replyCount = 0;
        }
        String realCount = String.valueOf(replyCount);
        this.postDetail.setReplyCount(realCount);
        CommentPostedEvent event = new CommentPostedEvent();
        event.commentNum = realCount;
        event.circleId = getViewModelKey();
        event.threadId = this.postDetail.getId();
        // Posted on the default EventBus, carrying the new count, the circle id and the post id,
        // so other screens can update their counts.
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
        if (this.adapter != null && this.viewModel != null) {
            // Footers are left out of the count. A list holding only the footer counts as 0 and
            // gets the empty floor.
            long count = this.adapter.getItemCount() - this.adapter.getFooterLayoutCount();
            if (count <= 0) {
                this.adapter.addData(this.viewModel.getEmptyFloor());
                showEmptyView();
            } else {
                CommunityReviewFloor head = (CommunityReviewFloor) this.adapter.getItemOrNull(0);
                // With a type 1 head, the list counts as empty when nothing sits at index 2 and at
                // most two items remain, so the empty floor is appended.
                if (head != null && head.getItemType() == 1) {
                    if (this.adapter.getItemOrNull(2) == null) {
                        if (count <= 2) {
                            this.adapter.addData(this.viewModel.getEmptyFloor());
                            showEmptyView();
                        }
                    }
                } else if (head != null && head.getItemType() == 2 && count == 1) {
                    this.adapter.addData(this.viewModel.getEmptyFloor());
                    showEmptyView();
                }
            }
        }
        refreshViews();
    }

    /**
     * Pushes postDetail to the input logic and the title, then redraws every adapter row. Most
     * list edits end with this call.
     */
    public void refreshViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11778).isSupported) {
            return;
        }
        if (this.detailLogic != null) {
            this.detailLogic.bindDetail(postDetail);
        }
        if (this.titleLayout != null) {
            this.titleLayout.setPostDetail(postDetail);
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Puts a newly posted floor at the top of the replies, scrolls to it and clears the input. The
     * insert index depends on the head's type.
     */
    public void insertFloor(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 11777).isSupported || this.adapter == null) {
            return;
        }
        CommunityReviewFloor head = (CommunityReviewFloor) this.adapter.getItemOrNull(0);
        // Read before any removal below, and footers are included, so it can be larger than the
        // number of data items.
        int itemCount = this.adapter.getItemCount();
        // With a type 1 head, replies start at index 2. A type 3 item there gets the new floor
        // placed before it.
        if (head != null && head.getItemType() == 1) {
            CommunityReviewFloor second = (CommunityReviewFloor) this.adapter.getItemOrNull(2);
            if (second != null) {
                if (second.getItemType() == 3) {
                    this.adapter.addData(2, floor);
                } else if (second.getItemType() == 4) {
                    this.adapter.remove(second);
                    this.adapter.addData(floor);
                    scrollToSavedFloor(true);
                    addFooter();
                }
            }
            // Position 1 is scrolled to in every type 1 case, including when index 2 holds no item
            // and nothing was inserted.
            scrollToPosition(1);
        } else {
            CommunityReviewFloor second = (CommunityReviewFloor) this.adapter.getItemOrNull(1);
            if (second != null && second.getItemType() == 4) {
                this.adapter.remove(second);
            }
            // With more than one item the floor goes to index 1, just below the head; otherwise it
            // is appended.
            if (itemCount > 1) {
                this.adapter.addData(1, floor);
            } else {
                this.adapter.addData(floor);
            }
            addFooter();
            scrollToPosition(0);
        }
        refreshViews();
        if (this.detailLogic != null) {
            this.detailLogic.clearInput();
        }
    }

    /**
     * Redraws all rows, then scrolls to the given floor's current position with the 42dp offset.
     */
    public void updateFloor(CommunityReviewFloor nFloor) {
        CommunityDetailAdapter communityDetailAdapter;
        if (PatchProxy.proxy(new Object[]{nFloor}, this, changeQuickRedirect, false, 11769).isSupported || (communityDetailAdapter = this.adapter) == null) {
            return;
        }
        communityDetailAdapter.notifyDataSetChanged();
        scrollToFloor(this.adapter.getItemPosition(nFloor));
    }

    /**
     * Does nothing without a view model. New pages arrive through appendFloors.
     */
    public void loadMore() {
        CommunityDetailViewModel communityDetailViewModel;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11775).isSupported || (communityDetailViewModel = this.viewModel) == null) {
            return;
        }
        communityDetailViewModel.loadMoreReviews();
    }

    /**
     * Reached from a pull-to-refresh through onRefresh. The fresh list is expected back in
     * updateFloorList, which ends the refresh.
     */
    public void refreshData() {
        CommunityDetailViewModel communityDetailViewModel;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11737).isSupported || (communityDetailViewModel = this.viewModel) == null) {
            return;
        }
        communityDetailViewModel.refreshReviews();
    }

    /**
     * Resets exposure tracking and the input logic's publishing state when the screen goes to the
     * background.
     */
    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11747).isSupported) {
            return;
        }
        if (this.exposureTracker != null) {
            this.exposureTracker.reset(true);
        }
        if (this.detailLogic != null) {
            this.detailLogic.resetPublishing();
        }
    }

    /**
     * Resets the input logic's input state when the screen comes back.
     */
    public void resume() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11750).isSupported && this.detailLogic != null) {
            this.detailLogic.resetInput();
        }
    }

    /**
     * Only cancels the input logic's pending focus request. release handles detaching and
     * dismissing the popup.
     */
    public void destroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11731).isSupported && this.detailLogic != null) {
            this.detailLogic.cancelPendingFocus();
        }
    }

    /**
     * Detaches the input logic and dismisses the popup if one was created.
     */
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11762).isSupported) {
            return;
        }
        if (this.detailLogic != null) {
            this.detailLogic.onDetach();
        }
        if (this.imageLogic != null) {
            this.imageLogic.dismiss();
        }
    }

    /**
     * Refresh, load-more and auto-load-more all start disabled; updateFloorList later turns
     * refresh back on for a type 2 head. The header height is fixed at 40dp.
     */
    public void initRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11744).isSupported) {
            return;
        }
        if (this.detailLogic != null) {
            this.detailLogic.bindViews();
        }
        if (this.refreshLayout != null) {
            this.refreshLayout.setEnableRefresh(false).setEnableLoadMore(false).setEnableAutoLoadMore(false);
            if (this.refreshHeader != null) {
                this.refreshLayout.setRefreshHeader(this.refreshHeader, ViewGroup.LayoutParams.MATCH_PARENT, (int) com.bytedance.android.standard.tools.ui.DensityUtils.dpToPx(this.activity, 40.0f));
            }
            this.refreshLayout.setOnRefreshListener(layout -> onRefresh(layout));
        }
        if (this.refreshHeader != null) {
            this.refreshHeader.setOnHeaderRefreshMovingListener(new VRefreshHeader.HeaderMovingListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.bd.ad.v.game.center.home.views.VRefreshHeader.HeaderMovingListener
                public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
                    // Any downward pull (offset > 0) hides the title. Zero or negative offsets are
                    // ignored.
                    if (PatchProxy.proxy(new Object[]{new Byte(isDragging ? (byte) 1 : (byte) 0), new Float(percent), new Integer(offset), new Integer(height), new Integer(maxDragHeight)}, this, changeQuickRedirect, false, 11730).isSupported || offset <= 0) {
                        return;
                    }
                    AbsPostLogic.this.hideTitle();
                }
            });
        }
    }

    /**
     * Bridge for the refresh listener; it only starts a reload through refreshData.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (PatchProxy.proxy(new Object[]{refreshLayout}, this, changeQuickRedirect, false, 11767).isSupported) {
            return;
        }
        refreshData();
    }

    /**
     * With handle true, the saved position is cleared to -1. Otherwise the list scrolls back to
     * it, but only for positions above 0, so position 0 is never restored.
     */
    public void scrollToSavedFloor(boolean handle) {
        if (PatchProxy.proxy(new Object[]{new Byte(handle ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11770).isSupported) {
            return;
        }
        if (handle) {
            this.floorPosition = -1;
        } else if (this.floorPosition > 0) {
            scrollToFloor(this.floorPosition);
        }
    }

    /**
     * Tells the shared footer whether to show its no-more-data state. Nothing happens before
     * attach creates the footer.
     */
    public void setNoMoreData(boolean noMoreData) {
        if (!PatchProxy.proxy(new Object[]{new Byte(noMoreData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11776).isSupported && this.refreshFooter != null) {
            this.refreshFooter.setNoMoreData(noMoreData);
        }
    }

    /**
     * Stores the flag and passes it to the adapter as full-detail mode, to the input logic as
     * reply-list visibility, and inverted to the title's top divider.
     */
    public void setDividerHidden(boolean isDetail) {
        if (!PatchProxy.proxy(new Object[]{new Byte(isDetail ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11766).isSupported) {
            this.dividerHidden = isDetail;
            if (this.adapter != null) {
                this.adapter.setFullDetail(isDetail);
                this.adapter.notifyDataSetChanged();
            }
            if (this.titleLayout != null) {
                this.titleLayout.setShowTopDivider(!isDetail);
            }
            if (this.detailLogic != null) {
                this.detailLogic.setReplyListVisible(isDetail);
            }
        }
    }

    /**
     * Places the item exactly at the top edge (offset 0). The cast assumes a LinearLayoutManager.
     */
    public void scrollToPosition(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 11746).isSupported || this.recyclerView == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        scrollTo(layoutManager, position);
    }

    private void scrollTo(LinearLayoutManager layoutManager, int position) {
        if (PatchProxy.proxy(new Object[]{layoutManager, new Integer(position)}, this, changeQuickRedirect, false, 11752).isSupported) {
            return;
        }
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Places the item 42dp below the top edge instead of at offset 0. It needs the activity for
     * the density conversion.
     */
    private void scrollToFloor(int adapterPosition) {
        if (PatchProxy.proxy(new Object[]{new Integer(adapterPosition)}, this, changeQuickRedirect, false, 11754).isSupported || this.recyclerView == null || this.activity == null) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) this.recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        layoutManager.scrollToPositionWithOffset(adapterPosition, (int) com.bytedance.android.standard.tools.ui.DensityUtils.dpToPx(this.activity, 42.0f));
    }

    /**
     * Hands the tapped floor to the input logic, which handles replying to it.
     */
    private void onFloorItemClick(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 11772).isSupported) {
            return;
        }
        if (this.detailLogic != null) {
            this.detailLogic.replyToFloor(floor);
        }
    }

    /**
     * Receives each vertical scroll delta from the listener added in initScrollListeners.
     */
    public abstract void onScrollChanged(int recyclerScrollDy);

    /**
     * Records the floor's position before handing it to the input logic. A null floor is still
     * passed on, but it leaves floorPosition unchanged.
     */
    public void handleFloorReply(CommunityReviewFloor floor) {
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 11756).isSupported || this.detailLogic == null) {
            return;
        }
        if (floor != null && this.adapter != null) {
            this.floorPosition = this.adapter.getItemPosition(floor);
        }
        this.detailLogic.replyToFloor(floor);
    }

    /**
     * targetFloor is only checked for null. The whole list is redrawn, not just that floor.
     */
    public void notifyFloorChanged(CommunityReviewFloor targetFloor) {
        if (PatchProxy.proxy(new Object[]{targetFloor}, this, changeQuickRedirect, false, 11741).isSupported || targetFloor == null || this.adapter == null) {
            return;
        }
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Swaps the item at the floor's current position for the given object. A floor that is not in
     * the list is ignored.
     */
    public void replaceFloor(CommunityReviewFloor floor) {
        int index;
        if (PatchProxy.proxy(new Object[]{floor}, this, changeQuickRedirect, false, 11774).isSupported || this.adapter == null || floor == null || (index = this.adapter.getItemPosition(floor)) < 0) {
            return;
        }
        this.adapter.setData(index, floor);
    }

    /**
     * For example, going from "DESC" to "DEFAULT" sets pendingScroll, while picking "DEFAULT"
     * again clears it. The adapter, the title and the view model then all receive the new order.
     */
    public void sortByDefault() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11757).isSupported) {
            return;
        }
        this.pendingScroll = !"DEFAULT".equals(this.sortOrder);
        this.sortOrder = "DEFAULT";
        if (this.adapter != null) {
            this.adapter.setSortDefault();
        }
        if (this.titleLayout != null) {
            this.titleLayout.showSortDefault();
        }
        if (this.viewModel != null) {
            this.viewModel.setSortType("DEFAULT");
        }
    }

    /**
     * Same flow as sortByDefault, using the "ASC" key.
     */
    public void sortAsc() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11749).isSupported) {
            return;
        }
        this.pendingScroll = !"ASC".equals(this.sortOrder);
        this.sortOrder = "ASC";
        if (this.adapter != null) {
            this.adapter.setSortAsc();
        }
        if (this.titleLayout != null) {
            this.titleLayout.showSortAsc();
        }
        if (this.viewModel != null) {
            this.viewModel.setSortType("ASC");
        }
    }

    /**
     * Same flow as sortByDefault, using the "DESC" key.
     */
    public void sortDesc() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11763).isSupported) {
            return;
        }
        this.pendingScroll = !"DESC".equals(this.sortOrder);
        this.sortOrder = "DESC";
        if (this.adapter != null) {
            this.adapter.setSortDesc();
        }
        if (this.titleLayout != null) {
            this.titleLayout.showSortDesc();
        }
        if (this.viewModel != null) {
            this.viewModel.setSortType("DESC");
        }
    }

    private void hideTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11745).isSupported) {
            return;
        }
        // Visibility changes only when it differs, so repeated scroll
        // callbacks do not set it again.
        if (this.titleLayout != null && this.titleLayout.getVisibility() != View.GONE) {
            this.titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors hideTitle: visibility is written only when it is not already VISIBLE.
     */
    private void showTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11734).isSupported) {
            return;
        }
        if (this.titleLayout != null && this.titleLayout.getVisibility() != View.VISIBLE) {
            this.titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Falls back to "" when no view model is set. It supplies the circle id to the input logic and
     * to the comment-count event.
     */
    private String getViewModelKey() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11740);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (this.viewModel != null) {
            return this.viewModel.getCircleId();
        }
        return "";
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11764).isSupported) {
            return;
        }
        if (imageLogic != null) {
            imageLogic.dispatchPosition(requestCode, resultCode);
        }
        if (replyLogic != null) {
            replyLogic.dispatchPosition(requestCode, resultCode);
        }
        // Every result first goes to imageLogic and replyLogic. Only request 1010 with RESULT_OK
        // and a non-null "publish_review" extra is turned into a new floor.
        if (requestCode != 1010 || resultCode != Activity.RESULT_OK) {
            return;
        }
        if (data == null) {
            return;
        }
        CommunityItemModel review = (CommunityItemModel) data.getSerializableExtra("publish_review");
        VLog.i("AbsPostLogic", "publish image act, result ok, review:" + review);
        if (review == null) {
            return;
        }
        // Wraps the returned review in a new floor and passes it to the input logic as a reply. It
        // then clears the input and reports a successful comment publish for the post.
        CommunityReviewFloor floor = new CommunityReviewFloor();
        floor.setPostForThread(review);
        if (detailLogic != null) {
            detailLogic.onFloorReplied(floor);
            detailLogic.clearInput();
        }
        CommunityEventReporter.reportCommentPublishResult(postDetail, review.getId(), "", true, "", "comment");
    }

    /**
     * A null event or missing input logic is ignored. Otherwise the failure goes to the input
     * logic's submit handling.
     */
    public void onDetailEvent(CommentPublishFailEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 11758).isSupported || event == null || detailLogic == null) {
            return;
        }
        detailLogic.onCommentSubmitted(event);
    }

    /**
     * Forwards to the activity's loading indicator; the flag is passed through as given.
     */
    public void setActivityFlag(boolean hide) {
        if (!PatchProxy.proxy(new Object[]{new Byte(hide ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11733).isSupported) {
            if (activity != null) {
                activity.setLoadingVisible(hide);
            }
        }
    }

    /**
     * Returns false in this base class, so key events are not consumed here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
