package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.model.TagsBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The tags (and the ranking tag) of a game side by side; a tap hands the tag to the listener.
 */
public class GameDetailTagAdapter extends DetailItemAdapter<TagsBean> {

    private Function1<TagsBean, Unit> onTagClickListener;

    public void setOnTagClickListener(Function1<TagsBean, Unit> listener) {
        this.onTagClickListener = listener;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return DetailViews.text(parent.getContext(), 12f);
    }

    @Override
    protected void bind(View view, TagsBean item, int position) {
        ((TextView) view).setText(item.getName());
        view.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.invoke(item);
            }
        });
    }
}
