/*
 * Shows and removes fragments in one activity, tagging each with its class's canonical name so
 * lookups find one instance per class. setHostActivity must run before showFragment, and
 * containerId must be nonzero. hideFragment uses the fragment's own activity instead.
 */
package com.ss.ugc.android.editor.base.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class FragmentSwitcher @JvmOverloads constructor(
    private val containerId: Int? = null
) {

    private var hostActivity: FragmentActivity? = null

    fun setHostActivity(activity: FragmentActivity): FragmentSwitcher {
        this.hostActivity = activity
        return this
    }

    fun showFragment(fragment: Fragment) {
        if (isReady()) {
            hostActivity!!.supportFragmentManager.apply {
                val transaction = beginTransaction()
                // A fragment already added under this tag is reused, and shown if hidden;
                // otherwise the passed instance is added to the container.
                var fragmentCached = findFragmentByTag(fragment.javaClass.canonicalName)
                if(null != fragmentCached && fragmentCached.isAdded){
                    if(fragmentCached.isHidden){
                        transaction.show(fragmentCached)
                    }
                }else{
                    transaction.add(containerId!!, fragment, fragment.javaClass.canonicalName)
                }
                // Commits synchronously, so a following lookup by tag sees the change, and does
                // not fail after the activity has saved its state.
                transaction.commitNowAllowingStateLoss()
            }
        }
    }

    fun hideFragment(fragment: Fragment) {
        if(null != fragment.activity){
            fragment.activity!!.supportFragmentManager.apply {
                var fragmentCached = findFragmentByTag(fragment.javaClass.canonicalName)
                if(null != fragmentCached && fragmentCached.isAdded) {
                    beginTransaction().remove(fragment).commitNowAllowingStateLoss()
                }
            }
        }
    }


    /**
     * Never returns false: a null or zero containerId or a missing host activity throws.
     */
    private fun isReady(): Boolean {
        return if (containerId != null && containerId != 0 && hostActivity != null) {
            true
        } else {
            throw IllegalStateException("containerId or hostActivity is null.")
        }
    }

}
