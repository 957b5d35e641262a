/*
 * Shows a loading dialog while the live plugin starts, then checks the plugin's state on the main
 * thread every 200 ms. Each onResume starts the plugin and begins checking, and onPause stops the
 * checks. If the plugin is ready and has a card factory, the room from the arguments is opened and
 * the dialog closes. If loading failed, a toast is shown and the dialog closes; otherwise the next
 * check is scheduled.
 */
package com.bd.ad.v.game.center.video.dialog

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.miraplugin.biz.live.LivePluginService
import com.bd.ad.v.game.center.utils.ToastUtils

/**
 * Shown while the live plugin loads; opens the live room once the plugin is ready, and closes
 * with a toast when the plugin fails to load.
 */
class LiveLoadingDialogFragment : BaseDialogFragment() {

    companion object {
        private const val ARG_ROOM_ID = "room_id"
        private const val ARG_ROOM_ARGS = "room_args"
        private const val POLL_INTERVAL_MS = 200L

        /**
         * The room id and extra args go into the fragment arguments, which are kept when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(roomId: Long, args: Bundle): LiveLoadingDialogFragment {
            return LiveLoadingDialogFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_ROOM_ID, roomId)
                    putBundle(ARG_ROOM_ARGS, args)
                }
            }
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    private val checkState = object : Runnable {
        override fun run() {
            onPluginStateChecked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_app_loading, container, false)
        view.findViewById<TextView>(R.id.tv_content)?.text = "直播加载中"
        return view
    }

    override fun onResume() {
        super.onResume()
        VApplication.getLogic(LivePluginService::class.java).startPlugin()
        handler.post(checkState)
    }

    /**
     * Removing the pending check here keeps only one check loop running, since onResume posts a
     * new one.
     */
    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(checkState)
    }

    private fun onPluginStateChecked() {
        val service = VApplication.getLogic(LivePluginService::class.java)
        val factory = service.cardFactory
        when {
            service.isPluginReady && factory != null -> {
                // Without an activity the check returns without scheduling another, so checking
                // stops until the next onResume.
                val context = activity ?: return
                val args = arguments
                factory.openRoom(context, args?.getLong(ARG_ROOM_ID) ?: 0L, args?.getBundle(ARG_ROOM_ARGS) ?: Bundle())
                dismissAllowingStateLoss()
            }
            // Readiness is tested before failure, so a ready plugin with a factory takes
            // precedence.
            service.pluginState == LivePluginService.STATE_FAILED -> {
                ToastUtils.show(context, "直播加载失败，请稍后重试")
                dismissAllowingStateLoss()
            }
            else -> handler.postDelayed(checkState, POLL_INTERVAL_MS)
        }
    }

    override fun getDialogWidth(screenWidth: Int): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun isOverrideDialogWidth(): Boolean = true
}
