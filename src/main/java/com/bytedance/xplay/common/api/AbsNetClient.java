/*
 * Provides the shared request helpers for a network client, while a subclass supplies the actual
 * transport through the `get` and two `post` methods of `INetClient`. Convenience methods build a
 * `ReqContext`, encode the body and set content headers before delegating. Bodies are encoded as
 * JSON, multipart or optionally gzip. Async variants wrap the same synchronous call in a `Task`
 * that runs on the executor from `NetworkConfig` and passes the result to a callback. Headers
 * added through `addHeader` live in one per-instance map that some helpers pass straight to the
 * transport.
 */
package com.bytedance.xplay.common.api;

import android.os.AsyncTask;

import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.manager.NetworkConfig;
import com.bytedance.xplay.common.util.RegionConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbsNetClient implements INetClient {

	private static final String TAG = "AbsNetClient";

	/**
	 * Byte fragments used to frame multipart/form-data bodies.
	 */
	private static final byte[] COLONSPACE = new byte[] { ':', ' ' };
	private static final byte[] CRLF = new byte[] { '\r', '\n' };
	private static final byte[] DASHDASH = new byte[] { '-', '-' };

	/**
	 * Keys are lowercased by `addHeader` and `removeHeader`, so "Content-Type" and "content-type"
	 * name the same entry.
	 */
	private Map<String, String> headers = new HashMap<String, String>();

	public void addHeader(String key, String value) {
		headers.put(key.toLowerCase(), value);
	}

	public void removeHeader(String key) {
		headers.remove(key.toLowerCase());
	}

	/**
	 * Returns the live map, not a copy: `get(url)` and `postForm` hand it directly to the
	 * transport, so caller changes affect later requests.
	 */
	public Map<String, String> getHeaders() {
		return headers;
	}

	/**
	 * A deferred request that a `Task` runs on a background thread; unlike `java.lang.Runnable` it
	 * returns the `Response`.
	 */
	private interface Runnable<R> {
		Response<R> run();
	}

	public Response<String> get(String url) {
		ReqContext context = new ReqContext();
		context.addCommonParams = true;
		// Asks for the log-id header in both casings, matching the two lookups in
		// `Response.getLogId`.
		context.needResponseHeaderKeys = Arrays.asList("x-tt-logid", "X-Tt-Logid");
		return get(url, getHeaders(), context);
	}

	/**
	 * If `get` throws, the callback still receives a `Response`, with code `EXCEPTION` set by
	 * `Task.doInBackground`.
	 */
	public Call getAsync(final String url, CallBack<String> back) {
		return new Task<String>(back).execute(new Runnable<String>() {
			@Override
			public Response<String> run() {
				return get(url);
			}
		});
	}

	public Call getAsync(final String url, final Map<String, String> header, final ReqContext ctx, CallBack<String> back) {
		return new Task<String>(back).execute(new Runnable<String>() {
			@Override
			public Response<String> run() {
				return get(url, header, ctx);
			}
		});
	}

	public Call postAsync(final String url, final byte[] data, final Map<String, String> headers, final ReqContext ctx, CallBack<String> back) {
		return new Task<String>(back).execute(new Runnable<String>() {
			@Override
			public Response<String> run() {
				return post(url, data, headers, ctx);
			}
		});
	}

	public Response<String> postJson(String url, Map<String, Object> map) {
		String entry = mapToJson(map);
		ReqContext context = new ReqContext();
		context.addCommonParams = true;
		context.needResponseHeaderKeys = Arrays.asList("x-tt-logid");
		// `getBytes()` encodes with the platform default charset; the body is never gzipped here.
		return post(url, entry.getBytes(), false, "application/json;charset=utf-8", context);
	}

	public Call postJsonAsync(final String url, final Map<String, Object> map, CallBack<String> back) {
		return new Task<String>(back).execute(new Runnable<String>() {
			@Override
			public Response<String> run() {
				return postJson(url, map);
			}
		});
	}


	public Call postFormAsync(final String url, final Map<String, String> params, CallBack<String> back) {
		return new Task<String>(back).execute(new Runnable<String>() {
			@Override
			public Response<String> run() {
				return postForm(url, params);
			}
		});
	}

	/**
	 * Passes params to the map-based `post` overload, leaving their encoding to the subclass.
	 */
	public Response<String> postForm(String url, Map<String, String> params) {
		RegionConfig.checkNotNull(url);
		ReqContext context = new ReqContext();
		context.addCommonParams = true;
		context.needResponseHeaderKeys = Arrays.asList("x-tt-logid");
		return post(url, getHeaders(), params, context);
	}

	public Response<String> postForm(String url, Map<String, String> headers, Map<String, String> params) {
		RegionConfig.checkNotNull(url);
		ReqContext context = new ReqContext();
		context.addCommonParams = true;
		context.needResponseHeaderKeys = Arrays.asList("x-tt-logid");
		return post(url, headers, params, context);
	}

	public Call postFormAsync(final String url, final Map<String, String> headers, final Map<String, String> params,
							  final ReqContext ctx, CallBack<String> back) {
		return new Task<String>(back).execute(new Runnable<String>() {
			@Override
			public Response<String> run() {
				return post(url, headers, params, ctx);
			}
		});
	}

	/**
	 * Builds the whole body in memory with a random UUID as boundary; names and values are not
	 * escaped. For {"a":"xy"} and boundary B the body is "--B\r\nContent-Disposition: form-data;
	 * name=\"a\"\r\nContent-Length: 2\r\n\r\nxy\r\n--B--\r\n".
	 */
	public Response<String> postMultiPartFormData(String url, Map<String, String> params) {
		RegionConfig.checkNotNull(url);
		ByteArrayOutputStream postFormOutputStream = new ByteArrayOutputStream();
		byte[] boundary = UUID.randomUUID().toString().getBytes(Charset.defaultCharset());
		for (Map.Entry<String, String> entry : params.entrySet()) {
			postFormOutputStream.write(DASHDASH, 0, DASHDASH.length);
			postFormOutputStream.write(boundary, 0, boundary.length);
			postFormOutputStream.write(CRLF, 0, CRLF.length);
			byte[] bytes = "Content-Disposition: form-data; ".getBytes(Charset.defaultCharset());
			postFormOutputStream.write(bytes, 0, bytes.length);
			bytes = ("name=\"" + entry.getKey() + "\"").getBytes(Charset.defaultCharset());
			postFormOutputStream.write(bytes, 0, bytes.length);
			postFormOutputStream.write(CRLF, 0, CRLF.length);
			bytes = ("Content-Length: " + entry.getValue().getBytes(Charset.defaultCharset()).length).getBytes(Charset.defaultCharset());
			postFormOutputStream.write(bytes, 0, bytes.length);
			postFormOutputStream.write(CRLF, 0, CRLF.length);
			postFormOutputStream.write(CRLF, 0, CRLF.length);
			bytes = entry.getValue().getBytes(Charset.defaultCharset());
			postFormOutputStream.write(bytes, 0, bytes.length);
			postFormOutputStream.write(CRLF, 0, CRLF.length);
		}
		// The closing delimiter adds "--" after the boundary; an empty map yields only this line.
		postFormOutputStream.write(DASHDASH, 0, DASHDASH.length);
		postFormOutputStream.write(boundary, 0, boundary.length);
		postFormOutputStream.write(DASHDASH, 0, DASHDASH.length);
		postFormOutputStream.write(CRLF, 0, CRLF.length);
		byte[] temp = postFormOutputStream.toByteArray();
		// Closing a `ByteArrayOutputStream` has no effect, and the bytes were already copied by
		// `toByteArray`.
		try {
			postFormOutputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// A non-null but empty context means `post` skips its default setup, so no response
		// headers are requested and common params stay off.
		ReqContext context = new ReqContext();
		return post(url, temp, false, String.format("multipart/form-data; boundary=%s", new String(boundary, Charset.defaultCharset())), context);
	}

	/**
	 * A null context gets a default that collects only the lowercase log-id header. A compression
	 * failure is rethrown unchecked with just its message, which `Task` turns into an `EXCEPTION`
	 * response on the async path.
	 */
	public Response<String> post(String url, byte[] data, boolean gzip, String type, ReqContext context) {
		// per-request copy so content headers do not stick to the shared header map
		Map<String, String> headers = new HashMap<String, String>(getHeaders());
		if (context == null) {
			context = new ReqContext();
			context.needResponseHeaderKeys = Arrays.asList("x-tt-logid");
		}
		if (gzip) {
			try {
				data = compressData(data);
				headers.put("content-encoding", "gzip");
				// Records the compression so the transport can see it.
				context.hasUseGzip = true;
			} catch (Exception e) {
				throw new RuntimeException(e.getMessage());
			}
		}

		// A null or empty type leaves any content-type already in the shared headers in place.
		if (type != null && !type.isEmpty()) {
			headers.put("content-type", type);
		}
		return post(url, data, headers, context);
	}

	/**
	 * The first `close()` writes the gzip trailer, and it must run before `toByteArray`, otherwise
	 * the output is incomplete.
	 */
	private static byte[] compressData(byte[] data) throws IOException {
		ByteArrayOutputStream os = null;
		GZIPOutputStream gos = null;
		try {
			os = new ByteArrayOutputStream(data.length);
			gos = new GZIPOutputStream(os);
			gos.write(data);
			gos.close();
			return os.toByteArray();
		} finally {
			if (gos != null) {
				gos.close();
			}
		}
	}

	/**
	 * A `JSONException` (for example a null key or a NaN value) ends the loop silently, keeping
	 * only the entries put before it.
	 */
	private static String mapToJson(Map<String, Object> map) {
		JSONObject jsonObject = new JSONObject();
		try {
			for (Map.Entry<String, Object> entry : map.entrySet()) {
				jsonObject.put(entry.getKey(), entry.getValue());
			}
		} catch (JSONException ignore) {
		}
		return jsonObject.toString();
	}

	/**
	 * The checks run in order. A response with code 404 and a body returns false without logging,
	 * while code 200 with null data returns false and logs.
	 */
	public static boolean isResponseValid(Response<String> res) {
		if (res == null) {
			LogUtil.d(TAG, "response is null");
			return false;
		}

		if (res.code == Response.EXCEPTION) {
			LogUtil.d(TAG, "response exception: " + res.message);
			return false;
		}

		if (res.data == null) {
			LogUtil.d(TAG, "response data is null");
			return false;
		}

		return res.code == Response.HTTP_OK;
	}

	/**
	 * An `AsyncTask` that runs one `Runnable` and delivers its `Response` through the callback; it
	 * is also the `Call` handle returned to callers.
	 */
	static final class Task<R> extends AsyncTask<Void, Void, Response<R>> implements Call {
		CallBack<R> callBack;
		Runnable<R> runnable;
		Object tag;

		@Override
		protected void onPostExecute(Response<R> response) {
			// The callback is skipped once cancelled, and it is cleared even if `onResponse`
			// throws, so it fires at most once.
			if (callBack != null && !isCancelled()) {
				try {
					callBack.onResponse(response);
				} finally {
					callBack = null;
				}
			}
		}

		@Override
		protected Response<R> doInBackground(Void... params) {
			try {
				// Exceptions become a `Response` carrying code, message and exception, so the
				// callback gets a result instead of the task failing.
				return runnable.run();
			} catch (Exception ex) {
				Response<R> response = new Response<>();
				response.code = Response.EXCEPTION;
				response.message = ex.getMessage();
				response.exception = ex;
				return response;
			}
		}

		public Task(CallBack<R> callBack) {
			this.callBack = callBack;
		}

		@Override
		public void tag(Object tag) {
			this.tag = tag;
		}

		@Override
		public boolean isFinished() {
			return getStatus() == Status.FINISHED;
		}

		@Override
		public boolean isCancel() {
			return super.isCancelled();
		}

		@Override
		public void cancel() {
			// `cancel(true)` may interrupt the running request; clearing `callBack` keeps any
			// result from being delivered.
			super.cancel(true);
			callBack = null;
		}
		/**
		 * Call this once per `Task`: `AsyncTask` throws `IllegalStateException` on a second
		 * execute.
		 */
		public Call execute(Runnable<R> runnable) {
			this.runnable = runnable;
			executeOnExecutor(NetworkConfig.getInstance().getExecutor());
			return this;
		}

	}


	@Deprecated
	public abstract String getSessionId();

	public abstract Map<String, String> getUserAuthToken();

}
