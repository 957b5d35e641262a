// Stand-in for the media engine's editor player: keeps position, range and play state; renders nothing.
package com.bytedance.ies.nlemediajava;

import android.view.SurfaceView;
import com.bytedance.ies.nlemedia.ISeekListener;
import com.bytedance.ies.nlemedia.SeekMode;
import com.bytedance.ies.nlemediajava.utils.DefaultInfoListener;
import java.util.ArrayList;
import java.util.List;

public class NLEPlayer {
    private final String resPath;
    private final SurfaceView surfaceView;
    private final List<String> reverseVideoPaths = new ArrayList<>();
    private DefaultInfoListener infoListener;
    private long currentPosition;
    private long shownFramePosition = -1;
    private int duration;
    private int inPoint;
    private int outPoint = -1;
    private boolean playing;
    private boolean prepared;
    private boolean destroyed;

    public NLEPlayer(String resPath, SurfaceView surfaceView) {
        this.resPath = resPath;
        this.surfaceView = surfaceView;
    }

    public void setOnInfoListener(DefaultInfoListener listener) {
        infoListener = listener;
    }

    public void prepare() {
        prepared = !destroyed;
    }

    public void play() {
        if (destroyed) {
            return;
        }
        playing = true;
        // Nothing is decoded, so a play from the out point ends at once.
        if (outPoint >= 0 && currentPosition >= outPoint) {
            playing = false;
            if (infoListener != null) {
                infoListener.onPlayToEnd();
            }
        }
    }

    public void pause() {
        playing = false;
    }

    public void destroy() {
        playing = false;
        prepared = false;
        destroyed = true;
        infoListener = null;
    }

    public int seek(int position, SeekMode mode) {
        if (destroyed) {
            return -1;
        }
        currentPosition = Math.max(position, inPoint);
        return 0;
    }

    public void seekDone(int position, ISeekListener listener) {
        int ret = seek(position, SeekMode.EDITOR_SEEK_FLAG_LastSeek);
        if (listener != null) {
            listener.onSeekDone(ret);
        }
    }

    /** Limits playback to [in, out]; out -1 means to the end. */
    public void setInOut(int in, int out) {
        inPoint = Math.max(in, 0);
        outPoint = out;
    }

    public void refreshCurrentFrame() {
        shownFramePosition = currentPosition;
    }

    public long getCurrentPosition() {
        return currentPosition;
    }

    public int getDuration() {
        return duration;
    }

    public List<String> getReverseVideoPaths() {
        return reverseVideoPaths;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isPrepared() {
        return prepared;
    }
}
