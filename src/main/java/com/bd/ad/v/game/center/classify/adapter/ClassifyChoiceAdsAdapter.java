package com.bd.ad.v.game.center.classify.adapter;

import android.view.View;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.ItemClickListener;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

import kotlin.Pair;

/**
 * The ad games of a featured classify card: each a game with its ad slot name and ad model.
 */
public class ClassifyChoiceAdsAdapter extends ClassifyItemAdapter<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> {

    /** Told when an ad game is clicked, with the title of the card it sits in. */
    public interface OnAdItemClickListener {
        void onAdItemClick(View view, String cardTitle, Pair<GameSummaryBean, Pair<String, AdInfoModel>> item, int position);
    }

    private String cardTitle = "";

    public void setAdList(List<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> adList) {
        setData(adList);
    }

    public void setCardTitle(String cardTitle) {
        this.cardTitle = cardTitle;
    }

    public void setOnItemClickListener(OnAdItemClickListener listener) {
        ItemClickListener<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> itemListener = listener == null ? null
                : (view, item, position) -> listener.onAdItemClick(view, cardTitle, item, position);
        super.setOnItemClickListener(itemListener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_classify_game;
    }

    @Override
    protected void bind(View itemView, Pair<GameSummaryBean, Pair<String, AdInfoModel>> item, int position) {
        GameRowBinder.bind(itemView, item.getFirst());
    }
}
