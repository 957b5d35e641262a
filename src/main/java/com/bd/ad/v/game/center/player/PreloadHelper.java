/*
 * Queues video preload tasks on TTVideoEngine and logs how they turn out. A task is keyed either
 * by video id (preloadVideo, preloadVideoWithTag) or by direct URL (preloadUrl). For id tasks the
 * engine calls back into an anonymous PreloaderVidItemListener, which builds the request URL and
 * auth string from the same PlayEntity. Both task kinds send completion callbacks to a static
 * handler that logs sizes on success and the error description on failure. An optional tag becomes
 * a prefix on the log lines, and cancelAllPreloads cancels preload tasks engine-wide.
 */
package com.bd.ad.v.game.center.player;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.FileSizeUtils;
import com.bd.ad.v.game.center.base.utils.Md5Util;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.data.VideoUrlDepend;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.DataLoaderHelper;
import com.ss.ttvideoengine.PreLoaderItemCallBackInfo;
import com.ss.ttvideoengine.PreloaderURLItem;
import com.ss.ttvideoengine.PreloaderVidItem;
import com.ss.ttvideoengine.PreloaderVidItemListener;
import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.TTVideoEngine;
import com.ss.ttvideoengine.model.VideoInfo;

import java.util.List;
import java.util.Map;

/**
 * 视频预下载
 */
public class PreloadHelper {
    /**
     * Read by the PatchProxy.proxy call at the top of each method; when the result reports
     * isSupported, the method returns early (with the proxied result where it has one) instead of
     * running its own body.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * 添加指定预加载的视频
     *
     * @param playEntity 播放实体
     * @param size       待加载大小
     */
    public static void preloadVideo(PlayEntity playEntity, Resolution resolution, long size) {
        if (PatchProxy.proxy(new Object[]{playEntity, resolution, new Long(size)}, null, patchRedirect, true,
                32776).isSupported) {
            return;
        }

        // Passes a null tag, so log lines from this task carry no tag prefix.
        preloadVideoWithTag(playEntity, resolution, size, null);
    }

    /**
     * 添加指定预加载的视频
     *
     * @param playEntity 播放实体
     * @param size       待加载大小
     * @param tag        预加载标签
     */
    public static void preloadVideoWithTag(PlayEntity playEntity, Resolution resolution, long size, String tag) {
        if (PatchProxy.proxy(new Object[]{playEntity, resolution, new Long(size), tag}, null, patchRedirect,
                true, 32775).isSupported) {
            return;
        }

        // Rejects a null entity or one without a video id before anything is queued; the method
        // returns void, so the caller only sees the log line.
        if (playEntity == null || TextUtils.isEmpty(playEntity.getVideoId())) {
            VLog.d("VideoLoad", "addPreloadTask error，playEntity inValid");
            return;
        }
        // Example: tag "feed" gives the prefix "feed，", which is written before "vid = ..." in the
        // log lines; a null or empty tag adds nothing.
        final String prefix = TextUtils.isEmpty(tag) ? "" : tag + "，";

        // Builds the id-based task; resolution and size go to the engine unchanged.
        PreloaderVidItem item = new PreloaderVidItem(playEntity.getVideoId(), resolution, size, false);
        // The lambda captures prefix, which is why it is final, so the shared static handler can
        // tag its log lines.
        item.setCallBackListener((PreLoaderItemCallBackInfo info) -> {
            onPreloadCallback(prefix, info);
        });
        // The engine queries this listener while running the task; the URL and auth string both
        // come from the captured playEntity, not from the vid argument the engine passes in.
        item.mListener = new PreloaderVidItemListener() {
            @Override
            public String apiString(Map<String, String> requestInfo, String vid, int resolution) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{requestInfo, vid, new Integer(resolution)}, this,
                        patchRedirect, false, 32770);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                // Builds the URL from the int resolution, the entity and the request parameters
                // the engine supplies; the vid parameter is not used.
                return VideoUrlDepend.urlWithVideoId(resolution, playEntity, requestInfo);
            }

            @Override
            public String authString(String vid, int resolution) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{vid, new Integer(resolution)}, this,
                        patchRedirect, false, 32769);
                if (proxy.isSupported) {
                    return (String) proxy.result;
                }
                return playEntity.getPlayAuthToken();
            }

            @Override
            public void onUsingUrlInfos(List<VideoInfo> videoInfos) {
                if (PatchProxy.proxy(new Object[]{videoInfos}, this,
                        patchRedirect, false, 32771).isSupported) {
                    return;
                }
                // Only the first VideoInfo is logged; a null or empty list logs nothing.
                if (videoInfos != null && videoInfos.size() > 0) {
                    VideoInfo videoInfo = videoInfos.get(0);
                    String cacheKey = videoInfo.getValueStr(15);//cache key
                    VLog.d("VideoLoad", "开始预加载，" + prefix + "vid = " + playEntity.getVideoId() + "，缓存key = " + cacheKey);
                }

            }
        };

        // Results arrive later through the callback listener set above.
        TTVideoEngine.addTask(item);
    }

    /**
     * Handles callbacks from id tasks. Key 2 logs the total media size, the cached size and the
     * local file path, with sizes formatted by FileSizeUtils using 3 as its second argument. Key 3
     * logs the error description, and any other key is ignored.
     */
    private static void onPreloadCallback(String prefix, PreLoaderItemCallBackInfo info) {
        if (PatchProxy.proxy(new Object[]{prefix, info}, null, patchRedirect, true, 32772).isSupported) {
            return;
        }

        switch (info.getKey()) {
            case 2:
                DataLoaderHelper.DataLoaderTaskProgressInfo taskProgressInfo = info.preloadDataInfo;
                // A success callback without progress info logs nothing; the same holds for a
                // failure without an error object below.
                if (taskProgressInfo != null) {
                    VLog.d("VideoLoad", "预加载成功，" + prefix + "vid = " + taskProgressInfo.mVideoId +
                            "，\n" +
                            "资源总大小:" + FileSizeUtils.formatSize(taskProgressInfo.mMediaSize, 3) +
                            "，已缓存大小：" + FileSizeUtils.formatSize(taskProgressInfo.mCacheSizeFromZero, 3) +
                            "，缓存文件路径：" + taskProgressInfo.mLocalFilePath);
                }
                break;
            case 3:
                if (info.preloadError != null) {
                    VLog.d("VideoLoad", "预加载失败：" + info.preloadError.description);
                }

                break;
        }
    }


    /**
     * 预加载指定地址视频
     *
     * @param playEntity 播放实体
     * @param size       待加载大小
     * @param tag        预加载标签
     */
    public static void preloadUrl(PlayEntity playEntity, long size, String tag) {
        if (PatchProxy.proxy(new Object[]{playEntity, new Long(size), tag}, null, patchRedirect, true, 32773).isSupported) {
            return;
        }

        // Same validation as the id path, but it checks the video URL.
        if (playEntity == null || TextUtils.isEmpty(playEntity.getVideoUrl())) {
            VLog.d("VideoLoad", "addPreloadTask error，playEntity inValid");
            return;
        }
        final String prefix = TextUtils.isEmpty(tag) ? "" : tag + "，";


        // The MD5 hex digest of the URL is the task key, so the same URL always gives the same
        // key; the URL itself is the only entry in the URL array, and the second argument is null.
        PreloaderURLItem item = new PreloaderURLItem(Md5Util.hexDigest(playEntity.getVideoUrl()), null, size, new String[]{playEntity.getVideoUrl()});
        item.setCallBackListener((PreLoaderItemCallBackInfo info) -> {
            onUrlPreloadCallback(prefix, info);
        });
        TTVideoEngine.addTask(item);
    }

    /**
     * Works like onPreloadCallback, but no vid is logged, so only the prefix identifies the task;
     * the parameter named tag already holds the prefix with its trailing comma.
     */
    private static void onUrlPreloadCallback(String tag, PreLoaderItemCallBackInfo info) {
        if (PatchProxy.proxy(new Object[]{tag, info}, null, patchRedirect, true, 32774).isSupported) {
            return;
        }

        switch (info.getKey()) {
            case 2:
                DataLoaderHelper.DataLoaderTaskProgressInfo taskProgressInfo = info.preloadDataInfo;
                if (taskProgressInfo != null) {
                    VLog.d("VideoLoad", "预加载成功，" + tag + "，\n" +
                            "资源总大小:" + FileSizeUtils.formatSize(taskProgressInfo.mMediaSize, 3) +
                            "，已缓存大小：" + FileSizeUtils.formatSize(taskProgressInfo.mCacheSizeFromZero, 3) +
                            "，缓存文件路径：" + taskProgressInfo.mLocalFilePath);
                }
                break;
            case 3:
                if (info.preloadError != null) {
                    VLog.d("VideoLoad", "预加载失败：" + info.preloadError.description);
                }
                break;
        }
    }

    /**
     * 取消所有预下载
     */
    public static void cancelAllPreloads() {
        if (PatchProxy.proxy(new Object[0], null, patchRedirect, true, 32777).isSupported) {
            return;
        }

        // Engine-wide call; this class keeps no record of its own tasks, so it cannot cancel them
        // one by one.
        TTVideoEngine.cancelAllPreloadTasks();
    }
}
