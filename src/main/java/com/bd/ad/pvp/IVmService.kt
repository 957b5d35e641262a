/*
 * Service contract mapping a package name to a game launch failure path.
 */
package com.bd.ad.pvp

import com.bytedance.news.common.service.manager.IService

interface IVmService : IService {
    fun getGameLaunchFailPath(packageName: String): String
}
