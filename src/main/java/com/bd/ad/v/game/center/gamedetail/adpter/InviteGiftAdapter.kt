/*
 * Shows invite-reward gifts as list rows and drives receiving them. Each bind draws one of three
 * looks, picked from the item's isCanReceive and isReceiveStatus flags. Tapping a received row
 * shows its code (clipboard or dialog). Tapping a receivable row asks GameGiftModel for a code.
 * Tapping any other row emits a share or invite event. The model's inviteGift LiveData returns the
 * answer to the observer set up in init, which marks the item received, redraws its row and shows
 * the code. clickPosition is the only state shared between the click handler and that observer.
 */
package com.bd.ad.v.game.center.gamedetail.adpter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.utils.DensityUtils
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.ItemInviteGiftBinding
import com.bd.ad.v.game.center.event.game.GameGiftEvent
import com.bd.ad.v.game.center.event.game.GameShareEvent
import com.bd.ad.v.game.center.gamedetail.GameGiftListActivity
import com.bd.ad.v.game.center.gamedetail.dialog.GiftCodeDialog
import com.bd.ad.v.game.center.gamedetail.logic.RedeemEventTracker
import com.bd.ad.v.game.center.gamedetail.model.GameGiftModel
import com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * copyCodeOnly makes both the tap and the response path copy the code instead of opening
 * GiftCodeDialog. The code request works only when both viewModelStore and lifecycleOwner are
 * given.
 */
class InviteGiftAdapter(
    mActivity: Activity, mInviteGiftBean: InviteGiftBean,
    mDetailBean: GameSummaryBean, mPage: String, private val copyCodeOnly: Boolean,
    private var viewModelStore: ViewModelStore?, private var lifecycleOwner: LifecycleOwner?, private val shareListener: GameShareListener?
) : BaseQuickAdapter<InviteGiftBean.Item, BaseViewHolder>(
    R.layout.item_invite_gift, null
) {
    private val activity: Activity = mActivity
    private val inviteGiftBean: InviteGiftBean = mInviteGiftBean
    private val gameSummaryBean: GameSummaryBean = mDetailBean
    private val page: String = mPage
    /**
     * Adapter position of the last tapped row, headers included; starts at 0 until a row is
     * tapped.
     */
    private var clickPosition: Int = 0

    /**
     * Stays null when the store or owner is missing; requests made through it then become no-ops.
     */
    private var giftModel: GameGiftModel? = null

    init {
        if (viewModelStore != null && lifecycleOwner != null) {
            // A provider built on the same store returns the GameGiftModel already held there, so
            // this model can be shared with other users of that store.
            giftModel = ViewModelProvider(viewModelStore!!, APIViewModelFactory.getInstance()).get(
                GameGiftModel::class.java
            )
            giftModel?.inviteGift?.observe(lifecycleOwner!!, object : Observer<InviteGiftBean.Item?> {
                override fun onChanged(item: InviteGiftBean.Item?) {
                    // Only reqCode 0 counts as success; a null item or any other code leaves the
                    // row unreceived and shows nothing.
                    if (item != null && item.reqCode == 0) {
                        // The flag is set on the emitted object, so the redraw shows the received
                        // look only if the list holds that same item.
                        item.isReceiveStatus = true
                        // Refreshes the row holding this item, or the row recorded by the last
                        // click when the item is not in the list.
                        val itemIndex = getItemPosition(item)
                        // Example: with one header and the item at data index 2, row 3 is
                        // refreshed; if the item is not found, the tapped row is refreshed
                        // instead.
                        notifyItemChanged(if (itemIndex >= 0) itemIndex + headerLayoutCount else clickPosition)
                        if (copyCodeOnly) {
                            copyToClipboard(item.code)
                        } else {
                            GiftCodeDialog(
                                activity,
                                item.id,
                                item.name,
                                item.description,
                                item.code,
                                item.instruction,
                                page,
                                true, gameSummaryBean,
                            ).show()
                        }
                        // The gift event is posted only when the host screen is the gift list
                        // activity.
                        if (activity is GameGiftListActivity) {
                            EventBus.getDefault().post(
                                GameGiftEvent(
                                    gameSummaryBean.packageName,
                                    null,
                                    item
                                )
                            )
                        }
                    }
                }
            })
        }
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding the view once here lets convert fetch it with getBinding; an unbound view would
        // make convert skip the row.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: InviteGiftBean.Item) {
        val binding = DataBindingUtil.getBinding<ItemInviteGiftBinding>(holder.itemView)
        if (binding != null) {
            binding.setItem(item)// 绑定数据
            if (item.image != null) {
                BindingAdapter.loadImage(binding.ivGift, item.image.url)
            }
            // Connector lines are hidden at the ends. With three gifts, position 0 hides its left
            // line and position 2 hides its right line.
            binding.lineLeft.visibility = if (holder.adapterPosition == 0) View.INVISIBLE else View.VISIBLE
            binding.lineRight.visibility = if (holder.adapterPosition == inviteGiftBean.list.size - 1) View.INVISIBLE else View.VISIBLE
            // The three branches together cover every combination of the two flags, so every bind
            // sets every styled property.
            if (!item.isCanReceive) {
                // 无法领取
                binding.tvAction.text = item.name
                binding.tvAction.setTextColor(Color.parseColor("#707070"))
                binding.tvAction.setBackgroundResource(0)
                val layoutParams = binding.viewBg.layoutParams
                // Height, colours and backgrounds are set again on every bind because recycled
                // views keep whatever the previous item set. Unreceivable and received rows use
                // 70dp; receivable rows use 90dp.
                layoutParams.height = DensityUtils.dp2px(activity, 70f).toInt()
                binding.viewBg.layoutParams = layoutParams
                binding.viewBg.setBackgroundResource(R.drawable.bg_invite_gift_item_no_receive)
                binding.viewFg.visibility = View.INVISIBLE
            } else if (item.isCanReceive && !item.isReceiveStatus) {
                // 可以领取并且还没有领取
                binding.tvAction.text = "领取"
                binding.tvAction.setTextColor(Color.parseColor("#FA9A00"))
                binding.tvAction.setBackgroundResource(R.drawable.bg_invite_gift_acquisition)
                val layoutParams = binding.viewBg.layoutParams
                layoutParams.height = DensityUtils.dp2px(activity, 90f).toInt()
                binding.viewBg.layoutParams = layoutParams
                binding.viewBg.setBackgroundResource(R.drawable.bg_invite_gift_item_can_receive)
                binding.viewFg.visibility = View.VISIBLE
            } else if (item.isCanReceive && item.isReceiveStatus) {
                // 可以领取并且已经领取了
                binding.tvAction.text = "复制激活码"
                binding.tvAction.setTextColor(Color.parseColor("#707070"))
                binding.tvAction.setBackgroundResource(0)
                val layoutParams = binding.viewBg.layoutParams
                layoutParams.height = DensityUtils.dp2px(activity, 70f).toInt()
                binding.viewBg.layoutParams = layoutParams
                binding.viewBg.setBackgroundResource(R.drawable.bg_invite_gift_item_no_receive)
                binding.viewFg.visibility = View.INVISIBLE
            }
            // The listener is replaced on each bind so it always acts on the item currently bound
            // to this holder.
            binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Recorded before any request so the observer has a row to refresh if it
                    // cannot find the returned item.
                    clickPosition = holder.adapterPosition
                    // Received state is checked before isCanReceive, so a received row always just
                    // shows its code.
                    if (item.isReceiveStatus) {
                        if (copyCodeOnly) {
                            copyToClipboard(item.code)
                        } else {
                            // 已领取 展开对话框
                            GiftCodeDialog(
                                activity,
                                item.id,
                                item.name,
                                item.description,
                                item.code,
                                item.instruction,
                                page,
                                true, gameSummaryBean,
                            ).show()
                        }
                    } else {
                        // 未领取
                        RedeemEventTracker.reportInviteGiftClick(
                            gameSummaryBean,
                            item,
                            page,
                            "get"
                        )
                            // 可领取
                        if (item.isCanReceive) {
                            // No callback here; the result arrives through the inviteGift
                            // observer.
                            giftModel?.requestInviteGiftCode(item)
                        } else {// 不可领取
                            // missionType 1 produces "share"; any other value produces "invite".
                            val event = GameShareEvent(
                                item.id,
                                item.name,
                                true,
                                if (item.missionType == 1) "share" else "invite"
                            )
                            // A supplied listener takes the event; EventBus is used only when none
                            // was given.
                            if (shareListener != null) {
                                shareListener.onShare(event)
                            } else {
                                EventBus.getDefault().post(
                                    event
                                )
                            }
                        }
                    }
                }
            })
        }
    }

    private fun copyToClipboard(copyString: String) {
        // An empty code shows the failure toast instead of copying, even when the row has already
        // been marked received.
        if (!TextUtils.isEmpty(copyString)) {
            val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // The clip carries the fixed label "redeem_code" with the code as plain text.
            val clip: ClipData = ClipData.newPlainText("redeem_code", copyString)
            clipboard?.setPrimaryClip(clip)
            ToastUtils2.showToast("已复制激活码")
        } else {
            ToastUtils2.showToast("领取失败")
        }
    }

}
