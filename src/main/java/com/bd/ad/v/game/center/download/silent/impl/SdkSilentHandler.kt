package com.bd.ad.v.game.center.download.silent.impl

import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.silent.SilentDownloadHandler2
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import java.io.File

/**
 * Silent download of an operation game into the app's silent download folder. A game that the
 * download SDK already holds past its initial state is left to the SDK.
 */
class SdkSilentHandler : SilentDownloadHandler2 {

    override fun canDownload(model: SilentDownloadModel): Boolean {
        if (model.isDone) {
            VLog.e("【静默下载】-Sdk", "canDownload: 【已完成】")
            return false
        }
        val taskApiBean = GameModelManager.getInstance().getApiBeanById(model.gameId.toLong())
        return taskApiBean == null || taskApiBean.status == 0
    }

    /** The last url segment, or the package name without a url, plus ".silent". */
    override fun getSilentDownloadFile(model: SilentDownloadModel): File {
        val name = model.downloadUrl?.split("/")?.last() ?: "${model.pkgName}"
        return File(SilentDownloadHandler2.getSilentDownloadDir(), "$name.silent")
    }
}
