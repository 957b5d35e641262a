// Stands in for the retrofit client's Call: one request, run now (execute) or in the background (enqueue).
package com.bytedance.retrofit2;

public interface Call<T> extends Cloneable {
    /** Runs the request on this thread; network failures are thrown as IOException. */
    SsResponse<T> execute();

    /** Runs the request on a background thread and reports to callback on that thread. */
    void enqueue(Callback<T> callback);

    void cancel();

    boolean isCanceled();

    /** A new, unrun call for the same request. */
    Call<T> clone();
}
