/*
 * Implements ImageLoaderService on top of Glide by turning an ImageLoadListener option set into a
 * Glide RequestBuilder. load and loadAsync both run checkParams and pick the resource type in
 * getRequestBuilder. They then pass the builder through applyCommonOptions, a fixed chain of apply
 * steps in which each step returns the builder the next one receives. load hands the finished
 * request to displayInto, which chooses a preload, an ImageView target or a listener-driven custom
 * target, while loadAsync submits it and returns the Future. Each method declared directly on the
 * class first calls PatchProxy.proxy with its own numeric id and, when the result reports
 * isSupported, returns that result instead of running its body.
 */
package com.bd.ad.v.game.center.base.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.bd.ad.v.game.center.base.imageloader.options.ImageResize;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.Future;

public class GlideImageLoader implements ImageLoaderService {
    /**
     * Static field handed to the PatchProxy.proxy calls of this class; the anonymous listener and
     * targets declare their own field of the same name, which shadows this one inside them.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Package-private, so instances are made only from inside this package, as ImageLoaderHolder
     * does in its field initializer.
     */
    GlideImageLoader() {
    }

    @Override
    public void setMemoryCategory(Context context, ImageLoaderConfig config) {
        if (PatchProxy.proxy(new Object[]{context, config}, this, changeQuickRedirect, false, 6945).isSupported) {
            return;
        }
        // A null config, or a config without a category, falls back to MemoryCategory.NORMAL, so
        // passing null puts Glide back on its default memory budget.
        MemoryCategory memoryCategory = (config == null || config.getMemoryCategory() == null) ? MemoryCategory.NORMAL : config.getMemoryCategory();
        Glide.get(context).setMemoryCategory(memoryCategory);
    }

    @Override
    public void load(ImageLoadListener options) {
        // When checkParams rejects the options the method returns without loading; the caller's
        // listener hears nothing, and only a log line records it.
        if (PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 6946).isSupported || !checkParams(options)) {
            return;
        }
        RequestBuilder builder = getRequestBuilder(options);
        // The resource type has to be chosen on the RequestManager before the model is set, so
        // load(model) comes after getRequestBuilder and before the option chain.
        RequestBuilder request = applyCommonOptions(builder.load(options.getModel()), options);
        displayInto(request, options);
    }

    @Override
    public Future loadAsync(ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 6940);
        if (proxyResult.isSupported) {
            return (Future) proxyResult.result;
        }
        if (!checkParams(options)) {
            // Callers get null, not a failed Future, when checkParams rejects the options.
            return null;
        }
        RequestBuilder builder = getRequestBuilder(options);
        RequestBuilder apply = applyCommonOptions(builder.load(options.getModel()), options);
        ImageResize resize = options.getResize();
        // With a resize, the Future yields an image at that width and height, the same size
        // applyOverride already set; without one, the no-argument submit() loads at the original
        // size. get() on the returned Future blocks, and Glide refuses it on the main thread while
        // the load is unfinished.
        return resize != null ? apply.submit(resize.getWidth(), resize.getHeight()) : apply.submit();
    }

    /**
     * Rejects options whose model or context is null, or whose context is an Activity that is
     * finishing or destroyed, because Glide.with in getRequestBuilder refuses a destroyed
     * Activity. Other contexts, such as the Application, pass. The options object itself must be
     * non-null.
     */
    private boolean checkParams(ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 6947);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        Context context = options.getContext();
        if (options.getModel() == null) {
            Log.e("GlideImageLoader", "isParamsLegal: model cannot be null");
            return false;
        } else if (context == null) {
            Log.e("GlideImageLoader", "isParamsLegal: context cannot be null");
            return false;
        } else if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                Log.e("GlideImageLoader", "isParamsLegal: activity is finishing");
                return false;
            }
            return true;
        } else {
            return true;
        }
    }

    private RequestBuilder applyCommonOptions(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6942);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // Order matters where steps touch the same setting: applyTransform runs after
        // applyScaleType, so a rounded-corner transform replaces a fitCenter, centerCrop,
        // centerInside or circleCrop chosen there, since each new Glide transformation replaces
        // the previous one.
        RequestBuilder withPlaceholder = applyPlaceholder(builder, options);
        RequestBuilder withError = applyError(withPlaceholder, options);
        RequestBuilder withOverride = applyOverride(withError, options);
        RequestBuilder withSizeMultiplier = applySizeMultiplier(withOverride, options);
        RequestBuilder withScaleType = applyScaleType(withSizeMultiplier, options);
        RequestBuilder withPriority = applyPriority(withScaleType, options);
        RequestBuilder withDecodeFormat = applyDecodeFormat(withPriority, options);
        RequestBuilder withDiskCache = applyDiskCache(withDecodeFormat, options);
        RequestBuilder withListener = applyListener(withDiskCache, options);
        RequestBuilder request = applyTransform(withListener, options);
        // The cross-fade type follows isCircleCrop: a bitmap cross-fade when it is set, a drawable
        // cross-fade otherwise.
        if (options.isCrossFade()) {
            request = options.isCircleCrop() ? request.transition(new BitmapTransitionOptions().crossFade()) : request.transition(new DrawableTransitionOptions().crossFade());
        }
        // Checked after the cross-fade, so isDontTransition wins, and a request with both flags
        // ends with no transition.
        if (options.isDontTransition()) {
            return (RequestBuilder) request.transition(GenericTransitionOptions.withNoTransition());
        }
        return request;
    }

    private RequestBuilder getRequestBuilder(ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 6932);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        RequestManager requestManager = Glide.with(options.getContext());
        // The request type decides which kind of resource the builder produces
        switch (options.getRequestType()) {
            // Type 2 (used by the loadThumbnail and preload helpers) gives a Bitmap, 3
            // (downloadOnly) a File and 4 a GIF; 1, 0 and any other value fall to a Drawable
            // request.
            case 2:
                return requestManager.asBitmap();
            case 3:
                return requestManager.asFile();
            case 4:
                return requestManager.asGif();
            default:
                return requestManager.asDrawable();
        }
    }

    private RequestBuilder applyPlaceholder(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6943);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // An explicit Drawable takes precedence over a resource id, and ids of 0 or below mean
        // none, so with neither the builder comes back unchanged.
        if (options.getPlaceholder() != null) {
            builder = (RequestBuilder) builder.placeholder(options.getPlaceholder());
        } else if (options.getPlaceholderResId() > 0) {
            builder = (RequestBuilder) builder.placeholder(options.getPlaceholderResId());
        }
        return builder;
    }

    private RequestBuilder applyError(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6944);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // Same precedence as applyPlaceholder: the Drawable first, then an id above 0.
        if (options.getErrorPlaceholder() != null) {
            builder = (RequestBuilder) builder.error(options.getErrorPlaceholder());
        } else if (options.getErrorPlaceholderResId() > 0) {
            builder = (RequestBuilder) builder.error(options.getErrorPlaceholderResId());
        }
        return builder;
    }

    private RequestBuilder applyOverride(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6935);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        ImageResize resize = options.getResize();
        // Without a resize, Glide takes the size from the target; with one such as 200x100, the
        // image is decoded to 200 by 100 pixels whatever the view measures.
        return resize != null ? (RequestBuilder) builder.override(resize.getWidth(), resize.getHeight()) : builder;
    }

    private RequestBuilder applySizeMultiplier(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6938);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        float sizeMultiplier = options.getSizeMultiplier();
        // Only factors strictly between 0 and 1 are applied: 0.5 loads at half the target size,
        // while 0, negatives, 1 or more leave the builder unchanged.
        return (sizeMultiplier <= 0.0f || sizeMultiplier >= 1.0f) ? builder : builder.apply(RequestOptions.sizeMultiplierOf(sizeMultiplier));
    }

    private RequestBuilder applyScaleType(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6948);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // Code 0 means no scale type. Codes 1, 2, 3 and 5 only set the ImageView's own ScaleType
        // and do nothing for other views; 4, 7, 8 and 9 add a Glide transformation instead; 6, 10
        // and unknown codes are only logged.
        if (options.getScaleType() != 0) {
            ImageView imageView = options.getView() instanceof ImageView ? (ImageView) options.getView() : null;
            // The default label sits between the cases, but Java still matches 7, 8 and 9 to their
            // own labels, so only unmatched values reach it.
            switch (options.getScaleType()) {
                case 1:
                    if (imageView != null) {
                        imageView.setScaleType(ImageView.ScaleType.MATRIX);
                        break;
                    }
                    break;
                case 2:
                    if (imageView != null) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        break;
                    }
                    break;
                case 3:
                    if (imageView != null) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_START);
                        break;
                    }
                    break;
                case 4:
                    builder = (RequestBuilder) builder.fitCenter();
                    break;
                case 5:
                    if (imageView != null) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_END);
                        break;
                    }
                    break;
                case 6:
                case 10:
                default:
                    Log.e("GlideImageLoader", "loadImage: 不支持的缩放类型：" + options.getScaleType());
                    break;
                case 7:
                    builder = (RequestBuilder) builder.centerCrop();
                    break;
                case 8:
                    builder = (RequestBuilder) builder.centerInside();
                    break;
                case 9:
                    builder = (RequestBuilder) builder.circleCrop();
                    break;
            }
        }
        return builder;
    }

    private RequestBuilder applyPriority(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6949);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // A null priority leaves Glide's default in place and also keeps the string switch below
        // from receiving null.
        if (options.getPriority() != null) {
            String priority = options.getPriority();
            int level = 0;
            // The string is mapped to a level first, then the level to a Priority. Matching is
            // case-sensitive, so "High" or "urgent" becomes -1 and is only logged.
            switch (priority) {
                case "normal":
                    level = 1;
                    break;
                case "low":
                    break;
                case "high":
                    level = 2;
                    break;
                case "immediate":
                    level = 3;
                    break;
                default:
                    level = -1;
                    break;
            }
            switch (level) {
                case 0:
                    builder = (RequestBuilder) builder.priority(Priority.LOW);
                    break;
                case 1:
                    builder = (RequestBuilder) builder.priority(Priority.NORMAL);
                    break;
                case 2:
                    builder = (RequestBuilder) builder.priority(Priority.HIGH);
                    break;
                case 3:
                    builder = (RequestBuilder) builder.priority(Priority.IMMEDIATE);
                    break;
                default:
                    Log.e("GlideImageLoader", "loadImage: 不支持的优先级：" + options.getPriority());
                    break;
            }
        }
        return builder;
    }

    private RequestBuilder applyDecodeFormat(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6936);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        Bitmap.Config decodeConfig = options.getDecodeConfig();
        if (decodeConfig != null) {
            // Only these two configs are mapped; any other Bitmap.Config, such as ALPHA_8, keeps
            // Glide's default. The PREFER_ formats are hints, so Glide may still decode to another
            // config.
            if (decodeConfig == Bitmap.Config.ARGB_8888) {
                builder = (RequestBuilder) builder.format(DecodeFormat.PREFER_ARGB_8888);
            } else if (decodeConfig == Bitmap.Config.RGB_565) {
                builder = (RequestBuilder) builder.format(DecodeFormat.PREFER_RGB_565);
            }
        }
        return builder;
    }

    private RequestBuilder applyDiskCache(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6934);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // 0 keeps Glide's default strategy; 1 to 5 map to ALL, NONE, DATA, RESOURCE and AUTOMATIC,
        // and anything else is only logged.
        if (options.getDiskCacheStrategy() != 0) {
            switch (options.getDiskCacheStrategy()) {
                case 1:
                    builder = (RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.ALL);
                    break;
                case 2:
                    builder = (RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.NONE);
                    break;
                case 3:
                    builder = (RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.DATA);
                    break;
                case 4:
                    builder = (RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                    break;
                case 5:
                    builder = (RequestBuilder) builder.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                    break;
                default:
                    Log.e("GlideImageLoader", "loadImage: 不支持的缓存策略：" + options.getDiskCacheStrategy());
                    break;
            }
        }
        // Skipping the memory cache is independent of the disk strategy and is applied even when
        // the strategy code is 0.
        return options.isSkipMemoryCache() ? (RequestBuilder) builder.skipMemoryCache(true) : builder;
    }

    private RequestBuilder applyListener(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6951);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // The RequestListener forwards to the caller's ImageLoadStateListener, and Glide receives its
        // boolean results. In Glide, returning true stops the target from being updated with the
        // failure or the resource.
        final ImageLoadStateListener listener = options.getListener();
        // Nothing is attached when the caller gave no listener; the custom targets in displayInto
        // do not report results themselves, so they depend on this listener.
        if (options.getListener() != null) {
            builder.listener(new RequestListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
                    PatchProxyResult failResult = PatchProxy.proxy(new Object[]{glideException, model, target, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6927);
                    if (failResult.isSupported) {
                        return ((Boolean) failResult.result).booleanValue();
                    }
                    // A null GlideException is replaced by a new one, so the caller's onLoadFail
                    // never receives null.
                    return listener.onLoadFail(glideException == null ? new GlideException("加载失败") : glideException);
                }

                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    PatchProxyResult readyResult = PatchProxy.proxy(new Object[]{resource, model, target, dataSource, new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6926);
                    if (readyResult.isSupported) {
                        return ((Boolean) readyResult.result).booleanValue();
                    }
                    // The resource has the type chosen in getRequestBuilder, for example a Bitmap
                    // for request type 2.
                    return listener.onLoadSuccess(resource);
                }
            });
        }
        return builder;
    }

    private RequestBuilder applyTransform(RequestBuilder builder, ImageLoadListener options) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6933);
        if (proxyResult.isSupported) {
            return (RequestBuilder) proxyResult.result;
        }
        // dontAnimate and rounded corners exclude each other here: when isDontAnimate is set, no
        // corners are applied. A radius of 0 or less means none, and the value is in pixels, which
        // is why ImageLoader.loadImage converts dp first.
        if (options.isDontAnimate()) {
            builder = (RequestBuilder) builder.dontAnimate();
        } else if (options.getRoundedCorners() > 0) {
            builder = (RequestBuilder) builder.transform(new RoundedCorners(options.getRoundedCorners()));
        }
        return builder;
    }

    private void displayInto(RequestBuilder builder, ImageLoadListener options) {
        if (PatchProxy.proxy(new Object[]{builder, options}, this, changeQuickRedirect, false, 6950).isSupported) {
            return;
        }
        View view = options.getView();
        // Branches are tried in order and the first match wins. A sized request is only preloaded
        // into Glide's caches, with no view involved, and preload() without a size uses the
        // original size.
        if (options.isSized()) {
            ImageResize resize = options.getResize();
            if (resize != null) {
                builder.preload(resize.getWidth(), resize.getHeight());
            } else {
                builder.preload();
            }
        } else if ((view instanceof ImageView) && options.isImageViewTarget()) {
            builder.into((ImageView) options.getView());
        } else if (options.getListener() != null) {
            final ImageLoadStateListener listener = options.getListener();
            // Without a usable view the result goes to a target that is not bound to a view
            if (view == null || options.getRequestType() == 2 || options.isNoAnimation()) {
                // Bitmap requests (type 2) and isNoAnimation also take this view-less path even
                // when a view is given. CustomTarget's default constructor loads at the original
                // size, and the empty onResourceReady means the result reaches the caller only
                // through the RequestListener from applyListener.
                builder.into(new CustomTarget() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                    }

                    @Override
                    public void onLoadStarted(Drawable drawable) {
                        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 6928).isSupported) {
                            return;
                        }
                        super.onLoadStarted(drawable);
                        listener.onLoadStarted();
                    }

                    // Glide calls this when the request is cleared or the target recycled; the
                    // caller is told so it can stop using the earlier resource.
                    @Override
                    public void onLoadCleared(Drawable drawable) {
                        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 6929).isSupported) {
                            return;
                        }
                        listener.onLoadClear(drawable);
                    }
                });
            } else {
                // CustomViewTarget waits until the view is measured and loads at that size; as
                // with the view-less target, nothing is set on the view here, and the result is
                // left to the caller's listener.
                builder.into(new CustomViewTarget(view) {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResourceLoading(Drawable drawable) {
                        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 6931).isSupported) {
                            return;
                        }
                        super.onResourceLoading(drawable);
                        listener.onLoadStarted();
                    }

                    // Failures already reach the caller through RequestListener.onLoadFailed,
                    // which applyListener attached because this branch requires a listener.
                    @Override
                    public void onLoadFailed(Drawable drawable) {
                    }

                    @Override
                    public void onResourceCleared(Drawable drawable) {
                        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 6930).isSupported) {
                            return;
                        }
                        listener.onLoadClear(drawable);
                    }

                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                    }
                });
            }
        }
    }

    @Override
    public void clearMemory(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 6941).isSupported) {
            return;
        }
        // Glide's clearMemory must run on the main thread, so calls from other threads are skipped
        // without notice.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Glide.get(context).clearMemory();
        }
    }
}
