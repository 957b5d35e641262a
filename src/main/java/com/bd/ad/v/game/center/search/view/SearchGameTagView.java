package com.bd.ad.v.game.center.search.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.TagsBean;

import java.util.List;

/**
 * The tags of a game in a search result row, one label a tag, in the game's order.
 */
public class SearchGameTagView extends LinearLayout {

    public SearchGameTagView(Context context) {
        this(context, null);
    }

    public SearchGameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(GameSummaryBean game) {
        removeAllViews();
        List<TagsBean> tags = game == null ? null : game.getTags();
        if (tags != null) {
            for (TagsBean tag : tags) {
                if (tag == null || TextUtils.isEmpty(tag.getName())) {
                    continue;
                }
                TextView label = new TextView(getContext());
                label.setSingleLine(true);
                label.setText(tag.getName());
                addView(label);
            }
        }
        setVisibility(getChildCount() > 0 ? VISIBLE : GONE);
    }
}
