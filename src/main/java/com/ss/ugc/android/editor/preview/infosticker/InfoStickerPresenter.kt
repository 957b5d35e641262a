/*
 * Connects the sticker preview's gesture view to the editor view models. LiveData observers for
 * segment state, play position, seek, placeholder cancel, selected-frame and text-tab events all
 * route into one TimelineListener. That listener caches the current slot's center, scale, rotation
 * and size, then shows, hides or rebinds the gesture view. bindView must run first: it stores the
 * view and re-registers every observer. Selection callbacks forward to the view's listener and
 * post UI events, deleting blank text stickers when the user switches selection.
 */
package com.ss.ugc.android.editor.preview.infosticker

import android.graphics.PointF
import android.graphics.RectF
import android.util.SizeF
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.data.SlotTextData
import com.ss.ugc.android.editor.base.data.TextPanelTab
import com.ss.ugc.android.editor.base.event.EventBus
import com.ss.ugc.android.editor.base.event.SegmentEvent
import com.ss.ugc.android.editor.base.event.SegmentIdEvent
import com.ss.ugc.android.editor.base.event.TextOperationEvent
import com.ss.ugc.android.editor.base.event.TextOperationType
import com.ss.ugc.android.editor.base.event.TextTabEvent
import com.ss.ugc.android.editor.base.listener.TimelineListener
import com.ss.ugc.android.editor.base.viewmodel.PreviewStickerViewModel
import com.ss.ugc.android.editor.base.viewmodel.StickerGestureViewModel
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerAdapter
import com.ss.ugc.android.editor.base.viewmodel.adapter.StickerUIViewModel
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.event.BaseEvent

class InfoStickerPresenter(private val previewStickerViewModel: PreviewStickerViewModel) :
    StickerAdapter {
    /**
     * Lifecycle owner for every observe call in attachObservers, so LiveData stops delivering when
     * this activity is destroyed.
     */
    private val activity: FragmentActivity = previewStickerViewModel.activity

    // 当前贴纸绘制数据
    var gestureView: InfoStickerGestureView? = null
        private set
    var slot: NLETrackSlot? = null
        private set
    /**
     * Whether the play position lies inside the slot's inclusive [startTime, endTime]; updateFrame
     * compares against it to skip repeated show/hide.
     */
    var inTimeRange: Boolean = false
    /**
     * Normalized center in 0..1 from getSlotCenter; reset to 0.5 when there is no slot.
     */
    var posX: Float = 0f
    var posY: Float = 0f
    var touchX: Float = 0f
    var touchY: Float = 0f
    var isEditable: Boolean = false
    var isSelectable: Boolean = false
    var scale: Float = 1f
    var stickerSize: StickerBounds = StickerBounds(SizeF(0f, 0f))
    var selectedIndex: Int = -1
    var isHighlighted: Boolean = false
    var focusIndex: Int = -1
    var opacity: Float = 0f

    // 旋转手势逻辑
    var baseRotation: Int = 0
    var rotation: Int = 0

    var pivotX: Float = 0f
    var pivotY: Float = 0f

    override val gestureViewModel: StickerGestureViewModel = previewStickerViewModel.gestureViewModel
    override val stickerUIViewModel: StickerUIViewModel = previewStickerViewModel.stickerUIViewModel
    /**
     * Applies the slot before its text data, so setTextData reaches an already bound sticker; a
     * selected segment also posts animSelectedFrame, which triggers onRefresh through
     * selectedFrameObserver.
     */
    private val segmentObserver by lazy {
        Observer<SegmentEvent> { segment ->
            segment?.let {
                editorListener.onTrackSlot(segment.segment.slot)
                editorListener.setSegment(segment.segment.info)
                if (it.selected) {
                    stickerUIViewModel.animSelectedFrame.value = BaseEvent()
                }
            }
        }
    }

    /**
     * A null slot resets the cached transform to a centered, unscaled, unrotated default and hides
     * the view. A non-null slot recomputes it and binds the view only if the play position is in
     * range.
     */
    private fun applySlot(view: InfoStickerGestureView?, e: NLETrackSlot?) {
        slot = e
        if (slot == null) {
            posX = 0.5f
            posY = 0.5f
            scale = 1f
            stickerSize = StickerBounds(SizeF(0f, 0f))
            rotation = 0
            view?.hide()
        } else {
            // Gesture
            val p = getSlotCenter(slot!!)
            posX = p.x
            posY = p.y
            scale = slot!!.scale
            rotation = slot!!.rotation.toInt()
            baseRotation = rotation
            stickerSize = getStickerBounds(slot!!)
            // view
            val playPosition = getPlayPosition()
            // Both ends are inclusive: for a slot spanning 1000..3000, position 3000 is in range.
            inTimeRange =
                (slot!!.startTime <= playPosition && slot!!.endTime >= playPosition)
            if (inTimeRange) {
                view?.show()
                view?.bindSticker(slot!!, stickerSize.size)
                view?.updatePosition(slot!!.id.toString(), posX, posY)
                view?.updateRotation(slot!!.id.toString(), rotation)
                view?.setTextItemRect(stickerSize.textBoxes)
                view?.setStickerActive(true)
            } else {
                view?.hide()
            }
        }
    }

    /**
     * Detaching before attaching leaves one registration per observer when bindView is called
     * again.
     */
    fun bindView(infoStickerGestureView: InfoStickerGestureView) {
        gestureView = infoStickerGestureView
        detachObservers()
        attachObservers()
    }

    override fun attachObservers() {
        gestureViewModel.segmentState.observe(activity, segmentObserver)
        gestureViewModel.playPosition.observe(activity, playPositionObserver)
        gestureViewModel.selectedViewFrame.observe(activity, seekObserver)
        gestureViewModel.textBoundUpdate.observe(
            activity,
            noopObserver
        )
        stickerUIViewModel.animSelectedFrame.observe(activity, selectedFrameObserver)

        stickerUIViewModel.cancelStickerPlaceholderEvent.observe(activity, textBoundObserver)
        stickerUIViewModel.textPanelTab.observe(activity, textPanelTabObserver)
    }


    override fun detachObservers() {
        gestureViewModel.segmentState.removeObserver(segmentObserver)
        gestureViewModel.playPosition.removeObserver(playPositionObserver)
        gestureViewModel.selectedViewFrame.removeObserver(seekObserver)
        gestureViewModel.textBoundUpdate.removeObserver(noopObserver)
        stickerUIViewModel.animSelectedFrame.removeObserver(selectedFrameObserver)
        stickerUIViewModel.cancelStickerPlaceholderEvent.removeObserver(textBoundObserver)
        stickerUIViewModel.textPanelTab.removeObserver(textPanelTabObserver)
    }

    override fun getStickerSlots(): List<NLETrackSlot> {
        // Segments without a slot are dropped.
        return gestureViewModel.stickerSegments.mapNotNull { it.slot }
    }

    override fun getBoundingBox2(id: String): SizeF? {
        return gestureViewModel.getBoundingBox(id)
    }

    override fun getPlayPosition(): Long {
        // Falls back to 0 before any position has been posted.
        return gestureViewModel.playPosition.value ?: 0L
    }

    override fun showTextPanel() {
        stickerUIViewModel.showTextPanelEvent.value = BaseEvent()
    }

    override fun showPanelForSlot(slot: NLETrackSlot?) {
        slot?.let {// 文本贴纸显示文本面板，否则显示贴纸动画面板
            if (EditorExtras.isTextSticker(it)) {
                stickerUIViewModel.showTextPanelEvent.value = BaseEvent()
            } else {
                stickerUIViewModel.showStickerAnimPanelEvent.value = EventBus()
            }
        }
    }

    override fun onStickerSelected(id: String?, fromUser: Boolean) {
        // Read before any deletion, so the display listener still receives the segment being left.
        val segment = gestureViewModel.segmentState.value?.segment
        gestureView?.apply {
            onInfoStickerDisPlayChangeListener?.onStickerSelected(this, segment)
        }
        // 用户切换选中时，删除内容为空的文本贴纸
        if (fromUser && segment?.type == true && segment?.info?.text?.isBlank() == true) {
            deleteTextSticker(segment.id)
        }
        stickerUIViewModel.selectStickerEvent.value =
            gestureViewModel.getSelectInfoSticker(id)
    }

    /**
     * Removes the sticker in the view model, then announces a DELETE text operation to the UI.
     */
    private fun deleteTextSticker(id: String) {
        gestureViewModel.deleteTextStickOnChangeFocus(id)
        stickerUIViewModel.textOperation.value = TextOperationEvent(TextOperationType.DELETE)
    }

    /**
     * Maps transform coordinates in -1..1 (y up) to 0..1 (y down): (0,0) gives (0.5,0.5), and
     * (1,1) gives (1,0).
     */
    fun getSlotCenter(slot: NLETrackSlot): PointF {
        return PointF("${slot.transformX + 1}".toFloat() / 2f,
            "${-(slot.transformY - 1)}".toFloat() / 2f
        )
    }

    /**
     * Sticker size plus text-box rects; both scale and offset change the rects in place.
     */
    class StickerBounds(
        var size: SizeF,
        val textBoxes: List<RectF> = emptyList()
    ) {
        /**
         * Scales the size and each text box about center. A box centered at (10,10) with width 4,
         * scaled by 2 about (0,0), ends centered at (20,20) with width 8.
         */
        fun scale(center: PointF, scale: Float) {
            size = SizeF(size.width * scale, size.height * scale)
            textBoxes.forEach {
                val y = it.centerY() - center.y
                val deltaY = y * (scale - 1)
                val x = it.centerX() - center.x
                val deltaX = x * (scale - 1)

                val newY = it.centerY() + deltaY
                val newX = it.centerX() + deltaX
                val newWidth = it.width() + it.width() * (scale - 1)
                val newHeight = it.height() + it.height() * (scale - 1)
                it.set(
                    newX - (newWidth / 2),
                    newY - (newHeight / 2),
                    newX + (newWidth / 2),
                    newY + (newHeight / 2))
            }
        }

        /**
         * Moves only the text boxes; size is left unchanged.
         */
        fun offset(dx: Float, dy: Float) {
            for (t in textBoxes) {
                t.offset(dx, dy)
            }
        }
    }

    fun getStickerBounds(sticker: NLETrackSlot): StickerBounds {
        return computeStickerBounds(sticker)
    }

    /**
     * A missing bounding box becomes 0x0, and the text-box list is always empty here.
     */
    fun computeStickerBounds(sticker: NLETrackSlot): StickerBounds {
        val box =
            getBoundingBox2(sticker.id.toString()) ?: SizeF(0f, 0f)
        return StickerBounds(box, emptyList())
    }

    override fun isPanelsHidden(): Boolean {
        // A null visibility counts as hidden.
        return gestureViewModel.textPanelVisibility.value != true && gestureViewModel.stickerPanelVisibility.value != true
    }
    private val noopObserver by lazy {
        NoOpObserver
    }
    /**
     * Releases the view before each frame update on playback ticks.
     */
    private val playPositionObserver by lazy {
        Observer<Long> { position ->
            position?.let {
                editorListener.release()
                editorListener.updateFrame(it)
            }
        }
    }
    /**
     * Treats each selectedViewFrame value as a seek, so the transform is recomputed even if range
     * state is unchanged.
     */
    private val seekObserver by lazy {
        Observer<Long> { position ->
            position?.let {
                editorListener.updateFrame(it, true)
            }
        }
    }
    /**
     * Cancels the placeholder of the segment named by the event.
     */
    private val textBoundObserver by lazy {
        Observer<SegmentIdEvent?> { it ->
            it?.let {
                editorListener.selectSegment(it.segmentId)
            }
        }
    }
    private val selectedFrameObserver by lazy {
        Observer<BaseEvent?> { it ->
            editorListener.onRefresh()
        }
    }
    private val textPanelTabObserver by lazy {
        // A null event passes a null tab along with the current segment's text data.
        Observer<TextTabEvent?> {
            editorListener.showPanel(
                tab = it?.tab,
                segmentText = gestureViewModel.segmentState.value?.segment?.info
            )
        }
    }
    /**
     * The single handler that every observer above routes into; it reads and writes the
     * presenter's cached fields.
     */
    private val editorListener: TimelineListener by lazy {
        object : TimelineListener {
            override fun onTrackSlot(slot: NLETrackSlot?) {
                applySlot(gestureView, slot)
            }

            override fun updateFrame(frame: Long, isSeek: Boolean) {
                // Without an applied slot, frame updates do nothing.
                val slot = slot ?: return
                val inRange = slot.startTime <= frame && slot.endTime >= frame
                if (isSeek) {
                    val p = getSlotCenter(slot)
                    posX = p.x
                    posY = p.y
                    scale = slot.scale
                    rotation = slot.rotation.toInt()
                    baseRotation = rotation
                    stickerSize = getStickerBounds(slot)
                } else if (inTimeRange == inRange) {
                    return
                }
                inTimeRange = inRange
                if (inRange) {
                    gestureView?.show()
                    val id = slot.id.toString()
                    gestureView?.bindSticker(slot, stickerSize.size)
                    gestureView?.updatePosition(id, posX, posY)
                    gestureView?.updateRotation(id, rotation)
                } else {
                    gestureView?.hide()
                }
            }

            override fun onRefresh() {
                // Reads the transform directly from the slot, using EditorExtras.getSlotScale
                // instead of slot.scale, and leaves the cached posX/posY/scale fields untouched.
                val slot = slot ?: return
                if (inTimeRange) {
                    val p = getSlotCenter(slot)
                    val id = slot.id.toString()
                    val slotScale = EditorExtras.getSlotScale(slot)
                    gestureView?.updateTransform(
                        id,
                        p,
                        slotScale
                    )
                    gestureView?.updateRotation(id, slot.rotation)
                }
            }

            override fun setSegment(segment: SlotTextData?) {
                gestureView?.setTextData(segment)
            }

            override fun selectSegment(id: String) {
                gestureView?.cancelPlaceholder(id)
            }

            /**
             * The SlotTextData argument is forwarded as the segment text for the tab change.
             */
            override fun showPanel(tab: TextPanelTab?, index: SlotTextData?) {
                gestureView?.onTextPanelTabChanged(tab, index)
            }

            override fun release() {
                gestureView?.release()
            }
        }
    }
}
