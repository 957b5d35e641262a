/*
 * Reads the gray-mode flag from the default app settings once, then returns the cached value.
 */
package com.bd.ad.v.game.center.gray

import com.bd.ad.v.game.center.AppSettingsStore

object GrayConfig {
    private var cachedEnabled: Boolean? = null

    /** 返回 homepageConfig.grayIsEnable，带缓存 */
    @JvmStatic
    fun isGrayEnabled(): Boolean {
        if (cachedEnabled == null) {
            //拿到当前的配置信息
            val settings = AppSettingsStore.getDefault().settings
            // 仅读取 grayIsEnable，空值默认 false
            cachedEnabled = settings.data.homepageConfig?.grayIsEnable ?: false
        }
        // The branch above always assigns, so this is non-null; later settings changes are never
        // read.
        return cachedEnabled!!
    }
}
