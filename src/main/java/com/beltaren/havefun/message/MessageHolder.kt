/*
 * Wraps a PermissionFlag builder, created only through create; setValue forwards to setEnable and
 * build returns the builder's own result.
 */
package com.beltaren.havefun.message

object MessageHolder {

    class MessageBuilderWrapper private constructor(private val builder: PermissionFlag.PermissionFlagBuilder) {

        companion object {
            fun create(builder: PermissionFlag.PermissionFlagBuilder) = MessageBuilderWrapper(builder)
        }

        fun build(): PermissionFlag = builder.build()

        fun setValue(enable: Int) {
            builder.setEnable(enable)
        }
    }

}
