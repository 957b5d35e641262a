/*
 * Renders a titled card of games in a RecyclerView with a "more" button. It also keeps the last
 * bound bean and two outward listeners. initView wires the more button and the adapter's item
 * clicks to private handlers. These handlers read the listener fields at click time, so the
 * setters can be called before or after data binding. The last bean passed to setData is what the
 * more listener receives, and getExposedPositions reports which visible items pass a visibility
 * threshold.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.event.ShowEventHelper;
import com.bd.ad.v.game.center.base.ui.ItemClickListener;
import com.bd.ad.v.game.center.classify.adapter.ClassifyChoiceGameAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashSet;
import java.util.Set;

/**
 * 分类精选游戏item
 */
public class ClassifyChoiceGameView extends FrameLayout {
    /**
     * Hotfix redirect hook. A method whose call the proxy reports as supported returns early and
     * skips its own code.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private RecyclerView recyclerView;
    private final ClassifyChoiceGameAdapter adapter = new ClassifyChoiceGameAdapter();
    /**
     * Null until setOnMoreViewClickListener is called; while null, clicks on the more view do
     * nothing.
     */
    private OnMoreViewClickListener moreViewClickListener;
    /**
     * Holds the bean from the most recent setData call, possibly null, and hands it back to the
     * more listener so the caller knows which card was tapped.
     */
    private ClassifyChoiceGameBean choiceBean;
    /**
     * The adapter's own listener is set once in initView and forwards here, so replacing or
     * clearing this field changes click handling without touching the adapter.
     */
    private ItemClickListener<GameSummaryBean> itemClickListener;

    /**
     * Every constructor calls initView, so the views and adapter wiring exist before any setter
     * runs.
     */
    public ClassifyChoiceGameView(Context context) {
        super(context);

        initView();
    }

    public ClassifyChoiceGameView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ClassifyChoiceGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public ClassifyChoiceGameView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8660).isSupported) {
            return;
        }
        // Inflating with this as the root attaches the layout to the view, so findViewById on the
        // returned view finds its children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_classify_choice_game_view, this);
        titleView = view.findViewById(R.id.tv_title);
        BindingAdapter.setTextFakeBold(titleView, 1.4f);
        // The lambda calls handleMoreClick, which reads moreViewClickListener and choiceBean only
        // when the click happens.
        view.findViewById(R.id.tv_more).setOnClickListener(v -> handleMoreClick(v));
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);

        // 监听游戏item点击事件
        adapter.setOnItemClickListener((v, item, position) -> handleItemClick(v, item, position));
    }

    private void handleMoreClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8661).isSupported) {
            return;
        }

        // The listener gets the bean stored by the last setData, which is null if setData was
        // never called or was called with null.
        if (moreViewClickListener != null) {
            moreViewClickListener.onMoreViewClick(v, choiceBean);
        }
    }

    private void handleItemClick(View v, GameSummaryBean item, int position) {
        if (PatchProxy.proxy(new Object[]{v, item, new Integer(position)}, this, changeQuickRedirect, false, 8662).isSupported) {
            return;
        }

        // Passes the adapter's view, item and position on unchanged; without a listener the click
        // is dropped.
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item, position);
        }
    }

    /**
     * 设置精选游戏数据
     */
    public void setData(ClassifyChoiceGameBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 8664).isSupported) {
            return;
        }
        // Stored before the views update, so a more click after this call reports this bean.
        this.choiceBean = bean;
        titleView.setText(bean == null ? null : bean.getTitle());
        BindingAdapter.setTextFakeBold(titleView, 1.4f);
        // A null bean sends a null list to the adapter, and the title is cleared as well.
        adapter.setGameList(bean == null ? null : bean.getList());
    }

    /**
     * 查看更多点击事件
     */
    public void setOnMoreViewClickListener(OnMoreViewClickListener listener) {
        this.moreViewClickListener = listener;
    }

    /**
     * 查看更多点击事件
     */
    public interface OnMoreViewClickListener {
        void onMoreViewClick(View v, ClassifyChoiceGameBean choiceBean);
    }

    /**
     * 监听游戏item点击事件
     */
    public void setOnItemClickListener(ItemClickListener<GameSummaryBean> listener) {
        this.itemClickListener = listener;
    }

    /**
     * 返回可见程度达到阈值的item位置
     */
    public Set<Integer> getExposedPositions(int threshold) {
        // If the proxy handles the call, its result is cast to the position set and returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(threshold)}, this, changeQuickRedirect, false, 8663);
        if (proxyResult.isSupported) {
            return (Set<Integer>) proxyResult.result;
        }
        Set<Integer> exposedPositions = new HashSet<>();
        // Needs a GridLayoutManager on the RecyclerView; with no manager attached the set is
        // returned empty.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Scans only positions from first to last visible and keeps those whose view
            // isViewShown accepts at the threshold. If the list is empty, both bounds are -1,
            // findViewByPosition returns null, and nothing is added.
            for (int i = firstVisiblePosition; i <= lastVisiblePosition; i++) {
                View itemView = layoutManager.findViewByPosition(i);
                if (itemView != null && ShowEventHelper.isViewShown(itemView, threshold)) {
                    exposedPositions.add(i);
                }
            }
        }

        return exposedPositions;
    }
}
