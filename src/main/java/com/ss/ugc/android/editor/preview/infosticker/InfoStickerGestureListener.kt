/*
 * Turns touch gestures on an info-sticker preview into selecting, dragging, pinch-scaling,
 * rotating, and toolbar actions on the selected sticker. Most handlers cast the layout to
 * InfoStickerGestureView and work on the state held by its stickerAdapters: normalized center
 * posX/posY, scale, rotation, pending touch offsets, snap flags and stickerSize. Each change is
 * then pushed to gestureViewModel, the display-change listener and the view's setters. Taps and
 * long presses hit-test stickers from the highest layer down, counting only stickers active at the
 * play position. Drags snap to the canvas center lines and rotations snap to multiples of 90
 * degrees, and the end callbacks tell gestureViewModel that the gesture is over.
 */
package com.ss.ugc.android.editor.preview.infosticker

import android.graphics.PointF
import android.graphics.RectF
import android.util.Log
import android.util.SizeF
import android.view.MotionEvent
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.data.TextPanelTab
import com.ss.ugc.android.editor.base.event.TextOperationEvent
import com.ss.ugc.android.editor.base.event.TextOperationType
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.preview.gesture.MoveGestureDetector
import com.ss.ugc.android.editor.preview.gesture.RotateGestureDetector
import com.ss.ugc.android.editor.preview.gesture.ScaleGestureDetector
import com.ss.ugc.android.editor.preview.gesture.StickerGestureListener
import com.ss.ugc.android.editor.preview.subvideo.VideoEditorGestureLayout
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin

/**
 * InfoStickerGestureView 的支持类
 */
class InfoStickerGestureListener : StickerGestureListener() {

  /**
   * A null event defers to the base class. The SEARCH tab and a missing slot list return false, so
   * the tap is not consumed. Otherwise the tap is always consumed, but selection and the text
   * panel only happen when a sticker is hit.
   */
  override fun onTapSelect(layout: VideoEditorGestureLayout, e: MotionEvent?): Boolean {
    if (e == null) {
      return super.onTapSelect(layout, e)
    }

    val gestureView = layout as InfoStickerGestureView
    if (gestureView.textPanelTab == TextPanelTab.SEARCH) {
      return false
    }

    val stickers = gestureView.stickerAdapters?.getStickerSlots() ?: return false
    val hit = findStickerAt(gestureView, stickers, e.x, e.y)
    if (hit != null) {
      gestureView.stickerAdapters?.onStickerSelected(hit.id.toString())
      gestureView.stickerAdapters?.showTextPanel()
    }

    return true
  }

  /**
   * Returns the first slot, in descending layer order, that is active at the play position and
   * whose rotated rectangle contains (x, y). Returns null when none match. Callers must already
   * have a non-null stickerAdapters.
   */
  private fun findStickerAt(
    gestureView: InfoStickerGestureView,
    stickers: List<com.bytedance.ies.nle.editor_jni.NLETrackSlot>,
    x: Float,
    y: Float
  ): com.bytedance.ies.nle.editor_jni.NLETrackSlot? {

    val playPosition = gestureView.stickerAdapters!!.getPlayPosition()
    // Highest layer first, so when stickers overlap the one drawn on top wins, because the loop
    // returns on the first match.
    val sorted = stickers.sortedWith(LayerComparator())

    for (slot in sorted) {
      val bounds = gestureView.stickerAdapters!!.computeStickerBounds(slot)
      val size = bounds?.size
      val rect = computeStickerRect(gestureView, slot, size) ?: continue

      // 时间有效性
      val startTime = slot.startTime
      val endTime = slot.endTime
      // Both ends are inclusive: a slot spanning 1000..2000 can be hit at exactly 1000 and at
      // 2000.
      if (startTime <= playPosition && endTime >= playPosition) {
        if (containsRotatedPoint(slot, rect, x, y)) {
          return slot
        }
      }
    }
    return null
  }

  /**
   * Rotates the touch point about the rectangle's center by the negated slot rotation. This maps
   * the point into the sticker's unrotated frame, so an axis-aligned contains test is enough.
   * Example: center (100,100) with rotation 90 gives cos 0 and sin -1, so a touch at (100,150)
   * maps to (150,100).
   */
  private fun containsRotatedPoint(
    slot: com.bytedance.ies.nle.editor_jni.NLETrackSlot,
    rect: RectF,
    x: Float,
    y: Float
  ): Boolean {
    val cx = rect.centerX()
    val cy = rect.centerY()

    val angle = -slot.rotation.toDouble() // 反向旋转补偿
    val cos = cos(Math.toRadians(angle))
    val sin = sin(Math.toRadians(angle))

    val rx = (x - cx) * cos - (y - cy) * sin + cx
    val ry = (x - cx) * sin + (y - cy) * cos + cy

    return rect.contains(rx.toFloat(), ry.toFloat())
  }

  /**
   * Size and center are fractions of the view, scaled to pixels. Example: size 0.2×0.1 on a
   * 1000×500 view is 200×50, and center (0.5,0.5) is (500,250), giving the rect 400,225 to
   * 600,275. A null size throws.
   */
  private fun computeStickerRect(
    gestureView: InfoStickerGestureView,
    slot: com.bytedance.ies.nle.editor_jni.NLETrackSlot,
    size: SizeF?
  ): RectF? {
    val w = size!!.getWidth() * gestureView.getMeasuredWidth()
    val h = size.getHeight() * gestureView.getMeasuredHeight()
    val center = gestureView.stickerAdapters!!.getSlotCenter(slot)
    val posX = center.x * gestureView.getMeasuredWidth() - w / 2
    val posY = center.y * gestureView.getMeasuredHeight() - h / 2
    val rect = RectF(posX, posY, posX + w, posY + h)
    rotateRect(rect, rect.centerX(), rect.centerY(), -slot.rotation.toFloat())
    return rect
  }

  /**
   * Moves the rectangle so that its center rotates about (cx, cy) by angleDegree. Only the
   * position changes; width, height and axis alignment stay the same. Example: center (10,0),
   * pivot (0,0), 90 degrees gives a new center of (0,10), so the offset is (-10, +10).
   */
  private fun rotateRect(rectF: RectF, cx: Float, cy: Float, angleDegree: Float) {
    val centerX = rectF.centerX()
    val centerY = rectF.centerY()
    val angle = Math.toRadians(angleDegree.toDouble())
    val sin = sin(angle).toFloat()
    val cos = cos(angle).toFloat()

    val x = cx + (centerX - cx) * cos - (centerY - cy) * sin
    val y = cy + (centerY - cy) * cos + (centerX - cx) * sin

    rectF.offset(x - centerX, y - centerY)
  }

  /**
   * Higher layer sorts first. sortedWith is stable, so slots with equal layers keep their input
   * order.
   */
  class LayerComparator : Comparator<com.bytedance.ies.nle.editor_jni.NLETrackSlot> {
    override fun compare(
      o1: com.bytedance.ies.nle.editor_jni.NLETrackSlot,
      o2: com.bytedance.ies.nle.editor_jni.NLETrackSlot
    ): Int {
      return o2.layer - o1.layer
    }
  }

  /**
   * Returning false declines the drag unless a sticker is selected and the play position is within
   * its time range.
   */
  override fun onDragStart(
    layout: VideoEditorGestureLayout,
    detector: MoveGestureDetector?,
    x: Float,
    y: Float
  ): Boolean {
    // 无选中或当前时间范围不能点击则直接返回
    val gestureView = layout as InfoStickerGestureView
    return gestureView.stickerAdapters!!.slot != null &&
      gestureView.stickerAdapters!!.inTimeRange
  }

  /**
   * Each move adds the detector's translation to touchX/touchY. If the sticker center plus the
   * pending offset lands within 30 px of a view center line, that axis snaps to 0.5 and the offset
   * is kept. Snapping therefore releases only after about 30 px of further accumulated movement.
   * Otherwise the offset is turned into a normalized step, added to pos, and cleared.
   */
  override fun onDragMove(layout: VideoEditorGestureLayout, detector: MoveGestureDetector): Boolean {
    // 无选中或当前时间范围不能点击则直接返回
    val gestureView = layout as InfoStickerGestureView
    val slot = gestureView.stickerAdapters!!.slot
    if (slot == null || gestureView.stickerAdapters!!.inTimeRange != true) {
      return super.onDragMove(layout, detector)
    }
    val width = gestureView.stickerAdapters!!.stickerSize.size.getWidth()
      .times(layout.getMeasuredWidth())
    val height = gestureView.stickerAdapters!!.stickerSize.size.getHeight()
      .times(layout.getMeasuredHeight())

    // posX/posY are in pixels here, and left/top record the top-left before this move, for the
    // pivot delta computed below.
    var posX = gestureView.stickerAdapters!!.posX.times(layout.getMeasuredWidth())
    var posY = gestureView.stickerAdapters!!.posY.times(layout.getMeasuredHeight())

    val left = posX - width / 2
    val top = posY - height / 2
    val stickerRect = RectF(
      left,
      top,
      left + width,
      top + height
    )
    rotateRect(
      stickerRect,
      stickerRect.centerX(),
      stickerRect.centerY(),
      -gestureView.stickerAdapters!!.rotation.toFloat()
    )


    val translateX = detector.getTranslation().x
    val translateY = detector.getTranslation().y

    // 拖动时不需要根据旋转角度调整偏移量，直接使用拖动距离即可
    gestureView.stickerAdapters!!.touchX += translateX
    gestureView.stickerAdapters!!.touchY += translateY

    // Example with view width 1000: center 480 and touchX 15 gives |500−495| = 5 < 30, so it
    // snaps. Center 300 and touchX 20 instead adds 0.02 to posX.
    if (abs((layout.getMeasuredWidth() / 2) - (stickerRect.centerX() + gestureView.stickerAdapters!!.touchX)) < 30) {
      gestureView.stickerAdapters!!.posX = 0.5f
      // 吸附垂直方向辅助线
      gestureView.stickerAdapters!!.isSelectable = true
    } else {
      gestureView.stickerAdapters!!.isSelectable = false
      gestureView.stickerAdapters!!.posX =
        gestureView.stickerAdapters!!.posX + (gestureView.stickerAdapters!!.touchX / layout.getMeasuredWidth())
      gestureView.stickerAdapters!!.touchX = 0f
    }
    if (abs((layout.getMeasuredHeight() / 2) - (stickerRect.centerY() + gestureView.stickerAdapters!!.touchY)) < 30) {
      gestureView.stickerAdapters!!.posY = 0.5f
      gestureView.stickerAdapters!!.isEditable = true
    } else {
      gestureView.stickerAdapters!!.isEditable = false
      gestureView.stickerAdapters!!.posY =
        gestureView.stickerAdapters!!.posY + (gestureView.stickerAdapters!!.touchY / layout.getMeasuredHeight())
      gestureView.stickerAdapters!!.touchY = 0f
    }

    // isSelectable records the x snap and isEditable the y snap. Their combination picks which
    // guide lines the view shows.
    if (gestureView.stickerAdapters!!.isEditable && gestureView.stickerAdapters!!.isSelectable) {
      gestureView.setAdsorbState(InfoStickerGestureView.AdsorbState.ALL)
    } else if (gestureView.stickerAdapters!!.isSelectable) {
      gestureView.setAdsorbState(InfoStickerGestureView.AdsorbState.VERTICAL)
    } else if (gestureView.stickerAdapters!!.isEditable) {
      gestureView.setAdsorbState(InfoStickerGestureView.AdsorbState.HORIZONTAL)
    } else {
      gestureView.setAdsorbState(InfoStickerGestureView.AdsorbState.NONE)
    }

    // The clamp runs after snapping and before any listener sees the value, so the center always
    // stays within 2% to 98% of each axis.
    gestureView.stickerAdapters!!.posX = max(
      0.02f,
      min(gestureView.stickerAdapters!!.posX, 0.98f)
    )
    gestureView.stickerAdapters!!.posY = max(
      0.02f,
      min(gestureView.stickerAdapters!!.posY, 0.98f)
    )

    // 新驱动
    gestureView.stickerAdapters!!.gestureViewModel?.changePosition(
      gestureView.stickerAdapters!!.posX,
      gestureView.stickerAdapters!!.posY
    )

    gestureView.onInfoStickerDisPlayChangeListener?.onDrag(
      layout,
      gestureView.stickerAdapters!!.posX,
      gestureView.stickerAdapters!!.posY
    )

    // 还原推算后的最新位置
    posX = gestureView.stickerAdapters!!.posX.times(layout.view.measuredWidth)
    posY = gestureView.stickerAdapters!!.posY.times(layout.view.measuredHeight)

    gestureView.stickerAdapters!!.pivotX =
      ((posX - (width / 2.0f)) - left) / layout.view.measuredWidth.toFloat()
    gestureView.stickerAdapters!!.pivotY =
      ((posY - (height / 2.0f)) - top) / layout.view.measuredHeight.toFloat()
    gestureView.stickerAdapters!!.stickerSize.offset(
      gestureView.stickerAdapters!!.pivotX,
      gestureView.stickerAdapters!!.pivotY
    )

    val stickerId = slot.id.toString()
    gestureView.setStickerSize(
      stickerId,
      gestureView.stickerAdapters!!.posX,
      gestureView.stickerAdapters!!.posY
    )
    gestureView.setTextItemRect(gestureView.stickerAdapters!!.stickerSize.textBoxes)
    return true
  }

  /**
   * Base handling runs first. Then gestureViewModel closes the drag and the guide lines are
   * cleared. stickerAdapters must be non-null here.
   */
  override fun onDragEnd(
      layout: VideoEditorGestureLayout,
      detector: MoveGestureDetector?
  ) {
    super.onDragEnd(layout, detector)
    val gestureView = layout as InfoStickerGestureView
    // 新驱动：拖动结束
    gestureView.stickerAdapters!!.gestureViewModel?.onGestureEnd()

    // 清除吸附辅助线
    gestureView.setAdsorbState(InfoStickerGestureView.AdsorbState.NONE)
  }

  /**
   * Same preconditions as a drag: a selected slot within its time range.
   */
  override fun canStartScale(
    layout: VideoEditorGestureLayout,
    detector: ScaleGestureDetector?
  ): Boolean {

    // 无选中或当前时间范围不能点击则直接返回
    val gestureView = layout as InfoStickerGestureView
    return gestureView.stickerAdapters!!.inTimeRange && gestureView.stickerAdapters!!.slot != null
  }

  override fun onPinchZoom(
      layout: VideoEditorGestureLayout,
      detector: ScaleGestureDetector?
  ): Boolean {
    // A null detector becomes a factor of 1.0, which keeps the scale but still refreshes the size
    // and text boxes.
    return scaleSticker(layout, if (detector != null) detector.getScaleFactor() else 1.0f)
  }

  /**
   * f multiplies the current scale. Used by pinch zoom and callable directly. Returns false when
   * nothing is selected, the play position is outside the slot's time range, or f is NaN or
   * infinite.
   */
  fun scaleSticker(
    layout: VideoEditorGestureLayout,
    f: Float
  ): Boolean {
    // 无选中或当前时间范围不能点击则直接返回
    val gestureView = layout as InfoStickerGestureView
    val slot = gestureView.stickerAdapters!!.slot
    if (slot == null || gestureView.stickerAdapters!!.inTimeRange != true) {
      return false
    }
    if (f.isInfinite() || f.isNaN()) {
      Log.e("InfoStickerGestureListener", "scale is invalid:$f")
      return false;
    }
    // A product outside 0..200 consumes the gesture without changing anything. Example: scale 150
    // with f 1.5 gives 225, so nothing is applied.
    val newScale = gestureView.stickerAdapters!!.scale * f

    if (EditorExtras.isRestrictedSlot(slot)) {
      if (newScale < 0f || newScale > 200f) {
        return true
      }
    } else {
      if (newScale < 0f || newScale > 200f) {
        return true
      }
    }

    // The stored scale is updated before the view model, which receives the relative factor f
    // rather than the absolute scale. stickerSize is then scaled about the current center (posX,
    // posY) before the view is resized.
    gestureView.stickerAdapters!!.scale = newScale

    // 新驱动
    gestureView.stickerAdapters!!.gestureViewModel?.scale(f)
    gestureView.onInfoStickerDisPlayChangeListener?.onScale(
      layout,
      f
    )

    gestureView.stickerAdapters!!.stickerSize.scale(
      PointF(
        gestureView.stickerAdapters!!.posX,
        gestureView.stickerAdapters!!.posY
      ), f
    )

    gestureView.resizeSticker(slot, gestureView.stickerAdapters!!.stickerSize.size)

    val stickerId = slot.id.toString()
    gestureView.setStickerSize(
      stickerId,
      gestureView.stickerAdapters!!.posX,
      gestureView.stickerAdapters!!.posY
    )
    gestureView.setTextItemRect(gestureView.stickerAdapters!!.stickerSize.textBoxes)
    return true
  }

  /**
   * Recording a multiple-of-90 base rotation as focusIndex makes onPinchRotate treat that angle as
   * already released. The sticker therefore does not snap back to it at the start of a rotation.
   */
  override fun onRotationStart(
    layout: VideoEditorGestureLayout,
    detector: RotateGestureDetector?
  ): Boolean {
    val gestureView = layout as InfoStickerGestureView

    if (gestureView.stickerAdapters!!.slot == null || gestureView.stickerAdapters!!.inTimeRange != true) {
      return false
    }
    if (gestureView.stickerAdapters!!.baseRotation.rem(90) == 0) {

      gestureView.stickerAdapters!!.focusIndex = gestureView.stickerAdapters!!.baseRotation
    }
    return true
  }

  /**
   * angle arrives in radians. Each delta is wrapped into -180..180 degrees and subtracted into
   * opacity, which here holds the running rotation sum of the gesture. The candidate is
   * baseRotation plus that sum truncated to Int. Example: base 0 and sum -3.7 give -3.
   */
  override fun onPinchRotate(
    layout: VideoEditorGestureLayout,
    angle: Float
  ): Boolean {
    val gestureView = layout as InfoStickerGestureView

    if (gestureView.stickerAdapters == null) {
      return true
    }

    val slot = gestureView.stickerAdapters!!.slot

    if (slot == null || gestureView.stickerAdapters!!.inTimeRange != true) {
      return super.onPinchRotate(layout, angle)
    }

    // 旋转角度限制在（-180，180]范围内
    var fAngle = Math.toDegrees(angle.toDouble())
    while (fAngle > 180) {
      fAngle -= 360
    }
    while (fAngle < -180) {
      fAngle += 360
    }
    gestureView.stickerAdapters!!.opacity = gestureView.stickerAdapters!!.opacity - fAngle.toFloat()
    val baseRotation = gestureView.stickerAdapters!!.baseRotation + gestureView.stickerAdapters!!.opacity.toInt()
    // 如果角度不变，无需进一步操作，直接返回
    if (gestureView.stickerAdapters!!.rotation == baseRotation) {
      return true
    }
    // 用于接近其中某个角度时的匹配目标
    val remainder = baseRotation.rem(90)
    val rotateTarget = if (remainder == 0) {
      baseRotation
    } else if (abs(remainder) < 10) {
      baseRotation - remainder
    } else if (abs(remainder) > 80) {
      baseRotation + ((if (remainder < 0) -90 else 90) - remainder)
    } else {
      -1
    }

    // 处于吸附高亮状态
    if (gestureView.stickerAdapters!!.isHighlighted == true) {
      // 在接近时的角度上下波动，保持吸附高亮状态
      if (rotateTarget != -1 && (gestureView.stickerAdapters!!.selectedIndex != 0 || rotateTarget >= baseRotation) && (gestureView.stickerAdapters!!.selectedIndex != 1 || rotateTarget <= baseRotation)) {
        return true
      }
      // 不在吸附方向，则认为已经脱离吸附，正常旋转
      gestureView.stickerAdapters!!.rotation = baseRotation
      gestureView.stickerAdapters!!.isHighlighted = false
    } else {
      // With no target, rotation is free and focusIndex is cleared, so a later approach can snap
      // again. A new target snaps and records its direction. A target equal to focusIndex stays
      // free, so an angle that was just released does not grab the sticker again.
      if (rotateTarget == -1) {
        gestureView.stickerAdapters!!.rotation = baseRotation
        gestureView.stickerAdapters!!.focusIndex = -1
      } else {
        if (rotateTarget != gestureView.stickerAdapters!!.focusIndex) {
          gestureView.stickerAdapters!!.rotation = rotateTarget
          gestureView.stickerAdapters!!.focusIndex = rotateTarget
          gestureView.stickerAdapters!!.selectedIndex = if (rotateTarget <= baseRotation) 1 else 0
          gestureView.stickerAdapters!!.isHighlighted = true
        } else {
          gestureView.stickerAdapters!!.rotation = baseRotation
        }
      }
    }

    // Only the outgoing value is wrapped, and % keeps the sign: 450 becomes 90 and -450 becomes
    // -90. The stored rotation is not wrapped.
    val convertedRotation = gestureView.stickerAdapters!!.rotation % 360f

    // 新驱动
    gestureView.stickerAdapters!!.gestureViewModel?.rotate(convertedRotation)
    gestureView.onInfoStickerDisPlayChangeListener?.onRotate(
      layout,
      convertedRotation
    )
    val stickerId = slot.id.toString()
    gestureView.setStickerRotation(stickerId, gestureView.stickerAdapters!!.rotation)
    return true
  }

  /**
   * Tells the view model the scale/rotate gesture has ended, then returns the base result.
   */
  override fun onScaleRotateEnd(
    layout: VideoEditorGestureLayout,
    degree: Float
  ) : Boolean {
    val gestureView = layout as InfoStickerGestureView
    // 新驱动：旋转结束
    gestureView.stickerAdapters?.gestureViewModel?.onScaleRotateEnd()
    return super.onScaleRotateEnd(layout, degree)
  }


  /**
   * On a long-press hit, that sticker is selected. On a miss, selection is cleared only if the
   * panels are hidden; otherwise nothing changes. Any non-null event is consumed.
   */
  override fun onPressSelect(layout: VideoEditorGestureLayout, e: MotionEvent?): Boolean {
    if (e == null) {
      return super.onPressSelect(layout, e)
    }
    val gestureView = layout as InfoStickerGestureView

    val stickerAdapters = gestureView.stickerAdapters
    if (stickerAdapters != null) {
      val stickers = stickerAdapters.getStickerSlots() ?: return false
      val slot = findStickerAt(gestureView, stickers, e.x, e.y)

      if (slot == null) {
        if (stickerAdapters.isPanelsHidden()) {
          stickerAdapters.onStickerSelected(null, true)
        }
      } else {
        stickerAdapters.onStickerSelected(slot.id.toString(), true)
      }
    }

    // 必须消耗掉事件
    return true
  }

  /**
   * Shows the panel for whatever slot is currently selected, which may be null.
   */
  fun refreshSelection(layout: VideoEditorGestureLayout) {
    val gestureView = layout as InfoStickerGestureView
    gestureView.stickerAdapters?.showPanelForSlot(gestureView.stickerAdapters?.slot)
  }

  /**
   * Removes the sticker through the view model first, then posts a DELETE text event for the text
   * UI.
   */
  fun deleteSticker(layout: VideoEditorGestureLayout) {
    val gestureView = layout as InfoStickerGestureView
    gestureView.stickerAdapters?.let {
      it.gestureViewModel.remove()
      it.stickerUIViewModel.textOperation.value = TextOperationEvent(TextOperationType.DELETE)
    }
  }

  fun copySticker(layout: VideoEditorGestureLayout) {
    val gestureView = layout as InfoStickerGestureView
    gestureView.stickerAdapters?.let {
      it.gestureViewModel.copy()
    }
  }

  /**
   * Combined scale and rotate step. scale is a factor and rotateAngle is in degrees, truncated to
   * Int. Unlike the pinch path, this does not check the time range or the 0..200 scale bound.
   */
  fun scaleAndRotate(layout: VideoEditorGestureLayout, scale: Float, rotateAngle: Float) {
    val gestureView = layout as InfoStickerGestureView
    // 无选中则直接返回
    gestureView.stickerAdapters?.let {
      val slot = gestureView.stickerAdapters!!.slot
      if (slot == null) {
        return
      }
      // 计算新的缩放
      val width = gestureView.stickerAdapters!!.stickerSize.size.width * scale
      val height = gestureView.stickerAdapters!!.stickerSize.size.height * scale

      // A non-finite width or height aborts before any state changes.
      if (width.isInfinite() or width.isNaN() || height.isInfinite() or height.isNaN()) {
        return
      }

      gestureView.stickerAdapters!!.stickerSize.scale(
        PointF(gestureView.stickerAdapters!!.posX, gestureView.stickerAdapters!!.posY), scale)

      gestureView.stickerAdapters!!.scale = gestureView.stickerAdapters!!.scale * scale
      // 计算新的旋转
      gestureView.stickerAdapters!!.rotation = (gestureView.stickerAdapters!!.rotation + rotateAngle.toInt()) % 360

      //  驱动数据
      gestureView.stickerAdapters!!.gestureViewModel?.scaleRotate(scale, gestureView.stickerAdapters!!.rotation)

      //  驱动显示
      gestureView.resizeSticker(slot, gestureView.stickerAdapters!!.stickerSize.size)

      val stickerId = slot.id.toString()
      gestureView.setStickerRotation(
        stickerId, gestureView.stickerAdapters!!.rotation
      )

      gestureView.setStickerSize(
        stickerId,
        gestureView.stickerAdapters!!.posX,
        gestureView.stickerAdapters!!.posY
      )
      gestureView.setTextItemRect(gestureView.stickerAdapters!!.stickerSize.textBoxes)

    }
  }

  /**
   * Call after a sequence of scaleAndRotate steps so the view model closes the gesture.
   */
  fun finishScaleRotate(layout: VideoEditorGestureLayout) {
    val gestureView = layout as InfoStickerGestureView
    // 新驱动：旋转结束
    gestureView.stickerAdapters?.gestureViewModel?.onScaleRotateEnd()
  }

  /**
   * Flipping is handled entirely by the view model; no local state changes.
   */
  fun flipSticker(layout: VideoEditorGestureLayout) {
    val gestureView = layout as InfoStickerGestureView
    gestureView.stickerAdapters?.gestureViewModel?.flip()
  }

  companion object
}
