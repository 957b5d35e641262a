/*
 * Gathers an image request's settings through chained setters, each returning this. start, load or
 * submit then pass the whole object to the loader held by ImageLoaderHolder, which reads the
 * settings back through the getters. Many setters are aliases of one another. view fills in the
 * context from the view only when none was set. width and height build a resize only once both are
 * positive, while override always builds one. options merges another request's settings onto this
 * one, and isSized and isImageViewTarget are worked out from which target fields are set.
 */
package com.bd.ad.v.game.center.base.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import com.bd.ad.v.game.center.base.imageloader.options.ImageResize;

import java.util.concurrent.Future;

/**
 * One image request: where it comes from, where it goes, how it is decoded and cached, and who
 * hears how it went. start() hands it to the app's ImageLoaderService.
 *
 * Request types: 1 drawable, 2 bitmap, 3 file download, 4 gif. Scale types: 1 matrix,
 * 2 fit-xy, 3 fit-start, 4 fit-center, 5 fit-end, 7 center-crop, 8 center-inside, 9 circle-crop.
 * Disk strategies: 1 all, 2 none, 3 data, 4 resource, 5 automatic.
 */
public class ImageLoadListener {
    private View view;
    private Context context;
    private Object model;
    /**
     * 0 means no type was chosen, and options treats 0 as unset and does not copy it; the same
     * zero-means-unset rule holds for scaleType, diskCacheStrategy, roundedCorners and the
     * resource ids.
     */
    private int requestType;
    private Drawable placeholder;
    private int placeholderResId;
    private Drawable errorPlaceholder;
    private int errorPlaceholderResId;
    private int width;
    private int height;
    private ImageResize resize;
    /**
     * 0 means unset, so options never copies a zero multiplier across.
     */
    private float sizeMultiplier;
    private int scaleType;
    private String priority;
    private Bitmap.Config decodeConfig;
    private int diskCacheStrategy;
    private boolean skipMemoryCache;
    private boolean onlyRetrieveFromCache;
    private boolean crossFade;
    private boolean dontTransition;
    private boolean dontAnimate;
    /**
     * Set only by enableAnimation, which sets dontAnimate to match; dontAnimate() leaves this one
     * unchanged.
     */
    private boolean noAnimation;
    private int roundedCorners;
    /**
     * Whether this is set decides both isImageViewTarget and isSized.
     */
    private ImageLoadStateListener listener;

    // ---- source and target ----

    public ImageLoadListener view(View view) {
        this.view = view;
        // A context already given wins: the view's context is taken only when none is set yet,
        // while calling context after view still replaces it.
        if (view != null && context == null) {
            context = view.getContext();
        }
        return this;
    }

    public ImageLoadListener target(View view) {
        return view(view);
    }

    public ImageLoadListener context(Context context) {
        this.context = context;
        return this;
    }

    public ImageLoadListener model(Object model) {
        this.model = model;
        return this;
    }

    public ImageLoadListener load(Object model) {
        return model(model);
    }

    public ImageLoadListener url(String url) {
        return model(url);
    }

    public ImageLoadListener uri(Uri uri) {
        return model(uri);
    }

    // ---- request type ----

    public ImageLoadListener requestType(int requestType) {
        this.requestType = requestType;
        return this;
    }

    public ImageLoadListener setLoadType(int requestType) {
        return requestType(requestType);
    }

    public ImageLoadListener asDrawable() {
        return requestType(1);
    }

    public ImageLoadListener asBitmap() {
        return requestType(2);
    }

    // ---- placeholders ----

    public ImageLoadListener placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageLoadListener placeholderDrawable(Drawable placeholder) {
        return placeholder(placeholder);
    }

    public ImageLoadListener placeholderResId(int resId) {
        this.placeholderResId = resId;
        return this;
    }

    public ImageLoadListener errorPlaceholderResId(int resId) {
        this.errorPlaceholderResId = resId;
        return this;
    }

    public ImageLoadListener errorPlaceholder(Drawable error) {
        this.errorPlaceholder = error;
        return this;
    }

    public ImageLoadListener error(Drawable error) {
        return errorPlaceholder(error);
    }

    public ImageLoadListener errorDrawable(Drawable error) {
        return errorPlaceholder(error);
    }

    // ---- size and shape ----

    public ImageLoadListener width(int width) {
        this.width = width;
        return updateResize();
    }

    public ImageLoadListener height(int height) {
        this.height = height;
        return updateResize();
    }

    private ImageLoadListener updateResize() {
        // The resize is rebuilt only when both sides are positive: width(200) alone leaves resize
        // as it was, and height(100) after it makes a 200x100 resize; a later width(0) does not
        // clear a resize that already exists.
        if (width > 0 && height > 0) {
            resize = new ImageResize(width, height);
        }
        return this;
    }

    public ImageLoadListener override(int width, int height) {
        this.width = width;
        this.height = height;
        // Unlike width and height, this always makes a resize, even when a side is zero or
        // negative.
        return resize(new ImageResize(width, height));
    }

    public ImageLoadListener resize(ImageResize resize) {
        // The width and height fields are left as they were; no getter reads them, and the loader
        // sees only this resize.
        this.resize = resize;
        return this;
    }

    public ImageLoadListener imageSizeMultiplier(float multiplier) {
        this.sizeMultiplier = multiplier;
        return this;
    }

    public ImageLoadListener mode(int scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageLoadListener roundedCorners(int radius) {
        this.roundedCorners = radius;
        return this;
    }

    // ---- priority, decoding and caching ----

    /** "low", "normal", "high" or "immediate". */
    public ImageLoadListener priority(String priority) {
        this.priority = priority;
        return this;
    }

    public ImageLoadListener quality(String priority) {
        return priority(priority);
    }

    public ImageLoadListener requestLevel(String priority) {
        return priority(priority);
    }

    public ImageLoadListener bitmapConfig(Bitmap.Config config) {
        this.decodeConfig = config;
        return this;
    }

    public ImageLoadListener setPreferredConfig(Bitmap.Config config) {
        return bitmapConfig(config);
    }

    public ImageLoadListener diskCacheStrategy(int strategy) {
        this.diskCacheStrategy = strategy;
        return this;
    }

    public ImageLoadListener skipMemoryCache(boolean skip) {
        this.skipMemoryCache = skip;
        return this;
    }

    public ImageLoadListener disableMemoryCache(boolean disable) {
        return skipMemoryCache(disable);
    }

    public ImageLoadListener onlyRetrieveFromCache(boolean only) {
        this.onlyRetrieveFromCache = only;
        return this;
    }

    // ---- animation ----

    public ImageLoadListener crossFade(boolean crossFade) {
        this.crossFade = crossFade;
        return this;
    }

    public ImageLoadListener dontAnimate() {
        this.dontAnimate = true;
        return this;
    }

    public ImageLoadListener enableAnimation(boolean enable) {
        // Both flags are set together, so enableAnimation(true) also undoes an earlier
        // dontAnimate().
        this.noAnimation = !enable;
        this.dontAnimate = !enable;
        return this;
    }

    // ---- listeners ----

    public ImageLoadListener listener(ImageLoadStateListener listener) {
        this.listener = listener;
        return this;
    }

    public ImageLoadListener loadStateListener(ImageLoadStateListener listener) {
        return listener(listener);
    }

    /** Copies the settings other holds onto this request; null leaves it as it is. */
    public ImageLoadListener options(ImageLoadListener other) {
        if (other == null) {
            return this;
        }
        // Zero and null count as unset, so other can never reset a value here to zero or null: for
        // example, other with scaleType 0 leaves this request's scaleType 7 in place.
        if (other.requestType != 0) {
            requestType = other.requestType;
        }
        if (other.placeholder != null) {
            placeholder = other.placeholder;
        }
        if (other.placeholderResId != 0) {
            placeholderResId = other.placeholderResId;
        }
        if (other.errorPlaceholder != null) {
            errorPlaceholder = other.errorPlaceholder;
        }
        if (other.errorPlaceholderResId != 0) {
            errorPlaceholderResId = other.errorPlaceholderResId;
        }
        // The same ImageResize object is shared between the two requests, but view, context,
        // model, width and height stay this request's own.
        if (other.resize != null) {
            resize = other.resize;
        }
        if (other.sizeMultiplier != 0) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (other.scaleType != 0) {
            scaleType = other.scaleType;
        }
        if (other.priority != null) {
            priority = other.priority;
        }
        if (other.decodeConfig != null) {
            decodeConfig = other.decodeConfig;
        }
        if (other.diskCacheStrategy != 0) {
            diskCacheStrategy = other.diskCacheStrategy;
        }
        if (other.roundedCorners != 0) {
            roundedCorners = other.roundedCorners;
        }
        if (other.listener != null) {
            listener = other.listener;
        }
        // Booleans merge by OR: a flag that is true on either side ends up true, so options can
        // turn a flag on but never off.
        skipMemoryCache |= other.skipMemoryCache;
        onlyRetrieveFromCache |= other.onlyRetrieveFromCache;
        crossFade |= other.crossFade;
        dontTransition |= other.dontTransition;
        dontAnimate |= other.dontAnimate;
        noAnimation |= other.noAnimation;
        return this;
    }

    public ImageLoadListener imageLoadListener(ImageLoadListener other) {
        return options(other);
    }

    // ---- running ----

    public void start() {
        // The loader is looked up at every call, so one has to be registered in ImageLoaderHolder
        // before the first request starts.
        ImageLoaderHolder.getInstance().getLoader().load(this);
    }

    public void load() {
        start();
    }

    public void submit() {
        start();
    }

    /** Runs the request without a target; the future gives the loaded resource. */
    public Future startAsync() {
        return ImageLoaderHolder.getInstance().getLoader().loadAsync(this);
    }

    // ---- read by the loader ----

    public View getView() {
        return view;
    }

    public Context getContext() {
        return context;
    }

    public Object getModel() {
        return model;
    }

    public String getUrl() {
        // Null only when model is null; any other model, such as a Uri, becomes its toString text.
        return model == null ? null : String.valueOf(model);
    }

    public int getRequestType() {
        return requestType;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public Drawable getErrorPlaceholder() {
        return errorPlaceholder;
    }

    public int getErrorPlaceholderResId() {
        return errorPlaceholderResId;
    }

    public ImageResize getResize() {
        return resize;
    }

    /** True for a sized request with neither view nor listener: it only preloads. */
    public boolean isSized() {
        // A request with a resize plus either a view or a listener is not counted: override(100,
        // 100) with a listener gives false.
        return resize != null && view == null && listener == null;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public int getScaleType() {
        return scaleType;
    }

    public int getRoundedCorners() {
        return roundedCorners;
    }

    public String getPriority() {
        return priority;
    }

    public Bitmap.Config getDecodeConfig() {
        return decodeConfig;
    }

    public int getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public boolean isCrossFade() {
        return crossFade;
    }

    public boolean isCircleCrop() {
        // 9 is the circle-crop scale type from the class list, so mode(9) both sets the scale type
        // and makes this true.
        return scaleType == 9;
    }

    public boolean isDontTransition() {
        return dontTransition;
    }

    public boolean isDontAnimate() {
        return dontAnimate;
    }

    public boolean isNoAnimation() {
        return noAnimation;
    }

    /** True when the image goes straight into the view, with no listener to hand it to. */
    public boolean isImageViewTarget() {
        // Depends only on the listener, not on view, so a request with neither a view nor a
        // listener still returns true.
        return listener == null;
    }

    public ImageLoadStateListener getListener() {
        return listener;
    }
}
