/*
 * Key for one download: URL, directory (held as path) and file name; equal triples count as the
 * same download.
 */
package com.bd.ad.v.game.center.download.widget.impl

data class DownloadParams(
    val url: String, val path: String, val name: String
)
