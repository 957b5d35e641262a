package com.ss.ugc.android.editor.base.resource

/** A bundled panel description: {"resource": {"list": [...]}}. */
class ResourceBean(val resource: Resource) {
    class Resource(val list: List<ResourceItem>)
}
