/*
 * Shows an operations-activity popup built from a SellingPointPage. loadAndShow first fetches the
 * image as a thumbnail and, only if that succeeds, builds a fragment whose arguments carry the id
 * and page, then enqueues it in AppDialogManager. The queue later calls onBackPressed to ask
 * whether the popup may appear and onDismiss2 to show or skip it. Once shown, tapping the image
 * opens the page URL and the close button only dismisses; both notify HomeAdProvider and log a
 * click. onDismiss hands control back to the queue through notifyDismissed.
 */
package com.bd.ad.v.game.center.dialog

import android.content.DialogInterface
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.bd.ad.v.game.center.ad.homead.v2.HomeAdProvider
import com.bd.ad.v.game.center.applog.GameShowScene
import com.bd.ad.v.game.center.base.event.EventContext
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.common.dialog.AppDialogManager
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.databinding.DialogAppActivityBinding
import com.bd.ad.v.game.center.home.model.SellingPointPage
import com.bd.ad.v.game.center.utils.BindingAdapter
import com.bytedance.router.util.Util

/**
 * 启动提醒弹窗（运营活动弹框）
 */
class AppActivityDialogFragment : BaseDialogFragment(), DialogItem {

    /**
     * Stays -1 when the argument is missing, and is still sent as selling_id in every event.
     */
    private var sellingPointId = -1

    /**
     * Read from the arguments in onCreate, which dismisses at once when it is null; the view code
     * reaches it only through safe calls.
     */
    private var sellingPointPage: SellingPointPage? = null

    /**
     * Set in onStart and read in onStop to measure how long the dialog was visible. It uses
     * uptimeMillis, while the load timer uses elapsedRealtime.
     */
    private var startTime: Long = 0L

    companion object {

        /**
         * Shared by all instances, and each loadAndShow call overwrites it. The show event's
         * time_cost is therefore measured from the latest load start. It stays 0 until the first
         * call, which makes time_cost -1.
         */
        private var loadStartTime = 0L

        // 先加载弹窗图片，加载成功后再加入弹窗队列
        @JvmStatic
        fun loadAndShow(sellingPointId: Int, sellingPointPage: SellingPointPage) {
            // Without an image URL, nothing is loaded, tracked or enqueued.
            val imageUrl = sellingPointPage.image?.url ?: return
            loadStartTime = SystemClock.elapsedRealtime()
            val trackerBuilder =
                EventTracker.builder().event("remind_popup_image_load").param("url", imageUrl)
                    .param("selling_id", sellingPointId)
            // The dialog is created only in the success callback, so a failed image load means the
            // popup never reaches the queue. Both paths send the same event with is_success and
            // the elapsed load time.
            ImageLoader.loadThumbnail(
                GlobalApplicationHolder.getContext(), imageUrl,
                object : ImageLoadStateAdapter<Bitmap>() {
                    override fun onLoadSuccess(bitmap: Bitmap?): Boolean {
                        trackerBuilder.param("is_success", true)
                            .param("load_image_cost", SystemClock.elapsedRealtime() - loadStartTime)
                            .send()
                        val fragment = AppActivityDialogFragment()
                        val bundle = Bundle()
                        // These keys must match the ones read back in onCreate.
                        bundle.putInt("sellingPointId", sellingPointId)
                        bundle.putParcelable("sellingPointPage", sellingPointPage)
                        fragment.arguments = bundle
                        AppDialogManager.instance.enqueue(fragment)
                        return true
                    }

                    override fun onLoadFail(throwable: Throwable): Boolean {
                        trackerBuilder.param("is_success", false)
                            .param("load_image_cost", SystemClock.elapsedRealtime() - loadStartTime)
                            .send()
                        return super.onLoadFail(throwable)
                    }
                }
            )
        }
    }

    override fun getName(): String {
        return "app_launch"
    }

    override fun getPriority(): Int {
        return 300
    }

    override fun getCategory(): String {
        return "undertake"
    }

    override fun getDescription(): String {
        return "运营活动弹框"
    }

    /**
     * Returns true only when from equals 1 and the host's FragmentManager exists, is not destroyed
     * and has not saved its state, because committing a fragment transaction after state is saved
     * throws.
     */
    override fun onBackPressed(from: Int, host: DialogHost?): Boolean {
        if (host === null) {
            // 为null忽略弹窗
            return false
        }
        val manager: FragmentManager? = host.dialogFragmentManager
        return from == 1 && manager !== null && !manager.isStateSaved && !manager.isDestroyed
    }

    /**
     * If the manager cannot take a transaction, notifyDismissed lets the queue move on without
     * showing anything. Otherwise the fragment is shown and the delayed ad request countdown is
     * stopped.
     */
    override fun onDismiss2(from: Int, host: DialogHost?) {
        val fragmentManager: FragmentManager? = host?.dialogFragmentManager
        if (fragmentManager === null || fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
            notifyDismissed() // 忽略弹窗
        } else {
            show(fragmentManager, null)
            HomeAdProvider.stopDelayAdRequestCountdown("activity dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back press and outside taps cannot cancel it, so closing goes through the click handlers
        // below.
        setCancelable(false)
        // Missing arguments fall back to -1 and null.
        sellingPointId = arguments?.getInt("sellingPointId", -1) ?: -1
        sellingPointPage = arguments?.getParcelable("sellingPointPage")
        if (sellingPointPage == null) {
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogAppActivityBinding.inflate(inflater, container, false)
        // Loads the same URL that loadAndShow already fetched, with no placeholder or error image.
        BindingAdapter.loadImageWithOptions(binding.ivActivity, sellingPointPage?.image?.url, null, null, null, null)
        binding.ivActivity.setOnClickListener {
            // Navigates first and then dismisses; onDismiss then releases the queue.
            Router.open(requireContext(), sellingPointPage?.url)
            dismiss()
            HomeAdProvider.dialogDismiss()
            EventTracker.builder().event("remind_popup_click")
                .param("click", "goto")  // goto or close
                .param("selling_type", "url")
                .param("selling_id", sellingPointId)
                .withCommonParams().withPageParams().withUserParams().send()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
            HomeAdProvider.dialogDismiss()
            // Only the close path asks HomeAdProvider to try for an ad again.
            HomeAdProvider.tryGetAd("activity dialog close")
            EventTracker.builder().event("remind_popup_click")
                .param("click", "close") // goto or close
                .param("selling_type", "url")
                .param("selling_id", sellingPointId)
                .withCommonParams().withPageParams().withUserParams().send()
        }
        // Sets the global show scene to the launch-promotion value before the show and game_show
        // events are logged.
        EventContext.setGameShowScene(GameShowScene.LAUNCH_PROMOTION_POPUPS.value)
        EventTracker.builder().event("remind_popup_show")
            .param("selling_type", "url")
            .param("selling_id", sellingPointId)
            .param("time_cost", if (loadStartTime > 0) {
                SystemClock.elapsedRealtime() - loadStartTime
            } else {
                -1L
            }).withCommonParams().withPageParams().withUserParams().send()

        // 按跳转链接中的参数上报 game_show
        reportGameShow()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        this.startTime = SystemClock.uptimeMillis()
    }

    override fun onStop() {
        super.onStop()
        // Example: 2,500 ms of visibility gives a duration of 2, because integer division drops
        // the remainder.
        val duration = SystemClock.uptimeMillis() - startTime
        EventTracker.builder().event("remind_popup_duration")
            .param("duration", duration / 1000)
            .param("selling_type", "url")
            .param("selling_id", sellingPointId)
            .withCommonParams()
            .withPageParams()
            .withUserParams()
            .send()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Tells the dialog queue this item is finished.
        notifyDismissed()
    }

    /**
     * Sends game_show with the parameters that Util.sliceUrlParams extracts from the page URL, but
     * only when all six game keys are present. Otherwise it logs and returns, as it also does for
     * an empty URL or empty parameters.
     */
    private fun reportGameShow() {
        val openUrl = sellingPointPage?.url
        if (openUrl.isNullOrEmpty()) {
            return
        }
        val params = Util.sliceUrlParams(openUrl)

        if (params.isNullOrEmpty()) {
            VLog.i("AppActivityDialogFragment", "params is empty.")
            return
        }

        // 参数齐全时才上报
        if (params.containsKey("game_id") && params.containsKey("game_name") && params.containsKey("pkg_name")
            && params.containsKey("install_type") && params.containsKey("meta_type") && params.containsKey("game_type")
        ) {
            EventTracker.builder().event("game_show")
                .params(params).withCommonParams().withPageParams().withUserParams().send()
        } else {
            VLog.i("AppActivityDialogFragment", "no report game_show -> $openUrl")
        }
    }
}
