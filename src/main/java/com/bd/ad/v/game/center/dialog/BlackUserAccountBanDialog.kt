/*
 * Shows a forced, non-cancelable account-ban dialog whose only button dismisses it, finishes all
 * activities through VActivityManager and exits the process. The dialog is queued through
 * AppDialogManager. onBackPressed checks whether the host's FragmentManager can accept it; if not,
 * it releases the queue and re-enqueues a fresh instance one second later. onDismiss2 performs the
 * actual show.
 */
package com.bd.ad.v.game.center.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bd.ad.v.game.center.base.utils.MainThreadHandler
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.common.dialog.AppDialogManager
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.databinding.DialogUserAccountBlockLayoutBinding
import android.content.DialogInterface

/**
 * 黑产账号封禁弹框
 */
class BlackUserAccountBanDialog : BaseDialogFragment(), DialogItem {

    private lateinit var binding: DialogUserAccountBlockLayoutBinding

    /**
     * Marks this item as forced for the dialog queue.
     */
    override fun isForceShow(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogUserAccountBlockLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Outside taps are blocked too, so the exit button is the only way out.
        dialog?.setCanceledOnTouchOutside(false)
        binding.btnExit.setOnClickListener {
            dismiss()
            VActivityManager.finishAllActivity()
            // Ends the process right after finishing activities, so no later app code runs.
            System.exit(0)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        notifyDismissed()
    }

    override fun onBackPressed(from: Int, host: DialogHost?): Boolean {
        if (host === null) {
            // 忽略弹窗
            scheduleShow()
            return false
        }
        val manager = host.dialogFragmentManager
        // True only when a manager exists, is not destroyed and has not saved its state.
        val result = manager != null && !manager.isStateSaved && !manager.isDestroyed
        if (!result) {
            // A refused show is retried later instead of being dropped.
            scheduleShow()
        }
        return result
    }

    override fun onDismiss2(from: Int, host: DialogHost?) {
        if (host != null) {
            val manager = host.dialogFragmentManager
            // A null host or manager shows nothing, and notifyDismissed is not called on that
            // path.
            if (manager != null) {
                show(manager, null)
            }
        }
    }

    /**
     * Each interception releases the queue and re-enqueues a new instance after 1000 ms, so the
     * ban dialog keeps returning until it can be shown.
     */
    private fun scheduleShow() {
        notifyDismissed() //通知队列自动处理下一个弹窗
        // 弹窗被拦截时，1秒后再弹
        MainThreadHandler.getHandler().postDelayed({
            AppDialogManager.instance.enqueue(BlackUserAccountBanDialog())
        }, 1000)
    }

    override fun getName(): String {
        return "app_use"
    }

    override fun getPriority(): Int {
        return 120
    }

    override fun getCategory(): String {
        return "compliance"
    }

    override fun getDescription(): String {
        return "黑产用户封禁弹窗"
    }
}
