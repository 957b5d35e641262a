/*
 * Uses each card's type number as its view type, so every type gets its own holder pool: four
 * types have dedicated holders and all others fall to a game-row holder showing the card's games
 * as icons. Binding tags the item view with its card, then lets the holder fill it. The host
 * passes in the on-screen positions through updateVisibleItems; refreshItemStates and
 * refreshItemViews then touch only those positions, while dispatchVisibleItems wakes multi web
 * cards. gamesOf and sceneOf turn a card into the games it shows and the scene they are logged
 * under.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.router.Router;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalFreeplayGameIconViewLayoutBinding;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalIconItemLayoutBinding;
import com.bd.ad.v.game.center.databinding.VHomeHorizontalWebViewLayoutBinding;
import com.bd.ad.v.game.center.download.widget.impl.DownloadHelper;
import com.bd.ad.v.game.center.home.model.bean.BrandZoneCardBean;
import com.bd.ad.v.game.center.home.model.bean.CategoryGamesCardBean;
import com.bd.ad.v.game.center.home.model.bean.EventCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameCardListCardBean;
import com.bd.ad.v.game.center.home.model.bean.GameSummaryListCardBean;
import com.bd.ad.v.game.center.home.model.bean.MultiWebViewCardBean;
import com.bd.ad.v.game.center.home.model.bean.TopVideoCardBean;
import com.bd.ad.v.game.center.home.model.bean.WebViewCardBean;
import com.bd.ad.v.game.center.home.model.bean.ZoneCardBean;
import com.bd.ad.v.game.center.home.views.cards.MultiWebViewCardView;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.utils.DensityUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * The cards of the v1 home page and the timeline games after them, one holder per card type:
 * rows of game icons, event pictures, web pages and single timeline games.
 */
public class HomeCardsAdapter extends RecyclerView.Adapter<HomeCardsAdapter.CardHolder> {
    /**
     * Card type numbers as getCardType returns them, used directly as view types; a type not
     * listed in onCreateViewHolder, TYPE_BRAND_ZONE included, builds a GameRowHolder.
     */
    private static final int TYPE_TIMELINE = 0;
    private static final int TYPE_EVENT = 3;
    private static final int TYPE_WEB = 4;
    private static final int TYPE_MULTI_WEB = 5;
    private static final int TYPE_BRAND_ZONE = 11;

    /** Told when a card's header button asks for other games in the card. */
    public interface OnCardChangeListener {
        void onCardChange(BaseCardBean card, GameShowScene scene, int position);
    }

    /** Told when a card's header button leads to the card's page. */
    public interface OnCardMoreListener {
        void onCardMore(View view, BaseCardBean card, int position);
    }

    private final List<BaseCardBean> cards;
    /**
     * A TreeSet keeps the on-screen positions unique and in ascending order, so the refresh loops
     * walk the cards top to bottom.
     */
    private final Set<Integer> visiblePositions = new TreeSet<>();
    private OnCardChangeListener cardChangeListener;
    private OnCardMoreListener cardMoreListener;

    public HomeCardsAdapter(List<BaseCardBean> cards) {
        this.cards = cards;
    }

    public void setOnCardChangeListener(OnCardChangeListener listener) {
        this.cardChangeListener = listener;
    }

    public void setOnCardMoreListener(OnCardMoreListener listener) {
        this.cardMoreListener = listener;
    }

    public BaseCardBean getCard(int position) {
        // Out-of-range positions give null instead of throwing, since stored visible positions can
        // outlive a shrunk list.
        return position >= 0 && position < cards.size() ? cards.get(position) : null;
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The card type itself is the view type, so a recycled holder only ever binds cards of the
        // type it was built for; GameRowHolder relies on this when it fixes its icon adapter in
        // the constructor.
        return cards.get(position).getCardType();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TYPE_TIMELINE:
                return new TimelineHolder(VHomeHorizontalIconItemLayoutBinding.inflate(inflater, parent, false));
            case TYPE_EVENT:
                // Inflated without a parent, so the root gets no layout params from the list;
                // EventHolder sets its own.
                return new EventHolder(VHomeHorizontalWebViewLayoutBinding.inflate(inflater));
            case TYPE_WEB:
                return new WebHolder(new WebView(parent.getContext()));
            case TYPE_MULTI_WEB:
                return new MultiWebHolder(new MultiWebViewCardView(parent.getContext()));
            default:
                // Every other card type, known or not, becomes a game row; the type is passed on
                // so brand zone rows can pick the free-play adapter.
                return new GameRowHolder(VHomeHorizontalFreeplayGameIconViewLayoutBinding.inflate(inflater, parent, false), viewType);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        BaseCardBean card = cards.get(position);
        // The card rides on the item view, so the show reports can tell which card was seen.
        holder.itemView.setTag(card);
        holder.bind(card, position);
    }

    /** Tells the visible multi web cards that they are seen, so their pages load. */
    public void dispatchVisibleItems(RecyclerView recyclerView, Map<Integer, View> visibleItems) {
        if (visibleItems == null) {
            return;
        }
        for (View view : visibleItems.values()) {
            // Only the item views of MultiWebHolder cards are woken; the cast holds because such a
            // holder's item view is the MultiWebViewCardView, so the map's values must be the item
            // views themselves.
            if (view != null && recyclerView.findContainingViewHolder(view) instanceof MultiWebHolder) {
                ((MultiWebViewCardView) view).onVisible();
            }
        }
    }

    /** Keeps the positions now on screen for the state and view refreshes. */
    public void updateVisibleItems(RecyclerView recyclerView, Map<Integer, View> visibleItems) {
        // The old set is dropped first, so positions that left the screen stop being refreshed; a
        // null map leaves the set empty.
        visiblePositions.clear();
        if (visibleItems != null) {
            visiblePositions.addAll(visibleItems.keySet());
        }
    }

    /** Reads again the download state of the games of the visible cards. */
    public void refreshItemStates() {
        // E.g. with positions {2, 3} stored, the games of cards 2 and 3 are refreshed in that
        // order, and a position the list no longer has is skipped.
        for (int position : visiblePositions) {
            BaseCardBean card = getCard(position);
            if (card == null) {
                continue;
            }
            for (GameSummaryBean game : gamesOf(card)) {
                DownloadHelper.instance.refreshGameStatus(game);
            }
        }
    }

    /** Rebinds the visible cards. */
    public void refreshItemViews() {
        for (int position : visiblePositions) {
            // Positions past the end are skipped, since the list may have shrunk after the set was
            // last updated and notifyItemChanged would point at no item.
            if (position < cards.size()) {
                notifyItemChanged(position);
            }
        }
    }

    /** The games a card shows, in order; cards without games give an empty list. */
    static List<GameSummaryBean> gamesOf(BaseCardBean card) {
        // Checks run in order; the first two card kinds return their own list as is, or an empty
        // one when it is null.
        if (card instanceof GameSummaryListCardBean) {
            return orEmpty(((GameSummaryListCardBean) card).getList());
        }
        if (card instanceof CategoryGamesCardBean) {
            return orEmpty(((CategoryGamesCardBean) card).getList());
        }
        // A single game card gives a one-game list, or an empty one when it has no summary.
        if (card instanceof GameCardBean) {
            GameSummaryBean game = ((GameCardBean) card).getGame_summary();
            return game == null ? Collections.emptyList() : Collections.singletonList(game);
        }
        // The remaining kinds hold game cards, each unwrapped to its summary with null entries and
        // null summaries skipped; any other card kind keeps gameCards null and yields a new empty
        // list.
        List<GameCardBean> gameCards = null;
        if (card instanceof TopVideoCardBean) {
            gameCards = ((TopVideoCardBean) card).getList();
        } else if (card instanceof GameCardListCardBean) {
            gameCards = ((GameCardListCardBean) card).getList();
        } else if (card instanceof ZoneCardBean) {
            gameCards = ((ZoneCardBean) card).getGameCardList();
        } else if (card instanceof BrandZoneCardBean) {
            gameCards = ((BrandZoneCardBean) card).getList();
        }
        List<GameSummaryBean> games = new ArrayList<>();
        if (gameCards != null) {
            for (GameCardBean gameCard : gameCards) {
                if (gameCard != null && gameCard.getGame_summary() != null) {
                    games.add(gameCard.getGame_summary());
                }
            }
        }
        return games;
    }

    /**
     * An empty list in place of null lets callers loop without a check; the empty list given back
     * is immutable.
     */
    private static <T> List<T> orEmpty(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    /** The scene a card's games are logged with. */
    static GameShowScene sceneOf(int cardType) {
        // Types are matched by their numbers; any type not listed, such as 3 or 4, logs under
        // HOME_PAGE.
        switch (cardType) {
            case 1:
                return GameShowScene.TOP_CARD;
            case 2:
            case 10:
            case TYPE_BRAND_ZONE:
                return GameShowScene.ICON_CARD;
            case TYPE_MULTI_WEB:
                return GameShowScene.MULTI_WEBVIEW_CARD;
            case 6:
            case 7:
                return GameShowScene.VIDEO_CARD;
            case TYPE_TIMELINE:
                return GameShowScene.TIMELINE;
            default:
                return GameShowScene.HOME_PAGE;
        }
    }

    public abstract static class CardHolder extends RecyclerView.ViewHolder {
        CardHolder(View itemView) {
            super(itemView);
        }

        /**
         * Each holder fills its view from the card; position is the adapter position at bind time,
         * which the click handlers capture.
         */
        abstract void bind(BaseCardBean card, int position);
    }

    /** A card with a header, its header button and a row of game icons. */
    class GameRowHolder extends CardHolder {
        private final VHomeHorizontalFreeplayGameIconViewLayoutBinding binding;
        private final HorizontalIconAdapter iconAdapter;
        private final HorizontalFreeplayIconAdapter freeplayAdapter;

        GameRowHolder(VHomeHorizontalFreeplayGameIconViewLayoutBinding binding, int cardType) {
            super(binding.getRoot());
            this.binding = binding;
            binding.iconRv.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.HORIZONTAL, false));
            // Brand zone cards show their games as free-play icons, the other cards as plain icons.
            if (cardType == TYPE_BRAND_ZONE) {
                iconAdapter = null;
                freeplayAdapter = new HorizontalFreeplayIconAdapter(new ArrayList<>());
                binding.iconRv.setAdapter(freeplayAdapter);
            } else {
                iconAdapter = new HorizontalIconAdapter();
                freeplayAdapter = null;
                binding.iconRv.setAdapter(iconAdapter);
            }
            // The title icon shows only on brand zone rows, fixed at creation for the same reason
            // as the adapter choice.
            binding.freeplayGameTitleIcon.setVisibility(cardType == TYPE_BRAND_ZONE ? View.VISIBLE : View.GONE);
        }

        @Override
        void bind(BaseCardBean card, int position) {
            // executePendingBindings applies the card to the bound views now rather than on the
            // next frame, before the icons and button are set.
            binding.setCardBean(card);
            binding.executePendingBindings();
            GameShowScene scene = sceneOf(card.getCardType());
            // A new spec per bind, so clicks on the icons report and open with this bind's
            // position and card rather than a recycled one's.
            GameCardSpec spec = new GameCardSpec(position, scene, card);
            // Exactly one of the two adapters is non-null, as set in the constructor.
            if (iconAdapter != null) {
                iconAdapter.setItemListener(spec);
                iconAdapter.updateItems(gamesOf(card));
            } else {
                freeplayAdapter.setItemListener(spec);
                freeplayAdapter.updateItems(gamesOf(card));
            }
            // The header button refreshes the card or opens its page, as the card says.
            boolean hasButton = !TextUtils.isEmpty(card.getButtonText()) && (card.isRefresh() || card.isAllowRouter());
            binding.tvMore.setVisibility(hasButton ? View.VISIBLE : View.GONE);
            binding.tvMore.setText(card.getButtonText());
            binding.tvMore.setOnClickListener(v -> {
                // isRefresh wins over routing: a refresh card never calls the more listener, even
                // with routing allowed, and a missing listener makes the click do nothing.
                if (card.isRefresh()) {
                    if (cardChangeListener != null) {
                        cardChangeListener.onCardChange(card, scene, position);
                    }
                } else if (cardMoreListener != null) {
                    cardMoreListener.onCardMore(v, card, position);
                }
            });
        }
    }

    /** An event card: its picture and title; a click opens the event page. */
    static class EventHolder extends CardHolder {
        private final VHomeHorizontalWebViewLayoutBinding binding;

        EventHolder(VHomeHorizontalWebViewLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The layout's more-games area is hidden on every event card.
            binding.moreGameLayout.setVisibility(View.GONE);
        }

        @Override
        void bind(BaseCardBean card, int position) {
            EventCardBean event = (EventCardBean) card;
            // The card title is used, falling back to the header title when empty.
            binding.headerTitleView.setText(TextUtils.isEmpty(event.getTitle()) ? event.getHeader_title() : event.getTitle());
            BindingAdapter.setImageBean(binding.coverImage, event.getImage());
            itemView.setOnClickListener(v -> {
                // A click with an empty URL does nothing.
                if (!TextUtils.isEmpty(event.getUrl())) {
                    Router.open(v.getContext(), event.getUrl());
                }
            });
        }
    }

    /** A web card: one page as high as the card asks (in dp). */
    static class WebHolder extends CardHolder {
        /**
         * The URL this holder's WebView last loaded, null until the first load.
         */
        private String loadedUrl;

        WebHolder(WebView webView) {
            super(webView);
        }

        @Override
        void bind(BaseCardBean card, int position) {
            WebViewCardBean web = (WebViewCardBean) card;
            // E.g. a height of 120 is 120dp turned into px; 0 or below lets the page wrap its
            // content.
            int height = web.getHeight() > 0 ? DensityUtils.dpToPx(web.getHeight()) : ViewGroup.LayoutParams.WRAP_CONTENT;
            itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            // A rebind of the same page keeps it as it is.
            if (!TextUtils.isEmpty(web.getUrl()) && !web.getUrl().equals(loadedUrl)) {
                // An empty URL loads nothing and leaves the page the view already shows.
                loadedUrl = web.getUrl();
                ((WebView) itemView).loadUrl(loadedUrl);
            }
        }
    }

    /** A card of several web pages side by side. */
    static class MultiWebHolder extends CardHolder {
        MultiWebHolder(MultiWebViewCardView view) {
            super(view);
            // The view is built in code, so it gets list layout params here, full width and as
            // high as its content.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        void bind(BaseCardBean card, int position) {
            ((MultiWebViewCardView) itemView).bind((MultiWebViewCardBean) card);
        }
    }

    /** A timeline game: its icon, title and stat line; a click opens the game. */
    static class TimelineHolder extends CardHolder {
        private final VHomeHorizontalIconItemLayoutBinding binding;

        TimelineHolder(VHomeHorizontalIconItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(BaseCardBean card, int position) {
            GameCardBean gameCard = (GameCardBean) card;
            GameSummaryBean game = gameCard.getGame_summary();
            binding.setGameSummary(game);
            binding.executePendingBindings();
            // The card's own title wins; otherwise the game's name, or no text when the card has
            // no game.
            binding.titleText.setText(!TextUtils.isEmpty(gameCard.getTitle()) ? gameCard.getTitle()
                    : game != null ? game.getName() : null);
            DensityUtils.setStatText(binding.subtitleText, game != null ? game.getStat() : null);
            GameCardSpec spec = new GameCardSpec(position, GameShowScene.TIMELINE, card);
            // With a null game the click is still reported, but openGameDetail returns early and
            // no page opens.
            itemView.setOnClickListener(v -> spec.onItemClick(v.getContext(), position, game));
        }
    }

    /** Space between the cards of the list, below every card but the last. */
    public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private final int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                   @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            RecyclerView.Adapter<?> adapter = parent.getAdapter();
            // E.g. with five items, positions 0 to 3 get the space below and 4 gets none;
            // NO_POSITION, as for a view being removed, gets none too.
            if (position != RecyclerView.NO_POSITION && adapter != null && position < adapter.getItemCount() - 1) {
                outRect.bottom = space;
            }
        }
    }
}
