package com.beltaren.havefun.message

/** Kotlin builder scope for [PermissionFlag]. */
object PermissionFlagKt {

    class Dsl private constructor(private val builder: PermissionFlag.PermissionFlagBuilder) {

        // The flag's enable field: 0 means granted.
        var value: Int
            get() = builder.build().enable
            set(v) {
                builder.setEnable(v)
            }

        fun build(): PermissionFlag = builder.build()

        companion object {
            fun create(builder: PermissionFlag.PermissionFlagBuilder): Dsl = Dsl(builder)
        }
    }
}
