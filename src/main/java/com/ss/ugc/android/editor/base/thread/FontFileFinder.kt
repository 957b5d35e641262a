/*
 * Returns the path of the first listed non-empty file in a folder whose name matches a
 * font-extension pattern. It returns null for a non-directory or when no file matches.
 */
package com.ss.ugc.android.editor.base.thread

import java.io.File
import java.io.FileFilter

object FontFileFinder {


    /**
     * 检索指定路径文件夹下的第一个字体文件
     */
    fun findFirstFontFile(folder: String): String? {
        val file = File(folder)
        if (!file.isDirectory) {
            return null
        }
        val fontFiles =
            file.listFiles(FontFileFilter)
        if (fontFiles.isEmpty()) {
            return null
        }
        return fontFiles[0].absolutePath
    }


    private object FontFileFilter : FileFilter {
        override fun accept(pathname: File?): Boolean {
            if (pathname!!.length() > 0) {
                // Matches whole names without whitespace that end in one of the listed extensions,
                // such as a.ttf.
                return "([^\\s]+(?=.(woff|eot|ttf|svg|otf|TTF)).\\2)".toRegex().matches(pathname.name)
            }
            return false
        }
    }
}
