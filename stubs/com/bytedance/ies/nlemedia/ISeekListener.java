// Stand-in for the media engine's seek callback.
package com.bytedance.ies.nlemedia;

public interface ISeekListener {
    void onSeekDone(int ret);
}
