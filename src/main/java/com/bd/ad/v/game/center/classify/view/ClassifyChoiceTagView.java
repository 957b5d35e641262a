/*
 * Shows a list of choice tags in a RecyclerView and passes tag clicks to an outside listener.
 * initView attaches the adapter and routes its item clicks through handleItemClick, which reads
 * the listener field at click time. Data goes straight to the adapter through setData, so the
 * listener may be set at any point.
 */
package com.bd.ad.v.game.center.classify.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.ItemClickListener;
import com.bd.ad.v.game.center.classify.adapter.ClassifyChoiceTagAdapter;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * 精选分类的tag view
 */
public class ClassifyChoiceTagView extends FrameLayout {
    /**
     * Hotfix redirect hook; methods return early when the proxy reports a call as supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created by the field initializer before initView runs, so it is ready to attach to the
     * RecyclerView.
     */
    private final ClassifyChoiceTagAdapter adapter = new ClassifyChoiceTagAdapter();
    /**
     * Read on each click; while null, tag clicks are ignored.
     */
    private ItemClickListener<ClassifyChoiceTagBean> itemClickListener;

    /**
     * Each constructor calls initView to inflate the layout and wire the adapter.
     */
    public ClassifyChoiceTagView(Context context) {
        super(context);

        initView();
    }

    public ClassifyChoiceTagView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public ClassifyChoiceTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public ClassifyChoiceTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8665).isSupported) {
            return;
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_classify_choice_tag_view, this);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(adapter);
        // The adapter's listener is set only here. Swapping the outer listener later only changes
        // the field that handleItemClick reads.
        adapter.setOnItemClickListener((v, item, position) -> handleItemClick(v, item, position));
    }

    private void handleItemClick(View v, ClassifyChoiceTagBean item, int position) {
        if (PatchProxy.proxy(new Object[]{v, item, new Integer(position)}, this, changeQuickRedirect, false, 8667).isSupported) {
            return;
        }

        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, item, position);
        }
    }

    /**
     * 设置精选模块tag数据
     */
    public void setData(List<ClassifyChoiceTagBean> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 8666).isSupported) {
            return;
        }
        // The list is handed to the adapter as is, null included, with no copy or filtering here.
        adapter.setData(data);
    }

    /**
     * 精选tag点击事件监听
     */
    public void setOnItemClickListener(ItemClickListener<ClassifyChoiceTagBean> listener) {
        this.itemClickListener = listener;
    }

}
