/*
 * Builds a video ad's rendering layer inside a supplied container view and relays that layer's
 * surface lifecycle events to a MediaSurfaceCallback. The constructor hides the container and adds
 * a render view to it. The render view is texture-based when the controller reports isPrepared and
 * surface-based otherwise. The constructor then passes this object to the render view's initViews
 * and routes container clicks to the creative click listener. Each surface or texture event first
 * updates the surfaceReady flag, which BasePlayer checks before running queued work, and then
 * forwards the event. Size, loading indicator and visibility are adjusted through setters, and
 * attachToParent finally shows the container.
 */
package com.v.raltavan.nativevideo;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.os.Message;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.common.utility.collection.WeakHandler;
import com.v.raltavan.model.AdInfo;
import com.v.raltavan.view.MYRenderTextureView;
import com.v.raltavan.view.SSRenderSurfaceView;
import com.v.raltavan.util.DisplayUtil;
import com.v.raltavan.util.ResourceUtil;

import java.lang.ref.WeakReference;

/**
 * 原生视频广告布局,承载渲染视图并转发 Surface 回调
 */
public class NativeVideoLayout implements WeakHandler.IHandler, IMediaLayout<AdInfo.PayLoad>, SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
    Context appContext;

    View adView;
    View loadingView;
    RenderView renderView;

    int width;
    int height;
    int offsetX;
    int offsetY;
    AdInfo.PayLoad payLoad;

    /**
     * Volatile, so a read on another thread sees the latest value written by the surface
     * callbacks.
     */
    volatile boolean surfaceReady;
    private PlaybackListener player;
    MediaSurfaceCallback mediaCallback;
    NativeVideoController playerHost;
    boolean interactive;
    /**
     * Last value given to setLayoutVisibility, which is also what the container was set to.
     */
    int visibility;
    private MYNativeVideoView.AdCreativeClickListener clickListener;
    /**
     * Written by setAudioEnabled, which BasePlayer.setAutoPlay2 calls with its autoPlay value.
     */
    boolean audioEnabled = true;
    boolean attached = true;

    public NativeVideoLayout(Context activity, View view, boolean clickable,
                             AdInfo.PayLoad payLoad, NativeVideoController controller, boolean audioEnabled,
                             PlaybackListener player) {
        // Render views are built from the application context. The activity passed in is used only
        // for the resource lookup in initRenderView.
        appContext = activity.getApplicationContext();
        setAudioEnabled(audioEnabled);
        adView = view;
        interactive = clickable;
        this.playerHost = controller;
        this.player = player;
        this.payLoad = payLoad;
        // The container starts hidden; attachToParent makes it visible.
        setLayoutVisibility(View.GONE);

        // Must run before initViews because it assigns renderView. It also reads playerHost, so
        // playerHost has to be assigned above this call.
        initRenderView(activity, adView, payLoad);

        // 设置控件
        initViews();
        //给卡片设置点击事件
        bindClick();

        checkPayLoad();
    }

    void bindClick() {
        if (adView != null) {
            adView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        clickListener.onAdCreativeClick(view);
                    }
                }
            });
        }
    }

    /**
     * 设置卡片上点击事件
     */
    public void setClickListener(MYNativeVideoView.AdCreativeClickListener listener) {
        this.clickListener = listener;
    }

    public RenderView getRenderView() {
        return renderView;
    }

    void initRenderView(Context activity, View adView, AdInfo.PayLoad payLoad) {
        long start = System.currentTimeMillis();

        if (adView != null) {
            adView.setKeepScreenOn(true);
        }

        View view;
        // BasePlayer.isPrepared returns true, so a BasePlayer controller always leads to the
        // texture view here.
        if (playerHost != null && playerHost.isPrepared()) {
            view = new MYRenderTextureView(appContext);
        } else {
            view = new SSRenderSurfaceView(appContext);
        }

        // In a RelativeLayout the view goes in at index 0, behind the other children. In a
        // FrameLayout it is appended last. For any other container type it is not added at all,
        // but it is still stored below.
        if (adView instanceof RelativeLayout) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            ((RelativeLayout) adView).addView(view, 0, params);
            // isTransparentBackground returns false, so the container background becomes black.
            if (isTransparentBackground()) {
                adView.setBackgroundColor(Color.TRANSPARENT);
            } else {
                adView.setBackgroundColor(Color.BLACK);
            }
        } else if (adView instanceof FrameLayout) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            ((FrameLayout) adView).addView(view, params);
            adView.setBackgroundColor(Color.BLACK);
        }

        // Starts hidden; setViewVisibility or refreshView shows it later.
        DisplayUtil.setViewVisibility(view, View.GONE);
        // This cast requires both MYRenderTextureView and SSRenderSurfaceView to implement
        // RenderView.
        this.renderView = (RenderView) view;
        // 初始化组件
        int id = ResourceUtil.getViewId(activity, "magic_video_loading_progress");
        // The loading indicator is looked up by name inside the container. showLoading and the
        // hide methods all act on this view.
        loadingView = adView.findViewById(id);

        long end = System.currentTimeMillis();
        VLog.d("useTime", "NativeVideoLayout**findViews use time :" + (end - start));
    }

    public void setMediaCallback(MediaSurfaceCallback surfaceCallback) {
        this.mediaCallback = surfaceCallback;
    }

    void initViews() {
        renderView.initViews(this);
    }

    /**
     * The container is always made visible; the argument applies only to the render view.
     */
    public void setViewVisibility(int visibility) {
        DisplayUtil.setViewVisibility(adView, View.VISIBLE);
        if (renderView != null) {
            renderView.setVisibility(visibility);
        }
    }

    public void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * A width of -1 is replaced by the screen width, so -1 on a 1080px-wide screen stores 1080.
     * Any other non-positive width, including -2, returns without storing anything. Height is not
     * checked here.
     */
    public void setSize(int width, int height) {
        if (width == -1) {
            width = DisplayUtil.getScreenWidth(appContext);
        }
        if (width <= 0) {
            return;
        }
        this.width = width;
        this.height = height;

        applyLayoutSize(this.width, this.height);
    }

    /**
     * Each dimension is applied only if it is -1 (MATCH_PARENT), -2 (WRAP_CONTENT) or positive.
     * For example, (0, 300) changes only the height. If the container has no layout params yet,
     * nothing changes.
     */
    public void applyLayoutSize(int width, int height) {
        if (adView == null) {
            return;
        }

        ViewGroup.LayoutParams params = adView.getLayoutParams();
        if (params == null) {
            return;
        }

        if (width == -1 || width == -2 || width > 0) {
            params.width = width;
        }
        if (height == -1 || height == -2 || height > 0) {
            params.height = height;
        }
        adView.setLayoutParams(params);
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    /**
     * The container is added only when it has no parent, so a repeated call does not add the same
     * view a second time. It is made visible either way.
     */
    public void attachToParent(ViewGroup container) {
        if (container == null) {
            return;
        }

        if (adView.getParent() == null) {
            container.addView(adView);
        }
        setLayoutVisibility(View.VISIBLE);
    }

    public void dismissLoading() {
        hideLoadingView();
    }

    /**
     * hideLoadingView and hideLoadingIndicator both pass the loading view to DisplayUtil.fadeIn,
     * while showLoading passes it to DisplayUtil.fadeOut.
     */
    private void hideLoadingView() {
        DisplayUtil.fadeIn(loadingView);
    }

    public void hideLoadingIndicator() {
        DisplayUtil.fadeIn(loadingView);
    }

    /**
     * The render view is set to GONE before VISIBLE, so it goes through a visibility change even
     * if it was already visible.
     */
    public void refreshView() {
        DisplayUtil.setViewVisibility(adView, View.VISIBLE);
        if (renderView != null) {
            View view = renderView.getView();
            DisplayUtil.setViewVisibility(view, View.GONE);
            DisplayUtil.setViewVisibility(view, View.VISIBLE);
        }
    }

    private boolean isTransparentBackground() {
        return false;
    }

    private void checkPayLoad() {
        if (payLoad == null) {
            return;
        }

    }

    public void onAdLoaded(AdInfo.PayLoad payLoad, WeakReference<Context> contextRef,
                           boolean isInBackground) {

    }

    public void showLoading() {
        DisplayUtil.fadeOut(loadingView);
    }

    public void release() {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Events from any holder other than the render view's own are ignored.
        if (holder != renderView.getHolder()) {
            return;
        }

        // The flag is set before forwarding, so runWhenReady calls made during the callback see
        // the surface as ready.
        this.surfaceReady = true;
        if (isCallbackEnabled()) {
            mediaCallback.onSurfaceCreated(this, holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder != renderView.getHolder()) {
            return;
        }

        if (isCallbackEnabled()) {
            mediaCallback.onSurfaceChanged(this, holder, format, width, height);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (holder != renderView.getHolder()) {
            return;
        }

        // The flag is cleared before forwarding, so work requested during destruction gets queued
        // instead of run.
        this.surfaceReady = false;

        if (isCallbackEnabled()) {
            mediaCallback.onSurfaceDestroyed(this, holder);
        }
    }

    /**
     * Unlike the holder callbacks, any SurfaceTexture is accepted here without a check.
     */
    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        this.surfaceReady = true;

        if (isCallbackEnabled()) {
            mediaCallback.onSurfaceTextureAvailable(this, surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        this.surfaceReady = false;

        if (isCallbackEnabled()) {
            mediaCallback.onSurfaceTextureDestroyed(this, surface);
        }
        // Returning true tells TextureView it may release the SurfaceTexture after this callback.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    /**
     * Gates all forwarding to mediaCallback and returns true, so mediaCallback has to be set
     * before the render view's surface first appears.
     */
    boolean isCallbackEnabled() {
        return true;
    }

    @Override
    public void handleMsg(Message msg) {

    }

    public boolean isSurfaceReady() {
        return surfaceReady;
    }

    public void setLayoutVisibility(int visibility) {
        this.visibility = visibility;
        DisplayUtil.setViewVisibility(adView, visibility);
    }
}
