package com.bd.ad.v.game.center.miraplugin.biz.live

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Made by the live plugin once it is loaded: builds live cards for the video feed and opens live rooms.
 */
interface LiveCardFactory {
    fun createLiveFragment(
        isFirst: Boolean,
        position: Int,
        statusBarHeight: Int,
        liveData: String?,
        onItemClick: (Long) -> Unit,
        onError: (String) -> Unit
    ): Fragment?

    fun openRoom(context: Context, roomId: Long, args: Bundle)
}
