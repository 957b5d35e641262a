package com.ss.ugc.android.editor.base.resource.base

/** Told the items a panel or category load returned, or why it failed. */
interface ResourceListener<T> {
    fun onSuccess(dataList: List<T>)

    fun onFailure(exception: Exception)
}
