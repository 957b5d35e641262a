// Stand-in for the player framework's engine factory: a media view asks it for its engine.
package com.ss.android.videoshop.api;

import android.content.Context;

import com.ss.android.videoshop.context.VideoContext;
import com.ss.android.videoshop.entity.PlayEntity;
import com.ss.ttvideoengine.TTVideoEngine;

public interface IVideoEngineFactory {
    TTVideoEngine newVideoEngine(Context context, int type, PlayEntity playEntity, VideoContext videoContext);
}
