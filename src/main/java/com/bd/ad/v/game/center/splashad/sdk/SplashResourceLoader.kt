package com.bd.ad.v.game.center.splashad.sdk

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import com.ss.android.ad.splashapi.SplashAdListeners
import java.io.File

/**
 * Shows a splash image from a local file; answers false when the file cannot be decoded.
 */
class SplashResourceLoader(private val context: Context) : SplashAdListeners.ResourceLoader {
    override fun loadImage(view: ImageView?, localPath: String?): Boolean {
        if (view == null || localPath.isNullOrEmpty()) return false
        val path = if (localPath.startsWith("file://")) Uri.parse(localPath).path ?: return false else localPath
        if (!File(path).exists()) return false
        val bitmap = BitmapFactory.decodeFile(path) ?: return false
        view.setImageBitmap(bitmap)
        return true
    }
}
