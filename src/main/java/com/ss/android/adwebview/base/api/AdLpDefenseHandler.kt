/*
 * Default policy hooks that never block JavaScript injection or scheme bridge calls; subclasses
 * override either check per URL.
 */
package com.ss.android.adwebview.base.api

open class AdLpDefenseHandler {
    /**
     * 是否阻塞当前页面的js注入
     */
    open fun willDisableJs(url: String): Boolean {
        return false
    }

    /**
     * 是否阻塞当前页面出现的scheme类bridge方法
     */
    open fun willDisableScheme(url: String, scheme: String): Boolean {
        return false
    }
}
