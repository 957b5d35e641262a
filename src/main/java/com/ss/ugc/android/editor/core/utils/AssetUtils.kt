/*
 * Reads an asset file into one string, joining lines with no separators because readLine drops
 * them.
 */
package com.ss.ugc.android.editor.core.utils

import android.content.Context
import java.io.BufferedReader
import java.io.InputStreamReader

object AssetUtils {

    fun readAssetText(context: Context?, filePath: String): String? {
        // A null context returns null without reading anything.
        return context?.let {
            try {
                BufferedReader(
                    InputStreamReader(context.assets.open(filePath))
                ).use { bufferedReader ->
                    val stringBuilder = StringBuilder()
                    var line: String?
                    while (bufferedReader.readLine().also { line = it } != null) {
                        stringBuilder.append(line)
                    }
                    // Returning from inside use still closes the reader.
                    return stringBuilder.toString()
                }
            } catch (e: Exception) {
                // Any failure, such as a missing asset, is logged and the method returns null.
                EditorLog.warn("AssetUtils#loadJson::jsonFilePath=$filePath, Exception = $e")
            }
            return null
        }
    }
}
