/*
 * Works out output width and height from a resolution and a ratio, rounding each down to a
 * multiple of 16.
 */
package com.ss.ugc.android.editor.core.api.video

class ResolutionParam
constructor(private val resolution: Int, private val ratio: Float) {
    private val name: String = ""
    // Integer division rounds down: for example 1080 / 16 * 16 gives 1072.
    val width: Int = resolution / 16 * 16

    // Height is resolution / ratio, truncated and then rounded down: 1080 / 0.5625 gives 1920,
    // which stays 1920.
    val height: Int = (resolution / ratio).toInt() / 16 * 16

    override fun toString(): String {
        return "name:$name " + "resolution:$resolution " + "ratio:$ratio " + "width:$width " + "height:$height"
    }

}
