package com.dalmelor.reflect.dex

import com.dalmelor.reflect.ClassWrapper

/**
 * [dalvik.system.BaseDexClassLoader] 访问器
 */
object BaseDexClassLoaderAccess: ClassWrapper("dalvik.system.BaseDexClassLoader") {

    /**
     * [dalvik.system.BaseDexClassLoader] 的 pathList 字段，对应 [DexPathListAccess]
     */
    val pathList = this.getField<Any>("pathList")

    /**
     * [dalvik.system.BaseDexClassLoader] 的 sharedLibraryLoaders 字段
     */
    private val sharedLibraryLoaders = this.getField<Array<ClassLoader>>("sharedLibraryLoaders")
}
