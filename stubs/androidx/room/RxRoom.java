// Stand-in for androidx.room:room-rxjava2 (not served): the call that Room's generated DAOs make for a Single result.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public class RxRoom {
    /** A Single that runs the query when subscribed; an empty result arrives as an EmptyResultSetException. */
    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
