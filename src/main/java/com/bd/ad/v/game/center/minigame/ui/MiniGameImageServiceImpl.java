/*
 * Serves the mini-game SDK's image requests with the host image loader and a preview screen.
 * loadImage checks the target view and, for an activity context, that the activity is still alive.
 * It then picks one image source from the options and links the SDK's optional bitmap callback to
 * the loader's success and failure events before submitting. startImagePreviewActivity puts a copy
 * of the URL list, the selected index and the extra data into an Intent that starts
 * PreviewImageActivity from the given activity.
 */
package com.bd.ad.v.game.center.minigame.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bd.ad.v.game.center.base.imageloader.ImageLoadListener;
import com.bd.ad.v.game.center.base.imageloader.ImageLoadStateAdapter;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.minigame.bdpplatform.service.image.PreviewImageActivity;
import com.bytedance.minigame.serviceapi.defaults.ui.listener.BdpBitmapLoadCallback;
import com.bytedance.minigame.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import com.bytedance.minigame.serviceapi.hostimpl.ui.BdpImageService;

import java.util.ArrayList;
import java.util.List;

public class MiniGameImageServiceImpl implements BdpImageService {
    private static final String TAG = MiniGameImageServiceImpl.class.getSimpleName();
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void loadImage(Context context, final BdpLoadImageOptions loadImageOptions) {
        if (PatchProxy.proxy(new Object[]{context, loadImageOptions}, this, changeQuickRedirect, false, 27208).isSupported) {
            return;
        }
        VLog.d(TAG, "loadImage");
        View imageView = loadImageOptions.targetView;
        final BdpBitmapLoadCallback bitmapLoadCallback = loadImageOptions.bitmapLoadCallBack;
        // Only ImageView targets are loaded; any other view, or null, fails right away through the
        // callback when one was supplied.
        if (!(imageView instanceof ImageView)) {
            if (bitmapLoadCallback != null) {
                bitmapLoadCallback.onFail(new Exception("targetView is not ImageView, load fail"));
            }
            return;
        }

        // When the context is an activity that is destroyed or finishing, the request ends
        // silently without calling the callback, so nothing is loaded into a view that is going
        // away.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isDestroyed() || activity.isFinishing()) {
                VLog.d(TAG, "activity is destroyed");
                return;
            }
        }

        ImageLoadListener listenerBuilder = ImageLoader.requestWith(loadImageOptions.targetView);
        // One source is loaded, tried in this order: url, file, a non-zero drawable resource id,
        // then uri; with none set, no load call is made.
        if (loadImageOptions.url != null) {
            listenerBuilder.load((Object) loadImageOptions.url);
        } else if (loadImageOptions.file != null) {
            listenerBuilder.load(loadImageOptions.file);
        } else if (loadImageOptions.drawableResId != 0) {
            listenerBuilder.load(loadImageOptions.drawableResId);
        } else if (loadImageOptions.uri != null) {
            listenerBuilder.load(loadImageOptions.uri);
        }

        // Ends without submitting or calling the callback when the builder holds no view.
        if (listenerBuilder.getView() == null) {
            return;
        }

        listenerBuilder
                .listener(new ImageLoadStateAdapter<Drawable>() {
                    @Override
                    public boolean onLoadSuccess(Drawable drawable) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 27206);
                        if (proxyResult.isSupported) {
                            return (Boolean) proxyResult.result;
                        }
                        if (bitmapLoadCallback != null) {
                            bitmapLoadCallback.onSuccess();
                        }
                        return false;
                    }

                    @Override
                    public boolean onLoadFail(Throwable e) {
                        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 27205);
                        if (proxyResult.isSupported) {
                            return (Boolean) proxyResult.result;
                        }
                        if (bitmapLoadCallback != null) {
                            // Only the error message is passed on, wrapped in a new Exception, so
                            // the original type and stack trace do not reach the SDK; the
                            // adapter's default result is then returned.
                            bitmapLoadCallback.onFail(new Exception(e.getMessage()));
                        }
                        return super.onLoadFail(e);
                    }
                }).submit();
    }

    /**
     * Empty: no image is fetched ahead of use.
     */
    @Override
    public void prefetchImage(Context context, BdpLoadImageOptions loadImageOptions) {

    }

    /**
     * 展示多张图片
     * 调用PreviewImageActivity进行多图浏览操作
     */
    @Override
    public boolean startImagePreviewActivity(Activity activity, String extraData, List<String> urlList, int currentIndex) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{activity, extraData, urlList, currentIndex}, this, changeQuickRedirect, false, 27207);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Without a URL list no screen is opened and false is returned.
        if (urlList == null) {
            return false;
        }

        // Copied because putStringArrayListExtra takes an ArrayList; an empty list still opens the
        // preview, and currentIndex and extraData are passed on without checks.
        ArrayList<String> arrayList = new ArrayList<>(urlList);
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        intent.putExtra("selectedIndex", currentIndex);
        intent.putExtra("params", extraData);
        intent.putStringArrayListExtra("images", arrayList);
        activity.startActivity(intent);
        return true;
    }
}
