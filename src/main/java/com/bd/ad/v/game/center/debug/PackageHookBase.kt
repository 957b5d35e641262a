package com.bd.ad.v.game.center.debug

import android.content.Context
import java.lang.reflect.Method

/**
 * A check run before a package manager call is passed on: the handler sees the call's target,
 * method and arguments, may change the arguments in place, or throw to refuse the call.
 */
abstract class PackageHookBase(protected val context: Context) {
    abstract fun createHandler(): (target: Any, method: Method, args: Array<Any?>?) -> Unit
}
