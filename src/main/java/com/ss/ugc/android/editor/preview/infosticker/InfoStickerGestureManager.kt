/*
 * Holds one shared style configuration for sticker gesture views and applies it to each view the
 * preview panel reports. getOrCreate builds the single instance once, using double-checked locking
 * on the volatile field. It registers the instance's callback only on the panel passed to that
 * first call; later calls return the same instance, whatever panel they pass. setConfig only
 * stores the style, which update applies the next time onInfoStickerGestureView fires.
 */
package com.ss.ugc.android.editor.preview.infosticker

import android.graphics.drawable.Drawable

import com.ss.ugc.android.editor.preview.PreviewGestureCallback
import com.ss.ugc.android.editor.preview.PreviewPanel
import com.ss.ugc.android.editor.preview.subvideo.SubVideoViewHolder

/**
 * describe 贴纸手势单独放在这个类中管理
 **/
class InfoStickerGestureManager private constructor(private val panel: PreviewPanel) {
    companion object {
        @Volatile
        private var instance: InfoStickerGestureManager? = null
        fun getOrCreate(previewPanel: PreviewPanel): InfoStickerGestureManager {
            return instance ?: synchronized(this) {
                instance ?: let {
                    val ins = InfoStickerGestureManager(previewPanel)
                    instance = ins
                    previewPanel.addGestureCallback(ins.gestureCallback)
                    ins
                }
            }
        }
    }

    /**
     * Stays null until setConfig is called; while it is null, update changes nothing on the view.
     */
    private var config: StickerGestureViewConfig? = null

    /**
     * Registered on the panel once, in getOrCreate; only the sticker view event does any work
     * here.
     */
    val gestureCallback = object : PreviewGestureCallback {
        override fun onSubVideoHolder(subVideoViewHolder: SubVideoViewHolder) {
            super.onSubVideoHolder(subVideoViewHolder)
        }

        override fun onInfoStickerGestureView(infoStickerGestureView: InfoStickerGestureView) {
            update(infoStickerGestureView)
        }

    }

    fun setConfig (config: StickerGestureViewConfig) {
        this.config = config
    }

    private fun update(stikerGestureView: InfoStickerGestureView) {
        config?.let {
            // A zero or non-positive value means "unset" and keeps the view's own setting. For
            // example, the default rectStrokeWidth of 0F skips the stroke call, and null icons are
            // skipped the same way.
            if (it.rectColor != 0) {
                stikerGestureView.selectFrame.setPaintColor(it.rectColor)
            }
            if (it.rectStrokeWidth > 0F ) {
                stikerGestureView.selectFrame?.setRectStrokeWidth(it.rectStrokeWidth)
            }
            if (it.adsorptionLineColor != 0) {
                stikerGestureView.setAdsorptionLineColor(it.adsorptionLineColor)
            }
            if (it.adsorptionLineWidth > 0F) {
                stikerGestureView.setAdsorptionLineWidth(it.adsorptionLineWidth)
            }
            if (it.adsorptionLineLength > 0F) {
                stikerGestureView.setAdsorptionLineLength(it.adsorptionLineLength)
            }
            it.editIcon?.let { icon -> stikerGestureView.setEditIcon(icon)}
            it.flipIcon?.let { icon -> stikerGestureView.setFlipIcon(icon) }
            it.copyIcon?.let { icon -> stikerGestureView.setCopyIcon(icon) }
            it.rotateIcon?.let { icon -> stikerGestureView.setRoateIcon(icon) }
            it.deleteIcon?.let { icon -> stikerGestureView.setDeleteIcon(icon) }
        }
    }


    /**
     * Style values for the sticker frame, adsorption lines and handle icons; update treats every
     * default (0, 0F or null) as "keep the current look".
     */
    data class StickerGestureViewConfig(
        val rectColor: Int = 0,
        val rectStrokeWidth: Float = 0F,
        val adsorptionLineColor: Int = 0,
        val adsorptionLineWidth: Float = 0F,
        val adsorptionLineLength: Float = 0F,
        val editIcon: Drawable? = null,
        val flipIcon: Drawable? = null,
        val copyIcon: Drawable? = null,
        val rotateIcon: Drawable? = null,
        val deleteIcon: Drawable? = null
    )

}
