/*
 * Pager fragment that shows only an empty white layout and reports tab type 2. Instances come from
 * newInstance, which delegates to the shared Factory. newInstance and Factory.createInstance each
 * consult PatchProxy with their own redirect field first, and a supported result is returned in
 * place of a new fragment. onCreateView inflates the same layout that getLayoutId returns.
 */
package com.bd.ad.v.game.center.gamedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.base.ViewPagerFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class EmptyGameCircleFragment : ViewPagerFragment() {

    companion object {

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun newInstance(): EmptyGameCircleFragment {
            val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), null, patchRedirect, true, 21309)
            return if (patchProxyResult.isSupported) patchProxyResult.result as EmptyGameCircleFragment else factory.createInstance()
        }

        val factory = Factory()

        class Factory internal constructor() {
            companion object {
                @JvmField
                var patchRedirect: ChangeQuickRedirect? = null
            }

            fun createInstance(): EmptyGameCircleFragment {
                // This reads the Factory's own redirect field, not the outer companion's, so
                // createInstance and newInstance are proxied independently.
                val patchRedirect = Factory.patchRedirect
                val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 21308)
                return if (patchProxyResult.isSupported) patchProxyResult.result as EmptyGameCircleFragment else EmptyGameCircleFragment()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(inflater, container, savedInstanceState), this, patchRedirect, false, 21310)
        // attachToRoot is false because a fragment's view must be returned unattached; the
        // fragment manager adds it to the container.
        return if (patchProxyResult.isSupported) patchProxyResult.result as View? else inflater.inflate(R.layout.view_empty_white, container, false)
    }

    override fun getLayoutId(): Int = R.layout.view_empty_white

    override fun getTabType(): Int {
        return 2
    }
}
