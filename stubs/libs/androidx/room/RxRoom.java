// Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2), written for this app: only the members it calls.
package androidx.room;

import java.util.concurrent.Callable;

import io.reactivex.Single;

public final class RxRoom {

    private RxRoom() {
    }

    /**
     * A Single that runs the query when subscribed; a null result fails it with
     * {@link EmptyResultSetException}.
     */
    public static <T> Single<T> createSingle(final Callable<T> callable) {
        return Single.fromCallable(() -> {
            T value = callable.call();
            if (value == null) {
                throw new EmptyResultSetException("Query returned empty result set");
            }
            return value;
        });
    }
}
