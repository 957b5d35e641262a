package com.bd.ad.v.game.center.classify.adapter;

import android.view.View;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.classify.model.bean.GameTagBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The tags in the header of a tag page; the selected ones show in the selected state.
 */
public class GameTagHeaderAdapter extends ClassifyItemAdapter<GameTagBean> {
    private final List<GameTagBean> selected = new ArrayList<>();

    /** Marks these tags (compared by equals) as selected; null clears the marks. */
    public void setSelectedData(List<GameTagBean> selectedTags) {
        selected.clear();
        if (selectedTags != null) {
            selected.addAll(selectedTags);
        }
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_classify_tag_header;
    }

    @Override
    protected void bind(View itemView, GameTagBean item, int position) {
        TextView name = itemView.findViewById(R.id.tv_name);
        name.setText(item.getName());
        itemView.setSelected(selected.contains(item));
    }
}
