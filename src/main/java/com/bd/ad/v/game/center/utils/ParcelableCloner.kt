package com.bd.ad.v.game.center.utils

import android.os.Parcel
import android.os.Parcelable
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Deep-copies Parcelable objects by writing them into a Parcel and reading them back.
 * cloneDownloadModel uses this to build a new GameDownloadModel around a copied gameInfo.
 */
object ParcelableCloner {

    private var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * 深克隆 Parcelable 对象
     * @param source 源对象
     * @return 克隆后的对象
     */
    fun <T : Parcelable> cloneParcelable(source: T?): T? {
        val ret =  PatchProxy.proxy(arrayOf<Any?>(source), this, changeQuickRedirect, false, 30993)
        if (ret.isSupported) {
            return ret.result as T?
        }

        if (source == null) return null

        // The parcel is declared outside the try so that the finally block can recycle it on both
        // success and failure.
        var parcel: Parcel? = null
        return try {
            parcel = Parcel.obtain()
            parcel?.writeParcelable(source, 0)
            // Rewinding to position 0 is required; without it readParcelable would start reading
            // after the data just written.
            parcel?.setDataPosition(0)

            val clazz = source::class.java
            // The source's own class loader is passed so that the reader can resolve the concrete
            // Parcelable class.
            parcel?.readParcelable(clazz.classLoader)
        } catch (e: Exception) {
            VLog.e("CloneUtils", "clone error: ", e)
            null
        } finally {
            parcel?.recycle()
        }
    }

    fun cloneDownloadModel(source: com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel?): com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel? {
        val ret =  PatchProxy.proxy(arrayOf(source), this, changeQuickRedirect, false, 30992)
        if (ret.isSupported) {
            return ret.result as com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel?
        }

        if (source == null) return null

        // The new model is built from the cloned gameInfo alone; a null source or a failed clone
        // of gameInfo makes the result null.
        val clonedGameInfo = cloneParcelable(source.gameInfo)
        return clonedGameInfo?.let {
            com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel(it)
        }
    }
}
