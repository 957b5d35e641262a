package com.bd.ad.v.game.center.videoeditor.params;

import java.util.Map;

/**
 * Told when the video editor's report parameters change.
 */
public interface VideoParamsListener {
    void onParamsChanged(Map<String, String> params);
}
