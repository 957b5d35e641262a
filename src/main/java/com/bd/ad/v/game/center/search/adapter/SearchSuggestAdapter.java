/*
 * Backs a search suggestion list that shows at most one best-match game row at position 0,
 * followed by one row per suggested word, all read from a single SearchSuggestionInfo.
 * getBestMatchCount and getSuggestCount size the list. getItemViewType uses the best-match count
 * to split positions, and getSuggestWord shifts positions by that same count to index the word
 * list. Binding fills the best-match row with the query, download button and log info, and renders
 * each word's highlight text as HTML. Clicks go to the optional WordClickListener and
 * BestMatchClickListener, and most methods first defer to PatchProxy when it reports the call as
 * supported.
 */
package com.bd.ad.v.game.center.search.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.common.simple.SimpleBindingViewHolder;
import com.bd.ad.v.game.center.databinding.ItemSearchRecommendBinding;
import com.bd.ad.v.game.center.databinding.VItemSearchResultBinding;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.search.model.SearchSuggestWord;
import com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch;
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

public class SearchSuggestAdapter extends RecyclerView.Adapter<SimpleBindingViewHolder<ViewDataBinding>> {

    /**
     * TYPE_BEST_MATCH inflates VItemSearchResultBinding; any other type inflates
     * ItemSearchRecommendBinding.
     */
    private static final int TYPE_BEST_MATCH = 1;
    private static final int TYPE_SUGGEST = 2;

    /**
     * A null value means an empty list; every read of it is null-checked.
     */
    private SearchSuggestionInfo suggestionInfo;
    private WordClickListener wordClickListener;
    private BestMatchClickListener itemClickListener;
    /**
     * Copied into the best match as a string on each bind; when null, the best match's query is
     * set to null.
     */
    private CharSequence query;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getItemViewType(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 28558);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Negative positions, such as RecyclerView.NO_POSITION (-1), are treated as suggestions
        // instead of being compared with the best-match count.
        if (position < 0) {
            return TYPE_SUGGEST;
        }

        // With a best match, position 0 is TYPE_BEST_MATCH and positions 1 and up are
        // TYPE_SUGGEST; without one, every non-negative position is TYPE_SUGGEST.
        int bestMatchSize = getBestMatchCount();
        if (position < bestMatchSize) {
            return TYPE_BEST_MATCH;
        }

        return TYPE_SUGGEST;
    }

    @NonNull
    @Override
    public SimpleBindingViewHolder<ViewDataBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 28559);
        if (proxyResult.isSupported) {
            return (SimpleBindingViewHolder<ViewDataBinding>) proxyResult.result;
        }

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = viewType == TYPE_BEST_MATCH ?
                VItemSearchResultBinding.inflate(inflater, parent, false) : ItemSearchRecommendBinding.inflate(inflater, parent, false);
        return new SimpleBindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleBindingViewHolder<ViewDataBinding> holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 28564).isSupported) {
            return;
        }

        ViewDataBinding binding = holder.getBinding();

        // The type is recomputed from the position. The instanceof checks below return without
        // binding when the holder's binding does not match that type.
        switch (getItemViewType(position)) {
            case TYPE_BEST_MATCH:
                if (!(binding instanceof VItemSearchResultBinding)) {
                    return;
                }

                VItemSearchResultBinding bindingVItemSearchResult = (VItemSearchResultBinding) binding;
                SearchSuggestionBestMatch bestMatch = (null == suggestionInfo ? null : suggestionInfo.getBestMatch());
                if (null != bestMatch) {
                    // Sets the query and source on the best-match object itself before binding, so
                    // both the bound view and the log info built below read these values.
                    bestMatch.setQuery(query == null ? null : query.toString());
                    bestMatch.setFrom(GameShowScene.SEARCH_IMAGINE.getValue());
                }
                bindingVItemSearchResult.setBestMatch(bestMatch);
                bindingVItemSearchResult.getRoot().setOnClickListener(this::onItemClick);
                // INVISIBLE hides hiddenView but keeps its space in the layout.
                bindingVItemSearchResult.hiddenView.setVisibility(View.INVISIBLE);
                if (null != bestMatch) {
                    // The log info records game position 0, the SEARCH_IMAGINE source, the query
                    // and its attached info, the reports, and "7" as the search-result origin.
                    GameDownloadModel downloadModel = bestMatch.toDownloadModel();
                    BindingAdapter.bindDownloadModel(bindingVItemSearchResult.downloadButton, downloadModel);

                    bindingVItemSearchResult.downloadButton.setGameLogInfo(GameLogInfo.newInstance()
                            .fillBasicInfo(bestMatch)
                            .setGamePosition(0)
                            .setSource(GameShowScene.SEARCH_IMAGINE)
                            .setQuery(bestMatch.getQuery())
                            .setQueryAttachedInfo(bestMatch.getSearch_attached_info())
                            .setSearchResultFrom("7")
                            .setReports(bestMatch.getReports()));
                } else {
                    // Log info is cleared when there is no best match, so a recycled download
                    // button does not keep the previous game's info.
                    bindingVItemSearchResult.downloadButton.setGameLogInfo(null);
                }

                // For a test-label game, the first label image is loaded and shown only when it
                // exists. Other games hide the label with GONE, so its space collapses.
                if (bestMatch != null && bestMatch.isTestLabelGame()) {
                    ImageBean labelImage = bestMatch.getLabelImage(0);
                    if (labelImage != null) {
                        BindingAdapter.loadImageWithOptions(bindingVItemSearchResult.ivTestLabel, labelImage.getUrl(), null, null, null, null);
                        bindingVItemSearchResult.ivTestLabel.setVisibility(View.VISIBLE);
                    }
                } else {
                    bindingVItemSearchResult.ivTestLabel.setVisibility(View.GONE);
                }
                break;

            case TYPE_SUGGEST:
                if (!(binding instanceof ItemSearchRecommendBinding)) {
                    return;
                }

                ItemSearchRecommendBinding bindingRecommend = (ItemSearchRecommendBinding) binding;

                SearchSuggestWord word = getSuggestWord(position);
                String wordText = word == null ? null : word.getWordHighlight();
                // Clearing the text for a null word or highlight keeps a recycled row from showing
                // an older word.
                if (null == wordText) {
                    bindingRecommend.tvWord.setText(null);
                } else {
                    // Legacy-mode HTML parsing turns markup in the highlight string into styled
                    // spans.
                    bindingRecommend.tvWord.setText(HtmlCompat.fromHtml(wordText, HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                // The lambda captures the word and adapter position as they were at bind time.
                holder.itemView.setOnClickListener(v -> onWordClick(word, position, v));
                break;
        }
    }

    /**
     * Reads the best match when the click happens, not when the row was bound, and does nothing
     * without a listener.
     */
    private void onItemClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 28565).isSupported) {
            return;
        }
        if (null != itemClickListener) {
            itemClickListener.onBestMatchClick(view, null == suggestionInfo ? null : suggestionInfo.getBestMatch());
        }
    }

    /**
     * Does nothing when no word listener is set.
     */
    private void onWordClick(SearchSuggestWord word, int position, View view) {
        if (PatchProxy.proxy(new Object[]{word, position, view}, this, changeQuickRedirect, false, 28557).isSupported) {
            return;
        }
        if (null != wordClickListener) {
            wordClickListener.onWordClick(view, word, position);
        }
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28562);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // For example, a best match plus 5 suggested words gives 1 + 5 = 6 rows.
        return getBestMatchCount() + getSuggestCount();
    }

    private int getBestMatchCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28556);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        // Returns 1 only when both the info and its best match are non-null, so the list has at
        // most one best-match row.
        return null == suggestionInfo ? 0 : (null == suggestionInfo.getBestMatch() ? 0 : 1);
    }

    private int getSuggestCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 28561);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }

        if (null == suggestionInfo) {
            return 0;
        }
        List<SearchSuggestWord> suggests = suggestionInfo.getSuggestList();
        // A null suggestion list counts as zero words.
        return null == suggests ? 0 : suggests.size();
    }

    private SearchSuggestWord getSuggestWord(int position) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 28555);
        if (proxyResult.isSupported) {
            return (SearchSuggestWord) proxyResult.result;
        }

        // With a best match present, position 3 maps to word index 2 and position 0 maps to -1.
        // Any index below 0 or at or beyond the list size returns null instead of throwing.
        int suggestIndex = position - getBestMatchCount();
        List<SearchSuggestWord> suggests = (null == suggestionInfo ? null : suggestionInfo.getSuggestList());

        return (suggestIndex < 0 || suggests == null || suggestIndex >= suggests.size())
                ? null : suggests.get(suggestIndex);
    }

    /**
     * Receives the row view, the word (which may be null), and the adapter position including the
     * best-match offset.
     */
    public interface WordClickListener {
        void onWordClick(View itemView, SearchSuggestWord suggestWord, int position);
    }

    /**
     * Receives the best match as read at click time, which may be null.
     */
    public interface BestMatchClickListener {
        void onBestMatchClick(View itemView, SearchSuggestionBestMatch bestMatch);
    }
}
