/*
 * Renders a View into a new ARGB_8888 Bitmap and hands it to a SnapshotListener on the calling
 * thread before returning. measureAndSnapshot first measures the view with the given MeasureSpecs
 * and lays it out at the origin, then calls takeSnapshot. takeSnapshot can also be used on its own
 * for a view that is already laid out. The bitmap takes the view's width and height at that
 * moment.
 */
package com.bd.ad.v.game.center.common.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 提供对view的截图
 */
object ViewSnapshot {
    /**
     * Read by every PatchProxy call below; when a call reports isSupported, the method returns
     * without doing its own work.
     */
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    /**
     * 给View measure并layout，然后生成快照
     */
    @JvmStatic
    fun measureAndSnapshot(
        targetView: View,
        widthSpec: Int,
        heightSpec: Int,
        listener: SnapshotListener
    ) {
        if (PatchProxy.proxy(
                arrayOf<Any>(targetView, widthSpec, heightSpec, listener),
                null,
                quickRedirect,
                true,
                10925
            ).isSupported
        ) {
            return
        }
        measureAndLayout(targetView, widthSpec, heightSpec)    // measure && layout
        takeSnapshot(targetView, listener)
    }


    @JvmStatic
    fun takeSnapshot(targetView: View, listener: SnapshotListener) {
        if (PatchProxy.proxy(arrayOf<Any>(targetView, listener), null, quickRedirect, true, 10927).isSupported) {
            return
        }
        // Bitmap.createBitmap rejects a width or height of 0, so the view must be laid out with a
        // nonzero size. At 4 bytes per pixel, a 1080 x 1920 view needs 8,294,400 bytes.
        val bitmap = Bitmap.createBitmap(
            targetView.width, targetView.height, Bitmap.Config.ARGB_8888
        )
        // The view draws into this offscreen canvas, so nothing on screen changes.
        targetView.draw(Canvas(bitmap))
        // ViewSnapshot keeps no reference to the bitmap after this call and never recycles it, so
        // the listener decides what to do with it.
        listener.onSnapshot(bitmap)
    }

    private fun measureAndLayout(targetView: View, widthSpec: Int, heightSpec: Int) {
        if (PatchProxy.proxy(
                arrayOf<Any>(targetView, widthSpec, heightSpec),
                this,
                quickRedirect,
                false,
                10926
            ).isSupported
        ) {
            return
        }
        targetView.measure(widthSpec, heightSpec)
        // Placing the view at (0,0) with its measured size makes width and height equal
        // measuredWidth and measuredHeight, which takeSnapshot then uses for the bitmap size.
        targetView.layout(
            0, 0, targetView.measuredWidth, targetView.measuredHeight
        ) // measure & layout
    }

    /**
     * Receives the finished bitmap once for each takeSnapshot call that is not answered by a
     * redirect.
     */
    interface SnapshotListener {
        fun onSnapshot(bitmap: Bitmap)
    }
}
