package com.ss.ugc.android.editor.base.resource.base

import com.ss.ugc.android.editor.base.resource.ResourceItem

/** Told when one resource is ready to use, or why it could not be had. */
interface ResourceItemListener {
    fun onSuccess(item: ResourceItem)

    fun onFailure(exception: Exception)
}
