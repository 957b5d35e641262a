/*
 * Base for verification requests. It holds the caller's activity and display flags and builds the
 * query string. QueryBuilder starts the string from the subclass's type, API name and activity,
 * and then the subclass appends its own parameters. Subclasses supply getType, getApiName and
 * appendParams.
 */
package com.bytedance.bdturing.verify.request

import android.app.Activity
import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.query.QueryBuilder

/**
 * 验证请求Base
 *
 */
abstract class BaseRequest() {
    private var activity: Activity? = null
    private var fullScreen = false
    private var autoDismiss = false
    private var showCloseButton = true
    private var showTitle = true


    init {
        // Runs before any subclass init while fullScreen is still false, so it always writes false
        // to the shared config; subclasses that want full screen write it again in their own init.
        BdTuring.getInstance().config?.setFullScreen(fullScreen)
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
    fun getActivity(): Activity? {
        return activity
    }
    fun setFullScreen(fullScreen: Boolean) {
        this.fullScreen = fullScreen
    }
    fun isFullScreen(): Boolean {
        return fullScreen
    }
    fun setAutoDismiss(autoDismiss: Boolean) {
        this.autoDismiss = autoDismiss
    }
    fun isAutoDismiss(): Boolean {
        return autoDismiss
    }
    fun setShowCloseButton(showCloseButton: Boolean) {
        this.showCloseButton = showCloseButton
    }
    fun isShowCloseButton(): Boolean {
        return showCloseButton
    }
    fun setShowTitle(showTitle: Boolean) {
        this.showTitle = showTitle
    }
    fun isShowTitle(): Boolean {
        return showTitle
    }

    abstract fun getType(): Int


    abstract fun getApiName(): String

    /**
     * Calls the subclass's getType and getApiName first and appendParams last, so subclass
     * parameters always follow the common ones.
     */
    fun buildQuery(): String {
        val builder: StringBuilder = QueryBuilder.build(getType(), getApiName(), activity)
        appendParams(builder)
        return builder.toString()
    }


    abstract fun appendParams(builder: StringBuilder)


}
