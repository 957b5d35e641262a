package com.v.raltavan.nativevideo;

/**
 * The player a video layout plays for.
 */
public interface PlaybackListener {
}
