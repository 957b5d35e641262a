/*
 * Drives the video-effect bar items: add and replace open VideoEffectFragment in the matching
 * WorkPos mode, and apply opens ApplyEffectFragment. Copy and delete call VideoEffectViewModel
 * directly, which is fetched from EditViewModelFactory only when first needed. Copy is skipped on
 * rapid repeated clicks.
 */
package com.ss.ugc.android.editor.bottom.handler.impl

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.data.FuncItem
import com.ss.ugc.android.editor.base.thread.ClickUtils
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.videoeffect.ApplyEffectFragment
import com.ss.ugc.android.editor.bottom.videoeffect.VideoEffectFragment
import com.ss.ugc.android.editor.bottom.videoeffect.VideoEffectViewModel
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

class VideoEffectHandler(activity: FragmentActivity, position: Int) : BaseHandler(activity, position) {

    /**
     * Each entry also needs a branch in handle, or it is accepted yet ignored.
     */
    private val types = mutableListOf("type_video_effect_add", "video_effect_replace", "video_effect_copy", "video_effect_apply", "video_effect_delete")

    private val videoEffectViewModelLazy = lazy {
        EditViewModelFactory.getInstance(activity).get(VideoEffectViewModel::class.java)
    }

    override fun accepts(funcItem: FuncItem): Boolean = types.contains(funcItem.type)

    override fun handle(funcItem: FuncItem) {
        when (funcItem.type) {
            "type_video_effect_add" -> showFragment(
                VideoEffectFragment(
                    VideoEffectFragment.WorkPos.ADD
                )
            )
            "video_effect_replace" -> showFragment(
                VideoEffectFragment(
                    VideoEffectFragment.WorkPos.REPLACE
                )
            )
            "video_effect_copy" -> {
                // The return leaves handle entirely, so a click that ClickUtils.isFastClick()
                // flags makes no copy.
                if (ClickUtils.isFastClick()) {
                    return
                }
                videoEffectViewModel.copyVideoEffect()
            }
            "video_effect_apply" -> showFragment(ApplyEffectFragment())
            "video_effect_delete" -> videoEffectViewModel.deleteEffect()
            else -> {
            }
        }
    }

    /**
     * This is kept below videoEffectViewModelLazy so the delegate sees an initialized field.
     */
    private val videoEffectViewModel by videoEffectViewModelLazy

}
