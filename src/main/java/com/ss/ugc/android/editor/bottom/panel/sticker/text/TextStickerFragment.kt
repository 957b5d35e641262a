/*
 * Edits a text sticker's text through the activity-wide sticker view model. When the view is made,
 * the selected text sticker, if any, is read once and its content decoded into the input. The done
 * button then updates that sticker, or adds a new one when none was selected, and closes the
 * panel.
 */
package com.ss.ugc.android.editor.bottom.panel.sticker.text

import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.EditorExtras
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/**
 * Text panel: edits the text of the selected text sticker, or with none selected adds a text
 * sticker with the text typed.
 */
class TextStickerFragment : BaseUndoRedoFragment<StickerViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_text_sticker

    override fun getBaseViewModel(): StickerViewModel =
        EditViewModelFactory.getInstance(requireActivity()).get(StickerViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("文字")
        val input = view.findViewById<EditText>(R.id.text_input)!!
        val editing = viewModel.selectedTextSticker()
        // Content stored as JSON shows its text field; other content shows as it is, and a sticker
        // without content leaves the input empty.
        editing?.content?.let { input.setText(EditorExtras.decodeContent(it)) }
        view.findViewById<View>(R.id.text_done)!!.setOnClickListener {
            val text = input.text.toString()
            // Blank input changes nothing, yet the panel still closes.
            if (text.isNotBlank()) {
                if (editing != null) viewModel.updateText(editing, text) else viewModel.addTextSticker(text)
            }
            closeFragment()
        }
    }
}
