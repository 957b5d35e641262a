/*
 * Callback that receives the chosen video channel bean, possibly null.
 */
package com.bd.ad.v.game.center.video.listener

interface ChannelSelectListener {
    fun onChannelSelected(channelBean: com.bd.ad.v.game.center.video.model.VideoChannelBean?)
}
