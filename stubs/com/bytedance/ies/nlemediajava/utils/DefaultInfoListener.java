// Stand-in for the media engine's player info listener.
package com.bytedance.ies.nlemediajava.utils;

public class DefaultInfoListener {
    private int playToEndCount;

    /** Called by the player when playback reaches the out point. */
    public void onPlayToEnd() {
        playToEndCount++;
    }

    public int getPlayToEndCount() {
        return playToEndCount;
    }
}
