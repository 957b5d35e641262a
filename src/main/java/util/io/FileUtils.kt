/*
 * Small file helpers: one closes a stream while swallowing IOException, the other writes a whole
 * byte array to a file, and each reports success as a Boolean.
 */
package util.io

import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {
    fun closeQuietly(closeable: Closeable?): Boolean {
        return if (closeable != null) {
            try {
                closeable.close()
                true
            } catch (e: IOException) {
                false
            }
        } else {
            true
        }
    }

    fun writeBytes(data: ByteArray, file: File): Boolean {
        var output: FileOutputStream? = null
        try {
            output = FileOutputStream(file)
            output.write(data)
            output.flush()
            return true
        } catch (e: IOException) {
            return false
        } finally {
            // Runs on success and failure alike, closing the stream if it was opened.
            closeQuietly(output)
        }
    }
}
