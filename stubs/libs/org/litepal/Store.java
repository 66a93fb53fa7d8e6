// Stand-in for LitePal (org.litepal): a small ORM over Android SQLite, one table per entity class.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The database behind LitePal and LitePalSupport. Each entity class gets a table named after the
 * class, with an "id" INTEGER PRIMARY KEY AUTOINCREMENT and one column per non-static field of type
 * String, int, long, boolean, double, float, Integer, Long, Boolean, Double or Float (other fields are
 * not stored). If the entity declares a numeric field named "id", it holds the row id.
 */
public final class Store {
    private static final String DB_NAME = "litepal.db";

    private static Context context;
    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    private Store() {
    }

    static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** The open database, with the table for this class created if it was missing. */
    public static synchronized SQLiteDatabase db(Class<?> type) {
        if (database == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) has not been called");
            }
            database = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        }
        if (created.add(type)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table(type))
                    .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : columns(type)) {
                sql.append(", ").append(field.getName()).append(' ').append(sqlType(field.getType()));
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    public static String table(Class<?> type) {
        return type.getSimpleName();
    }

    /** The stored fields of the class and its superclasses, without "id". */
    public static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mods = field.getModifiers();
                if (Modifier.isStatic(mods) || Modifier.isTransient(mods) || field.isSynthetic()
                        || "id".equals(field.getName()) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** The entity's own "id" field, or null if it has none. */
    public static Field idField(Class<?> type) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField("id");
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class) {
            return "TEXT";
        }
        if (t == int.class || t == long.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Boolean.class) {
            return "INTEGER";
        }
        if (t == double.class || t == float.class || t == Double.class || t == Float.class) {
            return "REAL";
        }
        return null;
    }

    /** The values of the stored fields, ready for insert or update. */
    public static ContentValues values(Object entity) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(entity.getClass())) {
                Object v = field.get(entity);
                String name = field.getName();
                if (v == null) {
                    values.putNull(name);
                } else if (v instanceof String) {
                    values.put(name, (String) v);
                } else if (v instanceof Boolean) {
                    values.put(name, ((Boolean) v) ? 1 : 0);
                } else if (v instanceof Integer || v instanceof Long) {
                    values.put(name, ((Number) v).longValue());
                } else {
                    values.put(name, ((Number) v).doubleValue());
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** The entity's "id" field value, or 0 if it has none or it is unset. */
    public static long getId(Object entity) {
        Field field = idField(entity.getClass());
        try {
            Object v = field == null ? null : field.get(entity);
            return v instanceof Number ? ((Number) v).longValue() : 0;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the row id into the entity's "id" field, if it has one. */
    public static void setId(Object entity, long id) {
        Field field = idField(entity.getClass());
        if (field == null) {
            return;
        }
        try {
            Class<?> t = field.getType();
            if (t == long.class || t == Long.class) {
                field.set(entity, id);
            } else if (t == int.class || t == Integer.class) {
                field.set(entity, (int) id);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> query(Class<T> type, String clause, String[] args) {
        List<T> rows = new ArrayList<>();
        Cursor cursor = db(type).query(table(type), null, clause, args, null, null, "id");
        try {
            List<Field> fields = columns(type);
            while (cursor.moveToNext()) {
                T entity = type.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int i = cursor.getColumnIndex(field.getName());
                    if (i >= 0) {
                        field.set(entity, read(cursor, i, field.getType()));
                    }
                }
                setId(entity, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                rows.add(entity);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + type.getName(), e);
        } finally {
            cursor.close();
        }
        return rows;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        boolean isNull = c.isNull(i);
        if (t == String.class) {
            return isNull ? null : c.getString(i);
        }
        if (t.isPrimitive() || !isNull) {
            if (t == int.class || t == Integer.class) {
                return c.getInt(i);
            }
            if (t == long.class || t == Long.class) {
                return c.getLong(i);
            }
            if (t == boolean.class || t == Boolean.class) {
                return c.getInt(i) != 0;
            }
            if (t == double.class || t == Double.class) {
                return c.getDouble(i);
            }
            return c.getFloat(i);
        }
        return null;
    }
}
