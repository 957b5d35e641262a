// Stand-in for the template SDK's file fetcher: the app downloads a url and reports the local file back.
package com.ss.android.ugc.resourcefetcher;

public abstract class NetworkFileFetcher {
    public interface Callback {
        void notifySuccess(String filePath);

        void notifyError(int code, String message);
    }

    public abstract void download(String url, Callback callback);
}
