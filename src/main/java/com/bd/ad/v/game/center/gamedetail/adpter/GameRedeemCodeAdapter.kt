/*
 * Drives a two-type RecyclerView list of game gift rows: view type 0 is an invite-gift card that
 * hosts its own horizontal InviteGiftAdapter, and view type 1 is a single redeem-code row. Tapping
 * a code row either posts a share event or asks GameGiftModel for the code. The answer comes back
 * through the LiveData observer set up in bindViewModel, which marks the code, refreshes its row
 * and then shows a dialog or copies to the clipboard. The hosting activity's type picks the
 * tracking page tag and decides whether claim results are broadcast. Visibility listeners report
 * each shown code or invite item to RedeemEventTracker.
 */
package com.bd.ad.v.game.center.gamedetail.adpter

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.databinding.ItemInviteGiftCardBinding
import com.bd.ad.v.game.center.databinding.ItemRedeemCodeBinding
import com.bd.ad.v.game.center.event.game.GameGiftEvent
import com.bd.ad.v.game.center.event.game.GameShareEvent
import com.bd.ad.v.game.center.gamedetail.GameGiftListActivity
import com.bd.ad.v.game.center.gamedetail.dialog.GiftCodeDialog
import com.bd.ad.v.game.center.gamedetail.logic.RedeemEventTracker
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import com.bd.ad.v.game.center.gamedetail.model.GameGiftModel
import com.bd.ad.v.game.center.gamedetail.model.InviteGiftBean
import com.bd.ad.v.game.center.gamedetail2.GameDetailActivity2
import com.bd.ad.v.game.center.gamedetail2.redeem.RedeemEventManager
import com.bd.ad.v.game.center.home.utils.ViewVisibleUtil
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bd.ad.v.game.center.utils.DensityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus

/**
 * The adapter starts with no data (null passed to the base class); rows arrive through
 * setInviteGift or the base adapter's data setters, and gameSummary is passed to every tracker
 * call, dialog and event.
 */
class GameRedeemCodeAdapter(
    private val activity: Activity,
    private val gameSummary: GameSummaryBean,
) : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * Page tag sent with every tracker report and GiftCodeDialog; it is fixed once in init from
     * the activity's runtime type.
     */
    private var pageSource: String = ""

    init {
        pageSource = when(activity) {
            is GameGiftListActivity -> "redeem_list"
            is GameDetailActivity2 -> "feed_detailpage"
            else -> "detailpage"
        }
        // These view-type numbers must match each item's itemType, because convert and
        // onItemViewHolderCreated branch on the same 0 and 1.
        addItemType(0, R.layout.item_invite_gift_card)
        addItemType(1, R.layout.item_redeem_code)
    }
    /**
     * Stays null until bindViewModel runs; before that, the null-aware calls in the click handler
     * and shareGame do nothing.
     */
    private var giftModel: GameGiftModel? = null
    /**
     * Starts at 0, so if a result arrives for a code that is not in the list before any tap, row 0
     * is refreshed.
     */
    private var clickedPosition = 0

    // 是否为缩略模式
    private var compactMode = false
    private var shareListener: GameShareListener? = null
    /**
     * The store and lifecycle owner are kept only to hand on to each nested InviteGiftAdapter;
     * they stay null if bindViewModel was never called.
     */
    private var viewModelStore: ViewModelStore? = null
    private var lifecycleOwner: LifecycleOwner? = null

    fun setShareListener(shareListener: GameShareListener?) {
        this.shareListener = shareListener
    }

    fun setCompactMode(compactMode: Boolean) {
        this.compactMode = compactMode
    }

    /**
     * Call this before users can tap rows. ViewModelProvider returns the GameGiftModel already
     * held in the given store, so the adapter shares that model with other users of the same
     * store. The observer is tied to viewLifecycleOwner.
     */
    fun bindViewModel(viewModelStore: ViewModelStore, viewLifecycleOwner: LifecycleOwner) {
        this.viewModelStore = viewModelStore
        this.lifecycleOwner = viewLifecycleOwner
        giftModel = ViewModelProvider(viewModelStore, APIViewModelFactory.getInstance())
            .get(GameGiftModel::class.java)
        giftModel?.giftCode?.observe(viewLifecycleOwner, object : Observer<GameDetailBean.RedeemCode?> {
            override fun onChanged(t: GameDetailBean.RedeemCode?) {
                // A null value is dropped without any refresh.
                handleRedeemCode(t ?: return)
            }

            private fun handleRedeemCode(t: GameDetailBean.RedeemCode) {
                // Only result codes 0 and 1103 are handled; any other reqCode leaves the list
                // unchanged and shows nothing.
                if (t.reqCode == 0) {
                    // 领取成功
                    handleGiftCode(t)
                } else if (t.reqCode == 1103) {
                    // 兑换码已经失效了
                    notifyCodeChanged(t)
                    // Inside the gift list activity the same result is announced twice, once on
                    // the default EventBus and once through RedeemEventManager, each with a fresh
                    // GameGiftEvent whose last argument is null.
                    if (activity is GameGiftListActivity) {
                        EventBus.getDefault().post(GameGiftEvent(gameSummary.packageName, t, null))
                        RedeemEventManager.getInstance().notifyGiftEvent(GameGiftEvent(gameSummary.packageName, t, null))
                    }
                }
            }
        })
    }

    /**
     * One instance for the adapter's own list; each observeVisibleItems call sets up this same
     * object again.
     */
    private val visibleUtil = ViewVisibleUtil()

    /**
     * Returns the configured util so the caller can hold or drive it; caching is switched off
     * before the listener is attached.
     */
    fun observeVisibleItems(recyclerView: RecyclerView): ViewVisibleUtil {
        visibleUtil.setCacheEnabled(false)
        visibleUtil.setVisibilityListener(recyclerView, object : ViewVisibleUtil.VisibleItemListener {
            override fun onItemVisible(view: View?, position: Int) {
            }

            override fun onVisibleItems(views: MutableMap<Int, View>?) {
                views ?: return

                views.forEach {
                    // Map keys are used directly as indexes into data, so keys at or beyond
                    // data.size are skipped to avoid an out-of-range read.
                    if (it.key >= data.size) return@forEach

                    // Only code rows are reported here; the items inside an invite card are
                    // reported by the nested listener in bindInviteGiftCard.
                    if (data[it.key] is GameDetailBean.RedeemCode) {
                        RedeemEventTracker.reportRedeemCodeShow(
                            gameSummary,
                            data[it.key] as GameDetailBean.RedeemCode,
                            pageSource
                        )

                    }
                }
            }
        })
        return visibleUtil
    }

    /** Refreshes the row holding this code, or the clicked position when the code is not in the list. */
    private fun notifyCodeChanged(t: GameDetailBean.RedeemCode) {
        // getItemPosition gives the index in data or -1; adding the header count turns it into an
        // adapter position, e.g. index 2 with one header refreshes position 3.
        val itemIndex = getItemPosition(t)
        notifyItemChanged(if (itemIndex >= 0) itemIndex + headerLayoutCount else clickedPosition)
    }

    private fun handleGiftCode(t: GameDetailBean.RedeemCode) {
        VLog.d("GameRedeemCodeAdapter", "gift code -> ${t.code}")
        // The flag is set before the refresh so bindRedeemCode draws the claimed state for this
        // row.
        t.isReceiveStatus = true
        notifyCodeChanged(t)
        // Compact mode copies the code at once; otherwise the full GiftCodeDialog opens with the
        // code and its instructions.
        if (compactMode) {
            copyRedeemCode(t)
        } else {
            GiftCodeDialog(
                activity, t.id, t.name,
                t.description,
                t.code, t.instruction,
                pageSource,
                t.isShareGift,
                gameSummary,
            ).show()
        }

        if (activity is GameGiftListActivity) {
            EventBus.getDefault().post(GameGiftEvent(gameSummary.packageName, t, null))
            RedeemEventManager.getInstance().notifyGiftEvent(GameGiftEvent(gameSummary.packageName, t, null))
        }
    }

    /**
     * Binding each new holder here is what lets the bind methods fetch a binding later with
     * DataBindingUtil.getBinding.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        when (viewType) {
            0 -> DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
            1 -> DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
        }
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        when (item.itemType) {
            // The casts rely on itemType matching the class: type 0 must be an InviteGiftBean and
            // type 1 a RedeemCode, or a ClassCastException is thrown.
            0 -> bindInviteGiftCard(holder, item as InviteGiftBean)
            1 -> bindRedeemCode(holder, item as GameDetailBean.RedeemCode)
        }
    }

    private fun bindInviteGiftCard(holder: BaseViewHolder, bean: InviteGiftBean) {
        val binding = DataBindingUtil.getBinding<ItemInviteGiftCardBinding>(holder.itemView)
        binding?.let {
            binding.textMain.text = bean.title
            binding.textSub.text = bean.description
            // The button stays active while any invite task is not yet received; an empty list
            // gives false and shows the finished state.
            val hasNotFinishTask = bean.list.any {
                !it.isReceiveStatus
            }
            if (hasNotFinishTask) {
                binding.tvInviteGiftBtn.run {
                    text = "立即邀请"
                    isEnabled = true
                    setTextColor(Color.WHITE)
                    setOnClickListener {
                        postShareEvent(GameShareEvent(0, bean.title, true, "button"))
                    }
                }
            } else {
                binding.tvInviteGiftBtn.run {
                    text = "已完成"
                    isEnabled = false
                    // 0.4 透明度 2B2318 的十六进制表述
                    setTextColor(Color.parseColor("#662B2318"))
                }
            }
            // Fills the five avatar slots in order from users; users past the fifth are ignored,
            // and slots past the user count are not touched.
            var index = 1
            bean.users.forEach {
                when (index) {
                    1 -> {
                        BindingAdapter.loadImage(binding.iconAvatar1, it.avatar)
                    }
                    2 -> {
                        BindingAdapter.loadImage(binding.iconAvatar2, it.avatar)

                    }
                    3 -> {
                        BindingAdapter.loadImage(binding.iconAvatar3, it.avatar)

                    }
                    4 -> {
                        BindingAdapter.loadImage(binding.iconAvatar4, it.avatar)

                    }
                    5 -> {
                        BindingAdapter.loadImage(binding.iconAvatar5, it.avatar)

                    }
                }
                index++
            }

            binding.tvDetail.setOnClickListener {
                Router.open(activity, bean.detail)
            }

            // A new nested adapter is built on every bind and gets the current compact flag,
            // listener, store and owner, which may still be null.
            val adapter = InviteGiftAdapter(
                activity,
                bean,
                gameSummary,
                pageSource,
                compactMode,
                viewModelStore,
                lifecycleOwner,
                shareListener,
            )
            adapter.addData(bean.list)
            val layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.HORIZONTAL, false
            )
            binding.rvInviteGift.run {
                this.layoutManager = layoutManager
                this.adapter = adapter

            }
            // Scans from the last item down to index 3 and scrolls to the first one that can be
            // received but is not yet received, e.g. with six items where item 5 is received and
            // item 4 is claimable, it scrolls to 4. Items 0 to 2 never trigger a scroll, and lists
            // of three or fewer skip the loop.
            for (i in bean.list.size - 1 downTo 3) {
                if (bean.list[i].isCanReceive && !bean.list[i].isReceiveStatus) {
                    binding.rvInviteGift.scrollToPosition(i)
                    break
                }
            }
            // A separate util is created for each bind so the nested list reports invite-item
            // shows with keys checked against bean.list.
            val payVisibleUtil = ViewVisibleUtil()
            payVisibleUtil.setCacheEnabled(false)
            payVisibleUtil.setVisibilityListener(
                binding.rvInviteGift,
                object : ViewVisibleUtil.VisibleItemListener {
                    override fun onItemVisible(view: View?, position: Int) {}

                    override fun onVisibleItems(views: MutableMap<Int, View>?) {
                        views?.let {
                            views.forEach {
                                if (it.key >= bean.list.size) return@forEach
                                RedeemEventTracker.reportInviteGiftShow(
                                    gameSummary,
                                    bean.list[it.key],
                                    pageSource,
                                )
                            }
                        }
                    }
                }
            )
            // Posted so it runs after the nested RecyclerView has laid out; LinearLayoutManager
            // returns -1 when nothing is laid out, which the guard below skips.
            binding.rvInviteGift.post {
                val firstPosition = layoutManager.findFirstVisibleItemPosition()
                val lastPosition = layoutManager.findLastVisibleItemPosition()
                if (firstPosition >= 0 && lastPosition >= 0 && firstPosition <= lastPosition) {
                    for (i in firstPosition..lastPosition) {
                        RedeemEventTracker.reportInviteGiftShow(gameSummary, bean.list[i], pageSource)

                    }
                }
            }


            // Short lists wrap their content width; longer lists keep the width from the layout
            // file.
            if (bean.list.size <= 3) {
                val layoutParams = binding.rvInviteGift.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                binding.rvInviteGift.layoutParams = layoutParams
            }
        }

    }

    private fun bindRedeemCode(holder: BaseViewHolder, t: GameDetailBean.RedeemCode) {
        val binding = DataBindingUtil.getBinding<ItemRedeemCodeBinding>(holder.itemView)
        binding?.let {
            binding.redeemCode = t
            // Compact rows get a smaller button (50x24 dp, 12 sp text) and show the full
            // description; normal rows use 54x26 dp, 14 sp text and one line.
            if (compactMode) {
                binding.tvReceive.layoutParams.width = DensityUtils.dp2px(50f)
                binding.tvReceive.layoutParams.height = DensityUtils.dp2px(24f)
                binding.tvReceive.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
                binding.tvContent.maxLines = Int.MAX_VALUE
            } else {
                binding.tvReceive.layoutParams.width = DensityUtils.dp2px(54f)
                binding.tvReceive.layoutParams.height = DensityUtils.dp2px(26f)
                binding.tvReceive.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                binding.tvContent.maxLines = 1
            }
            // Applied after the mode branch, so the gift list always shows every line, whatever
            // the compact setting.
            if (activity is GameGiftListActivity) {
                // 礼品列表显示完整的文案
                binding.tvContent.maxLines = Int.MAX_VALUE
            }
            binding.tvContent.text = t.description
            // Claimed codes and codes with reqCode 1103 share the greyed look; the label checks
            // 1103 first, so a claimed code that later gets 1103 shows the 1103 label.
            if (t.isReceiveStatus || t.reqCode == 1103) {
                binding.tvReceive.text = if (t.reqCode == 1103) "已失效" else "已领取"
                binding.tvReceive.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.v_hex_662b2318
                    )
                )
                binding.tvReceive.setBackgroundResource(
                    R.drawable.shape_button_802b2318_with_corner
                )
                binding.container.setBackgroundResource(
                    R.drawable.shape_reply_edit_text_8_radius
                )
                // The detail block with the copy action appears only for claimed codes in compact
                // mode; rows with only reqCode 1103 keep it hidden.
                binding.clRedeemCodeDetail.isVisible = t.isReceiveStatus && compactMode
                binding.tvCopy.setOnClickListener {
                    copyRedeemCode(t)
                }
            } else {
                // Shows the share label under the same condition that sends the tap down the share
                // path below, so the label and the action agree.
                binding.tvReceive.text = if (t.isShareGift && !t.isCan_receive) "分享" else "领取"
                binding.tvReceive.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.v_hex_FA9A00
                    )
                )
                binding.tvReceive.setBackgroundResource(
                    R.drawable.shape_ffd300_with_17_radius
                )
                binding.container.setBackgroundResource(
                    R.drawable.shape_redeem_code_bg
                )
            }

            binding.tvReceive.setOnClickListener {
                // Stores the position at click time. The claim result comes back later through the
                // LiveData observer and refreshes the row holding that code, or this position when
                // the code is not in the list.
                clickedPosition = holder.adapterPosition
                // A claimed code reopens its dialog or copies it, with no new request; unclaimed
                // rows, including those with only reqCode 1103, report a click and go on.
                if (t.isReceiveStatus) {
                    // 已领取
                    if (!compactMode) {
                        GiftCodeDialog(
                            activity, t.id, t.name,
                            t.description, t.code,
                            t.instruction, pageSource,
                            t.isShareGift, gameSummary,
                        ).show()
                    } else {
                        copyRedeemCode(t)
                    }
                } else {
                    // 未领取
                    RedeemEventTracker.reportRedeemCodeClick(gameSummary, t, pageSource, "get")
                    if (t.isShareGift && !t.isCan_receive) {
                        postShareEvent(GameShareEvent(t.id, t.name, t.isShareGift, "share"))
                    } else {
                        // No result is returned here; the reply reaches the giftCode observer
                        // registered in bindViewModel.
                        giftModel?.requestGiftCode(t)
                    }
                }
            }
        }
    }

    private fun postShareEvent(event: GameShareEvent) {
        // The listener gets the event when one is set; when shareListener is null the event is
        // posted to the default EventBus.
        shareListener?.run {
            onShare(event)
        } ?: run {
            EventBus.getDefault().post(event)
        }
    }


    /** Shows the invite-gift card as the only row. */
    fun setInviteGift(inviteGift: InviteGiftBean) {
        // setList replaces all current rows, so any code rows shown before are removed.
        setList(listOf(inviteGift))
    }

    fun shareGame() {
        // Does nothing until bindViewModel has created giftModel.
        giftModel?.gameShare(gameSummary.id)
    }

    /**
     * Looked up on the first copy and reused for later copies.
     */
    private var clipboardManager: ClipboardManager? = null

    private fun copyRedeemCode(code: GameDetailBean.RedeemCode) {
        if (clipboardManager == null) {
            clipboardManager =
                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        }
        clipboardManager?.let {
            // The clip has no label and holds only the code text; the toast is shown after the
            // clip is set.
            val clipData: ClipData = ClipData.newPlainText(null, code.code)
            it.setPrimaryClip(clipData)
            ToastUtils2.show("已复制激活码")
        }
    }
}
