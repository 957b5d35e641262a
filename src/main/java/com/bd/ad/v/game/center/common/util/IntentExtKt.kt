/*
 * Lets an IBinder travel in an Intent by keeping it in a Bundle stored under the extra
 * key_intent_bundle, since Intent has no putExtra overload that takes an IBinder. putBinder
 * creates that Bundle when the Intent has none, and getBinder reads from it.
 */
package com.bd.ad.v.game.center.common.util

import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

@JvmField
var intentExtQuickRedirect: ChangeQuickRedirect? = null

fun Intent.putBinder(key: String, binder: IBinder) {
    if (PatchProxy.proxy(
            arrayOf<Any>(this, key, binder),
            null,
            intentExtQuickRedirect,
            true,
            10845
        ).isSupported
    ) {
        return
    }
    val bundle = getBundleExtra("key_intent_bundle") ?: Bundle().apply {
        putExtra("key_intent_bundle", this)
    }
    bundle.putBinder(key, binder)
}

fun Intent.getBinder(key: String): IBinder? {
    val result = PatchProxy.proxy(
        arrayOf<Any>(this, key),
        null,
        intentExtQuickRedirect,
        true,
        10846
    )
    // Returns null when the Intent has no such Bundle or the Bundle has no binder under key.
    return if (result.isSupported) result.result as IBinder? else getBundleExtra("key_intent_bundle")?.getBinder(key)
}
