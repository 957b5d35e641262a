/*
 * Static entry points that build an ImageLoadListener option set for common cases and start it.
 * Most helpers fill in a view or a context, the model and a few settings, then call start();
 * downloadOnly and the Future-returning preload variants call startAsync() and hand back its
 * Future. Several overloads delegate down a chain, for example load(View, Object) to load(View,
 * Object, null) to loadWithPlaceholder with request type 1. The last two methods pass memory
 * signals straight to Glide, and most methods first consult PatchProxy.proxy and return its result
 * when it is supported.
 */
package com.bd.ad.v.game.center.base.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bd.ad.v.game.center.base.imageloader.options.ImageResize;
import com.bumptech.glide.Glide;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.File;
import java.util.concurrent.Future;

public class ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns an unstarted option set bound to the view, for callers that chain their own settings
     * before starting it.
     */
    public static ImageLoadListener requestWith(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 6969);
        if (proxyResult.isSupported) {
            return (ImageLoadListener) proxyResult.result;
        }
        return new ImageLoadListener().view(view);
    }

    /**
     * Same as the view overload but bound to a context, for loads with no view.
     */
    public static ImageLoadListener requestWith(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6970);
        if (proxyResult.isSupported) {
            return (ImageLoadListener) proxyResult.result;
        }
        return new ImageLoadListener().context(context);
    }

    public static void load(final View imageView, final Object model) {
        if (PatchProxy.proxy(new Object[]{imageView, model}, null, changeQuickRedirect, true, 6961).isSupported) {
            return;
        }
        load(imageView, model, null);
    }

    public static void load(final Context context, final Object model) {
        if (PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 6956).isSupported) {
            return;
        }
        // Context-only load that bypasses the memory cache and sets no listener.
        new ImageLoadListener().context(context).model(model).skipMemoryCache(true).start();
    }

    public static <T> void load(final View imageView, final Object model, final ImageLoadStateListener<T> loadStateListener) {
        if (PatchProxy.proxy(new Object[]{imageView, model, loadStateListener}, null, changeQuickRedirect, true, 6963).isSupported) {
            return;
        }
        // Request type 1 falls to the default branch of GlideImageLoader.getRequestBuilder, a
        // Drawable request.
        loadWithPlaceholder(imageView, model, 1, loadStateListener);
    }

    public static <T> void load(final Context context, final Object model, final ImageLoadStateListener<T> loadStateListener) {
        if (PatchProxy.proxy(new Object[]{context, model, loadStateListener}, null, changeQuickRedirect, true, 6957).isSupported) {
            return;
        }
        new ImageLoadListener().context(context).model(model).listener(loadStateListener).start();
    }

    public static void loadWithPlaceholder(final View imageView, Object model, int requestType) {
        if (PatchProxy.proxy(new Object[]{imageView, model, new Integer(requestType)}, null, changeQuickRedirect, true, 6953).isSupported) {
            return;
        }
        new ImageLoadListener().view(imageView).model(model).requestType(requestType).start();
    }

    public static <T> void loadWithPlaceholder(final View imageView, final Object model, int requestType, final ImageLoadStateListener<T> loadStateListener) {
        if (PatchProxy.proxy(new Object[]{imageView, model, new Integer(requestType), loadStateListener}, null, changeQuickRedirect, true, 6967).isSupported) {
            return;
        }
        new ImageLoadListener().view(imageView).model(model).requestType(requestType).listener(loadStateListener).start();
    }

    /** Loads the url with a placeholder and an error image given as resource ids (0 for none). */
    public static void load(final ImageView imageView, final String url, int placeholderResId, int errorResId) {
        // Negative ids are skipped as well, since GlideImageLoader.applyPlaceholder and applyError
        // only use ids above 0.
        new ImageLoadListener().view(imageView).model(url).placeholderResId(placeholderResId).errorPlaceholderResId(errorResId).start();
    }

    /** Loads the url with its corners rounded by the given radius in dp. */
    public static void loadImage(final View imageView, final String url, int radiusDp) {
        // dp becomes pixels, rounded to the nearest int: 8 dp at density 2.75 gives 22 px, and 6
        // dp at 2.625 gives 15.75, rounded to 16. The view must be non-null because its resources
        // are read before the request is built.
        int radiusPx = Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density);
        new ImageLoadListener().view(imageView).model(url).roundedCorners(radiusPx).start();
    }

    public static void loadWithDrawables(final View imageView, Object model, Drawable placeholder, Drawable errorPlaceholder) {
        if (PatchProxy.proxy(new Object[]{imageView, model, placeholder, errorPlaceholder}, null, changeQuickRedirect, true, 6955).isSupported) {
            return;
        }
        new ImageLoadListener().view(imageView).model(model).placeholder(placeholder).errorPlaceholder(errorPlaceholder).start();
    }

    public static void loadSized(final View imageView, Object model, int width, int height) {
        if (PatchProxy.proxy(new Object[]{imageView, model, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 6971).isSupported) {
            return;
        }
        new ImageLoadListener().view(imageView).model(model).width(width).height(height).start();
    }

    public static void loadWithOptions(final View imageView, final Object model, final Drawable placeholder, final Drawable errorDrawable, final String priority, final ImageLoadListener loadOptions) {
        if (PatchProxy.proxy(new Object[]{imageView, model, placeholder, errorDrawable, priority, loadOptions}, null, changeQuickRedirect, true, 6965).isSupported) {
            return;
        }
        new ImageLoadListener().view(imageView).model(model).placeholder(placeholder).errorPlaceholder(errorDrawable).priority(priority).options(loadOptions).start();
    }

    public static void loadSizedWithOptions(final View imageView, final Object model, final int width, final int height, final String priority, final ImageLoadListener loadOptions) {
        if (PatchProxy.proxy(new Object[]{imageView, model, new Integer(width), new Integer(height), priority, loadOptions}, null, changeQuickRedirect, true, 6964).isSupported) {
            return;
        }
        new ImageLoadListener().view(imageView).model(model).width(width).height(height).priority(priority).options(loadOptions).start();
    }

    public static void loadThumbnail(final View imageView, final Object model) {
        if (PatchProxy.proxy(new Object[]{imageView, model}, null, changeQuickRedirect, true, 6972).isSupported) {
            return;
        }
        // Request type 2 makes a Bitmap request.
        new ImageLoadListener().view(imageView).model(model).requestType(2).start();
    }

    public static void loadThumbnail(final View imageView, final Object model, final ImageLoadStateListener<Bitmap> loadStateListener) {
        if (PatchProxy.proxy(new Object[]{imageView, model, loadStateListener}, null, changeQuickRedirect, true, 6962).isSupported) {
            return;
        }
        // With a listener set, GlideImageLoader.displayInto sends a type 2 request to a view-less
        // target even though a view is given, so the bitmap arrives through the listener.
        new ImageLoadListener().view(imageView).model(model).requestType(2).listener(loadStateListener).start();
    }

    public static void loadThumbnail(final View view, Object model, Drawable placeholder, Drawable errorPlaceholder) {
        if (PatchProxy.proxy(new Object[]{view, model, placeholder, errorPlaceholder}, null, changeQuickRedirect, true, 6975).isSupported) {
            return;
        }
        new ImageLoadListener().view(view).model(model).requestType(2).placeholder(placeholder).errorPlaceholder(errorPlaceholder).start();
    }

    public static void preloadSized(final Context context, final Object model, final int width, final int height, final ImageLoadStateListener<Bitmap> loadStateListener) {
        if (PatchProxy.proxy(new Object[]{context, model, new Integer(width), new Integer(height), loadStateListener}, null, changeQuickRedirect, true, 6966).isSupported) {
            return;
        }
        // Wraps width and height in an ImageResize, which GlideImageLoader.applyOverride turns
        // into a fixed decode size.
        loadWithSize(context, model, new ImageResize(width, height), loadStateListener);
    }

    public static void loadThumbnail(final Context context, final Object model, final ImageLoadStateListener<Bitmap> loadStateListener) {
        if (PatchProxy.proxy(new Object[]{context, model, loadStateListener}, null, changeQuickRedirect, true, 6959).isSupported) {
            return;
        }
        // A null resize leaves the size to Glide, unlike preloadSized.
        loadWithSize(context, model, null, loadStateListener);
    }

    public static void loadWithSize(final Context context, final Object model, final ImageResize resize, final ImageLoadStateListener<Bitmap> loadStateListener) {
        if (PatchProxy.proxy(new Object[]{context, model, resize, loadStateListener}, null, changeQuickRedirect, true, 6968).isSupported) {
            return;
        }
        // Shared by preloadSized and loadThumbnail(Context, ...); a null resize is allowed and
        // skips the size override.
        new ImageLoadListener().context(context).model(model).requestType(2).resize(resize).listener(loadStateListener).start();
    }

    public static void loadWithDrawables(final Context context, final Object model, final Drawable placeholder, final Drawable errorPlaceholder, final ImageLoadStateListener<Bitmap> loadStateListener) {
        if (PatchProxy.proxy(new Object[]{context, model, placeholder, errorPlaceholder, loadStateListener}, null, changeQuickRedirect, true, 6954).isSupported) {
            return;
        }
        new ImageLoadListener().context(context).model(model).requestType(2).placeholder(placeholder).errorPlaceholder(errorPlaceholder).listener(loadStateListener).start();
    }

    public static Future<File> downloadOnly(final Context context, final Object model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 6960);
        if (proxyResult.isSupported) {
            return (Future) proxyResult.result;
        }
        ImageLoadListener options = new ImageLoadListener();
        // Type 3 asks for a File, and disk strategy 3 maps to DiskCacheStrategy.DATA, which caches
        // the original source data.
        options.context(context).model(model).requestType(3).diskCacheStrategy(3).onlyRetrieveFromCache(true);
        return options.startAsync();
    }

    public static Future<Bitmap> preload(final Context context, final Object model) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, model}, null, changeQuickRedirect, true, 6958);
        if (proxyResult.isSupported) {
            return (Future) proxyResult.result;
        }
        ImageLoadListener options = new ImageLoadListener();
        // No resize is set, so unlike preloadSized the bitmap is not bound to a size.
        options.context(context).model(model).requestType(2);
        return options.startAsync();
    }

    public static Future<Bitmap> preloadSized(final Context context, final Object model, final int width, final int height) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, model, new Integer(width), new Integer(height)}, null, changeQuickRedirect, true, 6976);
        if (proxyResult.isSupported) {
            return (Future) proxyResult.result;
        }
        ImageLoadListener options = new ImageLoadListener();
        // Here the size goes in as an ImageResize rather than as the separate width and height
        // settings that loadSized uses.
        options.context(context).model(model).requestType(2).resize(new ImageResize(width, height));
        return options.startAsync();
    }

    public static void handleLowMemory(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 6952).isSupported) {
            return;
        }
        // Forwards the system low-memory signal so Glide clears its memory caches.
        Glide.get(context).onLowMemory();
    }

    public static void trimMemory(final Context context, int level) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(level)}, null, changeQuickRedirect, true, 6973).isSupported) {
            return;
        }
        // level is an Android ComponentCallbacks2 trim level, and Glide trims more of its caches
        // the higher it is.
        Glide.get(context).onTrimMemory(level);
    }
}
