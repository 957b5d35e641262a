// Stands in for MultiItemEntity of the BaseRecyclerViewAdapterHelper library.
package com.chad.library.adapter.base.entity

/** An item that names its own view type for BaseMultiItemQuickAdapter. */
interface MultiItemEntity {
    val itemType: Int
}
