/*
 * Translates between four ways of naming a video clarity: the labels "360p" to "1080p", a local
 * int key 0 to 3 in that order, the engine's Resolution enum, and a Chinese display label.
 * getSupportVideoInfos and getSupportDefinitions probe a VideoRef for each label and file the
 * results under the key getResolution derives from the returned info, and getVideoInfo builds on
 * them. The other methods are plain lookups whose fallbacks for unknown input differ: -1, 0,
 * Standard, "360p", an empty string or a caller default, so pick the one whose fallback the caller
 * expects.
 */
package com.ss.android.videoshop.utils;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.ss.ttvideoengine.Resolution;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;

import java.util.Arrays;
import java.util.List;

/**
 * desc   : 视频清晰度适配类
 */
public class VideoClarityUtils {
    /**
     * 获取视频支持的清晰度列表
     * @param videoRef 视频数据
     * @return 视频支持的清晰度列表
     */
    public static SparseArray<VideoInfo> getSupportVideoInfos(VideoRef videoRef) {
        // An empty array, not null, comes back for a null videoRef, so callers can iterate without
        // a check.
        SparseArray<VideoInfo> supportList = new SparseArray<>();
        if(videoRef == null) {
            return supportList;
        }
        List<String> definitions = Arrays.asList("360p", "480p", "720p", "1080p");
        for(String definition : definitions) {
            // The key comes from the label the returned info reports, not from the requested one;
            // null infos and unknown labels give -1 and are skipped, and a later info with the
            // same label overwrites an earlier entry.
            VideoInfo videoInfoTemp = videoRef.getVideoInfoWithClarity(definition);
            int resolution = VideoClarityUtils.getResolution(videoInfoTemp);
            if (resolution >= 0) {
                supportList.put(resolution, videoInfoTemp);
            }
        }
        return supportList;
    }

    /**
     * 获取视频支持的清晰度英文描述列表
     * @param videoRef 视频数据
     * @return 视频支持的清晰度英文描述列表
     */
    public static SparseArray<String> getSupportDefinitions(VideoRef videoRef) {
        SparseArray<String> supportList = new SparseArray<>();
        if(videoRef == null) {
            return supportList;
        }
        List<String> definitions = Arrays.asList("360p", "480p", "720p", "1080p");
        for(String definition : definitions) {
            VideoInfo videoInfoTemp = videoRef.getVideoInfoWithClarity(definition);
            int resolution = VideoClarityUtils.getResolution(videoInfoTemp);
            if (resolution >= 0) {
                // The stored string is the label getResolution just matched, read again from the
                // same info, so for example key 2 holds "720p".
                supportList.put(resolution, videoInfoTemp.getValueStr(7));
            }
        }
        return supportList;
    }

    /**
     * 获取清晰度视频的resolution
     * @param videoInfo 清晰度视频
     * @return 清晰度资源的resolution
     */
    private static int getResolution(VideoInfo videoInfo) {
        // Reads the label with getValueStr(7) and maps 360p, 480p, 720p and 1080p to 0, 1, 2 and
        // 3; a null info, an empty label or any other label gives -1, which callers treat as
        // unsupported.
        if (videoInfo == null) {
            return -1;
        }
        String definition = videoInfo.getValueStr(7);
        if (TextUtils.isEmpty(definition)) {
            return -1;
        }
        if (definition.equals("360p")) {
            return 0;
        } else if (definition.equals("480p")) {
            return 1;
        } else if (definition.equals("720p")) {
            return 2;
        } else if (definition.equals("1080p")) {
            return 3;
        } else {
            return -1;
        }

    }

    /**
     * 通过resolution获取对应的清晰度英文描述
     * @return 返回清晰度英文描述列表
     */
    public static SparseArray<String> getDefinitions() {
        // Builds a new full table on each call, so callers may change it freely.
        SparseArray<String> definitionSparseArray = new SparseArray<>();
        definitionSparseArray.put(0, "360p");
        definitionSparseArray.put(1, "480p");
        definitionSparseArray.put(2, "720p");
        definitionSparseArray.put(3, "1080p");
        return definitionSparseArray;
    }

    /**
     * 通过Resolution获取视频支持的清晰度
     * @param resolutions 清晰度列表信息
     * @return resolution与英文名字的对应关系
     */
    public static SparseArray<String> getDefinitions(Resolution[] resolutions) {
        SparseArray<String> definitionSparseArray = new SparseArray<>();

        // Resolution values outside the four handled, such as FourK, add nothing, and repeats just
        // put the same entry again; a null array throws NullPointerException at
        // resolutions.length.
        for (int i = 0; i < resolutions.length; i++) {
            if (resolutions[i] == Resolution.Standard) {
                definitionSparseArray.put(0, "360p");
            }
            if (resolutions[i] == Resolution.High) {
                definitionSparseArray.put(1, "480p");
            }
            if (resolutions[i] == Resolution.SuperHigh) {
                definitionSparseArray.put(2, "720p");
            }
            if (resolutions[i] == Resolution.ExtremelyHigh) {
                definitionSparseArray.put(3, "1080p");
            }
        }

        return definitionSparseArray;
    }

    /**
     * 通过definition获取清晰度的中文描述
     * @param definition 清晰度英文描述
     * @return 清晰度的中文描述
     */
    public static Pair<String, Integer> convertDefinition(String definition) {
        // Literal-first equals keeps a null definition safe; null or any other string yields an
        // empty label with key -1.
        if ("360p".equals(definition)) {
            return Pair.create("标清", 0);
        }
        if ("480p".equals(definition)) {
            return Pair.create("高清", 1);
        }
        if ("720p".equals(definition)) {
            return Pair.create("超清", 2);
        }
        if ("1080p".equals(definition)) {
            return Pair.create("蓝光", 3);
        }
        return Pair.create("", -1);
    }

    /**
     * 获取对应清晰度的视频信息
     * @param videoRef 视频源数据
     * @param resolution 视频resolution
     * @return 对应清晰度的视频信息
     */
    public static VideoInfo getVideoInfo (VideoRef videoRef, int resolution) {
        // Rebuilds the whole support list on each call, probing the videoRef four times; returns
        // null when the key is absent or videoRef is null.
        SparseArray<VideoInfo> supportList = getSupportVideoInfos(videoRef);
        return supportList.get(resolution);
    }
    /**
     * 将清晰度对应的英文命名 转化为中文命名
     * @param definition 清晰度英文描述
     * @return 清晰度中文描述
     */
    public static String DefitionToDisplay(String definition) {
        // Same result as getDefinitionStr, including an empty string for unknown labels.
        Pair<String, Integer> result = convertDefinition(definition);
        return result.first;
    }

    /**
     * 将清晰度对应的中文命名转化为Resolution
     * @param definition 清晰度中文描述
     * @return 对应的Resolution
     */
    private Resolution DisplayDefToResolution(String definition) {

        // Unmatched or null input falls back to Standard, the same result as the real standard
        // label.
        if (TextUtils.equals(definition, "蓝光")) {
            return Resolution.ExtremelyHigh;
        }
        if (TextUtils.equals(definition, "超清")) {
            return Resolution.SuperHigh;
        }
        if (TextUtils.equals(definition, "高清")) {
            return Resolution.High;
        }
        if (TextUtils.equals(definition, "标清")) {
            return Resolution.Standard;
        }
        return Resolution.Standard;
    }

    /**
     * 将清晰度对应的英文命名转化为resolution
     * @param definition 清晰度英文描述
     * @return resolution
     */
    public static Resolution DefinitionToResolution(String definition) {

        // "4k" maps to FourK, which has no local int key; the other four labels mirror
        // getDefinitions(Resolution[]), and anything else gives Standard.
        if (TextUtils.equals(definition, "4k")) {
            return Resolution.FourK;
        }
        if (TextUtils.equals(definition, "1080p")) {
            return Resolution.ExtremelyHigh;
        }
        if (TextUtils.equals(definition, "720p")) {
            return Resolution.SuperHigh;
        }
        if (TextUtils.equals(definition, "480p")) {
            return Resolution.High;
        }
        if (TextUtils.equals(definition, "360p")) {
            return Resolution.Standard;
        }
        return Resolution.Standard;
    }

    /**
     * @param definition 清晰度英文描述
     * @return 本地定义的resolution
     */
    public static int DefinitionToIntResolution(String definition) {
        // Unknown input returns 0, so it cannot be told apart from 360p; getClarity gives -1
        // instead and DefinitionToPreloadResolution a caller-chosen value.
        if (TextUtils.equals(definition, "1080p")) {
            return 3;
        }
        if (TextUtils.equals(definition, "720p")) {
            return 2;
        }
        if (TextUtils.equals(definition, "480p")) {
            return 1;
        }
        if (TextUtils.equals(definition, "360p")) {
            return 0;
        }
        return 0;
    }

    /**
     * 将清晰度对应的英文命名转化为本地定义的resolution
     * @param definition 清晰度英文描述
     * @param defaultResolution 默认清晰度resolution
     * @return 本地定义的resolution
     */
    public static int DefinitionToPreloadResolution(String definition, int defaultResolution) {
        if (TextUtils.equals(definition, "1080p")) {
            return 3;
        }
        if (TextUtils.equals(definition, "720p")) {
            return 2;
        }
        if (TextUtils.equals(definition, "480p")) {
            return 1;
        }
        if (TextUtils.equals(definition, "360p")) {
            return 0;
        }
        // Only here does unknown input return the caller's value, e.g.
        // DefinitionToPreloadResolution("4k", 2) returns 2.
        return defaultResolution;
    }

    /**
     * 获取清晰度的resolution
     * @param definition 清晰度英文描述
     * @return 清晰度的resolution
     */
    public static int getClarity(String definition) {
        Pair<String, Integer> result = convertDefinition(definition);
        // Unboxing cannot fail because convertDefinition always returns a non-null key, -1 for
        // unknown labels.
        return result.second;
    }

    /**
     * 获取清晰度的中文描述
     * @param definition 清晰度英文描述
     * @return 清晰的中文描述
     */
    public static String getDefinitionStr(String definition) {
        Pair<String, Integer> result = convertDefinition(definition);
        return result.first;
    }

    /**
     * 将清晰度对应的resolution转化为英文命名
     * @param resolution 清晰度对应的resolution
     * @return 清晰度的英文描述
     */
    public static String IntResolutionToDefinition(int resolution) {
        // Every value other than 1, 2 or 3 gives 360p, so getClarity("4k") yields -1 and maps back
        // to 360p rather than failing.
        if(resolution == 3) {
            return  "1080p";
        } else if (resolution == 2) {
            return  "720p";
        } else if (resolution == 1) {
            return  "480p";
        } else {
            return "360p";
        }
    }

    /**
     * 将清晰度对应的resolution转化为英文命名
     * @param resolution 清晰度对应的resolution
     * @return 清晰度的英文描述
     */
    public static String PreloadResolutionToDefinition(int resolution) {
        // Same mapping as IntResolutionToDefinition, including 360p for 0, -1 and any other value.
        if (resolution == 3) {
            return "1080p";
        }
        if (resolution == 2) {
            return "720p";
        }
        if (resolution == 1) {
            return "480p";
        }
        return "360p";
    }

}
