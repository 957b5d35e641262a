package com.ss.ugc.android.editor.base.resource.base

import com.ss.ugc.android.editor.base.resource.ResourceItem

/** A place editor resources come from: the bundled defaults or the host's server. */
interface ResourceSource {
    fun loadPanel(panel: String, downloadAfterFetch: Boolean, listener: ResourceListener<ResourceItem>)

    fun loadCategory(panel: String, category: String, listener: ResourceListener<ResourceItem>)

    fun loadResource(resourceId: String, listener: ResourceItemListener)

    fun containsResource(resourceId: String): Boolean
}
