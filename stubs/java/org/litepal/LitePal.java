// Stand-in for LitePal (org.litepal): LitePal, an ORM storing model objects in SQLite, one table per model class
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {

    private static Context sContext;
    private static SQLiteOpenHelper sHelper;
    private static final Set<String> sTables = new HashSet<>();

    /** Opens the application's own database (a new application, e.g. in a new test, does not reuse the last one's). */
    public static synchronized void initialize(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sHelper = null;
        sTables.clear();
    }

    /**
     * The result offers only find in this stub. LitePal's FluentQuery also has select, order,
     * limit, offset and count.
     */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return find(modelClass, null);
    }

    /** Deletes the rows that match the conditions (a where clause with ?, then its values); all rows when none. */
    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        SQLiteDatabase db = table(modelClass);
        return db.delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        if (values.size() == 0) {
            return 0;
        }
        SQLiteDatabase db = table(modelClass);
        return db.update(tableName(modelClass), values, clause(conditions), args(conditions));
    }

    static synchronized <T> List<T> find(Class<T> modelClass, String[] conditions) {
        SQLiteDatabase db = table(modelClass);
        List<T> result = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        try (Cursor c = db.query(tableName(modelClass), null, clause(conditions), args(conditions), null, null, "id")) {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T model = constructor.newInstance();
                long id = c.getLong(c.getColumnIndexOrThrow("id"));
                setBaseObjId(model, id);
                for (Field f : fields) {
                    int i = c.getColumnIndex(f.getName().toLowerCase(Locale.US));
                    if (i >= 0) {
                        f.set(model, read(c, i, f.getType()));
                    }
                }
                setIdField(model, id);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return result;
    }

    /** Called by LitePalSupport.save(). */
    public static synchronized boolean save(LitePalSupport model) {
        Class<?> modelClass = model.getClass();
        SQLiteDatabase db = table(modelClass);
        ContentValues values = new ContentValues();
        try {
            for (Field f : columns(modelClass)) {
                put(values, f.getName().toLowerCase(Locale.US), f.get(model));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (model.isSaved()) {
            return db.update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(model.getBaseObjId())}) > 0;
        }
        long id = db.insert(tableName(modelClass), null, values);
        if (id == -1) {
            return false;
        }
        setBaseObjId(model, id);
        setIdField(model, id);
        return true;
    }

    /** Called by LitePalSupport.updateAll(String...). */
    public static synchronized int update(LitePalSupport model, String... conditions) {
        Class<?> modelClass = model.getClass();
        ContentValues values = new ContentValues();
        try {
            Constructor<?> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object defaults = constructor.newInstance();
            for (Field f : columns(modelClass)) {
                Object v = f.get(model);
                if (v != null && !v.equals(f.get(defaults))) {
                    put(values, f.getName().toLowerCase(Locale.US), v);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot build " + modelClass.getName(), e);
        }
        return updateAll(modelClass, values, conditions);
    }

    private static String tableName(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase(Locale.US);
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /** The database, with the model's table made from its fields on first use. */
    private static SQLiteDatabase table(Class<?> modelClass) {
        if (sContext == null) {
            throw new IllegalStateException("LitePal.initialize(Context) was not called");
        }
        if (sHelper == null) {
            // The database name and version are fixed here, and onCreate and onUpgrade do nothing.
            // LitePal instead takes these from its litepal.xml configuration and upgrades tables
            // when the version rises. Here each model's table is made on its first use, below.
            sHelper = new SQLiteOpenHelper(sContext, "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        SQLiteDatabase db = sHelper.getWritableDatabase();
        String name = tableName(modelClass);
        // Only initialize clears sTables, so each table's create statement runs once per
        // initialize. Because the statement is create if not exists, a field added to a model
        // after its table exists gets no column, and find leaves that field as the constructor set
        // it.
        if (sTables.add(name)) {
            StringBuilder sql = new StringBuilder("create table if not exists ").append(name)
                    .append(" (id integer primary key autoincrement");
            for (Field f : columns(modelClass)) {
                sql.append(", ").append(f.getName().toLowerCase(Locale.US)).append(' ').append(sqlType(f.getType()));
                Column column = f.getAnnotation(Column.class);
                if (column != null && column.unique()) {
                    sql.append(" unique");
                }
                if (column != null && !column.defaultValue().isEmpty()) {
                    sql.append(" default ").append(DatabaseUtils.sqlEscapeString(column.defaultValue()));
                }
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    /** The stored fields: instance fields of supported types from the model up to LitePalSupport, except an id field. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || sqlType(f.getType()) == null || f.getName().equalsIgnoreCase("id")) {
                    continue;
                }
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    /**
     * In this stub, only text, integral, boolean and floating types map to columns. Fields of
     * other types, such as java.util.Date or byte[], which LitePal stores, are skipped by columns
     * and never saved or read.
     */
    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) {
            return "text";
        }
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class) {
            return "integer";
        }
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) {
            return "real";
        }
        return null;
    }

    private static void put(ContentValues values, String column, Object v) {
        if (v == null) {
            values.putNull(column);
        } else if (v instanceof Boolean) {
            values.put(column, (Boolean) v ? 1 : 0);
        } else if (v instanceof Float || v instanceof Double) {
            values.put(column, ((Number) v).doubleValue());
        } else if (v instanceof Number) {
            values.put(column, ((Number) v).longValue());
        } else {
            values.put(column, v.toString());
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) {
            return t.isPrimitive() ? read0(t) : null;
        }
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        String s = c.getString(i);
        return s.isEmpty() ? null : s.charAt(0);
    }

    private static Object read0(Class<?> t) {
        if (t == boolean.class) return false;
        if (t == char.class) return '\0';
        if (t == float.class) return 0f;
        if (t == double.class) return 0d;
        if (t == long.class) return 0L;
        if (t == short.class) return (short) 0;
        return 0;
    }

    private static void setBaseObjId(Object model, long id) {
        try {
            Field f = LitePalSupport.class.getDeclaredField("baseObjId");
            f.setAccessible(true);
            f.setLong(model, id);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void setIdField(Object model, long id) {
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equalsIgnoreCase("id") && !Modifier.isStatic(f.getModifiers())) {
                    try {
                        f.setAccessible(true);
                        if (f.getType() == int.class || f.getType() == Integer.class) {
                            f.set(model, (int) id);
                        } else if (f.getType() == long.class || f.getType() == Long.class) {
                            f.set(model, id);
                        }
                    } catch (IllegalAccessException ignored) {
                    }
                    return;
                }
            }
        }
    }
}
