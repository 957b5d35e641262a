package com.ss.ugc.android.editor.base.resource

/** One editor resource of a panel: its id, its icon and the path of its files. */
class ResourceItem(
    var resourceId: String = "",
    var icon: String = "",
    var path: String = ""
)
