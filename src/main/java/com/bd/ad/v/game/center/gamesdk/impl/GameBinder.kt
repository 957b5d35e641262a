package com.bd.ad.v.game.center.gamesdk.impl

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import com.bd.ad.v.game.center.gamesdk.IpcLogger
import com.bd.ad.v.game.center.gamesdk.SdkIPCBridgeService

/**
 * The binder one game binds to. The game registers its own binder here; the platform then sends
 * the game requests through [getBinder].
 */
class GameBinder : Binder(), IInterface {

    companion object {
        const val DESCRIPTOR = "com.bd.ad.v.game.center.gamesdk.impl.GameBinder"

        /** The game hands over its binder. */
        const val TRANSACTION_REGISTER = IBinder.FIRST_CALL_TRANSACTION
    }

    private var gamePn: String = ""
    private var client: GameClient? = null

    init {
        attachInterface(this, DESCRIPTOR)
    }

    fun setGamePn(gamePn: String) {
        this.gamePn = gamePn
    }

    /** The registered game, or null before it registered or after it died. */
    fun getBinder(): GameClient? = client

    override fun asBinder(): IBinder = this

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == TRANSACTION_REGISTER) {
            data.enforceInterface(DESCRIPTOR)
            val remote = data.readStrongBinder()
            if (remote != null) {
                client = GameClient(remote)
                val pn = gamePn
                val recipient = IBinder.DeathRecipient {
                    IpcLogger.log("game binder died: $pn")
                    client = null
                    SdkIPCBridgeService.releaseGameBinder(pn)
                }
                remote.linkToDeath(recipient, 0)
                SdkIPCBridgeService.registerDeathRecipient(this, recipient)
            }
            reply?.writeNoException()
            return true
        }
        return super.onTransact(code, data, reply, flags)
    }

    /** Calls into a game: a request goes over as JSON with an optional Intent, the answer comes back as JSON. */
    class GameClient(private val remote: IBinder) {

        companion object {
            const val DESCRIPTOR = "com.bd.ad.v.game.center.gamesdk.impl.GameClient"
            const val TRANSACTION_SEND_REQUEST = IBinder.FIRST_CALL_TRANSACTION
        }

        fun sendRequest(json: String, intent: Intent?): String? {
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken(DESCRIPTOR)
                data.writeString(json)
                if (intent != null) {
                    data.writeInt(1)
                    intent.writeToParcel(data, 0)
                } else {
                    data.writeInt(0)
                }
                remote.transact(TRANSACTION_SEND_REQUEST, data, reply, 0)
                reply.readException()
                return reply.readString()
            } finally {
                reply.recycle()
                data.recycle()
            }
        }
    }
}
