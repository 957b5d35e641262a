/*
 * Declares reflective handles on android.content.pm.PackageManager. These cover instance methods
 * for two package-name getters, the permission-rationale check and item icon loading, plus the
 * static package-info cache field.
 */
package com.dalmelor.reflect.packagemanager

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageItemInfo
import android.graphics.drawable.Drawable
import com.dalmelor.reflect.ClassWrapper

object PackageManagerAccessor : ClassWrapper("android.content.pm.PackageManager") {

    private val permissionControllerPackageName =
        getMethod<String>("getPermissionControllerPackageName")

    private val shouldShowRequestPermissionRationale =
        getMethod<Boolean>("shouldShowRequestPermissionRationale")

    private val systemTextClassifierPackageName =
        getMethod<String>("getSystemTextClassifierPackageName")

    /**
     * The overload is picked by two parameter types, PackageItemInfo then ApplicationInfo, in that
     * order.
     */
    private val loadItemIcon =
        getMethod<Drawable>(
            "loadItemIcon",
            PackageItemInfo::class.java, ApplicationInfo::class.java
        )

    /**
     * Static, so it is reached without a PackageManager instance; typed as Any, leaving the
     * cache's concrete type open.
     */
    val packageInfoCache = getStaticField<Any>("sPackageInfoCache")
}
