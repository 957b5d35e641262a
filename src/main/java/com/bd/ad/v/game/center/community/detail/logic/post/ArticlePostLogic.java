/*
 * Runs the detail screen of an image-and-text post on top of AbsPostLogic, with all views taken
 * from one container binding. The constructor attaches the activity, binds the emoji toolbar, then
 * copies the list, title and refresh views into inherited fields and wires the title-bar clicks.
 * bindDetail writes the first linked game's name into the title bar at zero alpha. onScrollChanged
 * then fades that name in as the content item scrolls away, and decides whether the floating
 * comment-list title is shown.
 */
package com.bd.ad.v.game.center.community.detail.logic.post;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.community.detail.CommunityDetailActivity;
import com.bd.ad.v.game.center.community.detail.adapter.CommunityDetailAdapter;
import com.bd.ad.v.game.center.community.detail.model.CommunityDetail;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailContentLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityDetailReviewListTitleLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityFloorDetailLayout;
import com.bd.ad.v.game.center.community.detail.views.CommunityReviewItemLayout;
import com.bd.ad.v.game.center.databinding.LayoutCommunityDetailContainerBinding;
import com.bd.ad.v.game.center.emoji.faceview.view.FaceToolBar;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * 图文帖子
 */
public class ArticlePostLogic extends AbsPostLogic {
    /**
     * Static handle passed to PatchProxy.proxy at the top of most methods; when the proxy reports
     * the call as supported, the method returns at once, with the proxy's result where it has one.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Supplies the list, both title layouts, the refresh views and the title bar;
     * getContainerBinding also returns it.
     */
    private final LayoutCommunityDetailContainerBinding binding;

    /**
     * attach runs before any view wiring, passing false where VideoPostLogic passes true.
     */
    public ArticlePostLogic(LayoutCommunityDetailContainerBinding binding, CommunityDetailActivity activity, FaceToolBar faceToolBar) {
        this.binding = binding;
        attach(activity, false);
        bindFaceToolBar(faceToolBar);

        // 初始化视图
        updateTitleVisibility();

    }

    /**
     * 初始化列表、标题栏按钮及刷新
     */
    public void updateTitleVisibility() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11780).isSupported) {
            return;
        }
        // onScrollChanged reads recyclerView and titleLayout and returns early while either is
        // null, so they are assigned here before the scroll listeners are set up.
        recyclerView = binding.detailReviewList;
        titleLayout = binding.reviewListTitleLayout;
        refreshLayout = binding.smartRefreshLayout;
        refreshHeader = binding.rfHeader;

        // Back, more-functions and title taps all go to this object's onClick, which tells them
        // apart by view id.
        binding.titleBar.ivTitleBack.setOnClickListener(this);
        binding.titleBar.moreFunIv.setVisibility(View.VISIBLE);
        binding.titleBar.moreFunIv.setImageResource(R.drawable.ic_community_detail_more_fun);
        binding.titleBar.moreFunIv.setOnClickListener(this);
        binding.titleBar.titleTv.setOnClickListener(this);

        initRefresh();
        initScrollListeners();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 11782).isSupported) {
            return;
        }
        int id = v.getId();
        // With no attached activity the back tap does nothing.
        if (id == R.id.iv_title_back) {
            if (activity != null) {
                activity.finish();
            }
        } else if (id == R.id.more_fun_iv) {
            // 更多功能
            openImageChooser(v, binding.titleBar.moreFunIv, binding.getRoot());
        } else if (id == R.id.title_tv) {
            // Stopping any fling first keeps ongoing scroll from carrying the list away from
            // position 0; the floating comment title is then hidden.
            if (recyclerView != null) {
                recyclerView.stopScroll();
            }
            // 回到顶部
            scrollToPosition(0);
            DensityUtils.hideViews(new View[]{titleLayout});
        }
    }

    @Override
    public void release() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11783).isSupported) {
            return;
        }
        super.release();

    }

    @Override
    public void bindDetail(CommunityDetail data, boolean isProfileFollowed, String stackFrom) {
        if (PatchProxy.proxy(new Object[]{data, new Byte(isProfileFollowed ? (byte) 1 : (byte) 0), stackFrom}, this, quickRedirect, false, 11784).isSupported) {
            return;
        }
        // The base binding runs first, and the game title is then layered onto the title bar.
        super.bindDetail(data, isProfileFollowed, stackFrom);
        // 绑定游戏信息
        showGameTitle(data);

    }

    private void showGameTitle(CommunityDetail data) {
        if (PatchProxy.proxy(new Object[]{data}, this, quickRedirect, false, 11786).isSupported) {
            return;
        }
        // Any missing piece (null detail, null or empty game list, null first entry, empty name)
        // leaves the title bar untouched; only the first game is ever shown.
        if (data == null) {
            return;
        }

        List<GameSummaryBean> games = data.getGames();
        if (games == null || games.isEmpty()) {
            return;
        }

        GameSummaryBean gameSummaryBean = games.get(0);
        if (gameSummaryBean == null) {
            return;
        }

        String name = gameSummaryBean.getName();
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // 最多显示的长度需要小于整体长度-其他按钮
        binding.titleBar.titleTv.setSingleLine();
        binding.titleBar.titleTv.setEllipsize(TextUtils.TruncateAt.END);
        // Caps the title at screen width minus 100 dp for the other buttons; e.g. a 1080 px screen
        // at density 3 gives 1080 - 300 = 780 px, and longer names end in an ellipsis.
        binding.titleBar.titleTv.setMaxWidth(
                (int) (activity.getResources().getDisplayMetrics().widthPixels
                        - com.bytedance.android.standard.tools.ui.DensityUtils.dpToPx(activity, 100F))
        );
        // The name is set and then made fully transparent, so it shows only as onScrollChanged
        // raises its alpha.
        binding.titleBar.setTitle(name);
        // 初始化隐藏
        binding.titleBar.titleTv.setAlpha(0f);
    }

    @Override
    public CommunityDetailAdapter createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 11785);
        if (proxyResult.isSupported) {
            return (CommunityDetailAdapter) proxyResult.result;
        }

        // An existing adapter is reused; otherwise a new one is built for postDetail, passing
        // false where the video variant passes true.
        if (adapter != null) {
            return adapter;
        }

        return new CommunityDetailAdapter(postDetail, false);
    }

    @Override
    public LayoutCommunityDetailContainerBinding getContainerBinding() {
        return binding;
    }

    @Override
    public CommunityFloorDetailLayout createFloorDetailLayout() {
        return binding.floorDetailLayout;
    }


    @Override
    public void onScrollChanged(int distanceY) {
        if (PatchProxy.proxy(new Object[]{new Integer(distanceY)}, this, quickRedirect, false, 11781).isSupported) {
            return;
        }
        // Without a list or a floating title there is nothing to update.
        if (recyclerView == null) {
            return;
        }

        // 当前可见条目数
        int childCount = recyclerView.getChildCount();

        // 讨论区标题
        CommunityDetailReviewListTitleLayout titleOfThisList = this.titleLayout;
        if (titleOfThisList == null) {
            return;
        }

        if (childCount >= 1) {
            View firstItemView = recyclerView.getChildAt(0);

            // While the content item is first, the alpha tracks how far its top has scrolled above
            // the list.
            if (firstItemView instanceof CommunityDetailContentLayout) {
                // 内容
                float dis = -firstItemView.getTop() + 0F;
                // 总高度（+1 避免除数为 0）
                int totalHeight = binding.titleBar.titleBarContainer.getHeight() + 1;
                // The +1 keeps the divisor above zero before layout; e.g. a top of -60 with a 119
                // px bar gives 60 / 120 = 0.5, and any other first item forces full opacity.
                float v = dis / totalHeight;


                // 渐现
                binding.titleBar.titleTv.setAlpha(v);
            } else {
                // 渐现
                binding.titleBar.titleTv.setAlpha(1f);
            }

            // The list title or a review item at the top means the comments section has reached
            // the bar, so the floating title is shown and nothing else is checked.
            if ((firstItemView instanceof CommunityDetailReviewListTitleLayout) || (firstItemView instanceof CommunityReviewItemLayout)) {
                // 评论列表标题的条目
                titleOfThisList.setVisibility(View.VISIBLE);
                titleOfThisList.requestLayout();
                return;
            }

            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return;
            }
            int firstVisItem = layoutManager.findFirstVisibleItemPosition();
            // Positions 0 and 1 have both scrolled out, so the comment section fills the top and
            // the floating title stays shown.
            if (firstVisItem >= 2) {
                // 前两个条目已滑出
                titleOfThisList.setVisibility(View.VISIBLE);
                titleOfThisList.requestLayout();
                return;
            }
        }
        // 当前第二个可见元素
        View secondVisItemView = recyclerView.getChildAt(1);
        // Reached with no children, or when none of the checks above returned; with fewer than two
        // children nothing changes.
        if (secondVisItemView == null) {
            return;
        }

        int blackViewHeight = binding.titleBar.titleBarContainer.getHeight();
        // The floating title shows once the in-list title's screen y is at or above the title bar
        // height, e.g. y 150 against a 160 px bar shows it and y 200 hides it; any other second
        // child shows it.
        if (secondVisItemView instanceof CommunityDetailReviewListTitleLayout) {
            secondVisItemView.getLocationOnScreen(scrollLocation);
            int oyX1 = scrollLocation[1];

            // 判断评论标题是否滚到标题栏下沿之上
            if (oyX1 <= blackViewHeight) {
                titleOfThisList.setVisibility(View.VISIBLE);
                titleOfThisList.requestLayout();
            } else {
                // 隐藏悬浮的评论标题
                titleOfThisList.setVisibility(View.GONE);
            }
        } else {
            titleOfThisList.setVisibility(View.VISIBLE);
            titleOfThisList.requestLayout();
        }
    }
}
