// Stands in for the retrofit client: builds API interface proxies whose calls become OkHttp requests.
package com.bytedance.retrofit2;

import com.bytedance.retrofit2.intercept.Interceptor;
import com.bytedance.retrofit2.mime.TypedByteArray;
import com.bytedance.retrofit2.mime.TypedInput;
import com.bytedance.retrofit2.mime.TypedOutput;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Builds proxies for API interfaces: `equals`, `hashCode` and `toString` are answered by the proxy
 * itself, by identity. Every other method becomes a ServiceMethod, cached per Method, which then
 * gets the call's arguments (an empty array when there are none). Call adapters and converters are
 * taken by first match in list order. The built-in adapter for plain `Call<T>` goes after the
 * caller's factories. Response bodies no factory handles become a String or Gson JSON; request
 * bodies become Gson JSON. `allInterceptors` joins the fixed list with the shared list as it
 * stands when called.
 */
public final class Retrofit {
    private static final Gson GSON = new Gson();

    final HttpUrl baseUrl;
    final OkHttpClient client;
    private final List<Interceptor> interceptors;
    private final List<Interceptor> sharedInterceptors;
    private final List<Converter.Factory> converterFactories;
    private final List<CallAdapter.Factory> adapterFactories;
    private final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    /**
     * interceptors run in order before sharedInterceptors, which is read on every call so later
     * additions apply; converters and adapters are tried in order, before the built-in ones.
     */
    public Retrofit(String baseUrl, OkHttpClient client, List<Interceptor> interceptors,
                    List<Interceptor> sharedInterceptors, List<Converter.Factory> converterFactories,
                    List<CallAdapter.Factory> adapterFactories) {
        HttpUrl url = baseUrl == null ? null : HttpUrl.parse(baseUrl);
        if (url == null) {
            throw new IllegalArgumentException("Illegal base URL: " + baseUrl);
        }
        this.baseUrl = url;
        this.client = client;
        this.interceptors = withoutNulls(interceptors);
        this.sharedInterceptors = sharedInterceptors == null ? Collections.<Interceptor>emptyList() : sharedInterceptors;
        this.converterFactories = withoutNulls(converterFactories);
        List<CallAdapter.Factory> adapters = withoutNulls(adapterFactories);
        adapters.add(new CallAdapter.Factory() {
            @Override
            public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
                if (getRawType(returnType) != Call.class || !(returnType instanceof ParameterizedType)) {
                    return null;
                }
                final Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
                return new CallAdapter<Object, Call<Object>>() {
                    @Override
                    public Type responseType() {
                        return responseType;
                    }

                    @Override
                    public Call<Object> adapt(Call<Object> call) {
                        return call;
                    }
                };
            }
        });
        this.adapterFactories = adapters;
    }

    private static <E> List<E> withoutNulls(List<E> list) {
        List<E> out = new ArrayList<>();
        if (list != null) {
            for (E e : list) {
                if (e != null) {
                    out.add(e);
                }
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces: " + service);
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getDeclaringClass() == Object.class) {
                    switch (method.getName()) {
                        case "equals":
                            return proxy == args[0];
                        case "hashCode":
                            return System.identityHashCode(proxy);
                        default:
                            return service.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                }
                ServiceMethod serviceMethod = serviceMethods.get(method);
                if (serviceMethod == null) {
                    serviceMethod = new ServiceMethod(Retrofit.this, method);
                    serviceMethods.put(method, serviceMethod);
                }
                return serviceMethod.adapt(args == null ? new Object[0] : args);
            }
        });
    }

    List<Interceptor> allInterceptors() {
        List<Interceptor> all = new ArrayList<>(interceptors);
        all.addAll(sharedInterceptors);
        return all;
    }

    CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapter.Factory factory : adapterFactories) {
            CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) {
                return adapter;
            }
        }
        throw new IllegalArgumentException("No call adapter for " + returnType);
    }

    /** TypedInput is handed over as is; then the factories; then String and JSON by Gson. */
    Converter<TypedInput, ?> responseConverter(final Type type, Annotation[] annotations) {
        if (type == TypedInput.class) {
            return new Converter<TypedInput, TypedInput>() {
                @Override
                public TypedInput convert(TypedInput value) {
                    return value;
                }
            };
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<TypedInput, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        return new Converter<TypedInput, Object>() {
            @Override
            public Object convert(TypedInput value) throws IOException {
                String text = readString(value);
                return type == String.class ? text : GSON.fromJson(text, type);
            }
        };
    }

    /** A TypedOutput or OkHttp RequestBody is sent as is; else the factories; else JSON by Gson. */
    @SuppressWarnings("unchecked")
    TypedOutput requestBody(Object value, Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations)
            throws IOException {
        if (value instanceof TypedOutput) {
            return (TypedOutput) value;
        }
        if (value instanceof RequestBody) {
            return new ServiceMethod.OkBody((RequestBody) value);
        }
        for (Converter.Factory factory : converterFactories) {
            Converter<?, TypedOutput> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return ((Converter<Object, TypedOutput>) converter).convert(value);
            }
        }
        return new TypedByteArray("application/json; charset=UTF-8", GSON.toJson(value, type).getBytes(StandardCharsets.UTF_8));
    }

    /** Decodes with the charset named in the MIME type, UTF-8 by default. */
    static String readString(TypedInput body) throws IOException {
        byte[] bytes;
        if (body instanceof TypedByteArray) {
            bytes = ((TypedByteArray) body).getBytes();
        } else {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = body.in()) {
                byte[] buf = new byte[8192];
                int read;
                while ((read = in.read(buf)) != -1) {
                    out.write(buf, 0, read);
                }
            }
            bytes = out.toByteArray();
        }
        MediaType mediaType = body.mimeType() == null ? null : MediaType.parse(body.mimeType());
        Charset charset = mediaType == null ? null : mediaType.charset();
        return new String(bytes, charset == null ? StandardCharsets.UTF_8 : charset);
    }
}
