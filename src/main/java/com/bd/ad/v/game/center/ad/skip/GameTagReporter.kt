package com.bd.ad.v.game.center.ad.skip

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bumptech.glide.Glide
import com.bytedance.msdk.api.nativeAd.TTNativeAd

/**
 * Shows the first loaded native ad of an express ad page in the page's container: title, text
 * and image, with a close button. Before a close listener is set, closing ends the page through
 * the onReady callback; once the video has ended, the close listener set then takes over.
 */
class GameTagReporter {
    private var finishCallback: (() -> Unit)? = null
    private var closeListener: (() -> Unit)? = null
    private var closeView: TextView? = null
    private var shownAd: TTNativeAd? = null
    private var container: ViewGroup? = null

    /** Called when the user closes the ad before any close listener was set. */
    fun onReady(callback: () -> Unit) {
        finishCallback = callback
    }

    fun setCloseClickListener(listener: () -> Unit) {
        closeListener = listener
    }

    fun show(activity: Activity?, container: FrameLayout, ads: List<TTNativeAd?>, gameAdInfo: GameAdInfo) {
        val ad = ads.firstOrNull { it != null } ?: return
        val context = container.context
        val content = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val image = ImageView(context).apply { adjustViewBounds = true }
        content.addView(TextView(context).apply { text = ad.title })
        content.addView(TextView(context).apply { text = ad.description })
        content.addView(image)
        if (!ad.imageUrl.isNullOrEmpty()) {
            Glide.with(context).load(ad.imageUrl).into(image)
        }
        val close = TextView(context).apply {
            text = "×"
            setOnClickListener { (closeListener ?: finishCallback)?.invoke() }
        }
        container.removeAllViews()
        container.addView(content)
        container.addView(close, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
        ))
        ad.registerView(activity, content, listOf<View>(content), listOf<View>(image), null)
        shownAd = ad
        closeView = close
        this.container = container
    }

    /** The video has ended: the close button is brought to the front. */
    fun onVideoCompleted() {
        closeView?.visibility = View.VISIBLE
        closeView?.bringToFront()
    }

    fun release() {
        shownAd?.unregisterView()
        container?.removeAllViews()
        shownAd = null
        closeView = null
        container = null
        finishCallback = null
        closeListener = null
    }
}
