/*
 * Shows the featured page's tag widgets in item_classify_choice_tag rows, writing each tag's name
 * into tv_name.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.View;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;

/**
 * The tags of the featured classify page, one name a row.
 */
public class ClassifyChoiceTagAdapter extends ClassifyItemAdapter<ClassifyChoiceTagBean> {

    @Override
    protected int getLayoutId() {
        return R.layout.item_classify_choice_tag;
    }

    @Override
    protected void bind(View itemView, ClassifyChoiceTagBean item, int position) {
        TextView name = itemView.findViewById(R.id.tv_name);
        // A widget without a tag gets null text, so a recycled row does not keep an earlier name.
        name.setText(item.getTag() == null ? null : item.getTag().getName());
    }
}
