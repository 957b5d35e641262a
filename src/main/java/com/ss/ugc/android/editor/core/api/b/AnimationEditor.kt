/*
 * Contract for adding, timing and playing slot animations; applyAnim and updateDuration return the
 * affected NLETrackSlot, while the three lookups return nullable results.
 */
package com.ss.ugc.android.editor.core.api.b

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation

interface AnimationEditor {
    fun applyAnim(animParam: ApplyAnimParam): NLETrackSlot
    fun updateDuration(durationParam: UpdateDurationParam): NLETrackSlot
    fun playAnim(animParam: PlayAnimParam)
    /**
     * The path returned here matches the animPath parameter taken by getAnimDuration and
     * getAnimation.
     */
    fun getAnimPath(animType: String): String?
    fun getAnimDuration(animPath: String): Float?
    fun getAnimation(animPath: String): NLEVideoAnimation?
}
