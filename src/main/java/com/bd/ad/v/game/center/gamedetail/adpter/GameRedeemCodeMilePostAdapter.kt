/*
 * Builds rows in code: a weighted text with the award's name and description, and an action label
 * picked from the milestone state. Tapping the action reports the click, then copies a received
 * code or asks GameGiftModel to claim the award. The model's giftCodeMileStone LiveData answers: a
 * reqCode of 0 marks the award received, copies its code and redraws the matching row.
 * bindViewModel must run first, since giftModel stays null until then and a claim tap would send
 * nothing.
 */
package com.bd.ad.v.game.center.gamedetail.adpter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.gamedetail.logic.RedeemEventTracker
import com.bd.ad.v.game.center.gamedetail.model.GameGiftModel
import com.bd.ad.v.game.center.gamedetail.model.ReserveMileStoneBean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * The reservation milestone gifts of a game: one row per milestone with its award; an achieved
 * milestone's award is claimed with a tap, and a claimed code is copied. mileStoneCount is the
 * number of milestones the game has.
 */
class GameRedeemCodeMilePostAdapter(
    private val activity: Activity,
    private val gameSummary: GameSummaryBean?,
    mileStoneCount: Int,
) : BaseQuickAdapter<ReserveMileStoneBean.MileStoneList, BaseViewHolder>(0) {

    /**
     * The page source for the events is redeem_list inside GameGiftListActivity and detailpage
     * anywhere else.
     */
    private val pageSource = if (activity is com.bd.ad.v.game.center.gamedetail.GameGiftListActivity) "redeem_list" else "detailpage"
    /**
     * Read only in onCreateDefViewHolder, so it must be set before rows are created; existing
     * holders keep their padding and text size.
     */
    private var compactMode = false
    private var giftModel: GameGiftModel? = null
    private val visibleUtil = ViewVisibleUtil()

    fun setCompactMode(compactMode: Boolean) {
        this.compactMode = compactMode
    }

    /** Claims go through the gift model of the given store; a claimed code refreshes its row. */
    fun bindViewModel(viewModelStore: ViewModelStore, viewLifecycleOwner: LifecycleOwner) {
        // The model is scoped to the given store, so anything else that gets GameGiftModel from
        // that store shares the same instance.
        giftModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance()).get(GameGiftModel::class.java)
        // Observing with the view's lifecycle owner stops the updates once that lifecycle is
        // destroyed.
        giftModel?.giftCodeMileStone?.observe(viewLifecycleOwner) { award ->
            award ?: return@observe
            // Only reqCode 0 marks the award received and copies the code; any other code still
            // refreshes the row, which then shows its unchanged state.
            if (award.reqCode == 0) {
                award.receiveStatus = true
                copyCode(award.code)
            }
            // Rows are matched by award id and only the first match is redrawn; an id not in data
            // changes nothing.
            val index = data.indexOfFirst { it.mileStoneAward?.id == award.id }
            if (index >= 0) notifyItemChanged(index)
        }
    }

    fun observeVisibleItems(recyclerView: RecyclerView): ViewVisibleUtil {
        visibleUtil.setCacheEnabled(false)
        visibleUtil.setVisibilityListener(recyclerView, object : ViewVisibleUtil.VisibleItemListener {
            override fun onItemVisible(view: View?, position: Int) {
                // The size check covers positions reported after data shrinks; without a game
                // summary nothing is reported.
                if (position < data.size && gameSummary != null) {
                    RedeemEventTracker.reportMileStoneShow(gameSummary, data[position], pageSource)
                }
            }

            override fun onVisibleItems(views: MutableMap<Int, View>?) {
                // Every position in the map is reported as if it had just become visible.
                views?.keys?.forEach { onItemVisible(views[it], it) }
            }
        })
        return visibleUtil
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        // Compact mode uses 8dp padding and 12dp text; otherwise 12dp padding and 14dp text.
        val padding = DensityUtils.dp2px(if (compactMode) 8f else 12f)
        row.setPadding(padding, padding, padding, padding)
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val text = TextView(parent.context)
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, if (compactMode) 12f else 14f)
        // Zero width with weight 1 lets the text take all the space the action label leaves.
        row.addView(text, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val action = TextView(parent.context)
        action.setTypeface(Typeface.DEFAULT_BOLD)
        row.addView(action)
        return createBaseViewHolder(row)
    }

    override fun convert(holder: BaseViewHolder, item: ReserveMileStoneBean.MileStoneList) {
        // The children follow onCreateDefViewHolder: child 0 is the text and child 1 is the
        // action.
        val row = holder.itemView as LinearLayout
        val text = row.getChildAt(0) as TextView
        val action = row.getChildAt(1) as TextView
        val award = item.mileStoneAward
        text.text = if (award == null) null else "${award.name}\n${award.description.orEmpty()}"
        // Order matters: a received award shows the copy label, an achieved milestone not yet
        // received shows the claim label, and all others show the not-achieved label.
        action.text = when {
            award == null -> null
            award.receiveStatus -> "复制"
            item.isAchieved -> "领取"
            else -> "未达成"
        }
        // Disabled views get no clicks, so only an achieved milestone with an award can be tapped.
        action.isEnabled = award != null && item.isAchieved
        action.setOnClickListener {
            award ?: return@setOnClickListener
            if (gameSummary != null) RedeemEventTracker.reportMileStoneClick(gameSummary, award, pageSource, if (award.receiveStatus) "copy" else "receive")
            // A claim goes out only if bindViewModel has run; before that, the tap is still
            // reported.
            if (award.receiveStatus) copyCode(award.code) else giftModel?.requestGiftCodeMileStone(award)
        }
    }

    private fun copyCode(code: String?) {
        // A null or empty code copies nothing and shows no toast.
        if (code.isNullOrEmpty()) return
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(null, code))
        ToastUtils2.show("已复制激活码")
    }
}
