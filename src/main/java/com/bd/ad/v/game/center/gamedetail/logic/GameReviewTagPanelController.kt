/*
 * Holds the state of the review tag panel: the default (button) tags and at most 20 NLP tags read
 * from a GameDetailReviewTagModel. bindTagModel rebuilds both lists and carries each earlier
 * selection over by ID. The select methods then flip isSelected flags, push the chosen ID to tab 2
 * of GameDetailActivity, and refresh the cached flow-layout views, the NLP adapter and the title
 * holder. tabState and pendingNlpSwitch are read and rewritten on every selection, so setTabState
 * decides how the next selection moves the state. Default tag exposure is reported once, until
 * resetDefaultReported.
 */
package com.bd.ad.v.game.center.gamedetail.logic

import android.content.Context
import android.view.View
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.gamedetail.GameDetailActivity
import com.bd.ad.v.game.center.gamedetail.adpter.GameDetailReviewNlpTagAdapter
import com.bd.ad.v.game.center.gamedetail.adpter.holder.GameReviewTitleViewHolder
import com.bd.ad.v.game.center.gamedetail.review.ReviewRules
import com.bd.ad.v.game.center.gamedetail.c.TagUiUtil
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagBean
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagModel
import com.bd.ad.v.game.center.gamedetail.views.GameDetailFlowLayoutContainer

/**
 * 游戏评论标签面板控制器
 * <p>
 * 管理默认标签与 NLP 主题标签的数据、选中状态、标签样式刷新与事件上报。
 */
class GameReviewTagPanelController {

    /** 默认标签面板的流式布局容器引用 */
    private var flowLayout: GameDetailFlowLayoutContainer? = null

    /** NLP 主题标签 RecyclerView 适配器 */
    private var nlpTagAdapter: GameDetailReviewNlpTagAdapter? = null

    /** 标签标题区 ViewHolder 引用 */
    private var titleViewHolder: GameReviewTitleViewHolder? = null

    /** 默认标签已选中且状态为 3 时置 true */
    private var pendingNlpSwitch = false

    /** 标签面板状态，默认 2 */
    private var tabState = 2

    /** 按位置缓存的默认标签 View */
    private val tagViews: MutableMap<Int, View> = LinkedHashMap()

    /**
     * The selected default tag. After a rebind it points at the matching object in the new list,
     * or is null.
     */
    private var selectedButtonTag: GameDetailReviewTagBean? = null

    /**
     * Default tags in flow-layout order; their indexes are the keys used in tagViews.
     */
    var buttonTags: MutableList<GameDetailReviewTagBean> = mutableListOf()
        private set

    /**
     * The selected NLP tag, restored by ID on rebind in the same way as selectedButtonTag.
     */
    private var selectedNlpTag: GameDetailReviewTagBean? = null

    /**
     * Starts true and is recomputed on each non-null bind.
     */
    private var noTags: Boolean = true

    var nlpTags: MutableList<GameDetailReviewTagBean> = mutableListOf()
        private set

    /** 上报事件时携带的标记 */
    private var reportFlag: Boolean  = false

    var buttonIndex: Int = 0

    var nlpIndex  : Int = 0;
    /** 绑定标签模型 (GameDetailReviewTagModel)，解析出默认标签与 NLP 主题标签 */
    fun bindTagModel(context: Context?, tagModel: GameDetailReviewTagModel?) {

        // A null model returns early and leaves every list, selection and flag from the previous
        // bind untouched.
        if (tagModel == null) {
            return;
        }

        buttonTags.clear()
        tagModel.buttonLabels?.let {
            if (it.isNotEmpty()) buttonTags.addAll(it)
        }
        // Every tag named "图片" is dropped unless ReviewRules.shouldHideImageTag() returns true.
        // The loop walks tagModel.buttonLabels and not buttonTags, so the list being changed is
        // never the one being iterated.
        if (!ReviewRules.shouldHideImageTag()) {
            tagModel.buttonLabels?.let {
                for (buttonTag in it) {
                    if ("图片" == buttonTag.name) {
                        buttonTags.remove(buttonTag)
                    }
                }
            }
        }
        // 新列表中的标签均未选中，按 ID 恢复之前选中的默认标签；找不到则清空选中引用。
        var isSelectedButtonTag = false
        for (buttonTag in buttonTags) {
            // A tag without an id gives null, which never equals the non-null selected string, so
            // id-less tags are never restored as selected.
            val buttonTagId = if (buttonTag.id != null) buttonTag.id.toString() else null
            val selectedTagId = if (selectedButtonTag != null && selectedButtonTag!!.id != null)
                selectedButtonTag!!.id.toString() else ""
            if (buttonTagId == selectedTagId) {
                isSelectedButtonTag = true
                buttonTag.isSelected = true
                selectedButtonTag = buttonTag
            }
        }
        if (!isSelectedButtonTag) selectedButtonTag = null
        nlpTags.clear()
        tagModel.nlpLabels?.let {
            if (it.isNotEmpty()) {
                // For example, 25 labels keep the first 20, while 20 or fewer are copied whole.
                if (it.size > MAX_NLP_TAGS) {
                    var i = 0
                    for (nlpTag in it) {
                        nlpTags.add(nlpTag)
                        if (++i >= MAX_NLP_TAGS) break
                    }
                } else {
                    nlpTags.addAll(it)
                }
            }
        }

        // 与默认标签相同：按 ID 恢复之前选中的 NLP 主题标签。
        var isSelectedNlpTag = false
        for (nlpTag in nlpTags) {
            val nlpTagId = if (nlpTag.id != null) nlpTag.id.toString() else null
            val selectedNlpTagId = if (selectedNlpTag != null && selectedNlpTag!!.id != null)
                selectedNlpTag!!.id.toString() else ""
            if (nlpTagId == selectedNlpTagId) {
                isSelectedNlpTag = true
                nlpTag.isSelected = true
                selectedNlpTag = nlpTag
            }
        }
        if (!isSelectedNlpTag) selectedNlpTag = null

        // noTags is true only when both lists are empty after this bind.
        noTags = if (buttonTags.isNotEmpty() || nlpTags.isNotEmpty()) false else true
        flowLayout?.refresh()
        if (context is GameDetailActivity) {
            // Tab 2 receives the NLP tags only; default tags are not sent.
            context.setTabTags(2, nlpTags)
        }

    }

    /** 标签面板是否没有数据 */
    fun isNoTags(): Boolean {
        return noTags
    }

    fun setTitleViewHolder(viewHolder: GameReviewTitleViewHolder?) {
        titleViewHolder = viewHolder
    }

    /** 刷新已缓存标签 View 的选中样式。 */
    fun refreshTagViews() {
        refreshAllTagViews()
    }

    fun setFlowLayout(flowLayout: GameDetailFlowLayoutContainer?) {
        this.flowLayout = flowLayout
    }

    /** 缓存指定位置的标签 View，相同位置的第二次调用会覆盖旧值。 */
    fun putTagView(position: Int, view: View) {
        tagViews[position] = view
    }

    /** 设置 NLP 主题标签 RecyclerView 适配器引用，用于标签选中状态刷新 */
    fun setNlpTagAdapter(adapter: GameDetailReviewNlpTagAdapter?) {
        nlpTagAdapter = adapter
    }

    /** 将 NLP 标签列表按每行 3 个计算行数 */
    fun getNlpRowCount(): Int {
        if (nlpTags.isEmpty()) return 0
        // This is a ceiling division: 7 tags give 7/3 = 2 with remainder 1, so 3 rows, and 6 tags
        // give exactly 2.
        val rows = nlpTags.size / NLP_COLUMN_COUNT
        return if (nlpTags.size % NLP_COLUMN_COUNT > 0) rows + 1 else rows
    }

    /** 是否有默认标签被选中 */
    fun isButtonTagSelected(): Boolean {
        return selectedButtonTag != null && selectedButtonTag!!.isSelected
    }

    /** 设置标签面板状态，并记录默认标签已选中时是否处于状态 3。 */
    fun setTabState(tabState: Int) {
        this.tabState = tabState
        // The pending flag is set only when the stored default tag is selected and the new state
        // is 3. Any other call clears it.
        pendingNlpSwitch = isNlpTagSelected() && getTabState() == 3
    }

    /** 获取标签面板状态 */
    fun getTabState(): Int {
        return tabState
    }

    /** 当前选中标签 id，-1 表示无选中 */
    val selectedTagId: Long
        get() = if (selectedNlpTag != null && selectedNlpTag!!.isSelected)
            (if (selectedNlpTag!!.id != null) selectedNlpTag!!.id else -1L) else
            if (selectedButtonTag != null && selectedButtonTag!!.isSelected)
                (if (selectedButtonTag!!.id != null) selectedButtonTag!!.id else -1L) else -1L

    /**
     * 设置上报事件时携带的标记。
     */
    fun setReportFlag(reportFlag: Boolean) {
        this.reportFlag = reportFlag
    }

    fun isReportFlag(): Boolean = reportFlag

    /**
     * 显示流式标签布局。
     */
    fun showFlowLayout() {
        if (flowLayout != null) {
            flowLayout!!.show()
        }
    }

    fun hideFlowLayout() {
        flowLayout?.hide()
    }

    /**
     * Selects the default tag at position, clearing both earlier selections first. It returns
     * early on an out-of-range position or while TagUiUtil.isEnabled() returns true.
     */
    fun selectButtonTag(context: Context?, position: Int, reportFlag: Boolean) {
        if (position >= buttonTags.size) return
        if (TagUiUtil.isEnabled()) return
        if (selectedNlpTag != null) selectedNlpTag!!.setSelected(false)
        if (selectedButtonTag != null) selectedButtonTag!!.setSelected(false)
        selectedButtonTag = buttonTags[position]
        selectedButtonTag!!.setSelected(true)
        if (context is GameDetailActivity) {
            context.setTabContent(2, if (selectedButtonTag != null) (if (selectedButtonTag!!.id != null) selectedButtonTag!!.id.toString() else null) else null)
        }
        refreshAllTagViews()
        nlpTagAdapter?.notifyDataSetChanged()
        // selectedButtonTag was just marked selected, so isNlpTagSelected() returns true here, and
        // a pending switch sets tabState to 3.
        if (isNlpTagSelected()) {
            if (pendingNlpSwitch) {
                tabState = 3
            }
        } else {
            if (pendingNlpSwitch)
                tabState =2
        }
        titleViewHolder?.updateTitle()
        // Reporting is optional for default tags. It uses the stored flag through isReportFlag(),
        // not the reportFlag parameter.
        if (reportFlag) ReviewQualityHelper.reportSelection(
            selectedButtonTag, "default",
            selectedButtonTag?.attitude, isReportFlag(), getGameDetail(context), "comment_list"
        )
    }

    /**
     * Same guards as selectButtonTag, but the selection is always reported, with source "nlp".
     */
    fun selectNlpTag(context: Context?, position: Int) {
        if (position >= nlpTags.size) return
        if (TagUiUtil.isEnabled()) return
        if (selectedNlpTag != null) selectedNlpTag!!.setSelected(false)
        if (selectedButtonTag != null) selectedButtonTag!!.setSelected(false)
        selectedNlpTag = nlpTags[position]
        selectedNlpTag!!.setSelected(true)
        if (context is GameDetailActivity) {
            context.setTabContent(2, if (selectedNlpTag != null) (if (selectedNlpTag!!.id != null) selectedNlpTag!!.id.toString() else null) else null)
        }
        refreshAllTagViews()
        nlpTagAdapter?.notifyDataSetChanged()
        // The default tag was just deselected, so updateNlpState clears pendingNlpSwitch and turns
        // a state of 3 back to 2.
        updateNlpState()
        /**
         * NLP 标签选中上报
         */
        ReviewQualityHelper.reportSelection(
            selectedNlpTag, "nlp",
            selectedNlpTag?.attitude, reportFlag, getGameDetail(context), "comment_list"
        )
    }

    /**
     * 根据 ID 选中对应 NLP 标签，并取消默认标签的选中。
     */
    fun selectNlpTagById(tagId: String?) {
        // Both selections are cleared before matching. A null tagId matches nothing, and with no
        // match selectedNlpTag keeps its old, now unselected, object.
        if (selectedNlpTag != null) selectedNlpTag!!.isSelected = false
        if (selectedButtonTag != null) selectedButtonTag!!.isSelected = false
        for (tag in nlpTags) {
            val idStr = if (tag.id != null) tag.id.toString() else ""
            if (idStr == tagId) {
                tag.isSelected = true
                selectedNlpTag = tag
            }
        }
        refreshAllTagViews()
        nlpTagAdapter?.notifyDataSetChanged()
        updateNlpState()
    }

    /**
     * 将当前 NLP 主题标签的评论数写入传入列表中同 ID 的标签。
     * 该更新不替换标签对象本身。
     */
    fun updateNlpCommentCounts(nlpTagsUpdate: List<GameDetailReviewTagBean>?) {
        // Counts flow from this controller's nlpTags into the objects of the passed list. Nothing
        // here changes, and no adapter refresh is triggered.
        if (nlpTagsUpdate != null) {
            for (updateTag in nlpTagsUpdate) {
                for (nlpTag in nlpTags) {
                    if (updateTag.id == nlpTag.id) {
                        updateTag.commentCount = nlpTag.commentCount
                    }
                }
            }
        }
    }

    /** 记录切换标记，将状态 3 复位为 2，并刷新标题 */
    private fun updateNlpState() {
        // The flag is computed before the reset, so it reflects whether the state was 3 on entry.
        pendingNlpSwitch = isNlpTagSelected() && getTabState() == 3
        if (getTabState() == 3) {
            tabState = 2
        }
        if (titleViewHolder != null) {
            titleViewHolder!!.updateTitle()
        }
    }

    /** 当前记录的默认标签是否处于选中状态 */
    private fun isNlpTagSelected(): Boolean {
        return if (selectedButtonTag != null) selectedButtonTag!!.isSelected else false
    }

    /**
     * 遍历所有已缓存的标签 View 并按对应默认标签刷新其选中样式。
     */
    private fun refreshAllTagViews() {
        // tagViews is a LinkedHashMap, so the views are restyled in the order their positions were
        // first cached.
        for ((key, value) in tagViews) {
            // Cached positions at or beyond buttonTags.size, left from a rebind with fewer tags,
            // are skipped.
            if (key >= buttonTags.size) continue
            val tag = buttonTags[key]
            if (tag.isSelected) {
                // Styling always uses the application context, whatever context the caller passed.
                TagUiUtil.applySelectedStyle(VApplication.getContext(), value, tag)
            } else {
                TagUiUtil.applyNormalStyle(VApplication.getContext(), value, tag)
            }
        }
    }

    /**
     * 将当前 context 解析为 GameDetailBean。非 GameDetailActivity 时返回 null。
     */
    fun getGameDetail(context: Context?): GameDetailBean? {
        return if (context is GameDetailActivity)
            context.gameDetail else null
    }

    /** 上报标签类型事件 */
    fun reportTagType(context: Context?, type: String) {
        ReviewQualityHelper.reportTagType(
            getGameDetail(context), type
        )
    }

    /** 是否已上报过默认标签曝光 */
    private var defaultReported = false
    fun resetDefaultReported() {
        defaultReported = false
    }

    fun reportDefaultTags(context: Context?) {
        // The flag is set even when buttonTags is empty, so tags bound later are not reported
        // until resetDefaultReported is called.
        if (defaultReported) return
        defaultReported = true
        for (button in buttonTags) {
            ReviewQualityHelper.reportExposure(
                button, "default",
                button.attitude, isReportFlag(), getGameDetail(context), "comment_list"
            )
        }
    }

    companion object {
        /** NLP 标签列表每行显示的列数 */
        private const val NLP_COLUMN_COUNT = 3

        /** NLP 标签展示上限 */
        private const val MAX_NLP_TAGS = 20
    }
}
