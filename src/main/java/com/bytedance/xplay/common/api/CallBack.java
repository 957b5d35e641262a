package com.bytedance.xplay.common.api;

/**
 * Gets the result of an asynchronous xplay call.
 */
public interface CallBack<T> {
    void onResult(Result<T> result);

    /** A result code (0 means success), a message and the data. */
    class Result<T> {
        private final int code;
        private final String message;
        private final T data;

        public Result(int code, String message, T data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }

        public boolean isSuccess() {
            return code == 0;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public T getData() {
            return data;
        }
    }
}
