/*
 * Logs each request and its response around chain.proceed: the URL, method, headers and a
 * size-limited request body, then the response body for calls to the app's own API base, and
 * finally the elapsed time. Every line before the end marker carries the same random number, so
 * lines from concurrent requests can be told apart in the log. The response returned is the one
 * from the chain, unchanged.
 */
package com.bd.ad.v.game.center.base.http;

import android.text.TextUtils;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.concurrent.ThreadLocalRandom;

public class LoggingInterceptor implements Interceptor {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public SsResponse<?> intercept(Chain chain) {
        Object[] objectArray = {chain};
        PatchProxyResult patchProxyResult = PatchProxy.proxy(objectArray, this, changeQuickRedirect, false, 6902);
        if (patchProxyResult.isSupported) {
            return (SsResponse) patchProxyResult.result;
        }
        long currentTime = System.currentTimeMillis();
        // The upper bound of nextInt is exclusive, so the tag is always a four-digit number from
        // 1000 to 9999.
        int randomNum = ThreadLocalRandom.current().nextInt(1000, 10000); // 方便跟踪，打印随机数
        Request request = chain.request();
        VLog.d("okhttp", "\n");
        VLog.d("okhttp", "（" + randomNum + "）" + "【---------------------------------------- okhttp Start ----------------------------------------------】");
        VLog.d("okhttp", "（" + randomNum + "）" + "【① Url 】: " + request.getUrl());
        VLog.d("okhttp", "（" + randomNum + "）" + "【② Method 】 : " + request.getMethod());
        VLog.d("okhttp", "（" + randomNum + "）" + "【③ Header 】 : " + request.getHeaders());
        //TypedOutput包含了流和长度信息
        TypedOutput requestBody = request.getBody();
        //有请求body时才打印
        if (requestBody != null) {
            long length = requestBody.length();
            //字节数大于4KB不打印请求body
            if (length <= 4096) {
                // The body is copied into memory only when its reported length is at most 4096
                // bytes; a 5000-byte body is logged as "length = 5000" instead. toString decodes
                // with the platform default charset, and a write failure is logged without
                // stopping the request.
                try (OutputStream outputStream = new ByteArrayOutputStream()) {
                    request.getBody().writeTo(outputStream);
                    VLog.d("okhttp", "（" + randomNum + "）" + "【④ body 】 : " + outputStream);
                } catch (final Exception e) {
                    VLog.e("okhttp", "intercept: ", e);
                }
            } else {
                VLog.d("okhttp", "（" + randomNum + "）" + "【④ body 】 : " + "length = " + length);
            }
        }

        // Timing started before any logging, so the elapsed value printed at the end covers the
        // request logging, the network call and the response logging.
        SsResponse ssResponse = chain.proceed(request);
        // Only byte-array bodies are read, and only when the URL starts with the current base from
        // VHttpUtils.getUrl(), so responses from other hosts are never printed.
        if (ssResponse.raw().getBody() instanceof TypedByteArray && !TextUtils.isEmpty(request.getUrl()) && request.getUrl().startsWith(VHttpUtils.getUrl())) {
            // body转TypedByteArray
            TypedByteArray typedByteArray = (TypedByteArray) ssResponse.raw().getBody();
            byte[] body = typedByteArray.getBytes();
            //字节数大于0 才打印body
            if (body != null && body.length > 0) {
                VLog.d("okhttp", "（" + randomNum + "）" + "【 Response 】 : ");
                // At most the first 4096 bytes are decoded; for a 10000-byte body only bytes 0 to
                // 4095 become text, which can split a multi-byte character at the cut.
                String resp = new String(body, 0, Math.min(body.length, 4 * 1024)); // 字符串拼接一次前，先限制长度，最多4k
                VLog.d("okhttp", resp);
            }
        }
        VLog.d("okhttp", "【---------------------------------------- End:" + (System.currentTimeMillis() - currentTime) + "毫秒 ----------------------------------------】");
        return ssResponse;
    }
}
