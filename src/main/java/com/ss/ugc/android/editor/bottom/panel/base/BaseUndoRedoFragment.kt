package com.ss.ugc.android.editor.bottom.panel.base

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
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

    /**
     * Fills the row with one item per label, the selected one highlighted; a tap selects the item
     * and passes its index on.
     */
    protected fun fillChoices(row: LinearLayout, labels: List<String>, selected: Int, onPick: (Int) -> Unit) {
        row.removeAllViews()
        val pad = (12 * resources.displayMetrics.density).toInt()
        labels.forEachIndexed { index, label ->
            row.addView(TextView(row.context).apply {
                text = label
                setPadding(pad, pad, pad, pad)
                setTextColor(if (index == selected) Color.WHITE else Color.GRAY)
                setOnClickListener {
                    for (i in 0 until row.childCount) {
                        (row.getChildAt(i) as TextView).setTextColor(if (i == index) Color.WHITE else Color.GRAY)
                    }
                    onPick(index)
                }
            })
        }
    }

    /** Passes the slider's value on when the finger lifts from it. */
    protected fun onSeekDone(seek: SeekBar, onDone: (Int) -> Unit) {
        seek.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                onDone(seekBar.progress)
            }
        })
    }

    /** Back on an open panel closes it unless the panel handles it. */
    open fun onBackPressed() {
        closeFragment()
    }
}
