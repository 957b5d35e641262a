package com.ss.ugc.android.editor.bottom

import androidx.fragment.app.FragmentActivity
import com.ss.ugc.android.editor.base.functions.FuncItem
import com.ss.ugc.android.editor.bottom.handler.BaseHandler
import com.ss.ugc.android.editor.bottom.handler.impl.AdjustHandler
import com.ss.ugc.android.editor.bottom.handler.impl.AnimHandler
import com.ss.ugc.android.editor.bottom.handler.impl.AudioHandler
import com.ss.ugc.android.editor.bottom.handler.impl.CanvasHandler
import com.ss.ugc.android.editor.bottom.handler.impl.CutCropHandler
import com.ss.ugc.android.editor.bottom.handler.impl.CutHandler
import com.ss.ugc.android.editor.bottom.handler.impl.FilterHandler
import com.ss.ugc.android.editor.bottom.handler.impl.PipHandler
import com.ss.ugc.android.editor.bottom.handler.impl.SpeedHandler
import com.ss.ugc.android.editor.bottom.handler.impl.StickerHandler
import com.ss.ugc.android.editor.bottom.handler.impl.TextStickerEditHandler
import com.ss.ugc.android.editor.bottom.handler.impl.TextStickerHandler
import com.ss.ugc.android.editor.bottom.handler.impl.TransitionHandler
import com.ss.ugc.android.editor.bottom.handler.impl.VideoEffectHandler
import com.ss.ugc.android.editor.bottom.handler.impl.VideoMaskHandler
import com.ss.ugc.android.editor.bottom.handler.impl.VolumeHandler

/**
 * The bottom bar's functions: hands a selected function type to the handler that accepts it,
 * whose panels open in the container view.
 */
class FunctionManager(activity: FragmentActivity, containerId: Int) {

    /** The first handler that accepts a type handles it: crop goes to CutCropHandler. */
    private val handlers: List<BaseHandler> = listOf(
        CutCropHandler(activity, containerId),
        CutHandler(activity, containerId, this),
        AdjustHandler(activity, containerId),
        AnimHandler(activity, containerId),
        AudioHandler(activity, containerId),
        CanvasHandler(activity, containerId),
        FilterHandler(activity, containerId),
        PipHandler(activity, containerId),
        SpeedHandler(activity, containerId),
        StickerHandler(activity, containerId),
        TextStickerEditHandler(activity, containerId),
        TextStickerHandler(activity, containerId),
        TransitionHandler(activity, containerId),
        VideoEffectHandler(activity, containerId),
        VideoMaskHandler(activity, containerId),
        VolumeHandler(activity, containerId)
    )

    /**
     * The functions the bar shows, each of a type a handler takes; cut opens the clip's own
     * functions.
     */
    val functions: List<FuncItem> = listOf(
        FuncItem("cut", "剪辑", listOf(
            FuncItem("type_cut_split", "分割"),
            FuncItem("type_cut_delete", "删除"),
            FuncItem("speed", "变速"),
            FuncItem("type_cut_volume", "音量"),
            FuncItem("type_cut_rotate", "旋转"),
            FuncItem("type_cut_mirror", "镜像"),
            FuncItem("type_cut_reverse", "倒放"),
            FuncItem("type_cut_crop", "裁剪"),
            FuncItem("anim_in", "入场动画"),
            FuncItem("anim_out", "出场动画"),
            FuncItem("anim_all", "组合动画"),
            FuncItem("type_cut_filter", "滤镜"),
            FuncItem("type_cut_adjust", "调节"),
            FuncItem("type_video_mask", "蒙版"),
            FuncItem("type_cut_blendmode", "混合模式")
        )),
        FuncItem("audio", "音频"),
        FuncItem("text_sticker", "文字"),
        FuncItem("image_sticker", "贴纸"),
        FuncItem("type_video_effect_add", "特效"),
        FuncItem("filter", "滤镜"),
        FuncItem("adjust", "调节"),
        FuncItem("canvas", "比例"),
        FuncItem("type_cut_pip", "画中画")
    )

    /** Runs the function of this type; false when no handler takes it. */
    fun selectFunction(type: String): Boolean {
        val item = FuncItem(type)
        val handler = handlers.firstOrNull { it.accepts(item) } ?: return false
        handler.handle(item)
        return true
    }
}
