/*
 * Feeds a RecyclerView with search suggestion rows: an extra game, best-match games (plain or
 * video-post style), suggested keywords, an icon ad strip and a feed ad. Each item reports its own
 * numeric type through searchItemType, and onCreateViewHolder and onBindViewHolder both switch on
 * the same codes (5, 6, 7, 8, 11, 12) to pick a layout and fill it. updateSuggestions rebuilds the
 * whole list, while insertItem adds one row at a time. The query stored by setQuery is read when a
 * best-match row binds, so it should be set before the rows are bound. Row clicks go to
 * replaceable lambda listeners that do nothing by default, and download clicks go to the
 * activity's listener.
 */
package com.bd.ad.v.game.center.search.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.ad.model.AdViewAction
import com.bd.ad.v.game.center.ad.search_recommend.SearchSugAdItem
import com.bd.ad.v.game.center.ad.search_recommend.render.SearchRecommendAdRender
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.utils.DateUtils
import com.bd.ad.v.game.center.common.simple.SimpleBindingViewHolder
import com.bd.ad.v.game.center.databinding.ItemSearchRecommendBinding
import com.bd.ad.v.game.center.databinding.ItemSearchResultUgcGameBinding
import com.bd.ad.v.game.center.databinding.ItemSugSearchFeedAdBinding
import com.bd.ad.v.game.center.databinding.VItemSearchAdIconLayoutBinding
import com.bd.ad.v.game.center.databinding.VItemSearchExtraGameBinding
import com.bd.ad.v.game.center.databinding.VItemSearchResultBinding
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.search.IconAdItemDecoration
import com.bd.ad.v.game.center.search.SearchActivity
import com.bd.ad.v.game.center.search.model.ISearchItem
import com.bd.ad.v.game.center.search.model.SearchExtraGame
import com.bd.ad.v.game.center.search.model.SearchSuggestWord
import com.bd.ad.v.game.center.search.model.SearchSuggestionBestMatch
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfo
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.view.DownloadButton
import kotlin.math.min

/**
 * 搜索推荐列表适配器
 */
class SearchRecommendAdapter(private val searchActivity: SearchActivity,
                             private val eventListener: SearchActivity.SearchDownloadListener) : RecyclerView.Adapter<SimpleBindingViewHolder<ViewDataBinding>>() {

    /**
     * Only presizes the backing list; the list still grows past this size.
     */
    private val initialCapacity = 10

    /**
     * item列表
     */
    val items = ArrayList<ISearchItem>(initialCapacity)

    /**
     * Read when type 6 and 7 rows bind and copied onto each best-match item, so a row shows the
     * query that was current when it was last bound; null gives a null query string.
     */
    private var query: CharSequence? = null

    /**
     * 最佳匹配按钮点击事件
     */
    var onBestMatchClickListener: (Int, SearchSuggestionBestMatch) -> Unit = { _: Int, _: SearchSuggestionBestMatch -> }

    /**
     * Ugc游戏点击事件
     */
    var onUgcGameClickListener: (Int, SearchSuggestionBestMatch, GameLogInfo) -> Unit = { _: Int, _: SearchSuggestionBestMatch, _: GameLogInfo -> }

    /**
     * item项目点击事件
     */
    var onItemClickListener: (View, SearchSuggestWord, Int) -> Unit = { _: View, _: SearchSuggestWord, _: Int -> }

    /**
     * 额外的游戏点击事件
     */
    var onExtraGameClickListener: (SearchExtraGame, Int) -> Unit = { _: SearchExtraGame, _: Int -> }
    /**
     * Refilled on each updateSuggestions and handed, as this same list object, to every icon ad
     * strip adapter created in onBindViewHolder.
     */
    private val adGuaranteedGames: MutableList<GameSummaryBean> = ArrayList()

    /**
     * 更新搜索建议内容
     *
     * @param searchSuggestionInfo 搜索建议数据
     */
    fun updateSuggestions(searchSuggestionInfo: SearchSuggestionInfo? = null) {
        // Rebuilds in a fixed order: at most one extra game first, then best matches, then
        // suggested words; null entries are dropped and a null info leaves the list empty.
        items.clear()
        // 额外游戏
        searchSuggestionInfo?.extraGame?.also { items.add(it) }
        // 最佳匹配
        items.addAll(searchSuggestionInfo?.bestMatches?.filterNotNull() ?: arrayListOf())
        // 默认推荐关键词
        items.addAll(searchSuggestionInfo?.suggestList?.filterNotNull() ?: arrayListOf())
        //素材库游戏
        val guaranteedGames = (searchSuggestionInfo?.adGuaranteedGame ?: arrayListOf())
        // Cleared and refilled in place instead of reassigned, so the list object already given to
        // icon ad adapters is the one that gets updated.
        adGuaranteedGames.clear()
        adGuaranteedGames.addAll(guaranteedGames)
        // A full refresh, because every row may have changed.
        notifyDataSetChanged()
    }

    /**
     * Negative positions are ignored; larger ones are clamped so the row is appended, e.g. with 3
     * items, position 7 inserts at index 3.
     */
    fun insertItem(position: Int, searchItem: ISearchItem) {
        if (position < 0) return
        val index = min(position, items.size)
        items.add(index, searchItem)
        // Reports the clamped index, not the requested one, so the RecyclerView's positions match
        // the list.
        notifyItemRangeInserted(index, 1)
    }

    fun setQuery(query: CharSequence?) {
        this.query = query
    }

    /**
     * The codes returned here must match the branches below; an unknown code inflates the keyword
     * layout, but only code 8 fills it, so such a row stays empty.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].searchItemType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SimpleBindingViewHolder<ViewDataBinding> {
        val binding = LayoutInflater.from(parent.context)
            .let { inflater ->
                when (viewType) {
                    // 额外游戏
                    5 -> VItemSearchExtraGameBinding.inflate(inflater, parent, false)
                    // 最佳匹配 -- ugc
                    6 -> {
                        ItemSearchResultUgcGameBinding.inflate(inflater, parent, false)
                    }
                    // 最佳匹配
                    7 -> VItemSearchResultBinding.inflate(inflater, parent, false)
                    // 广告图标列表
                    12 -> VItemSearchAdIconLayoutBinding.inflate(inflater,parent,false)
                    // 信息流广告
                    11 -> ItemSugSearchFeedAdBinding.inflate(inflater,parent,false)
                    else -> ItemSearchRecommendBinding.inflate(inflater, parent, false)
                }
            }

        return SimpleBindingViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: SimpleBindingViewHolder<ViewDataBinding>,
        position: Int
    ) {
        // Each branch checks both the binding class and the item class before use; if either does
        // not match, the row is left unbound and no error is raised.
        when (getItemViewType(position)) {
            // 最佳匹配 -- ugc
            6 -> {
                val binding = holder.binding
                if (binding is ItemSearchResultUgcGameBinding) {
                    val bestMatch = items[position]
                    if (bestMatch is SearchSuggestionBestMatch) {
                        binding.setGame(bestMatch)

                        // Converted at bind time, so a later setQuery only reaches this row when
                        // it is rebound.
                        val queryString = query?.toString()
                        bestMatch.setQuery(queryString)
                        bestMatch.ugcPostingInfo?.also { ugcPostingInfo ->
                            binding.setUgcPostingInfo(ugcPostingInfo)
                            // A missing video or duration is formatted as 0.
                            binding.tvDuration.text =
                                DateUtils.formatDuration(ugcPostingInfo.video?.duration ?: 0)
                            // The click listener is only set when posting info exists; otherwise a
                            // recycled view keeps whatever listener it had before.
                            binding.root.setOnClickListener {
                                // Position is the one captured at bind time; the log info carries
                                // the search scene, a fixed "search_home" source and the item's
                                // query, attached info and rank.
                                onUgcGameClickListener.invoke(position, bestMatch, GameLogInfo.newInstance().apply {
                                    source = GameShowScene.SEARCH_IMAGINE
                                    from = "search_home"
                                    setQuery(bestMatch.query)
                                    queryAttachedInfo = bestMatch.search_attached_info
                                    searchRank = bestMatch.search_rank
                                })
                            }
                        }
                    }
                }
            }
            // 最佳匹配
            7 -> {
                val binding = holder.binding
                if (binding is VItemSearchResultBinding) {
                    val bestMatch = items[position]

                    if (bestMatch is SearchSuggestionBestMatch) {
                        bestMatch.setQuery(query?.toString())
                        bestMatch.setFrom(GameShowScene.SEARCH_IMAGINE.value)
                        // Rank is the adapter position, so it counts rows above it, e.g. with an
                        // extra game at 0 the first best match gets rank 1.
                        bestMatch.search_rank = position
                        binding.setGame(bestMatch)
                        binding.tvGameTag.visibility = View.VISIBLE
                        // The tag stays visible even when there is no highlight; it just shows no
                        // text.
                        binding.tvGameTag.text = if (bestMatch.tag_highlight != null) {
                            HtmlCompat.fromHtml(bestMatch.tag_highlight, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        } else {
                            null
                        }
                        binding.root.setOnClickListener {
                            onBestMatchClickListener.invoke(position, bestMatch)
                        }
                        binding.divider.visibility = View.INVISIBLE
                        BindingAdapter.bindDownloadModel(binding.downloadButton, bestMatch.toDownloadModel())
                        binding.downloadButton.setGameLogInfo(GameLogInfo.newInstance().apply {
                            fillBasicInfo(bestMatch)
                            cardPosition = position
                            source = GameShowScene.SEARCH_IMAGINE
                            setQuery(bestMatch.query)
                            queryAttachedInfo = bestMatch.search_attached_info
                            searchResultFrom = "7"
                            gameType = bestMatch.gameType
                            // Defaults to false when the skip config or its flag is null.
                            adskip = bestMatch.skipAdConfig?.enable?:false
                            searchRank = bestMatch.search_rank
                            // The item's reports pass through the activity so search parameters
                            // are added before logging.
                            reports = searchActivity.addSearchParams(bestMatch.reports)
                        })
                        // Before the download button handles a click, the row's position and best
                        // match are recorded on the activity's download listener.
                        binding.downloadButton.setButtonClickListener(object : DownloadButton.ButtonExtraClickListener {
                            override fun onClick(view: View?, model: GameDownloadModel?): Boolean {
                                eventListener.setPosition(position)
                                eventListener.setBestMatch(bestMatch)
                                return false
                            }
                        })
                        // Only the first label image is used; if a test-label game has none, the
                        // tag view's visibility is not changed here.
                        if (bestMatch.isTestLabelGame) {
                            bestMatch.getLabelImage(0)?.let { image ->
                                BindingAdapter.loadImageWithOptions(binding.ivGameNameTag, image.url, null, null, null, null)
                                binding.ivGameNameTag.visibility = View.VISIBLE
                            }
                        } else {
                            binding.ivGameNameTag.visibility = View.GONE
                        }
                        // Game info view gets the same best-match item last.
                        binding.gameInfoView.setData(bestMatch)
                    }
                }
            }
            // 额外游戏
            5 -> {
                val binding = holder.binding
                if (binding is VItemSearchExtraGameBinding) {
                    val extra = items[position]
                    if (extra is SearchExtraGame) {
                        binding.setExtraGame(extra)
                        // Clicks are taken on the inner layout rather than the row root.
                        binding.extraGameLayout.setOnClickListener {
                            onExtraGameClickListener.invoke(extra, position)
                        }
                    }
                }
            }
            // 关键词推荐
            8 -> {
                val binding = holder.binding
                if (binding is ItemSearchRecommendBinding) {
                    val suggest = items[position]
                    if (suggest is SearchSuggestWord) {
                        binding.tvRecommend.text = if (suggest.wordHighlight != null) {
                            HtmlCompat.fromHtml(suggest.wordHighlight, HtmlCompat.FROM_HTML_MODE_LEGACY)
                        } else {
                            null
                        }
                        // The clicked view is passed on, together with the word and its bind-time
                        // position.
                        holder.itemView.setOnClickListener { v ->
                            onItemClickListener.invoke(v, suggest, position)
                        }
                    }
                }
            }
            // 广告图标列表
            12 -> {
                val binding = holder.binding
                if (binding is VItemSearchAdIconLayoutBinding){
                    val searchIconItem = items[position]
                    if (searchIconItem is SearchSugAdItem){
                        // A new inner adapter and horizontal layout manager are created on every
                        // bind, built from this row's ad items, the shared guaranteed games and
                        // the outer position.
                        binding.rvAdIcon.adapter = SearchSugIconAdAdapter(searchIconItem.adItems,adGuaranteedGames,searchActivity,position)
                        binding.rvAdIcon.layoutManager = LinearLayoutManager(searchActivity,LinearLayoutManager.HORIZONTAL,false)
                        // The decoration is added only once per view, so rebinding a recycled row
                        // does not stack spacing.
                        if (binding.rvAdIcon.itemDecorationCount == 0){
                            binding.rvAdIcon.addItemDecoration(IconAdItemDecoration())
                        }
                    }
                }
            }
            // 信息流广告
            11 -> {
                val binding = holder.binding
                if (binding is ItemSugSearchFeedAdBinding){
                    val specificSugItem = items[position]
                    if (specificSugItem is SearchSugAdItem){
                        // Rows with no ad items are left unbound; when there are several, only the
                        // first is rendered.
                        if (specificSugItem.adItems.isEmpty()) return
                        val ttMediaView = specificSugItem.adItems[0]

                        // Maps the feed ad layout's views into the roles the ad render expects;
                        // two roles are given no view.
                        val adViewAction = AdViewAction(
                            binding.ttNativeAdView,binding.adViewParent,binding.ttMediaView,null,
                            binding.adCover,
                            binding.adClickLayout,binding.tvAdName,binding.ivAdIcon,
                            binding.ivAdLogo,binding.tvAdLogo,binding.tvAdDesc,binding.adClickButton,
                            null
                        ).apply {
                            isNeedVideoAndCover = false
                            logoLight = false
                            // Only the native ad container opens the ad detail page.
                            clickToAdDetailViews = mutableListOf<View>(binding.ttNativeAdView)//广告跳详情页
                        }

                        // Changes the ad item's model in place: each bind rewrites its extra info
                        // from the current position and tags its source.
                        val adInfoModel = ttMediaView.adPlatformModel.apply {
                            extraInfo = searchActivity.buildAdExtraInfo(position)
                            source = "search_imagine"
                        }
                        // A new render is created on each bind and draws the model into the views
                        // wired above.
                        SearchRecommendAdRender(adViewAction).bind(adInfoModel)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Counts every row, including rows added through insertItem.
        return items.size
    }
}
