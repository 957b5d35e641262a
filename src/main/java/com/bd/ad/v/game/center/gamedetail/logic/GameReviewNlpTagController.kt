/*
 * Keeps up to three top NLP tags taken from a passed list, tracks which one is selected, and
 * reports exposure and selection events through ReviewQualityHelper. updateTopTags fills topTags
 * and pushes the list to tab 1 of GameDetailActivity. onTagClick and selectTagById flip isSelected
 * on those same tag objects, and updateCommentCounts patches their counts. Each of these ends by
 * refreshing the adapter given to setNlpTagAdapter. exposedTags survives across calls, so
 * reportExposure sends each tag ID once until clearExposedTags empties it.
 */
package com.bd.ad.v.game.center.gamedetail.logic

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity
import com.bd.ad.v.game.center.gamedetail.GameInfoFragment
import com.bd.ad.v.game.center.gamedetail.adpter.GameDetailReviewNlpTagAdapter
import com.bd.ad.v.game.center.gamedetail.c.TagUiUtil
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagBean
import com.bd.ad.v.game.center.home.utils.ViewUtils2

/**
 * NLP 主题标签控制器。
 * <p>
 * 负责 Top 标签的维护、选中逻辑、曝光上报和 Tab 数据同步。
 */
class GameReviewNlpTagController {

    /** Top N NLP 标签列表（最多 3 个） */
    var topTags = mutableListOf<GameDetailReviewTagBean>()
        private set

    /** 曝光去重集合，key=标签ID，防止同一标签重复上报曝光事件 */
    private val exposedTags = mutableMapOf<Long, GameDetailReviewTagBean>()

    /** NLP 标签 RecyclerView 适配器 */
    private var nlpTagAdapter: GameDetailReviewNlpTagAdapter? = null

    /** 当前选中的 NLP Top 标签 */
    private var selectedTag: GameDetailReviewTagBean? = null

    /** 清空曝光去重记录。 */
    fun clearExposedTags() {
        exposedTags.clear()
    }

    /** 设置 NLP Top 标签适配器引用 */
    fun setNlpTagAdapter(adapter: GameDetailReviewNlpTagAdapter?){
        nlpTagAdapter = adapter
    }

    /**
     * 上报 NLP Top 标签的曝光事件。
     * <p>
     * 仅在 Top 标签列表非空且 RecyclerView 可见区域达标时执行，每个标签只上报一次。
     */
    fun reportExposure(nlpRecycler: RecyclerView?, mFragment: GameInfoFragment?, mGameDetailBean: GameDetailBean?) {
        if (nlpRecycler == null || nlpTagAdapter == null) return
        if (topTags.isNotEmpty()) {
            // Nothing is recorded unless the visibility check passes, so a later call, for example
            // after scrolling, can still report the tags.
            if (ViewUtils2.isAreaVisible(nlpRecycler, 66)) {
                for (tag in topTags) {
                    val tagId = tag.id
                    // Tags with a null id are never stored in exposedTags, so they are reported
                    // again on every call that passes the checks.
                    if (tagId == null || !exposedTags.containsKey(tagId)) {
                        if (tagId != null) exposedTags[tagId] = tag
                        ReviewQualityHelper.reportExposure(tag, "nlp", tag.attitude, mFragment?.isDetailShown() ?: false, mGameDetailBean, "game_detail")
                    }
                }
            }
        }
    }

    /**
     * 更新 Top N NLP 标签列表（复制自原始数据，不持有同一引用）。
     * <p>
     * 仅当传入标签多于 1 个时取前 3 个，通过 {@link GameDetailActivity#updateTabData} 同步给 Activity。
     */
    fun updateTopTags(context: Context?, tags: List<GameDetailReviewTagBean>?) {
        topTags.clear()
        // The input must hold at least two tags: 5 tags give the first 3, 2 give both, and 1 gives
        // an empty list. Only the list is new; the tag objects are the same instances as in the
        // input.
        if (tags != null && tags.size > 1) {
            var i = 0
            for (tag in tags) {
                topTags.add(tag)
                i++
                if (i >= 3) break
            }
        }
        // The list is sent even when it is empty, so the activity's tab 1 never keeps tags from an
        // earlier call.
        if (context is GameDetailActivity) {
            context.setTabTags(1, topTags)
        }
        nlpTagAdapter?.notifyDataSetChanged()
    }

    /**
     * NLP 标签被点击：取消上一个选中标签，选中此标签。
     */
    fun onTagClick(fragment: GameInfoFragment?, context: Context?, position: Int) {
        // Out-of-range positions, and clicks while TagUiUtil.isEnabled() returns true, return
        // before any state changes.
        if (position >= topTags.size) return
        if (TagUiUtil.isEnabled()) return

        // The previous tag is cleared first, so clicking the already selected tag leaves it
        // selected.
        selectedTag?.isSelected = false
        topTags[position].isSelected = true
        selectedTag = topTags[position]

        ReviewQualityHelper.reportSelection(selectedTag, "nlp", selectedTag?.attitude, fragment?.isDetailShown() ?: false, resolveGameDetail(context), "game_detail")

        // 通知 Activity 同步选中的标签
        if (context is GameDetailActivity) {
            // A tag with a null id sends null as the tab content.
            context.setTabContent(1, selectedTag?.id?.toString())
        }

        nlpTagAdapter?.notifyDataSetChanged()
    }

    /**
     * 根据 ID 选中对应 NLP 标签。
     */
    fun selectTagById(tagId: String?) {
        // A null tagId never matches, because idStr is never null. When nothing matches, the old
        // tag is still deselected and selectedTag keeps pointing at it.
        selectedTag?.isSelected = false
        for (tag in topTags) {
            val idStr = tag.id?.toString() ?: ""
            if (idStr == tagId) {
                tag.isSelected = true
                selectedTag = tag
            }
        }
        nlpTagAdapter?.notifyDataSetChanged()
    }

    /**
     * 用传入标签的评论数更新当前 Top N 标签中同 ID 标签的评论数。
     * <p>
     * 仅更新已有标签的数值，不替换标签对象本身。
     */
    fun updateCommentCounts(tags: List<GameDetailReviewTagBean>?) {
        if (tags != null) {
            for (nlpTag in tags) {
                for (topTag in topTags) {
                    // Ids are compared with ==, so two tags that both have a null id also match.
                    if (nlpTag.id == topTag.id) {
                        topTag.commentCount = nlpTag.commentCount
                    }
                }
            }
        }
        nlpTagAdapter?.notifyDataSetChanged()
    }

    private fun resolveGameDetail(context: Context?): GameDetailBean? {
        return (context as? GameDetailActivity)?.gameDetail
    }
}
