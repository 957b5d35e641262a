/*
 * MessageCallback whose only method runs in native code; MessageRouter holds it as the second of
 * its two handlers.
 */
package com.bd.ad.mira.message

import android.os.Message
import com.bd.ad.v.game.center.common.hook.NEJ2CProtect
import com.vellenor.export.callback.MessageCallback

@NEJ2CProtect
class SecondaryMessageHandler : MessageCallback {
    external override fun a(message: Message): Boolean
}
