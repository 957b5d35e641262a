/*
 * Generic callback reporting the chosen item and its list position.
 */
package com.ss.ugc.android.editor.bottom.panel.music

interface ItemSelectListener<T> {

    fun onItemSelected(item: T, position: Int)
}
