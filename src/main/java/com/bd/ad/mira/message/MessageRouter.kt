/*
 * Implements MessageCallback by holding a primary and a secondary handler, in that order, with its
 * callback declared external for native code.
 */
package com.bd.ad.mira.message

import android.os.Message
import com.bd.ad.v.game.center.common.hook.NEJ2CProtect
import com.vellenor.export.callback.MessageCallback

@NEJ2CProtect
class MessageRouter : MessageCallback {
    private val handlers = arrayListOf<MessageCallback>(PrimaryMessageHandler(), SecondaryMessageHandler())
    external override fun a(message: Message): Boolean

    companion object
}
