/*
 * Admits only app_launch dialogs and caps them by kind: compliance or undertake dialogs on one
 * side, all others on the other. On first open, only the first kind is accepted. Later, at most
 * one other dialog may be pending, and a new one can only replace a lower-ranked one; once two
 * compliance or undertake dialogs are counted, all others are dropped and refused. complianceCount
 * and otherCount change only in enqueueAppDialog and removeSamePriority, so a dialog leaving the
 * queue to be shown does not lower them.
 */
package com.bd.ad.v.game.center.dialog.handler

import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.dialog.DialogItem

/**
 * Description: App 启动弹窗处理器
 */
class AppLaunchDialogHandler : AbstractDialogHandler() {

    private var complianceCount: Int = 0

    private var otherCount: Int = 0

    override fun enqueueAppDialog(iAppDialog: DialogItem): Boolean {
        // Every dialog gets a request event, even ones this handler ignores; a dialog that is not
        // app_launch returns false with no result event.
        DialogReporter.reportPopupRequest(iAppDialog)
        // APP 启动弹窗
        if (isAppLaunch(iAppDialog)) {
            // This runs before any filtering, so a force-show dialog evicts same-priority
            // app_launch dialogs even if it is rejected below.
            removeSamePriority(iAppDialog)

            val settings = AppContext.getInstance()

            // 1、首次进入页面
            if (settings.isFirstOpen) {
                // 1-1. 首次启动页面只展示合规 & 承接弹窗
                if (isComplianceOrUndertake(iAppDialog)) {
                    // If the add fails as a duplicate, control falls through to return false.
                    if (addPendingDialog(iAppDialog)) {
                        complianceCount++
                        return true
                    }
                } else {
                    DialogReporter.reportPopupResult(
                        iAppDialog,
                        "fail",
                        "首次启动只展示合规&承接弹窗"
                    )
                    VLog.d(tag, "enqueueAppDialog: 首次启动,不展示${iAppDialog.description}")
                }
            }
            // 2、非首次进入应用
            else {
                if (isComplianceOrUndertake(iAppDialog)) {
                    if (addPendingDialog(iAppDialog)) {
                        complianceCount++

                        // 如果合规 & 承接类弹窗达到 2 个, 并且当前存在其他类的弹窗, 则将其他类弹窗移除
                        if (complianceCount >= 2 && otherCount > 0) {
                            mPendingDialogs.removeAll {
                                // 移除其他类弹窗
                                val toRemove = (isAppLaunch(it)
                                        && !isComplianceOrUndertake(it))
                                if (toRemove) {
                                    DialogReporter.reportPopupResult(
                                        it,
                                        "fail",
                                        "合规&承接弹窗数量>=2,不再展示其他弹窗"
                                    )
                                }
                                toRemove
                            }
                            otherCount = 0
                        }

                        return true
                    }
                } else {
                    // 如果合规 & 承接类弹窗数量 >= 2, 不再接收其他类弹窗
                    if (complianceCount < 2) {
                        // 1、只有其他类弹窗小于 1 个时,才能添加当前弹窗
                        if (otherCount < 1) {
                            if (addPendingDialog(iAppDialog)) {
                                otherCount++
                                return true
                            }
                        }
                        // 2、其他类弹窗不少于 1 个时,只有优先级更高的弹窗才能替换
                        else {
                            // 移除其他类弹框, 将优先级更高的弹窗添加进去
                            if (mPendingDialogs.removeAll {
                                    // Matches pending other app_launch dialogs that rank below the
                                    // new one; each match is reported and lowers otherCount.
                                    // Because of the &&, the new dialog is added only if something
                                    // was removed. Example: a pending dialog has priority 5 and
                                    // the new one has 3, so the 5 goes, otherCount drops to 0 and
                                    // the add brings it back to 1. A new dialog with priority 7
                                    // removes nothing and is refused.
                                    val toRemove = (isAppLaunch(it)
                                            && !isComplianceOrUndertake(it)
                                            && it.priority > iAppDialog.priority)
                                    if (toRemove) {
                                        DialogReporter.reportPopupResult(
                                            it,
                                            "fail",
                                            iAppDialog.description + "优先级更高"
                                        )
                                        otherCount--
                                    }
                                    return@removeAll toRemove
                                } && addPendingDialog(
                                    iAppDialog
                                )
                            ) {
                                otherCount++
                                return true
                            } else {
                                // This is also reached when a removal happened but
                                // addPendingDialog then failed as a duplicate.
                                DialogReporter.reportPopupResult(iAppDialog, "fail", "当前其他类弹窗数量>=${otherCount}")
                                VLog.d(
                                    tag,
                                    "enqueueAppDialog: 当前其他类弹窗数量>=${otherCount},不再展示${iAppDialog.description}"
                                )
                            }
                        }
                    } else {
                        // Reached by any non-compliance dialog once two compliance or undertake
                        // dialogs have been counted.
                        DialogReporter.reportPopupResult(iAppDialog, "fail", "当前合规&承接类弹窗数量>=${complianceCount}")
                        VLog.d(
                            tag,
                            "enqueueAppDialog: 当前合规&承接类弹窗数量>=${complianceCount},不再展示${iAppDialog.description}"
                        )
                    }
                }
            }
        }

        return false
    }

    private fun isAppLaunch(dialog: DialogItem) = dialog.name == "app_launch"

    /**
     * Compliance and undertake share one counter, complianceCount.
     */
    private fun isComplianceOrUndertake(dialog: DialogItem) =
        (dialog.category == "compliance"
                || dialog.category == "undertake")

    /**
     * Works like the base version but only touches app_launch dialogs. Each eviction also lowers
     * the counter for its kind, so the counts drop along with the queue.
     */
    override fun removeSamePriority(iAppDialog: DialogItem): Int {
        if (iAppDialog.isForceShow) {
            var count = 0
            val it = mPendingDialogs.iterator()
            while (it.hasNext()) {
                val dialog = it.next()
                if (isAppLaunch(dialog) && dialog.priority == iAppDialog.priority) {
                    it.remove()
                    if (isComplianceOrUndertake(dialog)) {
                        complianceCount--
                    } else {
                        otherCount--
                    }
                    count++

                    DialogReporter.reportPopupResult(dialog, "fail", "有相同优先级的弹窗加入")
                }
            }
            return count
        }

        return 0
    }
}
