// Stand-in for Room's RxJava 2 support (androidx.room:room-rxjava2), written for this app: only the members it calls.
package androidx.room;

/** A query behind a Single found nothing to return. */
public class EmptyResultSetException extends RuntimeException {

    public EmptyResultSetException(String message) {
        super(message);
    }
}
