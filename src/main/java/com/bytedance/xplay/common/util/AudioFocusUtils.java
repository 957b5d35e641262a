/*
 * Requests and releases audio focus for game playback. It uses an AudioFocusRequest on API 26 and
 * later and the older stream-based calls below that. requestFocus reports its outcome to the
 * listener straight away. On API 26+ it keeps the request in static fields so that abandonFocus
 * can release that same object. On those versions abandonFocus therefore does nothing until
 * requestFocus has run. A null listener falls back to one shared listener that only logs.
 */
package com.bytedance.xplay.common.util;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.bytedance.xplay.common.report.LogUtil;

import java.lang.ref.WeakReference;

public final class AudioFocusUtils {
    /**
     * Built on first use by getDefaultListener and reused after that, so a null listener given to
     * both requestFocus and abandonFocus resolves to the same instance.
     */
    private static AudioManager.OnAudioFocusChangeListener focusListener = null;
    /**
     * Held weakly, with a strong copy kept in heldFocusRequest until abandonFocus. Once the request
     * has been collected, abandonFocus on API 26+ makes no system call and logs -1.
     */
    private static WeakReference<AudioFocusRequest> focusRequest = null;
    private static AudioFocusRequest heldFocusRequest = null;

    public static void requestFocus(Context context, AudioManager.OnAudioFocusChangeListener l) {
        if (context == null) {
            return;
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The default listener only logs focus changes, so passing null gives focus handling
        // without any playback reaction.
        if (l == null) {
            l = getDefaultListener();
        }
        int request;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes playbackAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_GAME)
                    .build();

            // Delayed gain is accepted, so the system may answer with a delayed result and grant
            // focus later through this listener.
            AudioFocusRequest focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(playbackAttributes)
                    .setAcceptsDelayedFocusGain(true)
                    .setOnAudioFocusChangeListener(l)
                    .build();
            request = am.requestAudioFocus(focusRequest);
            // Each call overwrites both fields, so only the most recent request can be abandoned.
            AudioFocusUtils.focusRequest = new WeakReference<>(focusRequest);
            heldFocusRequest = focusRequest;
        } else {
            request = am.requestAudioFocus(
                    l,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN
            );
        }
        // A granted request is reported as AUDIOFOCUS_GAIN. Any other result, such as failed or
        // delayed, goes to the listener unchanged, and the default listener's switch logs an empty
        // name for it.
        if (request == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            l.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        } else {
            l.onAudioFocusChange(request);
        }
        LogUtil.log("AudioManagerUtils", "requestAudioFocus: request = " + request);
    }

    public static void abandonFocus(Context context, AudioManager.OnAudioFocusChangeListener l) {
        if (context == null) {
            return;
        }
        // Stays -1 when API 26+ has no stored request to abandon, which is the value that gets
        // logged.
        int request = -1;
        if (l == null) {
            l = getDefaultListener();
        }
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioFocusRequest focusRequest = AudioFocusUtils.focusRequest != null ? AudioFocusUtils.focusRequest.get() : null;
            if (focusRequest != null) {
                request = am.abandonAudioFocusRequest(focusRequest);
                // Only the strong copy is dropped; the weak reference may still return the request
                // until it is collected.
                heldFocusRequest = null;
            }
        } else {
            // The legacy call matches by listener, so it needs the same instance that was given to
            // requestFocus.
            request = am.abandonAudioFocus(l);
        }
        LogUtil.log("AudioManagerUtils", "abandonAudioFocusRequest: request = " + request);
    }

    private static AudioManager.OnAudioFocusChangeListener getDefaultListener() {
        if (focusListener == null) {
            focusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Codes not listed below, for example request-result codes forwarded by
                    // requestFocus, leave this empty.
                    String r = "";
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN: {
                            r = "AUDIOFOCUS_GAIN";
                            break;
                        }
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: {
                            r = "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK";
                            break;
                        }
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT: {
                            r = "AUDIOFOCUS_LOSS_TRANSIENT";
                            break;
                        }
                        case AudioManager.AUDIOFOCUS_LOSS: {
                            r = "AUDIOFOCUS_LOSS";
                            break;
                        }
                    }
                    LogUtil.log("AudioManagerUtils", "onAudioFocusChange: focusChange = " + r);
                }
            };
        }
        return focusListener;
    }
}
