/*
 * Shows a screen telling the user how many ad-skip coupons they received for a game, then closes
 * itself after a five-second countdown or when a button is tapped. start passes the coupon count
 * and game summary through intent extras, and onCreate reads them back before building the view.
 * The countdown begins only after the first layout pass, through a one-shot global layout
 * listener. Showing the screen and tapping either button each send an analytics event tagged with
 * the game and the coupon count.
 */
package com.bd.ad.v.game.center.gamedetail.dialog

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.applog.AppLogger
import com.bd.ad.v.game.center.base.event.EventTracker.EventBuilder as AppLogEvent
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.databinding.DialogReviewAwardAdCouponActivityBinding
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bd.ad.v.game.center.utils.ActivityUtils
import com.bd.ad.v.game.center.utils.DensityUtils

class ReviewAwardAdCouponDialog : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, awardAdCouponCount: Int, game: GameSummaryBean?) {
            // A count of zero or less opens nothing, so the screen never shows an empty award.
            if (awardAdCouponCount <= 0)
                return
            val intent = ActivityUtils.getIntent(context, ReviewAwardAdCouponDialog::class.java)
            intent.putExtra("AwardAdCouponCount", awardAdCouponCount)
            // A game that is not Parcelable is stored as a null extra, and gameSummary is then
            // null in onCreate.
            intent.putExtra("GameSummaryBean", game as? Parcelable)
            ActivityUtils.getActivity(context).startActivity(intent)
        }
    }

    private lateinit var binding: DialogReviewAwardAdCouponActivityBinding
    private var awardAdCouponCount: Int = 0
    private var gameSummary: GameSummaryBean? = null
    private var countDownTimer: CountDownTimer? = null
    private var timerStarted = false
    /**
     * Removes itself on the first layout so the timer is started only once. The timerStarted flag
     * also blocks a second start if the callback fires again before removal takes effect.
     */
    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            binding.dialogIvClose.viewTreeObserver.removeOnGlobalLayoutListener(this)
            if (!timerStarted) {
                timerStarted = true
                countDownTimer?.start()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        awardAdCouponCount = intent?.getIntExtra("AwardAdCouponCount", 0) ?: 0
        gameSummary = intent?.getParcelableExtra("GameSummaryBean")
        VLog.d("ReviewAwardAdCouponDialog", "onCreate: $gameSummary")

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_review_award_ad_coupon_activity, null, false)
        setContentView(binding.root)
        bindViews()

        sendAppLog("adskip_coupon_send_show") {
            it.put("reason", "negative_feedback")
        }
    }

    private fun bindViews() {
        val content = "送你 $awardAdCouponCount 张免广告券，助你畅玩～"
        // The count always starts at index 3, after the two leading characters and a space. For a
        // count of 12, the text begins "送你 12 张" and lastSpaceIndex is 5. Color and size then
        // cover indices 3 to 5, and the spaces at indices 2 and 5 are each scaled to half width.
        val lastSpaceIndex = content.lastIndexOf(" ")
        val ssb = SpannableStringBuilder(content)
        // Highlight the count and narrow the spaces around it
        ssb.setSpan(ForegroundColorSpan(Color.parseColor("#fa9a00")), 3, lastSpaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(AbsoluteSizeSpan(DensityUtils.toPx(18f)), 3, lastSpaceIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ScaleXSpan(0.5f), 2, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.setSpan(ScaleXSpan(0.5f), lastSpaceIndex, lastSpaceIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvContent.text = ssb
        binding.tvCouponsCount.text = "x$awardAdCouponCount"
        binding.dialogIvClose.setOnClickListener {
            sendAppLog("adskip_coupon_send_click")
            finish()
        }
        binding.btPositive.setOnClickListener {
            sendAppLog("adskip_coupon_send_click")
            finish()
        }

        // Runs for 5 seconds with a tick each second and then finishes the screen. The label adds
        // 1 to the whole seconds left, so the first tick at about 4999 ms shows "5s" rather than
        // "4s".
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.btPositive.text = "开心收下 (${millisUntilFinished / 1000 + 1}s)"
            }

            override fun onFinish() {
                finish()
            }
        }

        binding.dialogIvClose.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the layout listener in case the first layout never happened. Cancelling the
        // timer stops onFinish from calling finish on a screen that has already been destroyed.
        binding.dialogIvClose.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        countDownTimer?.cancel()
    }

    /**
     * Every event carries the game name, id and type plus the coupon count. The optional block
     * adds event-specific fields, such as the show reason, before the event is built and sent.
     */
    private fun sendAppLog(event: String, additional: ((AppLogEvent) -> Unit)? = null) {
        AppLogger.get().event(event)
            .put("game_name", gameSummary?.name)
            .put("game_id", gameSummary?.id)
            .put("game_type", gameSummary?.gameType)
            .put("num", awardAdCouponCount)
            .apply { additional?.invoke(this) }
            .build()
            .send()
    }
}
