/*
 * Fallback silent handler: canDownload rejects every model, yet getSilentDownloadFile still names
 * a file in the shared silent folder.
 */
package com.bd.ad.v.game.center.download.silent.impl

import com.bd.ad.v.game.center.download.silent.SilentDownloadHandler2
import com.bd.ad.v.game.center.download.silent.model.SilentDownloadModel
import java.io.File

/**
 * Handler for an unknown download type: it never downloads.
 */
class NoopSilentHandler : SilentDownloadHandler2 {

    override fun canDownload(model: SilentDownloadModel): Boolean = false

    /**
     * A null pkgName is written into the name as "null.silent".
     */
    override fun getSilentDownloadFile(model: SilentDownloadModel): File =
        File(SilentDownloadHandler2.getSilentDownloadDir(), "${model.pkgName}.silent")
}
