/*
 * Translates editor function-type strings into the names sent with reported events. It uses a
 * fixed lookup table filled once at construction, and unknown types pass through unchanged.
 */
package com.bd.ad.v.game.center.videoeditor.callback

import com.ss.ugc.android.editor.base.EditorCallbacks

// Maps editor function types to the names used in reported events.
class FunctionTypeMapper : EditorCallbacks.FunctionTypeConverter {
    private val typeNameMap = HashMap<String, String>()

    init {
        typeNameMap["cut"] = "cut"
        typeNameMap["audio"] = "audio"
        typeNameMap["text_sticker"] = "text"
        typeNameMap["sticker"] = "sticker"
        typeNameMap["canvas"] = "canvas_scale"
        typeNameMap["pip"] = "pip"

        // Sub-operations of the cut panel get their own event names, for example type_cut_mirror
        // is reported as flip.
        typeNameMap["type_cut_split"] = "split"
        typeNameMap["type_cut_delete"] = "delete"
        typeNameMap["type_cut_speed"] = "speed"
        typeNameMap["type_cut_rotate"] = "rotate"
        typeNameMap["type_cut_mirror"] = "flip"
        typeNameMap["type_cut_reverse"] = "reverse"
        typeNameMap["type_cut_volume"] = "volume"
        typeNameMap["type_cut_anim"] = "animation"

    }

    override fun mapFunctionType(functionType: String): String {
        // Returns the table value when the key exists and the input otherwise, so "text_sticker"
        // becomes "text" while an unlisted "filter" comes back as "filter".
        return if (typeNameMap.containsKey(functionType)) {
            typeNameMap[functionType]!!
        } else {
            functionType
        }
    }
}
