package com.bd.ad.v.game.center.download.ad

import java.security.MessageDigest

/**
 * Gives an ad game without a server id a stable id from its package name.
 */
class PackageIdHasher {

    /** The first 8 bytes of the name's MD5, made negative so that no server game id equals it. */
    fun hash(packageName: String): Long {
        val digest = MessageDigest.getInstance("MD5").digest(packageName.toByteArray(Charsets.UTF_8))
        var value = 0L
        for (i in 0 until 8) {
            value = (value shl 8) or (digest[i].toLong() and 0xff)
        }
        val positive = value and Long.MAX_VALUE
        return if (positive == 0L) -1L else -positive
    }
}
