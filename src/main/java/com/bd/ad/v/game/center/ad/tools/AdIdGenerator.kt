/*
 * Builds an id string for a feed ad so the same creative maps to the same id. Video ads hash the
 * path of their video URL. Other ads hash the path of the cover URL or the first valid image.
 * Failing that, the description plus title is hashed, and as a last resort a random UUID is used.
 * Each choice is logged under the request's source.
 */
package com.bd.ad.v.game.center.ad.tools

import android.text.TextUtils
import com.bd.ad.core.log.AdLogger
import com.bd.ad.core.model.AdRequestInfo
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.ss.android.socialbase.downloader.utils.DownloadUtils
import java.net.URI
import java.util.UUID

object AdIdGenerator {

    fun generateAdId(
        adRequestInfo: AdRequestInfo,
        adnName: String,
        isVideo: Boolean,
        coverUrl: String?,
        ad: TTFeedAd
    ): String {
        var adId: String? = null
        var split: List<String>? = null
        if (isVideo) {
            // Splitting on "?" drops the query, so a path /v/a.mp4 with query sig=1 hashes just
            // "/v/a.mp4".
            split = ad.customVideo?.videoUrl?.split("?")
            if (split != null
                && !TextUtils.isEmpty(split[0])
            ) {
                val path = extractUrlPath(split[0])
                adId = DownloadUtils.md5Hex(path)
                AdLogger.info(adRequestInfo.source, "$adnName adId=$adId by video $path")
            }
        } else {
            // 优先使用传入的封面地址，否则取第一张有效图片的地址
            split = (coverUrl ?: ad.imageList.getOrNull(0)?.takeIf { it.isValid }?.imageUrl)?.split("?")

            if (split != null
                && !TextUtils.isEmpty(split[0])
            ) {
                val path = extractUrlPath(split[0])
                adId = DownloadUtils.md5Hex(path)
                AdLogger.info(adRequestInfo.source, "$adnName adId=$adId by cover $path")
            }
        }
        // 没有资源地址时用描述和标题生成
        if (adId == null && !TextUtils.isEmpty(ad.title) && !TextUtils.isEmpty(ad.description)) {
            adId =
                DownloadUtils.md5Hex(ad.description + ad.title)
            AdLogger.info(
                adRequestInfo.source,
                "$adnName adId=$adId by desc=${ad.description}${ad.title}"
            )
        }
        // 仍没有adId时随机生成
        if (TextUtils.isEmpty(adId)) {
            adId = UUID.randomUUID().toString()
            AdLogger.info(adRequestInfo.source, "$adnName adId=$adId by 随机生成")
        }
        return adId!!
    }

    /**
     * Keeps only the URI path, so URLs differing just by host give the same id. Unparseable input
     * is returned unchanged.
     */
    private fun extractUrlPath(url: String): String {
        if (!TextUtils.isEmpty(url)) {
            return try {
                URI.create(url).path
            } catch (e: Exception) {
                // 兜底
                return url
            }
        }
        return url
    }
}
