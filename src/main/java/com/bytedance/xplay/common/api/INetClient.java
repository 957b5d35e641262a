/*
 * Defines the client contract: three synchronous transport methods that take a `ReqContext` of
 * per-request options, plus the `Response`, `CallBack` and `Call` types that the async helpers
 * return and report through.
 */
package com.bytedance.xplay.common.api;

import java.util.List;
import java.util.Map;

public interface INetClient {

	interface Call {
		/** tag request */
		void tag(Object tag);

		/** is completed */
		boolean isFinished();

		/** is cancelled */
		boolean isCancel();

		/** cancel request */
		void cancel();
	}

	class ReqContext {
		/**
		 * Timeouts start at -1 until `setTimeOut` assigns all three together.
		 */
		public long connectTimeOut = -1;
		public long readTimeOut = -1;
		public long writeTimeOut = -1;
		/**
		 * Set by `AbsNetClient.post` when the body was gzipped; `needResponseHeaderKeys` names the
		 * response headers a caller wants, such as the log-id header.
		 */
		public boolean hasUseGzip;
		public boolean addCommonParams;
		public List<String> needResponseHeaderKeys;

		public void setTimeOut(long connectTimeOut, long readTimeOut, long writeTimeOut) {
			this.connectTimeOut = connectTimeOut;
			this.readTimeOut = readTimeOut;
			this.writeTimeOut = writeTimeOut;
		}
	}

	class Response<D> {
		public static final int HTTP_OK = 200;
		public static final int EXCEPTION = -1;
		public static final int UNKNOWN = -2;

		/**
		 * Carries `UNKNOWN`, not `EXCEPTION`, so `isResponseValid` rejects it only through its
		 * null data.
		 */
		public static final Response<String> EXCEPTION_RESPONSE = new Response<>(UNKNOWN);
		public int code;
		public String message;
		public D data;
		public Exception exception;
		public String url;
		public Map<String, String> responseHeaders;
		public Response() {
		}

		public Response(int code) {
			this.code = code;
		}

		/**
		 * Tries the lowercase key first, then the mixed-case one; returns null if headers weren't
		 * collected or neither key is present.
		 */
		public String getLogId() {
			if (responseHeaders != null) {
				String string = responseHeaders.get("x-tt-logid");
				if (string == null)
					string = responseHeaders.get("X-Tt-Logid");
				return string;
			}
			return null;
		}

		/**
		 * The exception's message wins over `message` whenever an exception is set.
		 */
		public String getMessage() {
			return exception != null ? exception.getMessage() : message;
		}
	}

	interface CallBack<DATA> {
		void onResponse(Response<DATA> response);
	}

	Response<String> get(String url, Map<String, String> header, INetClient.ReqContext ctx);

	Response<String> post(String url, Map<String, String> headers, Map<String, String> parmas, INetClient.ReqContext ctx);

	Response<String> post(String url, byte[] data, Map<String, String> headers, INetClient.ReqContext ctx);
}
