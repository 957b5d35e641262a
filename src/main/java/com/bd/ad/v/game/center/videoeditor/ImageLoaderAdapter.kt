package com.bd.ad.v.game.center.videoeditor

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import com.bd.ad.v.game.center.base.imageloader.ImageLoader
import com.ss.ugc.android.editor.base.d.EditorImageLoader
import com.ss.ugc.android.editor.base.d.ImageLoadOption
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * Implements EditorImageLoader on top of ImageLoader, converting each ImageLoadOption through
 * toImageLoaderOption.
 */
class ImageLoaderAdapter : EditorImageLoader {
    override fun loadImage(context: Context, path: String, imageView: ImageView, option: ImageLoadOption) {
        ImageLoader.loadWithOptions(imageView, path, null, null, null, option.toImageLoaderOption())
    }

    /**
     * Same as loadImage except that requestType(4) is set on the converted options.
     */
    override fun loadAnimatedImage(context: Context, path: String, imageView: ImageView, option: ImageLoadOption) {
        val options = option.toImageLoaderOption()
        options.requestType(4)
        ImageLoader.loadWithOptions(imageView, path, null, null, null, options)
    }

    /**
     * Blocks the calling thread on Future.get until the bitmap is ready. Returns null if
     * startAsync() gives no Future or the load fails or is interrupted.
     */
    override fun resizeBitmap(context: Context, bitmap: Bitmap, width: Int, height: Int): Bitmap? {
        try {
            val future = ImageLoader.requestWith(context).
            load(bitmap)
                    .asBitmap()
                    .dontAnimate()
                    .override(width, height)
                    .startAsync() as? Future<*>
            return future?.get() as Bitmap?
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Like the bitmap overload, but a result that is not a Bitmap also yields null through the
     * caught ClassCastException.
     */
    override fun loadBitmap(context: Context, path: String, option: ImageLoadOption): Bitmap? {
        try {
            val future = ImageLoader.requestWith(context).load(path as Any)
                    .asBitmap()
                    .dontAnimate()
                    .options(option.toImageLoaderOption())
                    .dontAnimate()
                    .startAsync() as? Future<*>
            return future?.get() as Bitmap?
        } catch (e: InterruptedException) {
            e.printStackTrace()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: ClassCastException) {
            e.printStackTrace()
        }
        return null
    }
}
