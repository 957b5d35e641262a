/*
 * Wraps a PermissionMap builder whose only entry point is create, and build simply returns what
 * that builder builds.
 */
package com.beltaren.havefun.message

object InfoHolder {

    class InfoHolderBuilder private constructor(private val builder: PermissionMap.PermissionMapBuilder) {

        companion object {
            fun create(builder: PermissionMap.PermissionMapBuilder) = InfoHolderBuilder(builder)
        }

        fun build(): PermissionMap {
            return builder.build()
        }
    }
}
