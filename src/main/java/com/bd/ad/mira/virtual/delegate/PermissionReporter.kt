/*
 * Reports game permission requests and their results as broadcast events through
 * GameLogBroadcaster. onPermissionsRequested adds each requested permission not yet granted to
 * this process to the shared pendingPermissions list, then broadcasts that whole list as a
 * JSON-like string. onPermissionsResult reports only the results for permissions in that list and
 * then clears it. The two calls must come in this order, because a result that arrives while the
 * pending list is empty is dropped without a broadcast.
 */
package com.bd.ad.mira.virtual.delegate

import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import com.bd.ad.mira.virtual.gamelog.GameLogBroadcaster
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.vellenor.runtime.PhantomRuntime

/**
 * 权限请求事件上报委托器。
 *
 * ## 事件上报逻辑
 *
 * ### 权限被请求时（[onPermissionsRequested]）
 * - 将尚未授予、且不在 [pendingPermissions] 中的权限加入 [pendingPermissions]
 * - 以 JSON 格式的权限列表字符串上报 [pendingPermissions] 中的全部权限
 * - extra: `game_name` = 游戏包名
 *
 * ### 权限结果回调时（[onPermissionsResult]）
 * - 只处理 [pendingPermissions] 中存在的权限项
 * - 构建 JSON 格式的权限结果字符串（含 yes/no 标记）
 * - extra: `game_name` = 游戏包名
 * - 处理完毕后清空 [pendingPermissions]
 */
object PermissionReporter {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null

    // 用于在 onPermissionsRequested / onPermissionsResult 两个事件间传递权限快照
    private val pendingPermissions: MutableList<String> = ArrayList()

    /**
     * 权限请求事件处理：将未授权的权限缓存并上报。
     *
     * @param permissions 请求的权限列表
     *
     * ## 线程约束
     * - 非线程安全（修改 [pendingPermissions]）
     */
    fun onPermissionsRequested(permissions: Array<String>) {
        if (PatchProxy.proxy(arrayOf<Any>(permissions), this, quickRedirect, false, 2430)
                .isSupported
        ) return
        if (permissions.isEmpty()) {
            return
        }
        // 快照当前未授权的权限
        for (permission: String in permissions) {
            // The check uses the runtime context with this process's pid and uid. The contains
            // test keeps duplicates out, so requesting CAMERA twice before any result leaves one
            // CAMERA entry.
            if (PhantomRuntime.getInstance().context.checkPermission(
                    permission,
                    Process.myPid(),
                    Process.myUid()
                ) != PackageManager.PERMISSION_GRANTED && !pendingPermissions.contains(permission)
            ) pendingPermissions.add(permission)

        }

        // 没有待确认的未授权权限，直接返回
        if (pendingPermissions.isEmpty()) {
            // This is also reached when every requested permission is already granted. Entries
            // left from an earlier request that got no result keep the list non-empty, so they are
            // reported again.
            return
        }

        // 构建待确认权限的 JSON 字符串
        val permissionChannel: String = buildPendingPermissionJson()
        val gamePackageName: String = PhantomRuntime.getInstance().packageName

        val data = Bundle()
        data.putString("game_name", gamePackageName)
        data.putString("permission_channel", permissionChannel)
        GameLogBroadcaster.sendEventBroadcast(
            "ACTION_GAME_REQUEST_PERMISSION",
            "game_permission_show",
            data
        )
    }

    /**
     * 权限请求结果事件处理：筛选 pending 中的权限结果并上报。
     *
     * @param permissions 权限名称列表
     * @param grants      权限授权结果列表（PERMISSION_GRANTED 或 PERMISSION_DENIED）
     *
     * ## 上报细节
     * - 过滤 permissions 中不在 [pendingPermissions] 中的项
     * - 之后清空 [pendingPermissions]
     *
     * ## resultJson 格式
     * ```
     * [{"id":"-1","name":"android.permission.CAMERA","enable":"yes"},{"id":"-1","name":"android.permission.RECORD_AUDIO","enable":"no"}]
     * ```
     */
    fun onPermissionsResult(permissions: Array<String>, grants: IntArray) {
        if (PatchProxy.proxy(arrayOf<Any>(permissions, grants), this, quickRedirect, false, 2432)
                .isSupported
        ) return
        if (permissions.isEmpty() || pendingPermissions.isEmpty()) {
            return
        }
        val newPermissions: MutableList<String> = ArrayList()
        val newResults: MutableList<Int> = ArrayList()
        // Takes grants at the same index as permissions, treating the two arrays as parallel. For
        // example, [CAMERA, LOCATION] with only CAMERA pending gives newPermissions [CAMERA] plus
        // CAMERA's grant.
        for (i in permissions.indices) {
            if (pendingPermissions.contains(permissions[i])) {
                newPermissions.add(permissions[i])
                newResults.add(grants[i])
            }
        }
        // If none of the returned permissions was pending, both lists are empty and the broadcast
        // still goes out with "[]".
        val resultJson: String = buildPermissionResultJson(newPermissions, newResults)
        val gamePackageName: String = PhantomRuntime.getInstance().packageName
        val data = Bundle()
        data.putString("game_name", gamePackageName)
        data.putString("permission_channel", resultJson)
        GameLogBroadcaster.sendEventBroadcast(
            "ACTION_GAME_ON_PERMISSION_RESULT",
            "game_permission_result",
            data
        )

        // 权限回调已处理，清空 pending 缓存
        pendingPermissions.clear()
    }

    /**
     * 构建 pending 权限的 JSON 字符串（全部标记为 "no"）。
     *
     * 输出格式：
     * ```
     * [{"id":"-1","name":"android.permission.CAMERA","enable":"no"},...]
     * ```
     */
    private fun buildPendingPermissionJson(): String {
        val patchResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, quickRedirect, false, 2433)
        if (patchResult.isSupported)
            return patchResult.result as String
        val result: MutableList<String> = ArrayList()
        for (permission: String in pendingPermissions) {
            // Every entry is marked "no", since only ungranted permissions ever enter the pending
            // list.
            result.add("{\"id\":\"-1\",\"name\":\"$permission\",\"enable\":\"no\"}")
        }
        // List.toString wraps the items in brackets and joins them with ", ", so the output looks
        // like [{...}, {...}].
        return result.toString()
    }

    /**
     * 构建权限授权结果的 JSON 字符串。
     *
     * 输出格式：
     * ```
     * [{"id":"-1","name":"android.permission.CAMERA","enable":"yes"},{"id":"-1","name":"android.permission.RECORD_AUDIO","enable":"no"}]
     * ```
     */
    private fun buildPermissionResultJson(
        permissions: List<String>,
        grantResults: List<Int>
    ): String {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any>(permissions, grantResults),
            this,
            quickRedirect,
            false,
            2431
        )
        // Each grant equal to PERMISSION_GRANTED becomes "yes", and any other value, such as
        // PERMISSION_DENIED, becomes "no".
        if (patchResult.isSupported) return patchResult.result as String
        val permissionList: MutableList<String> = ArrayList()
        for (i in permissions.indices) {
            permissionList.add("{\"id\":\"-1\",\"name\":\"" + permissions.get(i) + "\",\"enable\":\"" + (if (grantResults.get(
                    i
                ) == PackageManager.PERMISSION_GRANTED
            ) "yes" else "no") + "\"}")
        }
        return permissionList.toString()
    }
}
