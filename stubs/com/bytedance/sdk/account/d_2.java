// Stand-in for the account SDK's network hook: the app's HTTP calls that the SDK would use.
package com.bytedance.sdk.account;

import android.content.Context;

import com.ss.android.TTHeader;
import com.ss.android.TTResponse;

import java.util.List;
import java.util.Map;

public interface d_2 {
    /** GET. */
    TTResponse a(int retryCount, String url, List<TTHeader> headers) throws Exception;

    /** POST with form fields. */
    TTResponse a(int retryCount, String url, Map<String, String> params, List<TTHeader> headers) throws Exception;

    /** Multipart upload of one file. */
    TTResponse a(int retryCount, String url, Map<String, String> params, String fileName, String filePath,
                 List<TTHeader> headers) throws Exception;

    /** Maps a network failure to a status code. */
    int a(Context context, Throwable t);
}
