// Stands in for the download engine's core: runs each task over HTTP into its file and keeps its state by id.
package com.ss.android.socialbase.downloader.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.HttpHeader;
import com.ss.android.socialbase.downloader.network.IDownloadHttpConnection;
import com.ss.android.socialbase.downloader.network.IDownloadHttpService;
import com.ss.android.socialbase.downloader.network.OkHttpDownloadConnection;
import com.ss.android.socialbase.downloader.utils.DownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Downloader {
    public static final int ERROR_IO = 1000;
    public static final int ERROR_NO_SPACE = 1006;
    public static final int ERROR_INCOMPLETE = 1004;
    public static final int ERROR_MD5 = 1002;
    private static final String TAG = "Downloader";
    private static volatile Downloader instance;

    private final Context context;
    private final DownloadStore store;
    private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final class Task {
        final DownloadInfo info;
        final List<HttpHeader> headers = new CopyOnWriteArrayList<>();
        final List<IDownloadListener> mainListeners = new CopyOnWriteArrayList<>();
        volatile int stopAs;
        volatile boolean deleteFiles;
        boolean started;
        boolean succeeded;

        Task(DownloadInfo info) {
            this.info = info;
        }
    }

    private interface Event {
        void send(IDownloadListener l);
    }

    private Downloader(Context context) {
        this.context = context.getApplicationContext();
        DownloadComponentManager.setAppContext(this.context);
        this.store = DownloadStore.getInstance(this.context);
    }

    public static Downloader getInstance(Context context) {
        if (instance == null) {
            synchronized (Downloader.class) {
                if (instance == null) {
                    instance = new Downloader(context);
                }
            }
        }
        return instance;
    }

    public static DownloadTask with(Context context) {
        return new DownloadTask(getInstance(context));
    }

    public int getDownloadId(String url, String savePath) {
        DownloaderBuilder c = DownloadComponentManager.getConfig();
        if (c != null && c.idGenerator != null) {
            return c.idGenerator.generate(url, savePath);
        }
        return (url + "|" + savePath).hashCode();
    }

    public DownloadInfo getDownloadInfo(int id) {
        Task t = tasks.get(id);
        if (t != null) {
            return t.info;
        }
        List<DownloadInfo> rows = store.query("_id=?", String.valueOf(id));
        return rows.isEmpty() ? null : rows.get(0);
    }

    // The newest known task for the url: a live one first, else the stored row.
    public DownloadInfo getDownloadInfo(String url) {
        for (Task t : tasks.values()) {
            if (TextUtils.equals(t.info.getUrl(), url)) {
                return t.info;
            }
        }
        List<DownloadInfo> rows = store.query("url=?", url == null ? "" : url);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    synchronized int start(DownloadTask b) {
        int id = getDownloadId(b.url, b.savePath);
        Task t = tasks.get(id);
        if (t == null) {
            DownloadInfo info = getDownloadInfo(id);
            if (info == null || !TextUtils.equals(info.getName(), b.name)) {
                info = new DownloadInfo(id, b.url, b.name, b.savePath);
            }
            t = new Task(info);
            tasks.put(id, t);
        }
        DownloadInfo info = t.info;
        info.setTitle(b.title);
        info.setBackUpUrls(b.backUpUrls);
        if (b.packageName != null) info.setPackageName(b.packageName);
        if (b.iconUrl != null) info.setIconUrl(b.iconUrl);
        if (b.mimeType != null) info.setMimeType(b.mimeType);
        if (b.md5 != null) info.setMd5(b.md5);
        t.headers.clear();
        t.headers.addAll(b.headers);
        addAbsent(t.mainListeners, b.mainListeners);
        if (!info.isActive()) {
            submit(t);
        }
        return id;
    }

    public void addMainThreadListener(int id, IDownloadListener listener) {
        Task t = tasks.get(id);
        if (t != null && listener != null && !t.mainListeners.contains(listener)) {
            t.mainListeners.add(listener);
        }
    }

    public synchronized void pause(int id) {
        Task t = tasks.get(id);
        if (t != null && t.info.isActive()) {
            t.stopAs = DownloadInfo.STATUS_PAUSED;
        }
    }

    public synchronized void resume(int id) {
        Task t = tasks.get(id);
        if (t != null && !t.info.isActive() && !t.info.isFinished()) {
            submit(t);
        }
    }

    public void cancel(int id) {
        cancel(id, true);
    }

    // A running task stops at its next read; a stopped one is dropped at once.
    public synchronized void cancel(int id, boolean deleteFiles) {
        Task t = tasks.get(id);
        if (t == null) {
            DownloadInfo info = getDownloadInfo(id);
            if (info == null) {
                return;
            }
            t = new Task(info);
        }
        t.deleteFiles = deleteFiles;
        if (t.info.isActive()) {
            t.stopAs = DownloadInfo.STATUS_CANCELED;
        } else {
            t.stopAs = DownloadInfo.STATUS_CANCELED;
            stopped(t);
        }
    }

    synchronized void restoreInterrupted(List<String> resumeMimeTypes) {
        for (DownloadInfo info : store.query("status=? OR status=?",
                String.valueOf(DownloadInfo.STATUS_PREPARE), String.valueOf(DownloadInfo.STATUS_RUNNING))) {
            if (tasks.containsKey(info.getId())) {
                continue;
            }
            Task t = new Task(info);
            tasks.put(info.getId(), t);
            if (resumeMimeTypes != null && resumeMimeTypes.contains(info.getMimeType())) {
                submit(t);
            } else {
                info.setStatus(DownloadInfo.STATUS_PAUSED);
                store.save(info);
            }
        }
    }

    private void submit(Task t) {
        t.stopAs = 0;
        t.info.setStatus(DownloadInfo.STATUS_PREPARE);
        DownloadComponentManager.getExecutor().execute(() -> run(t));
    }

    private void run(Task t) {
        DownloadInfo info = t.info;
        if (t.stopAs != 0) {
            stopped(t);
            return;
        }
        store.save(info);
        emit(t, l -> l.onPrepare(info));
        if (!t.started) {
            t.started = true;
            emit(t, l -> l.onFirstStart(info));
        }
        mainHandler.post(() -> DownloadComponentManager.notifyTaskStart(info));
        List<String> urls = new ArrayList<>();
        urls.add(info.getUrl());
        if (info.getBackUpUrls() != null) {
            urls.addAll(info.getBackUpUrls());
        }
        int attempts = 1 + DownloadComponentManager.getRetryCount();
        BaseException last = null;
        for (String url : urls) {
            for (int i = 0; i < attempts && !TextUtils.isEmpty(url); i++) {
                if (last != null) {
                    BaseException e = last;
                    emit(t, l -> l.onRetry(info, e));
                }
                try {
                    fetch(t, url);
                    if (t.stopAs != 0) {
                        stopped(t);
                    } else {
                        succeeded(t);
                    }
                    return;
                } catch (BaseException e) {
                    last = e;
                    Log.w(TAG, "task " + info.getId() + " attempt failed: " + e.getMessage());
                }
                if (t.stopAs != 0) {
                    stopped(t);
                    return;
                }
                if (last.getErrorCode() == ERROR_NO_SPACE) {
                    break;
                }
            }
        }
        info.setStatus(DownloadInfo.STATUS_FAILED);
        info.setDownloadSpeed(0);
        store.save(info);
        BaseException e = last != null ? last : new BaseException(ERROR_IO, "no url");
        emit(t, l -> l.onFailed(info, e));
    }

    // Reads the url into the ".tp" file next to the target, resuming from its length, then renames it.
    private void fetch(Task t, String url) throws BaseException {
        DownloadInfo info = t.info;
        File target = info.getTargetFile();
        File temp = info.getTempFile();
        if (info.getTotalBytes() > 0 && target.length() == info.getTotalBytes()) {
            info.setCurBytes(info.getTotalBytes());
            return;
        }
        File dir = new File(info.getSavePath());
        if (!dir.exists() && !dir.mkdirs()) {
            throw new BaseException(ERROR_IO, "cannot create " + dir);
        }
        long have = temp.length();
        List<HttpHeader> headers = have > 0 ? DownloadUtils.addRangeHeader(t.headers, null, have, 0)
                : new ArrayList<>(t.headers);
        IDownloadHttpConnection c;
        try {
            c = connect(info.getId(), url, headers);
        } catch (IOException e) {
            throw new BaseException(ERROR_IO, e);
        }
        long begin = System.currentTimeMillis();
        try {
            int code = c.getResponseCode();
            if (code == 200) {
                have = 0;
            } else if (code != 206 && !(code == 416 && have > 0)) {
                throw new BaseException(code, "HTTP " + code + " for " + url);
            }
            long length = parseLong(c.getResponseHeaderField("Content-Length"));
            info.setTotalBytes(code == 416 ? have : length >= 0 ? have + length : 0);
            info.setCurBytes(have);
            info.setStatus(DownloadInfo.STATUS_RUNNING);
            store.save(info);
            emit(t, l -> l.onStart(info));
            if (code != 416) {
                copy(t, c, temp, have > 0);
            }
        } catch (IOException e) {
            boolean full = dir.getUsableSpace() < Math.max(1, info.getTotalBytes() - info.getCurBytes());
            throw new BaseException(full ? ERROR_NO_SPACE : ERROR_IO, e);
        } finally {
            info.addDownloadTime(System.currentTimeMillis() - begin);
            info.setDownloadSpeed(0);
            c.end();
        }
        if (t.stopAs != 0) {
            return;
        }
        if (info.getTotalBytes() <= 0) {
            info.setTotalBytes(info.getCurBytes());
        } else if (info.getCurBytes() < info.getTotalBytes()) {
            throw new BaseException(ERROR_INCOMPLETE, "stream ended at " + info.getCurBytes() + "/" + info.getTotalBytes());
        }
        if (!TextUtils.isEmpty(info.getMd5())) {
            try {
                if (!info.getMd5().equalsIgnoreCase(DownloadUtils.md5Hex(temp))) {
                    temp.delete();
                    throw new BaseException(ERROR_MD5, "md5 mismatch");
                }
            } catch (IOException e) {
                throw new BaseException(ERROR_IO, e);
            }
        }
        target.delete();
        if (!temp.renameTo(target)) {
            throw new BaseException(ERROR_IO, "cannot rename to " + target);
        }
    }

    private void copy(Task t, IDownloadHttpConnection c, File temp, boolean append) throws IOException {
        DownloadInfo info = t.info;
        long lastTime = System.currentTimeMillis();
        long lastBytes = info.getCurBytes();
        long lastSave = lastTime;
        try (InputStream in = c.getInputStream(); OutputStream out = new FileOutputStream(temp, append)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = in.read(buf)) != -1) {
                if (t.stopAs != 0) {
                    c.cancel();
                    return;
                }
                out.write(buf, 0, n);
                info.setCurBytes(info.getCurBytes() + n);
                long now = System.currentTimeMillis();
                if (now - lastTime >= 500) {
                    info.setDownloadSpeed((info.getCurBytes() - lastBytes) * 1000.0 / (now - lastTime) / 1024 / 1024);
                    lastTime = now;
                    lastBytes = info.getCurBytes();
                    emit(t, l -> l.onProgress(info));
                    if (now - lastSave >= 3000) {
                        lastSave = now;
                        store.save(info);
                    }
                }
            }
        }
        emit(t, l -> l.onProgress(info));
    }

    private IDownloadHttpConnection connect(int id, String url, List<HttpHeader> headers) throws IOException {
        DownloaderBuilder c = DownloadComponentManager.getConfig();
        IDownloadHttpService service = c != null ? c.httpService : null;
        IDownloadHttpConnection connection = null;
        if (service != null) {
            connection = service.downloadWithConnection(id, url, headers);
        } else if (!SpeedLimitManager.isUseTTNetOnly()) {
            IOKHttpHandler namer = c != null ? c.okHttpHandler : null;
            connection = OkHttpDownloadConnection.open(url, headers, false, namer == null ? null : namer::getIpAddrStr);
        }
        if (connection == null) {
            throw new IOException("no connection for " + url);
        }
        return connection;
    }

    private void succeeded(Task t) {
        DownloadInfo info = t.info;
        info.setStatus(DownloadInfo.STATUS_SUCCESSFUL);
        store.save(info);
        emit(t, l -> l.onSuccessed(info));
        if (!t.succeeded) {
            t.succeeded = true;
            emit(t, l -> l.onFirstSuccess(info));
        }
    }

    private synchronized void stopped(Task t) {
        DownloadInfo info = t.info;
        info.setDownloadSpeed(0);
        if (t.stopAs == DownloadInfo.STATUS_CANCELED) {
            info.getTempFile().delete();
            if (t.deleteFiles) {
                info.getTargetFile().delete();
            }
            info.setStatus(DownloadInfo.STATUS_CANCELED);
            tasks.remove(info.getId());
            store.delete(info.getId());
            emit(t, l -> l.onCanceled(info));
        } else {
            info.setStatus(DownloadInfo.STATUS_PAUSED);
            store.save(info);
            emit(t, l -> l.onPause(info));
        }
        t.stopAs = 0;
    }

    private void emit(Task t, Event e) {
        if (!t.mainListeners.isEmpty()) {
            mainHandler.post(() -> {
                for (IDownloadListener l : t.mainListeners) {
                    deliver(l, e);
                }
            });
        }
    }

    private static void deliver(IDownloadListener l, Event e) {
        try {
            e.send(l);
        } catch (RuntimeException ex) {
            Log.e(TAG, "listener failed", ex);
        }
    }

    private static void addAbsent(List<IDownloadListener> to, List<IDownloadListener> from) {
        for (IDownloadListener l : from) {
            if (!to.contains(l)) {
                to.add(l);
            }
        }
    }

    private static long parseLong(String s) {
        try {
            return s == null || s.isEmpty() ? -1 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
