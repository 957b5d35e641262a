package com.bd.ad.v.game.center.router.request

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bd.ad.v.game.center.router.LiveRoomRouteHandler
import com.bd.ad.v.game.center.video.dialog.LiveLoadingDialogFragment

/**
 * Hosts a functional request that needs a screen of its own, such as the live room loading dialog
 * for a link opened outside the app's screens, and closes when the request's dialog is gone.
 */
class FunctionalRequestRouterActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent?.data
        if (data?.getQueryParameter("function") != "live_loading") {
            finish()
            return
        }
        val origin = Uri.parse(data.getQueryParameter("origin_url") ?: "")
        val roomId = origin.getQueryParameter("room_id")?.toLongOrNull()
        if (roomId == null) {
            finish()
            return
        }
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f is LiveLoadingDialogFragment) {
                    finish()
                }
            }
        }, false)
        if (savedInstanceState == null) {
            LiveLoadingDialogFragment.newInstance(roomId, LiveRoomRouteHandler.buildLiveRoomArgs(origin))
                .show(supportFragmentManager, null)
        }
    }
}
