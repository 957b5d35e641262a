package com.bd.ad.mira.permission

import android.Manifest

/**
 * The name and description shown in the permission dialogs, per permission group.
 */
object PermissionInfo {
    private val texts: Map<String, Pair<String, String>> = mapOf(
        Manifest.permission.CAMERA to Pair("相机", "用于游戏中的拍照和扫码"),
        Manifest.permission.ACCESS_FINE_LOCATION to Pair("位置信息", "用于游戏中与位置相关的服务"),
        Manifest.permission.RECORD_AUDIO to Pair("麦克风", "用于游戏中的语音聊天"),
        Manifest.permission.READ_PHONE_STATE to Pair("电话", "用于识别设备和保障账号安全"),
        Manifest.permission.READ_CONTACTS to Pair("通讯录", "用于游戏中添加好友"),
        Manifest.permission.READ_CALENDAR to Pair("日历", "用于游戏中的活动提醒"),
        Manifest.permission.READ_EXTERNAL_STORAGE to Pair("存储", "用于保存游戏数据和资源")
    )

    /** Name and description of the permission's group, or null when the group has none. */
    fun getNameAndDescription(permission: String): Pair<String, String>? {
        return PermissionGroupRegistry.getPermissionGroup(permission).firstNotNullOfOrNull { texts[it] }
    }

    fun isSameGroup(first: String, second: String): Boolean {
        return PermissionGroupRegistry.getPermissionGroup(first).contains(second)
    }
}
