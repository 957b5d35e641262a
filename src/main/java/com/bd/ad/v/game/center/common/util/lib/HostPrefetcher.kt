package com.bd.ad.v.game.center.common.util.lib

import com.bd.ad.v.game.center.common.util.ThreadPoolHelper
import java.net.InetAddress
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap

/**
 * Looks a host name up ahead of a request on a worker thread, so the system resolver has it
 * cached when the request starts. A host is looked up again only after [TTL_MS].
 */
class HostPrefetcher private constructor() {

    private val resolvedAt = ConcurrentHashMap<String, Long>()

    fun resolveHost(host: String?) {
        if (host.isNullOrBlank()) return
        val now = System.currentTimeMillis()
        val last = resolvedAt[host]
        if (last != null && now - last < TTL_MS) return
        resolvedAt[host] = now
        ThreadPoolHelper.getExecutor("host-prefetch").execute {
            try {
                InetAddress.getAllByName(host)
            } catch (e: UnknownHostException) {
                // Unresolved hosts may be tried again by the next request.
                resolvedAt.remove(host)
            }
        }
    }

    companion object {
        private const val TTL_MS = 5 * 60 * 1000L

        @JvmStatic
        val instance = HostPrefetcher()
    }
}
