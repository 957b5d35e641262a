package com.dalmelor.sdk

import android.os.Build

/**
 * SDK 版本检测工具
 * 
 * 提供便捷的Android版本检测方法
 */
object SdkVersion {

    /**
     * 获取预览SDK版本（使用Build.VERSION.PREVIEW_SDK_INT）
     */
    private fun getPreviewSdk(): Int {
        // PREVIEW_SDK_INT exists only from API 23 on, so older releases take 0, which means no
        // preview build.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                Build.VERSION.PREVIEW_SDK_INT
            } catch (e: Throwable) {
                e.printStackTrace()
                0
            }
        } else {
            0
        }
    }

    /**
     * 是否 >= Android 8.0 (API 26)
     */
    fun isAtLeastApi26(): Boolean {
        // A preview of the next release still reports the previous SDK_INT with a nonzero preview
        // number, so SDK_INT 25 plus a preview counts as API 26.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1 ||
               Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1 && getPreviewSdk() > 0
    }

    /**
     * 是否 >= Android 10 (API 29)
     */
    fun isAtLeastApi29(): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.P ||
               Build.VERSION.SDK_INT == Build.VERSION_CODES.P && getPreviewSdk() > 0
    }

    /**
     * 是否 >= Android 12 (API 31)
     */
    fun isAtLeastApi31(): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.R ||
               Build.VERSION.SDK_INT == Build.VERSION_CODES.R && getPreviewSdk() > 0
    }

    /**
     * 是否 >= Android 13 (API 33)
     */
    fun isAtLeastApi33(): Boolean {
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 ||
               Build.VERSION.SDK_INT == Build.VERSION_CODES.S_V2 && getPreviewSdk() > 0
    }
}
