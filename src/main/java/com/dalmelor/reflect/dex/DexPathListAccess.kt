/*
 * Gives reflective handles on dalvik.system.DexPathList through ClassWrapper lookups, so a missing
 * field or method behaves however those helpers report it. The Element factory is picked when the
 * object first initializes: the SDK level fixes the method name, and the parameter types are then
 * tried in turn. Callers are expected to combine dexElements with arrays built by
 * makeElementsMethod.
 */
package com.dalmelor.reflect.dex

import android.os.Build
import com.dalmelor.reflect.ClassWrapper
import java.io.File
import java.util.ArrayList

/**
 * [dalvik.system.DexPathList] 访问器
 */
object DexPathListAccess : ClassWrapper("dalvik.system.DexPathList") {

    /**
     * [dalvik.system.DexPathList] 的 dexElements 字段
     */
    val dexElements = this.getField<Array<Any>?>("dexElements")

    /**
     * [dalvik.system.DexPathList] 的 getAllNativeLibraryDirectories 方法：获取原生库目录
     */
    private val allNativeLibraryDirectories = this.getMethod<List<File>>("getAllNativeLibraryDirectories")

    /**
     * 创建 Element 数组的静态方法：SDK 23 以下为 makeDexElements，否则为 makePathElements，
     * 两种参数签名（ArrayList / List）依次尝试。
     */
    val makeElementsMethod = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        // The elvis means the second signature is looked up only when the first lookup yields
        // null.
        this.getStaticMethod<Array<Any?>>("makeDexElements", ArrayList::class.java, File::class.java, ArrayList::class.java)
                ?: this.getStaticMethod<Array<Any?>>("makeDexElements", List::class.java, File::class.java, List::class.java)
    } else {
        this.getStaticMethod<Array<Any?>>("makePathElements", List::class.java, File::class.java, List::class.java)
            ?: this.getStaticMethod<Array<Any?>>("makePathElements", ArrayList::class.java, File::class.java, ArrayList::class.java)
    }

    /**
     * [dalvik.system.DexPathList] 的内部类 Element 访问器
     */
    object DexPathElementAccess : ClassWrapper("dalvik.system.DexPathList\$Element") {
        private val path = this.getField<File>("path")
    }
}
