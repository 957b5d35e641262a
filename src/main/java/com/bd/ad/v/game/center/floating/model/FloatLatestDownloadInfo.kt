package com.bd.ad.v.game.center.floating.model

import com.bd.ad.v.game.center.downloadcenter.model.DownloadedGameInfo

/** A recently downloaded game shown in the floating ball's latest-download row. */
class FloatLatestDownloadInfo(val gameInfo: DownloadedGameInfo)
