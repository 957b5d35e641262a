/*
 * A process-wide forwarder for ISaveuDepend. A single eagerly created instance, reached through
 * inst(), passes every call to an adapter that the host installs with setSaveuDependAdapter. Until
 * an adapter is set, the string methods return null and the boolean methods return false. Callers
 * such as the settings fetch read these values as a failed request rather than an error.
 */
package com.ss.android.saveu;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.baselib.network.http.util.IDownloadPublisher;
import com.bytedance.frameworks.baselib.network.http.util.TaskInfo;
import com.bytedance.retrofit2.client.Header;

import java.util.List;

import org.json.JSONObject;

public class SaveuDependManager implements ISaveuDepend {

    /**
     * Each setSaveuDependAdapter call replaces it outright; passing null is accepted and restores
     * the no-adapter fallbacks.
     */
    private ISaveuDepend mSaveuDependAdapter;

    private static SaveuDependManager mInstance = new SaveuDependManager();

    public static SaveuDependManager inst(){
        return mInstance;
    }

    public void setSaveuDependAdapter(ISaveuDepend adapter){
        mSaveuDependAdapter = adapter;
    }

    @Override
    public String addCommonParams(String url, boolean dynamicParams) {
        if (mSaveuDependAdapter != null){
            return mSaveuDependAdapter.addCommonParams(url,dynamicParams);
        }
        return null;
    }

    @Override
    public String executePost(int maxSize, String url, byte[] mContent, NetworkUtils.CompressType compressType, String contentType) {
        if (mSaveuDependAdapter != null){
            return mSaveuDependAdapter.executePost(maxSize,url,mContent,compressType,contentType);
        }
        return null;
    }

    @Override
    public boolean isApiSuccess(JSONObject paramObject) {
        if (mSaveuDependAdapter != null){
            return mSaveuDependAdapter.isApiSuccess(paramObject);
        }
        // Returning false lets callers treat a missing adapter the same way as a server reply that
        // reports failure.
        return false;
    }

    @Override
    public boolean downloadFile(int retryCount, String url, String someFileDir, String fileName, String someFileMD5, IDownloadPublisher<String> callback, String refer, TaskInfo needRestore, List<Header> headers, String[] onRetryUrl, int[] someStatusCodes) {
        if (mSaveuDependAdapter != null){
            return mSaveuDependAdapter.downloadFile(retryCount,url,someFileDir,fileName,someFileMD5,callback,refer,needRestore,headers,onRetryUrl,someStatusCodes);
        }
        return false;
    }
}
