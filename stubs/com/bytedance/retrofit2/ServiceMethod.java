// Stands in for the retrofit client's method parsing: reads one API method's annotations and builds its requests.
package com.bytedance.retrofit2;

import com.bytedance.frameworks.baselib.network.http.NetworkParams;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.client.Request;
import com.bytedance.retrofit2.http.AddCommonParam;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.Part;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Streaming;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.FormUrlEncodedTypedOutput;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;

/**
 * Reads one API method's annotations once to fix its HTTP verb, relative URL and form, multipart
 * and streaming flags, and picks its call adapter and response converter. After that, each call
 * goes through adapt, which wraps the arguments in an SsCall; that call later asks toRequest to
 * turn the arguments into a Request. toRequest applies each parameter annotation to the URL,
 * query, fields, parts, headers or body, then adds the common params if asked and resolves the URL
 * against the base URL.
 */
final class ServiceMethod {
    final Retrofit retrofit;
    private final Method method;
    private String httpMethod;
    private String relativeUrl;
    private boolean formEncoded;
    private boolean multipart;
    final boolean streaming;
    private final Annotation[][] parameterAnnotations;
    private final Type[] parameterTypes;
    private final CallAdapter<Object, Object> callAdapter;
    final Converter<TypedInput, ?> responseConverter;

    @SuppressWarnings("unchecked")
    ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        boolean stream = false;
        for (Annotation a : method.getAnnotations()) {
            if (a instanceof GET) {
                setHttpMethod("GET", ((GET) a).value());
            } else if (a instanceof POST) {
                setHttpMethod("POST", ((POST) a).value());
            } else if (a instanceof PUT) {
                setHttpMethod("PUT", ((PUT) a).value());
            } else if (a instanceof DELETE) {
                setHttpMethod("DELETE", ((DELETE) a).value());
            } else if (a instanceof FormUrlEncoded) {
                formEncoded = true;
            } else if (a instanceof Multipart) {
                multipart = true;
            } else if (a instanceof Streaming) {
                stream = true;
            }
        }
        if (httpMethod == null) {
            throw new IllegalArgumentException("No HTTP method annotation on " + method);
        }
        streaming = stream;
        parameterAnnotations = method.getParameterAnnotations();
        parameterTypes = method.getGenericParameterTypes();
        callAdapter = (CallAdapter<Object, Object>) retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
        responseConverter = retrofit.responseConverter(callAdapter.responseType(), method.getAnnotations());
    }

    private void setHttpMethod(String name, String url) {
        if (httpMethod != null) {
            throw new IllegalArgumentException("Only one HTTP method is allowed on " + method);
        }
        httpMethod = name;
        relativeUrl = url;
    }

    Object adapt(Object[] args) {
        return callAdapter.adapt(new SsCall<>(this, args));
    }

    Request toRequest(Object[] args) throws IOException {
        String url = relativeUrl;
        List<String[]> queries = new ArrayList<>();
        List<String[]> fields = new ArrayList<>();
        List<Header> headers = new ArrayList<>();
        MultipartBody.Builder parts = null;
        TypedOutput body = null;
        Object extraInfo = null;
        boolean commonParams = false;
        for (int i = 0; i < args.length; i++) {
            Object value = args[i];
            for (Annotation a : parameterAnnotations[i]) {
                if (a instanceof Path) {
                    if (value == null) {
                        throw new IllegalArgumentException("@Path value is null: " + ((Path) a).value());
                    }
                    url = url.replace("{" + ((Path) a).value() + "}",
                            URLEncoder.encode(String.valueOf(value), "UTF-8").replace("+", "%20"));
                } else if (a instanceof Query) {
                    addPairs(queries, ((Query) a).value(), value);
                } else if (a instanceof QueryMap) {
                    addMap(queries, value);
                } else if (a instanceof Field) {
                    addPairs(fields, ((Field) a).value(), value);
                } else if (a instanceof FieldMap) {
                    addMap(fields, value);
                } else if (a instanceof Part || a instanceof PartMap) {
                    if (parts == null) {
                        parts = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    }
                    if (a instanceof PartMap) {
                        if (value != null) {
                            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                                addPart(parts, String.valueOf(e.getKey()), e.getValue());
                            }
                        }
                    } else {
                        addPart(parts, ((Part) a).value(), value);
                    }
                } else if (a instanceof Body) {
                    if (value != null) {
                        body = retrofit.requestBody(value, parameterTypes[i], parameterAnnotations[i], method.getAnnotations());
                    }
                } else if (a instanceof Url) {
                    url = String.valueOf(value);
                } else if (a instanceof HeaderList) {
                    if (value != null) {
                        for (Object h : (List<?>) value) {
                            if (h instanceof Header) {
                                headers.add((Header) h);
                            }
                        }
                    }
                } else if (a instanceof ExtraInfo) {
                    extraInfo = value;
                } else if (a instanceof AddCommonParam) {
                    commonParams = Boolean.TRUE.equals(value);
                }
            }
        }
        if (commonParams) {
            Map<String, String> common = new LinkedHashMap<>();
            NetworkParams.putCommonParams(common, true);
            addMap(queries, common);
        }
        HttpUrl resolved = retrofit.baseUrl.resolve(url);
        if (resolved == null) {
            throw new IllegalArgumentException("Malformed URL: " + retrofit.baseUrl + " + " + url);
        }
        HttpUrl.Builder urlBuilder = resolved.newBuilder();
        for (String[] q : queries) {
            urlBuilder.addQueryParameter(q[0], q[1]);
        }
        if (formEncoded || !fields.isEmpty()) {
            FormUrlEncodedTypedOutput form = new FormUrlEncodedTypedOutput();
            for (String[] f : fields) {
                form.addField(f[0], f[1]);
            }
            body = form;
        }
        if (parts != null || multipart) {
            if (parts == null) {
                throw new IllegalArgumentException("@Multipart method without parts: " + method);
            }
            body = new OkBody(parts.build());
        }
        return new Request(httpMethod, urlBuilder.build().toString(), headers, body, extraInfo);
    }

    /** A null value adds nothing; an Iterable adds one pair per non-null element. */
    private static void addPairs(List<String[]> out, String name, Object value) {
        if (value instanceof Iterable) {
            for (Object v : (Iterable<?>) value) {
                addPairs(out, name, v);
            }
        } else if (value != null) {
            out.add(new String[]{name, String.valueOf(value)});
        }
    }

    private static void addMap(List<String[]> out, Object map) {
        if (map != null) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) map).entrySet()) {
                if (e.getKey() != null) {
                    addPairs(out, String.valueOf(e.getKey()), e.getValue());
                }
            }
        }
    }

    private static void addPart(MultipartBody.Builder parts, String name, Object value) {
        if (value instanceof MultipartBody.Part) {
            parts.addPart((MultipartBody.Part) value);
        } else if (value instanceof RequestBody) {
            parts.addFormDataPart(name, null, (RequestBody) value);
        } else if (value instanceof TypedOutput) {
            parts.addFormDataPart(name, ((TypedOutput) value).fileName(), toRequestBody((TypedOutput) value));
        } else if (value != null) {
            parts.addFormDataPart(name, String.valueOf(value));
        }
    }

    static RequestBody toRequestBody(final TypedOutput output) {
        if (output instanceof OkBody) {
            return ((OkBody) output).body;
        }
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return output.mimeType() == null ? null : MediaType.parse(output.mimeType());
            }

            @Override
            public long contentLength() {
                return output.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                output.writeTo(sink.outputStream());
            }
        };
    }

    /** An OkHttp RequestBody seen through the TypedOutput interface. */
    static final class OkBody implements TypedOutput {
        final RequestBody body;

        OkBody(RequestBody body) {
            this.body = body;
        }

        @Override
        public String fileName() {
            return null;
        }

        @Override
        public String mimeType() {
            MediaType type = body.contentType();
            return type == null ? null : type.toString();
        }

        @Override
        public long length() {
            try {
                return body.contentLength();
            } catch (IOException e) {
                return -1;
            }
        }

        @Override
        public String md5Stub() {
            try {
                Buffer buffer = new Buffer();
                body.writeTo(buffer);
                return buffer.md5().hex();
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        public void writeTo(OutputStream out) throws IOException {
            BufferedSink sink = Okio.buffer(Okio.sink(out));
            body.writeTo(sink);
            sink.flush();
        }
    }
}
