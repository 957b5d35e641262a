// Stands in for the retrofit client's call: runs the interceptors, then the request over OkHttp; enqueue answers on the main thread.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.client.Response;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.ttnet.http.RequestContext;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Runs one call at most once. execute builds the Request, passes it through the Retrofit
 * interceptors in order via RealChain, and the last link sends it with OkHttp and wraps the answer
 * as an SsResponse. enqueue does the same on a shared daemon thread pool and posts the result or
 * failure to the main thread. cancel also stops the OkHttp call once it exists.
 */
final class SsCall<T> implements Call<T> {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "SsCall");
            thread.setDaemon(true);
            return thread;
        }
    });

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ServiceMethod serviceMethod;
    private final Object[] args;
    private volatile boolean canceled;
    private boolean executed;
    private volatile okhttp3.Call rawCall;

    SsCall(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    /** Throws a checked exception without declaring it, as the callers expect of execute(). */
    @SuppressWarnings("unchecked")
    static <E extends Throwable> RuntimeException sneaky(Throwable t) throws E {
        throw (E) t;
    }

    @Override
    @SuppressWarnings("unchecked")
    public SsResponse<T> execute() {
        synchronized (this) {
            if (executed) {
                throw new IllegalStateException("Already executed.");
            }
            executed = true;
        }
        try {
            if (canceled) {
                throw new IOException("Canceled");
            }
            Request request = serviceMethod.toRequest(args);
            return (SsResponse<T>) new RealChain(serviceMethod.retrofit.allInterceptors(), 0, request).proceed(request);
        } catch (IOException e) {
            throw SsCall.<RuntimeException>sneaky(e);
        }
    }

    @Override
    public void enqueue(final Callback<T> callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // The call runs here; its result is handed to the callback on the main thread.
                SsResponse<T> response;
                try {
                    response = execute();
                } catch (Throwable t) {
                    MAIN.post(() -> callback.onFailure(SsCall.this, t));
                    return;
                }
                MAIN.post(() -> callback.onResponse(SsCall.this, response));
            }
        });
    }

    @Override
    public void cancel() {
        canceled = true;
        okhttp3.Call call = rawCall;
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<T> clone() {
        return new SsCall<>(serviceMethod, args);
    }

    private final class RealChain implements Interceptor.Chain {
        private final List<Interceptor> interceptors;
        private final int index;
        private final Request request;

        RealChain(List<Interceptor> interceptors, int index, Request request) {
            this.interceptors = interceptors;
            this.index = index;
            this.request = request;
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public SsResponse<?> proceed(Request request) {
            try {
                if (index < interceptors.size()) {
                    return interceptors.get(index).intercept(new RealChain(interceptors, index + 1, request));
                }
                return network(request);
            } catch (Exception e) {
                throw SsCall.<RuntimeException>sneaky(e);
            }
        }
    }

    private SsResponse<?> network(Request request) throws IOException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(request.getUrl());
        for (Header header : request.getHeaders()) {
            if (header.getName() != null && header.getValue() != null) {
                builder.addHeader(header.getName(), header.getValue());
            }
        }
        String method = request.getMethod();
        RequestBody body = request.getBody() == null ? null : ServiceMethod.toRequestBody(request.getBody());
        String contentType = null;
        for (Header header : request.getHeaders()) {
            if ("Content-Type".equalsIgnoreCase(header.getName())) {
                contentType = header.getValue();
            }
        }
        if (body != null && contentType != null) {
            // A Content-Type header names the body's type; OkHttp would otherwise replace it.
            body = withType(body, MediaType.parse(contentType));
        }
        if (body == null && ("POST".equals(method) || "PUT".equals(method) || "PATCH".equals(method))) {
            body = RequestBody.create(null, new byte[0]);
        }
        builder.method(method, body);
        okhttp3.Call call = client(request.getExtraInfo()).newCall(builder.build());
        rawCall = call;
        if (canceled) {
            call.cancel();
        }
        okhttp3.Response response = call.execute();
        boolean keepOpen = false;
        try {
            List<Header> headers = new ArrayList<>();
            for (int i = 0; i < response.headers().size(); i++) {
                headers.add(new Header(response.headers().name(i), response.headers().value(i)));
            }
            ResponseBody responseBody = response.body();
            TypedInput in = null;
            if (responseBody != null && response.code() != 204 && response.code() != 205) {
                String mime = responseBody.contentType() == null ? null : responseBody.contentType().toString();
                if (serviceMethod.streaming && response.isSuccessful()) {
                    in = new StreamInput(mime, responseBody);
                    keepOpen = true;
                } else {
                    in = new TypedByteArray(mime, responseBody.bytes());
                }
            }
            Response raw = new Response(response.request().url().toString(), response.code(), response.message(), headers, in);
            if (!response.isSuccessful()) {
                return SsResponse.error(in, raw);
            }
            return SsResponse.success(in == null ? null : serviceMethod.responseConverter.convert(in), raw);
        } finally {
            if (!keepOpen) {
                response.close();
            }
        }
    }

    private static RequestBody withType(final RequestBody body, final MediaType type) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return type;
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                body.writeTo(sink);
            }
        };
    }

    /** The shared client, or a copy with the timeouts a RequestContext asks for. */
    private OkHttpClient client(Object extraInfo) {
        OkHttpClient client = serviceMethod.retrofit.client;
        if (!(extraInfo instanceof RequestContext)) {
            return client;
        }
        RequestContext context = (RequestContext) extraInfo;
        OkHttpClient.Builder builder = client.newBuilder();
        if (context.timeout_connect > 0) {
            builder.connectTimeout(context.timeout_connect, TimeUnit.MILLISECONDS);
        }
        if (context.timeout_read > 0) {
            builder.readTimeout(context.timeout_read, TimeUnit.MILLISECONDS);
        }
        if (context.timeout_write > 0) {
            builder.writeTimeout(context.timeout_write, TimeUnit.MILLISECONDS);
        }
        return builder.build();
    }

    /** A @Streaming body: read once from the network, closed with its stream. */
    private static final class StreamInput implements TypedInput {
        private final String mimeType;
        private final ResponseBody body;

        StreamInput(String mimeType, ResponseBody body) {
            this.mimeType = mimeType;
            this.body = body;
        }

        @Override
        public String mimeType() {
            return mimeType;
        }

        @Override
        public long length() {
            return body.contentLength();
        }

        @Override
        public InputStream in() {
            return body.byteStream();
        }
    }
}
