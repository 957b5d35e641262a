package com.bd.ad.v.game.center.common.provider

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.bd.ad.v.game.center.base.utils.AppUtils

/**
 * 通过 VCommonContentProviderV2 进行跨进程调用
 */
object ProviderCaller2 {

    private val authority: String = AppUtils.packageName() + ".VCommonContentProviderV2"

    /**
     * providerName becomes the provider-call method and methodName becomes its arg, for example
     * CommonSpProvider with GET_INT_VALUE.
     */
    fun call(context: Context, providerName: String, methodName: String?, bundle: Bundle?): Bundle? {
        return call(authority, context, providerName, methodName, bundle)
    }

    fun call(authority: String, context: Context, method: String, arg: String?, bundle: Bundle?): Bundle? {
        return ProviderCallHelper.call(
            context,
            Uri.parse("content://${authority}"),
            method,
            arg,
            bundle
        )
    }

    /**
     * Builds the same URI and arguments as call but goes through ProviderCallHelper.callProvider.
     */
    fun callWithAuthority(authority: String, context: Context, method: String, arg: String?, bundle: Bundle?): Bundle? {
        return ProviderCallHelper.callProvider(
                context,
                Uri.parse("content://${authority}"),
                method,
                arg,
                bundle
        )
    }

}
