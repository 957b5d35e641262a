/*
 * Shows a reminder dialog about unclaimed rewards, and decides whether it should appear at all.
 * The companion's showTimeoutDialog builds a fragment from reward counts and picks a reward type.
 * It drops the fragment when the type is -1 or the current user already has a record for the same
 * day; otherwise it hands the fragment to DialogQueue and stores a per-user timestamp in
 * preferences. The queue then calls canShow and showIn on the instance, and onCreateView renders
 * the text set by the setters, so those setters must run before the view is created. Any dismissal
 * reports the dialog finished and logs a tracking event.
 */
package com.bd.ad.v.game.center.usersystem.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.dialog.DialogCallback
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogQueue
import com.bd.ad.v.game.center.databinding.DialogTimeoutRemindBinding
import com.bd.ad.v.game.center.usersystem.UserSystemActivity
import com.bd.ad.v.game.center.usersystem.UserSystemTracker
import com.bd.ad.v.game.center.usersystem.config.UserSystemConfig
import com.bd.ad.v.game.center.utils.ViewUtils
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Date

class TimeoutRemindDialogFragment : BaseDialogFragment(), DialogCallback {
    /**
     * Selects the layout. 0 means integral points, 1 to 3 give the number of coin, prop and coupon
     * kinds, and -1 means nothing to show. Any value other than 0, null included, takes the
     * non-integral branch in onCreateView.
     */
    private var rewardType: Int? = null
    /**
     * Character offsets of the highlighted text inside the sentence built in onCreateView, with
     * the end exclusive.
     */
    private var spanStart = 0
    private var spanEnd = 0
    /**
     * Holds the raw reward text until onCreateView wraps it in the full sentence and stores that
     * sentence back here.
     */
    private var rewardCount = ""
    private var rewardDescription = ""
    /**
     * The integral amount as text, shown and size-fitted only when rewardType is 0.
     */
    private var integralText = ""

    lateinit var binding: DialogTimeoutRemindBinding

    fun setRewardType(rewardType: Int?) {
        this.rewardType = rewardType
    }

    fun getRewardType(): Int? {
        return rewardType
    }

    fun setRewardCount(rewardCount: String) {
        // As in every method here, when the proxy reports the call as supported, the body is
        // skipped and any proxy result is returned instead.
        if (PatchProxy.proxy(arrayOf<Any?>(rewardCount), this, changeQuickRedirect, false, 14413).isSupported) return
        this.rewardCount = rewardCount
    }

    fun setSpanStart(spanStart: Int) {
        this.spanStart = spanStart
    }

    fun setSpanEnd(spanEnd: Int) {
        this.spanEnd = spanEnd
    }

    fun setIntegralText(text: String) {
        if (PatchProxy.proxy(arrayOf<Any?>(text), this, changeQuickRedirect, false, 14421).isSupported) return
        integralText = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val result = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, changeQuickRedirect, false, 14419)
        if (result.isSupported) {
            return result.result as View?
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_timeout_remind, container, false)
        // The image is selected for every type except 0, null included.
        binding.imgRewardType.isSelected = (rewardType == 0).not()
        rewardType.apply {
            if (this != 0) {
                binding.tvIntegral.visibility = View.GONE
                rewardDescription = context?.resources?.getString(R.string.prize_description).toString()
            } else {
                context?.let {
                    binding.tvIntegral.text = integralText
                    // Fits the integral into 45dp of width before the view becomes visible.
                    shrinkTextToFit(it, binding.tvIntegral, 45f)
                    binding.tvIntegral.visibility = View.VISIBLE
                }
                rewardDescription = context?.resources?.getString(R.string.integral_description).toString()
            }
        }
        binding.tvRewardDescription.text = rewardDescription
        // For types other than 3, the sentence is the two-character prefix, the raw reward text
        // and two closing characters. Type 3 inserts one more character before the closing ones,
        // because joinNames lists only two of the three names.
        rewardCount = if (rewardType == 3) {
            "你有${rewardCount}等可领"
        } else {
            "你有${rewardCount}可领"
        }
        val builder = SpannableStringBuilder(rewardCount)
        val span = context?.resources?.getColor(R.color.color_FA9A00_100)?.let { ForegroundColorSpan(it) }
        // spanEnd was computed from the raw reward text, so the highlight covers exactly that
        // text; for example, a raw text of length 3 gives offsets 2 to 5.
        builder.setSpan(span, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvRewardRemind.text = builder
        binding.btnGoReceive.setOnClickListener { view ->
            ClickAgent.onClick(view)
            // Opens the user system screen tagged remind_dialog and logs a click only while a
            // context is attached; the dialog is dismissed either way.
            if (PatchProxy.proxy(arrayOf<Any?>(view), this, changeQuickRedirect, false, 14409).isSupported) {
                return@setOnClickListener
            }
            context?.let {
                UserSystemActivity.start(it, "remind_dialog")
                UserSystemTracker.sendEvent("remind_popup_click", "url", UserSystemTracker.pageUrl)
            }
            dismiss()
        }
        return binding.root
    }

    /**
     * Although the parameter is named maxSizeDp, it is used as a width limit. The text size starts
     * at the view's current size and drops one pixel at a time until integralText measures no
     * wider than that width, and the final size is then applied in pixels.
     */
    private fun shrinkTextToFit(context: Context, textView: TextView, maxSizeDp: Float) {
        if (PatchProxy.proxy(arrayOf<Any?>(context, textView, maxSizeDp),
                this, changeQuickRedirect, false, 14411).isSupported
        ) return
        var targetWidth = dpToPx(context, maxSizeDp)
        // Measuring with a copy of the view's paint keeps the trial sizes off the view until the
        // loop ends.
        var textPaint = TextPaint(textView.paint)
        var size = textPaint.textSize
        while (textPaint.measureText(integralText) > targetWidth) {
            size -= 1f
            textPaint.textSize = size
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    private fun dpToPx(context: Context, dp: Float): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(context, dp), this, changeQuickRedirect, false, 14416)
        if (result.isSupported) {
            return result.result as Int
        }
        // Adding 0.5 before truncating rounds to the nearest pixel: 45dp at density 3.0 gives
        // 135.5 and so 135, and at density 1.5 it gives 68.0 and so 68.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun canShow(id: Int, dialogHost: DialogHost?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(id, dialogHost), this, changeQuickRedirect, false, 14418)
        if (result.isSupported) {
            return result.result as Boolean
        }
        val fragmentManager = dialogHost?.dialogFragmentManager
        // Showing a fragment after its manager's state is saved throws, so a saved or destroyed
        // manager is rejected, as is a missing host.
        return fragmentManager != null && !fragmentManager.isStateSaved && !fragmentManager.isDestroyed
    }

    override fun showIn(id: Int, dialogHost: DialogHost?) {
        if (PatchProxy.proxy(arrayOf<Any?>(id, dialogHost), this, changeQuickRedirect, false, 14410).isSupported) return
        val fragmentManager = dialogHost?.dialogFragmentManager
        // Repeats the canShow check at show time. If the check no longer holds, the dialog reports
        // itself finished without ever showing.
        if (fragmentManager != null && !fragmentManager.isStateSaved && !fragmentManager.isDestroyed) {
            show(fragmentManager, null)
        } else {
            onDialogFinished()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (PatchProxy.proxy(arrayOf<Any?>(dialog), this, changeQuickRedirect, false, 14417).isSupported) return
        super.onDismiss(dialog)
        // Reports completion after the base dismissal, through the same callback that showIn uses
        // when it cannot show the dialog.
        onDialogFinished()
        UserSystemTracker.sendEvent("remind_popup_duration", "url", UserSystemTracker.pageUrl)
    }

    override fun priority(): Int {
        // A fixed priority value reported to the dialog queue.
        return 1400
    }

    override fun dialogName(): String {
        return "超时未领取奖励弹窗"
    }

    override fun resolveId(id: Int): Int {
        // Returns the id passed in unchanged.
        return id
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun showTimeoutDialog(
            timestamp: Long,
            integral: Int,
            coupons: Int,
            coins: Int,
            props: Int,
            timestampOfLastShow: Long
        ) {
            if (PatchProxy.proxy(arrayOf<Any?>(timestamp, integral, coupons, coins,
                    props, timestampOfLastShow), null, changeQuickRedirect, true, 14415).isSupported
            ) return
            // The fragment is built first because its reward type decides whether anything
            // happens. Type -1 or a same-day record returns before any queueing, storing or
            // tracking.
            val fragment = buildFragment(timestamp, integral, coupons, coins, props)
            val rewardType = fragment.getRewardType()
            if (rewardType == -1 || isShownToday(timestampOfLastShow)) return
            DialogQueue.enqueue(fragment)

            // The stored map holds only the current user's entry, so writing it replaces entries
            // kept for other users. With no current user or no openId, an empty map is stored.
            val map = hashMapOf<String, Long>()
            AppContext.getInstance().getCurrentUser()?.apply {
                openId?.let { map[it] = timestampOfLastShow }
            }

            val json = Gson().toJson(map)
            AppContext.getInstance().putPreference("timeout_dialog_showed_today", json)
            UserSystemTracker.sendEvent("remind_popup_show", "url", UserSystemTracker.pageUrl)
        }

        private fun buildFragment(
            timestamp: Long,
            integral: Int,
            coupons: Int,
            coins: Int,
            props: Int
        ): TimeoutRemindDialogFragment {
            val result = PatchProxy.proxy(arrayOf<Any?>(timestamp, integral, coupons, coins,
                    props), this, changeQuickRedirect, false, 14408)
            if (result.isSupported) {
                return result.result as TimeoutRemindDialogFragment
            }
            // Counts the reward kinds in the order coins, props, coupons; this order decides which
            // two names joinNames lists.
            var types = 0
            var rewardCount = ""
            var rewardType: Int? = -1
            val hashMap: HashMap<String, Int> = hashMapOf()
            val list: MutableList<String> = mutableListOf()
            if (coins > 0) {
                types++
                hashMap[ViewUtils.getContext().resources.getString(R.string.coin)] = coins
                list.add(ViewUtils.getContext().resources.getString(R.string.coin))
            }
            if (props > 0) {
                types++
                hashMap[ViewUtils.getContext().resources.getString(R.string.game_props)] = props
                list.add(ViewUtils.getContext().resources.getString(R.string.game_props))
            }
            if (coupons > 0) {
                types++
                hashMap[ViewUtils.getContext().resources.getString(R.string.coupon)] = coupons
                list.add(ViewUtils.getContext().resources.getString(R.string.coupon))
            }

            when (types) {
                1 -> {
                    rewardType = 1
                    // With one kind the map has a single entry, so this yields the count followed
                    // by the name; for example, coins 5 alone gives "5" and then the coin string.
                    for (key in hashMap.keys) {
                        rewardCount += "${hashMap[key]}${key}"
                    }
                }
                2 -> {
                    rewardType = 2
                    // For two or three kinds, only the names are listed, not their counts.
                    rewardCount = joinNames(list)
                }
                3 -> {
                    rewardType = 3
                    rewardCount = joinNames(list)
                }
                else -> {
                    // Integral counts only when no other kind is present. Fewer than 100 points,
                    // or a timestamp at or past the configured deadline, gives -1 and no dialog;
                    // for example, 150 points before the deadline gives type 0 with "150" plus the
                    // integral name.
                    if (integral < 100 || timestamp >= UserSystemConfig.getDeadline()) {
                        rewardType = -1
                    } else {
                        rewardType = 0
                        rewardCount = "${integral}${ViewUtils.getContext().resources.getString(R.string.integral)}"
                    }
                }
            }
            val fragment = TimeoutRemindDialogFragment()
            fragment.run {
                setRewardType(rewardType)
                setRewardCount(rewardCount)
                // Set for every type, but rendered only for type 0.
                setIntegralText(integral.toString())
                // Highlight the text after the two-character prefix
                setSpanStart(2)
                setSpanEnd(2 + rewardCount.length)
            }
            return fragment
        }

        private fun joinNames(list: MutableList<String>): String {
            val result = PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 14406)
            if (result.isSupported) {
                return result.result as String
            }
            var temp = ""
            // Takes at most the first two names and puts the separator between them. For example,
            // names a, b, c give a、b, and a single name a gives just a.
            for ((i, s) in list.withIndex()) {
                if (i > 1) break
                temp += s
                if (list.size > 1 && i < 1) {
                    temp += "、"
                }
            }
            return temp
        }

        private fun isShownToday(timestampOfLastShow: Long): Boolean {
            val result = PatchProxy.proxy(arrayOf<Any?>(timestampOfLastShow), this,
                    changeQuickRedirect, false, 14407)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // An empty preference, no entry for the current user, a non-positive stored value and
            // a parse failure all count as not shown today.
            val remindJson = AppContext.getInstance().getPreference("timeout_dialog_showed_today", "")
            return if (!TextUtils.isEmpty(remindJson)) {
                try {
                    val map = Gson().fromJson<HashMap<String, Long>>(remindJson,
                        object : TypeToken<HashMap<String, Long>>() {}.type
                    )
                    if (map.containsKey(AppContext.getInstance().getCurrentUser()?.openId)) {
                        val timestamp = map[AppContext.getInstance().getCurrentUser()?.openId] ?: 0L
                        if (timestamp > 0) {
                            // Timestamps are in seconds; compare calendar days as yyyyMMdd numbers
                            val dateOfLastShow = SimpleDateFormat("yyyyMMdd").format(Date(timestamp * 1000)).toInt()
                            val dateToshow = SimpleDateFormat("yyyyMMdd")
                                .format(Date(timestampOfLastShow * 1000)).toInt()
                            // Equal days give 0 and so true, and a passed value on the next day
                            // gives at least 1 and so false, even across a month end. A passed
                            // value on an earlier day also counts as shown.
                            dateToshow - dateOfLastShow < 1
                        } else false
                    } else false
                } catch (e: Exception) {
                    VLog.d("TimeoutRemindDialogFragment", e.message)
                    false
                }
            } else {
                false
            }
        }
    }
}
