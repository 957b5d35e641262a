/*
 * Abstract RecyclerView adapter base for home cards that play video, plus static helpers shared
 * with subclasses. configureMediaView prepares a SimpleMediaView: fallback resolution, engine
 * settings for either an existing engine or one built later by createVideoEngine, then a preload
 * of its PlayEntity. onHolderVisible passes a holder's media view to resumeVisiblePlay, which
 * restores saved progress (or 0 after playback ended) and prepares the HomeBeforePlayLayer. The
 * remaining helpers map null or ended inputs to defaults: positions to 0 or 30000, colors to
 * transparent.
 */
package com.bd.ad.v.game.center.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.game.center.common.statistic.MemoryOpt;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;
import com.bd.ad.v.game.center.home.utils.VideoResolutionHelper;
import com.bd.ad.v.game.center.home.views.videoshop.layer.beforeplay.HomeBeforePlayLayer;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.VideoBean;
import com.bd.ad.v.game.center.player.PreloadHelper;
import com.bd.ad.v.game.center.utils.FallbackVideoPlayConfig;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.view.videoshop.PlayerConfig;
import com.bd.ad.v.game.center.view.videoshop.layer.VideoLayerType;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.android.videoshop.mediaview.VideoPatchLayout;
import com.ss.android.videoshop.pref.VideoPref;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;

/**
 * Holders must extend AbstractViewHolder so the visibility logic can reach each item's media view.
 */
public abstract class BaseVideoAdapter extends RecyclerView.Adapter<BaseVideoAdapter.AbstractViewHolder> {
    public static ChangeQuickRedirect quickRedirect;

    /**
     * 首页所有卡片视频所需的一些配置
     */
    public static void configureMediaView(SimpleMediaView mediaView) {
        // When PatchProxy reports the call as handled, the body is skipped; the same guard opens
        // each method here. The fallback passed to FallbackVideoPlayConfig is one below the
        // default resolution's ordinal, so a default at ordinal 3 gives 2.
        if (PatchProxy.proxy(new Object[]{mediaView}, null, quickRedirect, true, 22905).isSupported) {
            return;
        }

        // 获取默认分辨率
        Resolution resolution = VideoResolutionHelper.getNormalResolution();

        // 配置用了预拉流后，拉不到回落到的清晰度
        mediaView.setVideoPlayConfiger(new FallbackVideoPlayConfig(resolution.ordinal() - 1));

        // 配置视频控制参数
        TTVideoEngine videoEngine = mediaView.getVideoEngine();
        // Both branches apply configureVideoEngine(engine, true, true). An existing engine is
        // changed in place; a missing one is left to the factory, so the engine created on demand
        // gets the same settings.
        if (videoEngine != null) {
            // 修改已经存在的engine
            BindingAdapter.configureVideoEngine(videoEngine, true, true);
        } else {
            // 重新构造新的engine
            mediaView.setVideoEngineFactory((context, layType, playEntity, videoContext) -> createVideoEngine(context, layType, playEntity, videoContext));
        }

        // 尝试预拉流该视频
        PlayEntity playEntity = mediaView.getPlayEntity();
        // The preload uses the same default resolution chosen above, for the PlayEntity the view
        // holds at this moment.
        PreloadHelper.preloadVideo(playEntity, resolution, 1048576L);
    }

    private static TTVideoEngine createVideoEngine(Context context, int layType, PlayEntity playEntity, VideoContext videoContext) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, layType, playEntity, videoContext}, null, quickRedirect, true, 22899);
        if (proxy.isSupported) {
            return (TTVideoEngine) proxy.result;
        }

        // Engine built with the player type from MemoryOpt and the shared player options, then
        // configured the same way as an existing engine in configureMediaView.
        TTVideoEngine ttVideoEngine = new TTVideoEngine(context, MemoryOpt.playerType(), PlayerConfig.getPlayerOptions());
        BindingAdapter.configureVideoEngine(ttVideoEngine, true, true);
        return ttVideoEngine;
    }

    /**
     * 内容滑动可见
     */
    public void onHolderVisible(AbstractViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, quickRedirect, false, 22902).isSupported) {
            return;
        }

        // A null holder is ignored; otherwise the holder's media view is handed to
        // resumeVisiblePlay.
        if (holder == null)
            return;
        SimpleMediaView mediaView = holder.getMediaView();
        VLog.d("BaseVideoAdapter", "notifyVisiblePlay:isPlaying:" + mediaView.isPlaying());

        resumeVisiblePlay(mediaView);
    }

    /**
     * 继续可见player
     */
    public static void resumeVisiblePlay(@Nullable SimpleMediaView simpleMediaView) {
        if (PatchProxy.proxy(new Object[]{simpleMediaView}, null, quickRedirect, true, 22900).isSupported) {
            return;
        }

        // A null view is only logged; nothing is resumed.
        if (simpleMediaView == null) {
            VLog.d("BaseVideoAdapter", "notifyVisiblePlay：simpleMediaView：" + simpleMediaView);
            return;
        }

        // Only views whose BEFORE_PLAY layer is a HomeBeforePlayLayer are resumed; any other layer
        // type returns without playing.
        if (!(simpleMediaView.getLayer(VideoLayerType.BEFORE_PLAY) instanceof HomeBeforePlayLayer)) {
            return;
        }
        HomeBeforePlayLayer homeForePlayLayer = (HomeBeforePlayLayer) simpleMediaView.getLayer(VideoLayerType.BEFORE_PLAY);
        VLog.d("BaseVideoAdapter", "notifyVisiblePlay：homeForePlayLayer：" + homeForePlayLayer);

        if (homeForePlayLayer != null) {
            PlayEntity playEntity = simpleMediaView.getPlayEntity();
            long latestProgress = 0;
            // VideoPref returns null when no progress is stored for this video id, which keeps the
            // start at 0. For example, a stored 12000 becomes the start position unless the layer
            // reports the play as ended, in which case the start is reset to 0.
            if (VideoPref.tryGetVideoProgress(playEntity.getVideoId()) != null) {
                latestProgress = VideoPref.tryGetVideoProgress(playEntity.getVideoId());
            }
            VLog.d("BaseVideoAdapter", "setStartPosition:" + latestProgress + ",playend;" + homeForePlayLayer.isPlayEnded());

            // 如果播放完成的，重写该改视频到开始播放
            if (!homeForePlayLayer.isPlayEnded())
                playEntity.setStartPosition(latestProgress);
            else
                playEntity.setStartPosition(0);
            // The entity is set back on the view before prepare, so the new start position is
            // used.
            simpleMediaView.setPlayEntity(playEntity);
            homeForePlayLayer.prepare();
        } else
            simpleMediaView.play();
        VLog.d("BaseVideoAdapter", "notifyVisible:holder:" + ",curposition:" + simpleMediaView.getCurrentPosition());
    }

    /**
     * Protected card data and adapter position, set through the two setters below.
     */
    protected BaseCardBean cardBean;
    protected int position;

    public void setCardBean(BaseCardBean cardBean) {
        this.cardBean = cardBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * current position
     */
    public static long currentPositionOf(SimpleMediaView simpleMediaView) {
        // A null view gives 0 instead of a position.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{simpleMediaView}, null, quickRedirect, true, 22903);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }

        if (simpleMediaView != null)
            return simpleMediaView.getCurrentPosition();
        else
            return 0;
    }

    /**
     * Same as currentPositionOf but for a VideoPatchLayout; null gives 0.
     */
    public static long layoutPosition(VideoPatchLayout videoPatchLayout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoPatchLayout}, null, quickRedirect, true, 22906);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }

        if (videoPatchLayout != null)
            return videoPatchLayout.getCurrentPosition();
        else
            return 0;
    }

    /**
     * parse current position or end position
     */
    public static long positionOrEnd(SimpleMediaView simpleMediaView, VideoBean videoBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{simpleMediaView, videoBean}, null, quickRedirect, true, 22904);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }

        // With no VideoBean the live position is returned, and an ended video reports the fixed
        // 30000 instead. The view is read without a null check, so callers pass a non-null view.
        if (videoBean == null)
            return simpleMediaView.getCurrentPosition();
        return videoBean.isHasEnded() ? 30000 : simpleMediaView.getCurrentPosition();
    }

    public static long layoutPositionOrEnd(VideoPatchLayout videoPatchLayout, VideoBean videoBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoPatchLayout, videoBean}, null, quickRedirect, true, 22898);
        if (proxy.isSupported) {
            return (Long) proxy.result;
        }

        // A null layout yields 0 before the bean is looked at. Otherwise the rule matches
        // positionOrEnd: an ended video gives 30000, else the live position.
        if (videoPatchLayout == null)
            return 0;
        if (videoBean == null)
            return videoPatchLayout.getCurrentPosition();
        return videoBean.isHasEnded() ? 30000 : videoPatchLayout.getCurrentPosition();
    }

    /**
     * get video cover bg color
     */
    public static int parseCoverColor(VideoBean videoBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{videoBean}, null, quickRedirect, true, 22897);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        // A null bean or cover, an empty color string, or a string Color.parseColor rejects all
        // give Color.TRANSPARENT; for example, "#FF0000" parses to opaque red.
        if (videoBean == null || videoBean.getCover() == null)
            return Color.TRANSPARENT;
        int color = Color.TRANSPARENT;
        try {
            if (!TextUtils.isEmpty(videoBean.getCover().getColor()))
                color = Color.parseColor(videoBean.getCover().getColor());
        } catch (Exception e) {
            VLog.d("BaseVideoAdapter", "Exception:" + VLog.getStackTraceString(e));
        }
        return color;
    }

    /**
     * get image bg color
     */
    public static int parseImageColor(ImageBean imageBean) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{imageBean}, null, quickRedirect, true, 22901);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }

        // Same parsing as parseCoverColor, read from the image bean's color; a null bean or an
        // empty or unparseable string gives transparent.
        if (imageBean == null)
            return Color.TRANSPARENT;
        int color = Color.TRANSPARENT;
        try {
            if (!TextUtils.isEmpty(imageBean.getColor()))
                color = Color.parseColor(imageBean.getColor());
        } catch (Exception e) {
            VLog.d("BaseVideoAdapter", "Exception:" + VLog.getStackTraceString(e));
        }
        return color;
    }

    /**
     * Callbacks a host implements to receive item visibility changes with played duration, and
     * play progress for the card that hosts the video.
     */
    public interface VideoAdapterCallback {

        void onItemVisibilityChanged(int position, int playedDuration, boolean isTotal);

        /**
         * @param data 视频区域宿主卡片数据
         */
        void onCardPlayProgress(GameCardBean data, long curPlayPosition);
    }

    /**
     * Each holder supplies the SimpleMediaView that onHolderVisible resumes.
     */
    public static abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

        public AbstractViewHolder(View itemView) {
            super(itemView);
        }

        public abstract SimpleMediaView getMediaView();
    }

}
