/*
 * Keeps an AdOverlayManager together with its GameAdReportBean; neither reference can be
 * reassigned after construction.
 */
package com.bd.ad.v.game.center.ad.bean

import com.bd.ad.mira.ad.model.GameAdReportBean
import com.bd.ad.mira.ad.view.AdOverlayManager

class AdSkipReportHolder(val skipAdFloatingViewControl: AdOverlayManager, reportBean: GameAdReportBean) {
    val reportBean: GameAdReportBean

    init {
        this.reportBean = reportBean
    }
}
