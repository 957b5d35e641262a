/*
 * Shows the tag strip of the game classify tab. It merges three lists: the original tags from
 * setData, the user's selected tags from setSelectedData, and a tail of selected tags the original
 * data lacks. dispatchDataChanged rebuilds the display order whenever either input changes, and
 * the red dot shows while any selected tag is missing from the original data. A touch listener and
 * a scroll listener share hasScrolled, so OnScrollCallback fires once per gesture when scrolling
 * settles or stops. Tag and more-tag clicks are forwarded to outside listeners.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.ui.ItemClickListener;
import com.bd.ad.v.game.center.classify.adapter.GameTagHeaderAdapter;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 游戏分类tab的header
 */
public class GameTagHeaderView extends FrameLayout {
    /**
     * Hotfix redirect hook; each method, including the scroll listener's, returns early when the
     * proxy reports the call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shown or hidden only by updateRedDotVisibility.
     */
    private View redDotView;
    // 触摸按下/抬起/取消时重置，滚动状态变为非拖动时置位并回调一次
    private boolean hasScrolled;
    /**
     * Receives the merged list from dispatchDataChanged and the selected list from
     * refreshSelectedTags.
     */
    private final GameTagHeaderAdapter adapter = new GameTagHeaderAdapter();

    private ItemClickListener<GameTagBean> itemClickListener;
    private OnMoreTagClickListener moreTagClickListener;

    // 原始数据
    private final List<GameTagBean> dataList = new ArrayList<>();
    // 尾追数据
    private final List<GameTagBean> tailList = new ArrayList<>();
    // 选中数据
    private final List<GameTagBean> selectedList = new ArrayList<>();

    /**
     * Every constructor calls initView, so the RecyclerView, its listeners and the red dot are
     * ready before data arrives.
     */
    public GameTagHeaderView(Context context) {
        super(context);
        initView();
    }

    public GameTagHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public GameTagHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public GameTagHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8675).isSupported) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_game_tag_header, this);
        redDotView = view.findViewById(R.id.iv_red_point);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // handleTouch always returns false, so the RecyclerView still gets every event for
        // scrolling and item clicks, and the listener only resets hasScrolled.
        recyclerView.setOnTouchListener((v, event) -> handleTouch(v, event));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 8673).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Fires on the first change to idle or settling after a reset, meaning after a
                // drag ends. Further state changes in the same gesture are ignored until the next
                // touch down, up or cancel resets the flag.
                if (!hasScrolled && newState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    hasScrolled = true;
                    if (scrollCallback != null) {
                        scrollCallback.onUserScroll();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(dx), new Integer(dy)}, this, changeQuickRedirect, false, 8674).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        view.findViewById(R.id.view_more_tag).setOnClickListener(v -> handleMoreTagClick(v));

        // 监听游戏tag点击事件
        adapter.setOnItemClickListener((v, item, position) -> handleItemClick(v, item, position));
    }

    /**
     * If the proxy handles the call, its result is cast to boolean and returned.
     */
    private boolean handleTouch(View v, MotionEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 8676);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN ||
                event.getAction() == MotionEvent.ACTION_UP ||
                event.getAction() == MotionEvent.ACTION_CANCEL) {
            hasScrolled = false;
        }

        return false;
    }

    /**
     * 更多标签点击事件
     */
    private void handleMoreTagClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8683).isSupported) {
            return;
        }

        if (moreTagClickListener != null) {
            moreTagClickListener.onMoreTagClick();
        }
    }

    /**
     * 标签点击事件
     */
    private void handleItemClick(View v, GameTagBean item, int position) {
        if (PatchProxy.proxy(new Object[]{v, item, new Integer(position)}, this, changeQuickRedirect, false, 8682).isSupported) {
            return;
        }

        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item, position);
        }
    }

    /**
     * 更新红点显隐
     */
    private void updateRedDotVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8679).isSupported) {
            return;
        }

        // An empty selection is always contained, so the dot is hidden. For example, with data [A,
        // B] and selection [B, D], D is missing and the dot shows.
        if (dataList.containsAll(selectedList)) {
            redDotView.setVisibility(GONE);
        } else {
            redDotView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置当前用户选中的tag数据
     */
    public void setSelectedData(List<GameTagBean> selected) {
        // The selection is copied into selectedList, so later changes to the caller's list have no
        // effect here, and null clears it.
        if (PatchProxy.proxy(new Object[]{selected}, this, changeQuickRedirect, false, 8680).isSupported) {
            return;
        }

        selectedList.clear();
        if (selected != null) {
            selectedList.addAll(selected);
        }

        // Selected tags that are neither in the original data nor already in the tail are put at
        // the tail's front. They stay there after being deselected until the original data
        // contains them.
        for (GameTagBean tagBean : selectedList) {
            if (tagBean == null || dataList.contains(tagBean) || tailList.contains(tagBean)) {
                continue;
            }

            tailList.add(0, tagBean);
        }

        // Rebuilds the merged order first, then sends the selection to the adapter so its selected
        // state matches the new list.
        dispatchDataChanged();
        refreshSelectedTags();
    }

    /**
     * 设置原始tag数据
     */
    public void setData(List<GameTagBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8677).isSupported) {
            return;
        }

        // Replaces the original tags, and null leaves them empty. Only the display order is
        // rebuilt here; the adapter's selected list is left alone.
        dataList.clear();
        if (data != null) {
            dataList.addAll(data);
        }

        dispatchDataChanged();
    }

    public void setOnItemClickListener(ItemClickListener<GameTagBean> listener) {
        this.itemClickListener = listener;
    }

    public void setOnMoreTagClickListener(OnMoreTagClickListener l) {
        this.moreTagClickListener = l;
    }

    public void setOnScrollCallback(OnScrollCallback callback) {
        this.scrollCallback = callback;
    }

    /**
     * 数据变换-整理合并数据源
     */
    private void dispatchDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8681).isSupported) {
            return;
        }

        // Tail tags that the original data now contains are dropped, so a tag never appears both
        // in its data slot and at the tail.
        updateRedDotVisibility();
        Iterator<GameTagBean> iterator = tailList.iterator();
        while (iterator.hasNext()) {
            GameTagBean bean = iterator.next();
            if (bean == null) {
                continue;
            }

            if (dataList.contains(bean)) {
                iterator.remove();
            }
        }

        // Each add(0) reverses selection order. Selected tags missing from the data end up ahead
        // of those in it, unselected data follows in its own order, and leftover tail tags go
        // last. For example, data [A, B, C], selection [D, B] and tail [D] give [D, B, A, C].
        List<GameTagBean> finalList = new ArrayList<>();
        for (GameTagBean bean : selectedList) {
            // 原始数据包含(置于首位)
            if (bean != null && dataList.contains(bean)) {
                finalList.add(0, bean);
            }
        }

        for (GameTagBean bean : selectedList) {
            // 原始数据不包含(置于首位)
            if (bean != null && !dataList.contains(bean)) {
                finalList.add(0, bean);
            }
        }

        for (GameTagBean bean : dataList) {
            if (bean != null) {
                // 未选中的原始数据
                if (!selectedList.contains(bean)) {
                    finalList.add(bean);
                }
            }

        }

        // A tail tag is added only when it is neither in the data nor selected, so deselected
        // extra tags stay visible after the original list.
        for (GameTagBean bean : tailList) {
            if (bean != null) {
                if (!dataList.contains(bean) && !selectedList.contains(bean)) {
                    finalList.add(bean);
                }
            }
        }

        VLog.d("GameTagHeaderView", "dispatchDataChanged -> ------------------------");
        VLog.d("GameTagHeaderView", "dispatchDataChanged -> 原始数据 = " + dataList);
        VLog.d("GameTagHeaderView", "dispatchDataChanged -> 尾追数据 = " + tailList);
        VLog.d("GameTagHeaderView", "dispatchDataChanged -> 选中数据 = " + selectedList);
        VLog.d("GameTagHeaderView", "dispatchDataChanged -> 展示数据 = " + finalList);
        adapter.setData(finalList);
    }

    /**
     * 刷新选中tag状态
     */
    private void refreshSelectedTags() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8678).isSupported) {
            return;
        }

        updateRedDotVisibility();
        adapter.setSelectedData(selectedList);
    }

    /**
     * Read by the scroll listener when a drag ends; while null, the one-shot scroll event is not
     * reported.
     */
    private OnScrollCallback scrollCallback;

    public interface OnScrollCallback {

        void onUserScroll();

    }

    public interface OnMoreTagClickListener {

        void onMoreTagClick();

    }
}
