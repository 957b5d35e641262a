/*
 * Tracks per-package permission grants for hosted apps, stored as a protobuf PermissionMap in a
 * permission.pb file under each package's directory and cached in memory by package name. Every
 * read goes through loadPermissionWrapper, which fills the cache on first use; updates build a new
 * map, replace the cache entry and then write the file. A grant or revoke covers the whole group
 * that PermissionGroupRegistry returns, and an entry counts as granted only when its flag is 0.
 */
package com.bd.ad.mira.permission

import android.content.Context
import android.os.Build
import com.vellenor.runtime.PhantomRuntime
import com.vellenor.storage.PackageStorage
import com.beltaren.havefun.message.PermissionFlag
import com.beltaren.havefun.message.PermissionFlagKt
import com.beltaren.havefun.message.PermissionMap
import com.beltaren.havefun.message.PermissionMapKt
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class PermissionManager {
    private var gamePermissionMap = HashMap<String, PermissionMap>()

    fun hasPermission(pkg: String, permission: String): Boolean {
        // Below Android 6.0 there are no runtime permissions, so every check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true
        }
        // Permissions outside the managed set are never restricted by this class.
        if (!PermissionGroupRegistry.getManagedPermissions().contains(permission)) {
            return true
        }
        // A package with no stored entry for the permission gets false, so managed permissions
        // start out denied.
        return isPermissionGranted(loadPermissionWrapper(pkg), permission)
    }

    fun updatePermission(pkg: String, permission: String, granted: Boolean) {
        // Fixed permissions cannot be toggled; the call returns without touching cache or file.
        if (PermissionGroupRegistry.getFixedPermissions().contains(permission)) {
            return
        }
        val permissionWrapper = loadPermissionWrapper(pkg)
        if (granted) {
            // Writes only when the state actually changes, so a repeated grant does no file I/O.
            if (!isPermissionGranted(permissionWrapper, permission)) {
                // One flag instance with value 0 is built once and reused for every member of the
                // group.
                val permissionFlag = PermissionFlagKt.Dsl
                    .create(PermissionFlag.newBuilder()).apply {
                        value = 0
                    }.build()
                val permissionSource = PermissionGroupRegistry.getPermissionGroup(permission)
                // Each group member is removed and then put again, replacing any old flag; for a
                // group [A, B], granting A stores the flag under both A and B.
                val permissionMap = PermissionMap.mergeFrom(permissionWrapper).apply {
                    permissionSource.forEach {
                        removePermission(it)
                        this.putPermission(it, permissionFlag)
                    }
                }.build().apply {
                    // The cache is replaced before the file write, so if saving throws, later
                    // reads in this instance still see the new state.
                    gamePermissionMap[pkg] = this
                }
                savePermissionWrapper(pkg, permissionMap)
            }
        } else {
            // Revoking removes the group's entries instead of storing a denied flag; a missing
            // entry already reads as not granted.
            if (isPermissionGranted(permissionWrapper, permission)) {
                val permissionSource = PermissionGroupRegistry.getPermissionGroup(permission)
                val permissionMap = PermissionMap.mergeFrom(permissionWrapper).apply {
                    permissionSource.forEach {
                        removePermission(it)
                    }
                }.build().apply {
                    gamePermissionMap[pkg] = this
                }
                savePermissionWrapper(pkg, permissionMap)
            }
        }
    }

    // Keeps only the first permission of each permission group.
    fun dedupePermissionSources(sources: ArrayList<String>): ArrayList<String> {
        val permissions = ArrayList<String>()
        val uniquePermissionSet = HashSet<String>()
        sources.forEach {
            val permissionSet = PermissionGroupRegistry.getPermissionGroup(it)
            // A source is kept only if its group's first member has not been seen, and the whole
            // group is then recorded; for sources [A, B] with B in A's group the result is [A].
            // Each group must be non-empty, as first() throws otherwise.
            if (!uniquePermissionSet.contains(permissionSet.first())) {
                uniquePermissionSet.addAll(permissionSet)
                permissions.add(it)
            }
        }
        return permissions
    }

    private fun loadPermissionWrapper(pkg: String): PermissionMap {
        // A cache hit returns without touching the disk.
        return if (gamePermissionMap[pkg] != null) {
            gamePermissionMap[pkg]!!
        } else {
            val filePath = getPermissionFilePath(pkg)
            val file = File(filePath)
            // A missing file is created empty, and parsing an empty stream yields an empty map
            // rather than an error.
            if (!file.exists()) {
                file.createNewFile()
            }
            val fileInputStream = FileInputStream(file)
            fileInputStream.use { PermissionMap.parseFrom(it) } ?: PermissionMapKt.Dsl.create(PermissionMap.newBuilder()).build()
        }.apply {
            // Caches the result on both the hit and the load path.
            gamePermissionMap[pkg] = this
        }
    }

    private fun savePermissionWrapper(pkg: String, permissionMap: PermissionMap) {
        val filePath = getPermissionFilePath(pkg)
        val file = File(filePath)
        // FileOutputStream truncates any old content, so the file always holds exactly the newly
        // written map.
        if (!file.exists()) {
            ensureFile(filePath)
        }
        val fileOutputStream = FileOutputStream(file)
        fileOutputStream.use { permissionMap.writeTo(it) }
    }

    private fun ensureFile(path: String) {
        val file = File(path)
        if (!file.exists()) {
            file.createNewFile()
        }
    }

    private fun isPermissionGranted(permissionMap: PermissionMap?, permission: String): Boolean {
        var result = false
        with(permissionMap?.permissionMap) {
            // A null map, an empty map or an absent key all give false; only an entry whose enable
            // is 0 counts as granted.
            if (this != null && this.isNotEmpty() && this.containsKey(permission)) {
                result = this[permission]?.enable == 0
            }
        }
        return result
    }

    private fun getPermissionFilePath(pkg: String): String {
        val context = PhantomRuntime.getInstance().getContext() as Context
        // The cast assumes the runtime's context is an Android Context; the result is the package
        // directory plus /permission.pb.
        return PackageStorage.getPackageDir(context, pkg) + "/" + "permission.pb"
    }

    companion object
}
