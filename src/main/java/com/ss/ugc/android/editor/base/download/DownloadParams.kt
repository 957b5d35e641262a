/*
 * Key for DownloadManager's maps. Two params are equal when url, path and name all match, and
 * hashCode combines the same three fields, so equal keys hash alike.
 */
package com.ss.ugc.android.editor.base.download

internal class DownloadParams(val url: String, val path: String, val name: String) {
    override fun equals(other: Any?): Boolean {
        return (this === other) || (other is DownloadParams && url == other.url && path == other.path && name == other.name)
    }

    override fun hashCode(): Int {
        return (url.hashCode() * 31 + path.hashCode()) * 31 + name.hashCode()
    }

    override fun toString(): String {
        return "DownloadParams(url=$url, path=$path, name=$name)"
    }
}
