/*
 * Handler for the getPackageInfo proxy. Only below Android N, and only when the first argument is
 * this app's own package name, it rewrites the second argument in the shared args array with
 * NumberUtils.bitAnd against -2.
 */
package com.bd.ad.v.game.center.debug

import android.content.Context
import android.os.Build
import com.bd.ad.v.game.center.base.utils.NumberUtils
import java.lang.reflect.Method

class LowSdkPackageInfoHook(context: Context) : PackageHookBase(context) {

    override fun createHandler(): (target: Any, method: Method, args: Array<Any?>?) -> Unit {
        return { _, _, args ->
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                if (context.packageName == args!![0]) {
                    args[1] = NumberUtils.bitAnd(args[1] as Number, -2)
                }
            }
        }
    }
}
