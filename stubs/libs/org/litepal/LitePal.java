// Stand-in for LitePal (org.litepal): a small ORM over Android SQLite, one table per entity class.
package org.litepal;

import android.content.Context;

import java.util.List;

/** Static entry points: initialize, find by id, query by condition, delete. */
public final class LitePal {
    private LitePal() {
    }

    /** Keeps the application context; must run before any other call. */
    public static void initialize(Context context) {
        Store.initialize(context);
    }

    /** The row with this id, or null. */
    public static <T> T find(Class<T> type, long id) {
        List<T> rows = Store.query(type, "id = ?", new String[]{String.valueOf(id)});
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** conditions[0] is an SQL where clause with ? placeholders, the rest are its arguments. */
    public static Query where(String... conditions) {
        return new Query(conditions);
    }

    /** Deletes the rows matching the conditions (all rows if none are given); returns how many. */
    public static int deleteAll(Class<?> type, String... conditions) {
        Query query = new Query(conditions);
        return Store.db(type).delete(Store.table(type), query.clause, query.args);
    }

    /** Deletes the row with this id; returns how many rows went (0 or 1). */
    public static int delete(Class<?> type, long id) {
        return Store.db(type).delete(Store.table(type), "id = ?", new String[]{String.valueOf(id)});
    }

    /** A pending where(...) query. */
    public static final class Query {
        final String clause;
        final String[] args;

        Query(String[] conditions) {
            if (conditions == null || conditions.length == 0) {
                clause = null;
                args = null;
            } else {
                clause = conditions[0];
                args = new String[conditions.length - 1];
                System.arraycopy(conditions, 1, args, 0, args.length);
            }
        }

        public <T> List<T> find(Class<T> type) {
            return Store.query(type, clause, args);
        }
    }
}
