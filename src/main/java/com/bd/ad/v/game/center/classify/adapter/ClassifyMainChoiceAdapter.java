/*
 * Builds the featured classify page from two lists: tag widgets, shown together as one header row
 * when present, and cards. Each card's view type is picked from its flags, and a view of that type
 * is created with its click handling wired in. Binding picks the data by the view's class, giving
 * the header the whole tag list and each card its bean.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.classify.GameTagDetailActivity;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceGameBean;
import com.bd.ad.v.game.center.classify.model.bean.ClassifyChoiceTagBean;
import com.bd.ad.v.game.center.classify.view.ClassifyChoiceAdView;
import com.bd.ad.v.game.center.classify.view.ClassifyChoiceGameView;
import com.bd.ad.v.game.center.classify.view.ClassifyChoiceTagView;
import com.bd.ad.v.game.center.classify.view.ClassifyTagChoiceView;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The featured classify page: a header row of tags (when there are tags), then one card a
 * ClassifyChoiceGameBean: an ad card, a tag card (a bean with tags) or a game card.
 */
public class ClassifyMainChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types; TYPE_TAGS is only used for the header row.
     */
    private static final int TYPE_TAGS = 0;
    private static final int TYPE_GAMES = 1;
    private static final int TYPE_TAG_GAMES = 2;
    private static final int TYPE_ADS = 3;

    /**
     * All tags go into the single header row rather than a row each.
     */
    private final List<ClassifyChoiceTagBean> tags = new ArrayList<>();
    private final List<ClassifyChoiceGameBean> cards = new ArrayList<>();

    public void setTagList(List<ClassifyChoiceTagBean> tagList) {
        tags.clear();
        if (tagList != null) {
            tags.addAll(tagList);
        }
        notifyDataSetChanged();
    }

    public void setGameList(List<ClassifyChoiceGameBean> games) {
        cards.clear();
        if (games != null) {
            cards.addAll(games);
        }
        notifyDataSetChanged();
    }

    /** Rows before the first card: 1 while there are tags, else 0. */
    public int getHeaderCount() {
        // Used to turn adapter positions into card indexes.
        return tags.isEmpty() ? 0 : 1;
    }

    /** The first ad card, or null. */
    public ClassifyChoiceGameBean getAdItem() {
        // Checks cards in list order, so with several ad cards only the first is returned.
        for (ClassifyChoiceGameBean card : cards) {
            if (card.isAd()) {
                return card;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With tags, position 0 gives -1 and the header, and position 3 gives card 2; without
        // tags, position 0 is card 0.
        int index = position - getHeaderCount();
        if (index < 0) {
            return TYPE_TAGS;
        }
        ClassifyChoiceGameBean card = cards.get(index);
        if (card.isAd()) {
            return TYPE_ADS;
        }
        // An ad flag wins over tags; a null or empty tag list makes a plain game card.
        return card.getTags() != null && !card.getTags().isEmpty() ? TYPE_TAG_GAMES : TYPE_GAMES;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_TAGS:
                ClassifyChoiceTagView tagView = new ClassifyChoiceTagView(parent.getContext());
                tagView.setOnItemClickListener((v, item, position) -> {
                    if (item.getTag() != null) {
                        // A widget without a tag is ignored on click; otherwise the detail page
                        // opens with just that tag.
                        GameTagDetailActivity.start(v.getContext(), Collections.singletonList(item.getTag()));
                    }
                });
                view = tagView;
                break;
            case TYPE_ADS:
                ClassifyChoiceAdView adView = new ClassifyChoiceAdView(parent.getContext());
                // Only the game half of the pair is passed on; the card title and ad slot are not
                // used here.
                adView.setOnItemClickListener((v, cardTitle, item, position) ->
                        new GameCardSpec(GameShowScene.CATEGORY).onItemClick(v.getContext(), position, item.getFirst()));
                view = adView;
                break;
            case TYPE_TAG_GAMES:
                ClassifyTagChoiceView tagGamesView = new ClassifyTagChoiceView(parent.getContext());
                // The tag card gets no click listener from this adapter.
                tagGamesView.setPageSource(GameShowScene.CATEGORY);
                view = tagGamesView;
                break;
            default:
                // Covers TYPE_GAMES.
                ClassifyChoiceGameView gamesView = new ClassifyChoiceGameView(parent.getContext());
                gamesView.setOnItemClickListener((v, item, position) ->
                        new GameCardSpec(GameShowScene.CATEGORY).onItemClick(v.getContext(), position, item));
                view = gamesView;
                break;
        }
        // Views built in code get full width and their own height as list rows.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        // Handled first because the header position minus the header count would be -1 in cards.
        if (view instanceof ClassifyChoiceTagView) {
            ((ClassifyChoiceTagView) view).setData(tags);
            return;
        }
        // Reached only for card rows, so the index is at least 0.
        ClassifyChoiceGameBean card = cards.get(position - getHeaderCount());
        if (view instanceof ClassifyChoiceAdView) {
            ((ClassifyChoiceAdView) view).setData(card);
        } else if (view instanceof ClassifyTagChoiceView) {
            ((ClassifyTagChoiceView) view).setData(card);
        } else if (view instanceof ClassifyChoiceGameView) {
            ((ClassifyChoiceGameView) view).setData(card);
        }
    }
}
