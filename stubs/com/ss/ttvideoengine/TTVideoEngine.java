// Stand-in for the video engine: keeps the source and options, moves through prepared, playing, paused,
// completed and error on a clock and reports them to its callback; nothing is fetched, decoded or rendered.
package com.ss.ttvideoengine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.ss.ttm.player.PlaybackParams;
import com.ss.ttvideoengine.model.IVideoModel;
import com.ss.ttvideoengine.model.VideoInfo;
import com.ss.ttvideoengine.model.VideoRef;
import com.ss.ttvideoengine.utils.Error;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public class TTVideoEngine {
    public static final int PLAYBACK_STATE_STOPPED = 0;
    public static final int PLAYBACK_STATE_PLAYING = 1;
    public static final int PLAYBACK_STATE_PAUSED = 2;
    public static final int PLAYBACK_STATE_ERROR = 3;
    public static final int LOAD_STATE_PLAYABLE = 1;

    public static final int ERROR_NO_SOURCE = -9990;
    public static final int ERROR_FILE_MISSING = -9991;

    private static final SparseArray<Object> globalValues = new SparseArray<>();
    private static final List<PreloaderItem> preloadTasks = new ArrayList<>();
    private static DataLoaderListener dataLoaderListener;
    private static boolean dataLoaderStarted;
    private static ThreadPoolExecutor threadPoolExecutor;
    private static ExecutorService playerThreadPoolExecutor;

    private final Context context;
    private final int type;
    private final Map<String, Object> playerOptions;
    private final SparseArray<Integer> intOptions = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completionCheck = this::checkCompletion;

    private String videoId;
    private String directUrl;
    private String localUrl;
    private IVideoModel videoModel;
    private DataSource dataSource;
    private int playApiVersion;
    private String playAuthToken;
    private VideoEngineSimpleCallback callback;
    private VideoBufferListener bufferListener;
    private PlaybackParams playbackParams = new PlaybackParams();
    private Surface surface;
    private SurfaceHolder surfaceHolder;
    private boolean asyncInit;
    private boolean mute;
    private boolean looping;
    private boolean prepared;
    private boolean preparing;
    private boolean released;
    private int playbackState = PLAYBACK_STATE_STOPPED;
    private int duration;
    private int basePosition;
    private long playingSince;

    public TTVideoEngine(Context context, int type) {
        this(context, type, null);
    }

    public TTVideoEngine(Context context, int type, Map<String, Object> options) {
        this.context = context;
        this.type = type;
        this.playerOptions = options;
    }

    // ---- global data-loader settings ----

    public static void setIntValue(int key, int value) {
        globalValues.put(key, value);
    }

    public static void setStringValue(int key, String value) {
        globalValues.put(key, value);
    }

    public static void setDataLoaderListener(DataLoaderListener listener) {
        dataLoaderListener = listener;
    }

    /** Starts the cache loader; it needs the cache folder set with setStringValue(0, dir). */
    public static void startDataLoader(Context context) throws Exception {
        if (!(globalValues.get(0) instanceof String)) {
            throw new IllegalStateException("cache dir not set");
        }
        dataLoaderStarted = true;
    }

    public static void setReportLogByEngine(boolean enable, Context context) {
        globalValues.put(-1, enable);
    }

    public static void setThreadPoolExecutor(ThreadPoolExecutor executor) {
        threadPoolExecutor = executor;
    }

    public static void setPlayerThreadPoolExecutor(ExecutorService executor) {
        playerThreadPoolExecutor = executor;
    }

    /**
     * Queues a preload task. Without a started data loader the task fails at once; otherwise it
     * waits in the queue, since the stand-in downloads nothing.
     */
    public static void addTask(PreloaderItem item) {
        if (item == null) {
            return;
        }
        if (!dataLoaderStarted) {
            PreLoaderItemCallBackInfo info = new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_FAILED);
            info.preloadError = new Error("kTTVideoErrorDomainDataLoader", -1, "data loader not started");
            item.notifyResult(info);
            return;
        }
        synchronized (preloadTasks) {
            preloadTasks.add(item);
        }
    }

    /** Drops every queued preload task and tells each one it was canceled. */
    public static void cancelAllPreloadTasks() {
        List<PreloaderItem> tasks;
        synchronized (preloadTasks) {
            tasks = new ArrayList<>(preloadTasks);
            preloadTasks.clear();
        }
        for (PreloaderItem item : tasks) {
            item.notifyResult(new PreLoaderItemCallBackInfo(PreLoaderItemCallBackInfo.KEY_CANCELED));
        }
    }

    // ---- options and source ----

    public void setIntOption(int key, int value) {
        intOptions.put(key, value);
    }

    public int getIntOption(int key) {
        Integer value = intOptions.get(key);
        return value == null ? 0 : value;
    }

    public void setAsyncInit(boolean enable, int codecId) {
        this.asyncInit = enable;
    }

    public void setVideoID(String videoId) {
        this.videoId = videoId;
    }

    public void setDirectURL(String url) {
        this.directUrl = url;
    }

    public void setLocalURL(String path) {
        this.localUrl = path;
    }

    public void setVideoModel(IVideoModel videoModel) {
        this.videoModel = videoModel;
    }

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void setPlayAPIVersion(int version, String authToken) {
        this.playApiVersion = version;
        this.playAuthToken = authToken;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        this.surfaceHolder = holder;
    }

    public void setVideoEngineSimpleCallback(VideoEngineSimpleCallback callback) {
        this.callback = callback;
    }

    public void setVideoBufferListener(VideoBufferListener listener) {
        this.bufferListener = listener;
    }

    public void setPlaybackParams(PlaybackParams params) {
        if (params == null) {
            return;
        }
        int position = getCurrentPlaybackTime();
        this.playbackParams = params;
        rebase(position);
    }

    public void setIsMute(boolean mute) {
        this.mute = mute;
    }

    public boolean isMute() {
        return mute;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public boolean isLooping() {
        return looping;
    }

    // ---- playback ----

    public int getPlaybackState() {
        return playbackState;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public int getDuration() {
        return duration;
    }

    /** Position in ms: the clock runs only while playing, at the play speed, up to the duration. */
    public int getCurrentPlaybackTime() {
        long position = basePosition;
        if (playbackState == PLAYBACK_STATE_PLAYING) {
            position += (long) ((SystemClock.uptimeMillis() - playingSince) * playbackParams.getSpeed());
        }
        if (duration > 0 && position > duration) {
            position = duration;
        }
        return (int) position;
    }

    /**
     * Starts or resumes. The first call prepares the source on the main looper: a missing
     * source or a missing local file ends in onError, otherwise onPrepared and onRenderStart follow.
     */
    public void play() {
        if (released || playbackState == PLAYBACK_STATE_PLAYING || preparing) {
            return;
        }
        if (!prepared) {
            preparing = true;
            if (callback != null) {
                callback.onPrepare(this);
            }
            handler.post(this::prepare);
            return;
        }
        if (duration > 0 && basePosition >= duration) {
            basePosition = 0;
        }
        setState(PLAYBACK_STATE_PLAYING);
    }

    private void prepare() {
        preparing = false;
        if (released) {
            return;
        }
        Error error = checkSource();
        if (error != null) {
            playbackState = PLAYBACK_STATE_ERROR;
            if (callback != null) {
                callback.onPlaybackStateChanged(this, PLAYBACK_STATE_ERROR);
                callback.onError(error);
            }
            return;
        }
        VideoRef ref = videoModel != null ? videoModel.getVideoRef() : null;
        duration = ref != null ? ref.getDurationMs() : 0;
        prepared = true;
        if (callback != null) {
            callback.onPrepared(this);
            VideoInfo info = ref != null && !ref.getVideoInfoList().isEmpty() ? ref.getVideoInfoList().get(0) : null;
            if (info != null && info.mVWidth > 0) {
                callback.onVideoSizeChanged(this, info.mVWidth, info.mVHeight);
            }
            callback.onLoadStateChanged(this, LOAD_STATE_PLAYABLE);
        }
        setState(PLAYBACK_STATE_PLAYING);
        if (callback != null) {
            callback.onRenderStart(this);
        }
    }

    private Error checkSource() {
        if (localUrl != null && !localUrl.isEmpty()) {
            String path = localUrl.startsWith("file://") ? localUrl.substring(7) : localUrl;
            return new File(path).exists() ? null
                    : new Error("kTTVideoErrorDomainLocalFile", ERROR_FILE_MISSING, "no file at " + path);
        }
        boolean hasSource = videoModel != null || (directUrl != null && !directUrl.isEmpty())
                || (videoId != null && !videoId.isEmpty());
        return hasSource ? null : new Error("kTTVideoErrorDomainSource", ERROR_NO_SOURCE, "no source set");
    }

    public void pause() {
        if (playbackState != PLAYBACK_STATE_PLAYING) {
            return;
        }
        setState(PLAYBACK_STATE_PAUSED);
    }

    public void stop() {
        if (playbackState == PLAYBACK_STATE_PLAYING || playbackState == PLAYBACK_STATE_PAUSED) {
            basePosition = 0;
            setState(PLAYBACK_STATE_STOPPED);
        }
    }

    public void seekTo(int positionMs, SeekCompletionListener listener) {
        int position = Math.max(0, duration > 0 ? Math.min(positionMs, duration) : positionMs);
        rebase(position);
        if (listener != null) {
            handler.post(() -> listener.onCompletion(!released));
        }
    }

    public void release() {
        released = true;
        preparing = false;
        handler.removeCallbacks(completionCheck);
        if (playbackState != PLAYBACK_STATE_STOPPED) {
            basePosition = getCurrentPlaybackTime();
            playbackState = PLAYBACK_STATE_STOPPED;
        }
    }

    public boolean isReleased() {
        return released;
    }

    private void setState(int state) {
        basePosition = getCurrentPlaybackTime();
        playingSince = SystemClock.uptimeMillis();
        playbackState = state;
        scheduleCompletion();
        if (callback != null) {
            callback.onPlaybackStateChanged(this, state);
        }
    }

    private void rebase(int position) {
        basePosition = position;
        playingSince = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completionCheck);
        if (playbackState == PLAYBACK_STATE_PLAYING && duration > 0) {
            long left = (long) ((duration - basePosition) / Math.max(0.01f, playbackParams.getSpeed()));
            handler.postDelayed(completionCheck, Math.max(0, left));
        }
    }

    /** At the end a looping engine starts over; otherwise it stops at the duration and reports completion. */
    private void checkCompletion() {
        if (playbackState != PLAYBACK_STATE_PLAYING || duration <= 0) {
            return;
        }
        if (getCurrentPlaybackTime() < duration) {
            scheduleCompletion();
            return;
        }
        if (looping) {
            rebase(0);
            return;
        }
        basePosition = duration;
        playbackState = PLAYBACK_STATE_STOPPED;
        if (callback != null) {
            callback.onPlaybackStateChanged(this, PLAYBACK_STATE_STOPPED);
            callback.onCompletion(this);
        }
    }
}
