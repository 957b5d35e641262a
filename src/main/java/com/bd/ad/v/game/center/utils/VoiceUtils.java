package com.bd.ad.v.game.center.utils;

import android.content.Context;
import android.media.AudioManager;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * The media volume.
 */
public class VoiceUtils {

    /** The music stream's volume step, 0 when muted. */
    public static int getVoiceLevel() {
        AudioManager audio = (AudioManager) GlobalApplicationHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        return audio == null ? 0 : audio.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
