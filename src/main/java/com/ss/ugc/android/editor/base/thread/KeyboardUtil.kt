/*
 * Shows or hides the soft keyboard for an EditText through the InputMethodManager system service.
 */
package com.ss.ugc.android.editor.base.thread

import android.content.Context
import android.os.ResultReceiver
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/**
 * 软键盘工具类
 */
object KeyboardUtil {
    fun showSoftInput(
        editText: EditText,
        flags: Int,
        isFocusable: Boolean,
        selectAll: Boolean = true,
        receiver: ResultReceiver? = null
    ) {
        with(editText) {
            visibility = View.VISIBLE
            this.isFocusable = true // 设置为true，可向editText中输入（弹出软键盘）
            isFocusableInTouchMode = true
            // This isFocusable is the parameter, shadowing the view property set above. The view
            // is always made focusable, but focus is requested only when the parameter is true.
            if (isFocusable) {
                requestFocus()
            }

            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(this, flags, receiver)
            // When selectAll is true the cursor goes after the last character, e.g. position 5 for
            // hello.
            if(selectAll) {
                // 光标始终显示在末尾
                setSelection(text.toString().length)
            }
        }
    }

    fun hideSoftInput(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(editText.windowToken, 0)
    }

}
