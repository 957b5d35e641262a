/*
 * Shows one non-cancelable loading dialog under the fragment tag "tag_app_loading", with an
 * optional message in the tv_content TextView. show() looks for that tag first: a found instance
 * gets its stored text and, when its view exists, the TextView updated in place, and a new
 * instance gets the text applied later in onViewCreated. dismiss() finds the same tag and closes
 * it. onStart() then narrows the root view to wrap its content and centers it. Most methods first
 * ask PatchProxy and return early when it reports the call as supported.
 */
package com.bd.ad.v.game.center.utils

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.common.base.BaseDialogFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

class LoadingDialogFragment : BaseDialogFragment() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Shows the loading dialog, reusing an already added one and updating its text.
         */
        @JvmStatic
        @JvmOverloads
        fun show(fragmentManager: FragmentManager, text: CharSequence? = null) {
            if (PatchProxy.proxy(
                    arrayOf(fragmentManager, text),
                    this,
                    changeQuickRedirect,
                    false,
                    14891
                ).isSupported
            ) {
                return
            }
            // The safe cast yields null if no fragment holds the tag or it is another type, and
            // then a new dialog is added.
            val dialog = fragmentManager.findFragmentByTag("tag_app_loading") as? LoadingDialogFragment
            if (dialog != null) {
                dialog.text = text
                // A null text still clears the stored field but leaves the shown message as it is.
                // An empty text hides the TextView, for example show(fm, "") on an open dialog
                // sets it to GONE.
                text?.let {
                    dialog.view?.let { v ->
                        v.findViewById<TextView>(R.id.tv_content)?.apply {
                            this.text = it
                            visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
                        }
                    }
                }
                dialog.show(fragmentManager, "tag_app_loading")
            } else {
                val fragment = LoadingDialogFragment()
                fragment.text = text
                fragment.show(fragmentManager, "tag_app_loading")
            }
        }

        @JvmStatic
        fun dismiss(fragmentManager: FragmentManager) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(fragmentManager),
                    this,
                    changeQuickRedirect,
                    false,
                    14890
                ).isSupported
            ) return
            val dialog = fragmentManager.findFragmentByTag("tag_app_loading") as? LoadingDialogFragment
            // Allowing state loss lets this run after the host saved its state; nothing happens
            // when no dialog has the tag.
            dialog?.dismissAllowingStateLoss()
        }
    }

    private var text: CharSequence? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                14894
            ).isSupported) {
            return
        }
        super.onCreate(savedInstanceState)
        // Back presses and outside touches do not close the dialog, so it stays until dismissed in
        // code.
        isCancelable = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val result: PatchProxyResult = PatchProxy.proxy(
            arrayOf(inflater, container, savedInstanceState),
            this,
            changeQuickRedirect,
            false,
            14899
        )
        if (result.isSupported) {
            // When the call is handled elsewhere, that result is used as the dialog's view instead
            // of the inflated layout.
            return result.result as View
        }
        return inflater.inflate(R.layout.dialog_app_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(
                arrayOf(view, savedInstanceState),
                this,
                changeQuickRedirect,
                false,
                14897
            ).isSupported
        ) {
            return
        }
        super.onViewCreated(view, savedInstanceState)
        // With no text the TextView is hidden rather than left showing the layout's own content.
        if (text.isNullOrEmpty()) {
            view.findViewById<TextView>(R.id.tv_content)?.visibility = View.GONE
        } else {
            view.findViewById<TextView>(R.id.tv_content)?.text = text
        }
    }

    override fun onStart() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(),
                this,
                changeQuickRedirect,
                false,
                14895
            ).isSupported
        ) {
            return
        }
        super.onStart()
        // By onStart the view sits in the dialog window and has layout params. The safe cast
        // leaves everything unchanged if they are not FrameLayout params.
        val params = view?.layoutParams as? FrameLayout.LayoutParams
        params?.apply {
            width = FrameLayout.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
            // Assigning the params back makes the view apply the new width and gravity.
            view?.layoutParams = this
        }
    }

    /**
     * The window behind the dialog is not darkened.
     */
    override fun isDimBehindEnabled(): Boolean {
        return false
    }
}
