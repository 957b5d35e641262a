/*
 * Opens the multi-account manager screen from a fragment and waits for a result, tagging the
 * launch with launch_type 2 and the caller's gamePn.
 */
package com.bd.ad.v.game.center.func.login.multiaccounts

import com.bd.ad.v.game.center.mine.multiaccounts.MultiAccountManagerActivity
import android.content.Intent
import com.bd.ad.v.game.center.common.base.BaseFragment
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object MultiAccountLauncher  {
    fun start(fragment: BaseFragment, gamePn: String, requestCode: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(fragment, gamePn, requestCode), this, changeQuickRedirect, false, 20661).isSupported) {
            return
        }
        val intent: Intent = Intent(fragment.activity, MultiAccountManagerActivity::class.java)
        intent.putExtra("launch_type", 2)
        intent.putExtra("caller_game_pn", gamePn)
        // The activity is started through the fragment rather than its activity, so the result
        // returns to the fragment's onActivityResult with the given requestCode.
        fragment.startActivityForResult(intent, requestCode)
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}
