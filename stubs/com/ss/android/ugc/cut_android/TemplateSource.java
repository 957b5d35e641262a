// Stand-in for the template SDK's template source: fetches the template package of a url with the
// app's fetcher and reports the prepare steps; the template is not decoded.
package com.ss.android.ugc.cut_android;

import com.ss.android.ugc.cutsame.model.autogen.TemplateModel;
import com.ss.android.ugc.resourcefetcher.NetworkFileFetcher;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TemplateSource {
    public static final int ERROR_NO_FETCHER = -1;
    public static final int ERROR_FILE_MISSING = -2;

    /** Where a template comes from. */
    public static class Source {
        private final String value;

        public Source(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    private final Source source;
    private final NetworkFileFetcher fetcher;
    private final List<PrepareListener> listeners = new CopyOnWriteArrayList<>();

    public TemplateSource(Source source, NetworkFileFetcher fetcher) {
        this.source = source;
        this.fetcher = fetcher;
    }

    public Source getSource() {
        return source;
    }

    public void addPrepareListener(PrepareListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /** Downloads the package; a reported file that exists ends in onPreSuccess and onSuccess. */
    public void prepareAsync() {
        if (fetcher == null) {
            notifyError(ERROR_NO_FETCHER, "no fetcher");
            return;
        }
        for (PrepareListener l : listeners) {
            l.onProgress(0f, "download");
        }
        fetcher.download(source.getValue(), new NetworkFileFetcher.Callback() {
            @Override
            public void notifySuccess(String filePath) {
                if (filePath == null || !new File(filePath).exists()) {
                    notifyError(ERROR_FILE_MISSING, "no file at " + filePath);
                    return;
                }
                TemplateModel model = new TemplateModel(source.getValue(), filePath);
                for (PrepareListener l : listeners) {
                    l.onProgress(1f, "download");
                    l.onPreSuccess(model);
                    l.onSuccess(model);
                }
            }

            @Override
            public void notifyError(int code, String message) {
                TemplateSource.this.notifyError(code, message);
            }
        });
    }

    private void notifyError(int code, String message) {
        for (PrepareListener l : listeners) {
            l.onError(code, message);
        }
    }
}
