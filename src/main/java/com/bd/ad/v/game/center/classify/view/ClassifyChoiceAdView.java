/*
 * Renders a titled card whose ad entries sit in a RecyclerView. Every constructor inflates the
 * layout and attaches the one adapter. setData then sends the bean's title to the header and its
 * ad list and card title to the adapter. Click listeners go straight to the adapter, and
 * getExposedPositions reports which laid-out items are visible enough to count as shown.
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
import com.bd.ad.v.game.center.classify.adapter.ClassifyChoiceAdsAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashSet;
import java.util.Set;

/**
 * 分类-精选-广告跳转Item
 */
public class ClassifyChoiceAdView extends FrameLayout {
    /**
     * Hotfix redirect hook. Each method first passes its arguments to PatchProxy with it, and if
     * the proxy reports the call as supported, the method returns at once without running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleView;
    private RecyclerView recyclerView;
    /**
     * Built by the field initializer, which runs after super() and before the constructor body.
     * The adapter therefore already exists when initView attaches it to the RecyclerView.
     */
    private final ClassifyChoiceAdsAdapter adapter = new ClassifyChoiceAdsAdapter();

    /**
     * All four constructors end in initView, so titleView and recyclerView are set before any
     * public setter can run.
     */
    public ClassifyChoiceAdView(Context context) {
        super(context);

        initView();
    }

    public ClassifyChoiceAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ClassifyChoiceAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public ClassifyChoiceAdView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8656).isSupported) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_classify_choice_ad_view, this);
        titleView = view.findViewById(R.id.tv_title);
        BindingAdapter.setTextFakeBold(titleView, 1.4f);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 设置精选分类中广告跳转内容
     */
    public void setData(ClassifyChoiceGameBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 8659).isSupported) {
            return;
        }
        // A null bean clears the header text and the ad list, but the adapter's card title is set
        // to an empty string rather than null.
        titleView.setText(bean == null ? null : bean.getTitle());
        BindingAdapter.setTextFakeBold(titleView, 1.4f);
        adapter.setAdList(bean == null ? null : bean.getAdList());
        adapter.setCardTitle(bean == null ? "" : bean.getTitle());
    }

    /**
     * 监听广告跳转item点击事件
     */
    public void setOnItemClickListener(ClassifyChoiceAdsAdapter.OnAdItemClickListener listener) {
        if (PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 8658).isSupported) {
            return;
        }
        // The listener goes to the adapter without being kept here, so a later call replaces the
        // adapter's listener directly.
        adapter.setOnItemClickListener(listener);
    }

    /**
     * 返回可见程度达到阈值的item位置
     */
    public Set<Integer> getExposedPositions(int threshold) {
        // If the proxy handles the call, its result is cast and returned as the position set.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(threshold)}, this, changeQuickRedirect, false, 8657);
        if (proxyResult.isSupported) {
            return (Set<Integer>) proxyResult.result;
        }
        Set<Integer> exposedPositions = new HashSet<>();
        // The cast needs the RecyclerView's layout manager to be a GridLayoutManager. If no
        // manager is attached, the method returns an empty set.
        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            // Only the first to last visible range is scanned, and each position is kept only if
            // isViewShown passes for the given threshold. For example, with positions 2..5 on
            // screen and only 3 and 4 passing, the result is {3, 4}. With no items both bounds are
            // RecyclerView.NO_POSITION (-1), findViewByPosition(-1) returns null, and the set
            // stays empty.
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
