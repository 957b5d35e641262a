/*
 * Inflates a data binding through the given inflate function, using the parent's context and
 * parent without attaching to it.
 */
package com.bd.ad.v.game.center.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import kotlin.jvm.JvmStatic

object ViewBindingUtil {
    @JvmStatic
    fun <B : ViewDataBinding> inflateBinding(invoke: (LayoutInflater, ViewGroup, Boolean) -> B, viewGroup: ViewGroup): B =
        invoke.invoke(LayoutInflater.from(viewGroup.context), viewGroup, false)
}
