package com.bd.ad.v.game.center.func.share.bdshare

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.text.TextUtils
import com.bd.ad.v.game.center.func.share.bdshare.model.ShareInfo
import com.bd.ad.v.game.center.func.share.bdshare.panel.SharePanelDialog
import com.bytedance.ug.sdk.share.api.entity.ShareContent
import com.bytedance.ug.sdk.share.api.panel.ShareChannelType
import com.bytedance.ug.sdk.share.api.panel.b_2
import com.bytedance.ug.sdk.share.impl.ui.panel.PanelController
import java.lang.ref.WeakReference

/**
 * Sets up sharing and opens the share panel.
 */
object ShareInitializer {
    private val CHANNELS = listOf(
        ShareChannelType.WX, ShareChannelType.WX_TIMELINE, ShareChannelType.QQ,
        ShareChannelType.QZONE, ShareChannelType.COPY_LINK, ShareChannelType.SYSTEM
    )

    /** The content of the panel shown last, until a share returns. */
    private var shownContent = WeakReference<b_2>(null)

    @JvmStatic
    fun init(application: Application) {
        com.bytedance.ug.sdk.share.impl.j.b_2.a(application)
    }

    /** Content for the share info; null without a link to share. */
    @JvmStatic
    fun createBuilder(info: ShareInfo?): ShareContent.a_2? {
        if (info == null || TextUtils.isEmpty(info.url)) {
            return null
        }
        return ShareContent.a_2()
            .setTitle(info.title)
            .setText(info.description)
            .setTargetUrl(info.url)
            .setImageUrl(info.imageUrl)
    }

    /** A panel with the usual channels in the default share dialog; callers may replace either. */
    @JvmStatic
    fun createPanel(activity: Activity, content: ShareContent): b_2.a_2 {
        return b_2.a_2(activity).a(content).a(CHANNELS).a(SharePanelDialog(activity))
    }

    @JvmStatic
    fun showPanel(content: b_2): Boolean {
        shownContent = WeakReference(content)
        return PanelController.show(content)
    }

    /** Back from a share app: the progress view of the shown share is closed. */
    @JvmStatic
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val progressView = shownContent.get()?.c()?.shareProgressView ?: return
        if (progressView.c()) {
            progressView.b()
        }
        shownContent = WeakReference(null)
    }
}
