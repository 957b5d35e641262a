/*
 * Keeps a saved Bundle and two lists of activity names used around login and account screens;
 * every method is declared external, so all behaviour runs in native code.
 */
package com.bd.ad.mira.message

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bd.ad.v.game.center.common.hook.NEJ2CProtect

@NEJ2CProtect
object LoginActivityGuard {
    private var savedBundle: Bundle? = null
    private val loginActivityClasses = arrayListOf<String>(
        "com.netease.mpay.MpayLoginActivity",
        "com.netease.mpay.MpayActivity"
    )
    /**
     * Unlike the list above, these entries are simple class names with no package prefix.
     */
    private val accountActivityNames = arrayListOf<String>(
        "MobileLoginActivity",
        "RegistrationActivity",
        "UrsLoginActivity"
    )

    external fun a(context: Context, intent: Intent)

    external fun a(bundle: Bundle)

    external fun a(): Bundle
}
