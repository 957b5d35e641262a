/*
 * Holds a request body whose fields Gson writes under their SerializedName keys: four identifiers
 * plus a nonce and a sign. Unless given, the nonce is the current time in milliseconds. The sign
 * is then an MD5 hex digest of nonce, token, ad serial and the current user's authorization. Each
 * override first calls PatchProxy.proxy and returns its result when isSupported is true.
 */
package com.bd.ad.v.game.center.ad.bean

import com.bd.ad.v.game.center.base.utils.Md5Util
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * Kotlin evaluates default arguments left to right, so the default sign reads the nonce already
 * chosen. Passing an explicit nonce without a sign signs that nonce instead.
 */
class AdAwardBody(@SerializedName("game_id") private val gameId: Long,
                  @SerializedName("ad_slot_id") private val codeId: Long,
                  @SerializedName("token") private val token: String,
                  @SerializedName("ad_serial") private val adSerial: Long,
                  @SerializedName("nonce") private val nonce: String = System.currentTimeMillis().toString(),
                  @SerializedName("sign") private val sign: String = Md5Util.hexDigest(
                      nonce +
                              "token=" + token +
                              "&ad_serial=" + adSerial + UserInfoUtil.getCurUser()?.authorization,
                  )) {

    override fun equals(other: Any?): Boolean =
        PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 3691).run {
            if (this.isSupported) this.result as Boolean
            else if (this@AdAwardBody === other) true
            else if (other is AdAwardBody) {
                // Nonce and sign are compared too, so two bodies built from the same ids in
                // different milliseconds are unequal.
                other.gameId == gameId && other.codeId == codeId && other.token == token && other.adSerial == adSerial && other.nonce == nonce && other.sign == sign
            } else false
        }

    override fun hashCode(): Int = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3690).run {
        if (this.isSupported) this.result as Int
        else {
            // Hashes the same six fields as equals with the 31 multiplier, so equal bodies hash
            // equally.
            var result = gameId.hashCode()
            result = 31 * result + codeId.hashCode()
            result = 31 * result + token.hashCode()
            result = 31 * result + adSerial.hashCode()
            result = 31 * result + nonce.hashCode()
            result = 31 * result + sign.hashCode()
            result
        }
    }

    override fun toString(): String =
        PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 3693).run {
            if (this.isSupported) this.result as String
            else "AdAwardBody(gameId=$gameId, codeId=$codeId, token=$token, adSerial=$adSerial, nonce=$nonce, sign=$sign)"
        }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
