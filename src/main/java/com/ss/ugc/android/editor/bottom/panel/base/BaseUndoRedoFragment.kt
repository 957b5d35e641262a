package com.ss.ugc.android.editor.bottom.panel.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.ss.ugc.android.editor.base.fragment.FragmentSwitcher

/**
 * A bottom panel of the editor: inflates its layout and works on the view model it names.
 */
abstract class BaseUndoRedoFragment<VM : ViewModel> : Fragment() {

    abstract val layoutId: Int

    abstract fun getBaseViewModel(): VM

    protected val viewModel: VM by lazy { getBaseViewModel() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    /** The panel's title, read out as the panel's description. */
    fun setPanelName(name: String) {
        view?.contentDescription = name
    }

    /** Removes this panel from its activity. */
    fun closeFragment() {
        FragmentSwitcher().hideFragment(this)
    }

    /** Back on an open panel closes it unless the panel handles it. */
    open fun onBackPressed() {
        closeFragment()
    }
}
