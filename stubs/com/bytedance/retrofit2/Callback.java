// Stands in for the retrofit client's Callback: receives the result of Call.enqueue.
package com.bytedance.retrofit2;

public interface Callback<T> {
    /** Any HTTP answer, successful or not. */
    void onResponse(Call<T> call, SsResponse<T> response);

    /** No answer: a network failure, a cancel or a conversion error. */
    void onFailure(Call<T> call, Throwable t);
}
