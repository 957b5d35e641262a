/*
 * Reports free and total bytes of the data partition and the external storage directory through
 * StatFs, with any failure mapped to 0.
 */
package com.bytedance.catower.utils

import android.os.Environment
import android.os.StatFs
import java.io.File

/** Free and total bytes of the internal data partition and the external storage. */
object StorageSpace {

    fun internalFree(): Long = free(Environment.getDataDirectory())

    fun internalTotal(): Long = total(Environment.getDataDirectory())

    fun externalFree(): Long = free(Environment.getExternalStorageDirectory())

    fun externalTotal(): Long = total(Environment.getExternalStorageDirectory())

    /**
     * A null directory and an exception from StatFs both yield 0, so callers cannot tell an error
     * from a full volume.
     */
    private fun free(dir: File?): Long = try {
        if (dir == null) 0L else StatFs(dir.path).availableBytes
    } catch (e: Exception) {
        0L
    }

    private fun total(dir: File?): Long = try {
        if (dir == null) 0L else StatFs(dir.path).totalBytes
    } catch (e: Exception) {
        0L
    }
}
