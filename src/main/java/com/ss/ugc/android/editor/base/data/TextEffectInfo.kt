/*
 * Describes a text effect resource. Data-class equality compares every field, but toString prints
 * only name.
 */
package com.ss.ugc.android.editor.base.data

data class TextEffectInfo(
    val path: String,
    val type: String,
    val resourceId: String,
    val value: Float = 0f,
    val effectId: String = "",
    val name: String = "",
    val categoryName: String = "",
    val categoryId: String = "",
    val materialId: String? = null,
    val sourcePlatform: Int = 0
) {
    override fun toString(): String =
        "TextEffectInfo(name='$name')"
}
