/*
 * Lets the user pick an image with the system content picker and adds it as a sticker through the
 * activity-wide sticker view model. A tap on the pick button starts the picker under
 * REQUEST_IMAGE, and onActivityResult later passes the returned URI, as a string, to
 * addImageSticker.
 */
package com.ss.ugc.android.editor.bottom.panel.sticker.image

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ss.ugc.android.editor.base.viewmodel.StickerViewModel
import com.ss.ugc.android.editor.bottom.R
import com.ss.ugc.android.editor.bottom.panel.base.BaseUndoRedoFragment
import com.ss.ugc.android.editor.core.vm.EditViewModelFactory

/** Sticker panel: picks an image with the system picker and adds it as a sticker. */
class ImageStickerFragment : BaseUndoRedoFragment<StickerViewModel>() {

    override val layoutId: Int
        get() = R.layout.fragment_image_sticker

    override fun getBaseViewModel(): StickerViewModel =
        EditViewModelFactory.getInstance(requireActivity()).get(StickerViewModel::class.java)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setPanelName("贴纸")
        view.findViewById<View>(R.id.sticker_pick)!!.setOnClickListener {
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_IMAGE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val uri = data?.data
        // Only this panel's request with an OK result and a URI adds a sticker; a cancelled pick
        // or another request's answer changes nothing.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && uri != null) {
            viewModel.addImageSticker(uri.toString())
        }
    }

    private companion object {
        const val REQUEST_IMAGE = 11
    }
}
