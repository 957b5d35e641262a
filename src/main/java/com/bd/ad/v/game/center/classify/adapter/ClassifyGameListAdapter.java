/*
 * Binds games into v_classify_game_list_item rows and shows the category name in tv_title only on
 * a category page with a known name.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.View;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyGameBean;

/**
 * The game list of a category or tag page. On a category page each row also names the category.
 */
public class ClassifyGameListAdapter extends ClassifyItemAdapter<ClassifyGameBean> {
    /**
     * Only compared with GameShowScene.CATEGORY; other values hide the category line.
     */
    private GameShowScene pageSource;
    private String categoryName;

    public void setPageSource(GameShowScene pageSource) {
        this.pageSource = pageSource;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
        // Rebinds every row, because the name is read inside bind.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.v_classify_game_list_item;
    }

    @Override
    protected void bind(View itemView, ClassifyGameBean item, int position) {
        GameRowBinder.bind(itemView, item);
        TextView category = itemView.findViewById(R.id.tv_title);
        // Both conditions are needed: a category page with no name set yet still hides the line.
        boolean showCategory = pageSource == GameShowScene.CATEGORY && categoryName != null;
        category.setVisibility(showCategory ? View.VISIBLE : View.GONE);
        // Clearing the text as well as hiding keeps a recycled row from carrying a previous name.
        category.setText(showCategory ? categoryName : null);
    }
}
