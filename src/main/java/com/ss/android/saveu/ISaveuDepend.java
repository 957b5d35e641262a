/*
 * Declares the network work this package needs from its host: adding common parameters to a URL,
 * posting a request body, judging whether a JSON reply means success, and downloading a file with
 * retries, checksum, headers and a progress callback.
 */
package com.ss.android.saveu;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.frameworks.baselib.network.http.util.IDownloadPublisher;
import com.bytedance.frameworks.baselib.network.http.util.TaskInfo;
import com.bytedance.retrofit2.client.Header;

import java.util.List;

import org.json.JSONObject;

public interface ISaveuDepend {

    String addCommonParams(String url, boolean dynamicParams);

    /**
     * Implementations return the response body as a string; the settings fetch in this package
     * treats null or empty as a failed request.
     */
    String executePost(int maxSize,String url, byte[] mContent, NetworkUtils.CompressType compressType,
                              String contentType);

    boolean isApiSuccess(JSONObject paramObject);

    boolean downloadFile(int retryCount,final String url,final String someFileDir,
                                final String fileName,final String someFileMD5,
                                IDownloadPublisher<String> callback,
                                final String refer,TaskInfo needRestore,
                                       List<Header> headers,String[] onRetryUrl,final int[] someStatusCodes);
}
