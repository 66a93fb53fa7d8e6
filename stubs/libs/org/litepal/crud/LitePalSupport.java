// Stand-in for LitePal (org.litepal): a small ORM over Android SQLite, one table per entity class.
package org.litepal.crud;

import org.litepal.Store;

/**
 * Base class of stored entities. The entity declares its own numeric "id" field: save() inserts a
 * new row and writes the new row id there, or updates the row when the id is already set.
 */
public class LitePalSupport {
    /** Returns true when the row was written. */
    public boolean save() {
        long id = Store.getId(this);
        if (id > 0) {
            return update(id) == 1;
        }
        Class<?> type = getClass();
        id = Store.db(type).insert(Store.table(type), null, Store.values(this));
        if (id == -1) {
            return false;
        }
        Store.setId(this, id);
        return true;
    }

    /** Writes this object's stored fields into the row with this id; returns how many rows changed. */
    public int update(long id) {
        Class<?> type = getClass();
        return Store.db(type).update(Store.table(type), Store.values(this), "id = ?",
                new String[]{String.valueOf(id)});
    }
}
