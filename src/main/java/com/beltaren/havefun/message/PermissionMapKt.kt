package com.beltaren.havefun.message

/** Kotlin builder scope for [PermissionMap]. */
object PermissionMapKt {

    class Dsl private constructor(private val builder: PermissionMap.PermissionMapBuilder) {

        fun build(): PermissionMap = builder.build()

        companion object {
            fun create(builder: PermissionMap.PermissionMapBuilder): Dsl = Dsl(builder)
        }
    }
}
