// small working replacement for xUtils 2 (not served by any registry)
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Foreign;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Entities over Android's SQLite: a table per class (@Table name, else the class name with '_'),
 * a column per field of a simple type (@Column/@Id/@Foreign name, else the field name); the id is
 * the @Id field, else "id" or "_id", auto-incremented when integral and not @NoAutoIncrement.
 */
public class DbUtils {
    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private static final HashMap<String, DbUtils> OPEN = new HashMap<String, DbUtils>();
    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    public static synchronized DbUtils create(Context context, String dbDir, String dbName, int dbVersion,
                                              DbUpgradeListener listener) {
        File file = new File(dbDir, dbName);
        DbUtils dbUtils = OPEN.get(file.getPath());
        if (dbUtils == null || !dbUtils.db.isOpen()) {
            file.getParentFile().mkdirs();
            dbUtils = new DbUtils(SQLiteDatabase.openOrCreateDatabase(file, null));
            OPEN.put(file.getPath(), dbUtils);
        }
        int oldVersion = dbUtils.db.getVersion();
        if (oldVersion != dbVersion) {
            // A changed version with no listener keeps the old tables here, unlike xUtils 2, which
            // drops the database's tables when no upgrade listener is given.
            if (oldVersion != 0 && listener != null) listener.onUpgrade(dbUtils, oldVersion, dbVersion);
            dbUtils.db.setVersion(dbVersion);
        }
        return dbUtils;
    }

    public void createTableIfNotExist(Class<?> type) throws DbException {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table(type)).append("\" (");
        Field id = idField(type);
        for (Field f : columns(type)) {
            Class<?> t = f.getType();
            // @NotNull adds no NOT NULL constraint to the column here, unlike xUtils 2, whose
            // create-table statement adds one for such fields.
            sql.append('"').append(column(f)).append("\" ").append(isIntegral(t) || t == boolean.class
                    || t == Boolean.class ? "INTEGER" : t == float.class || t == double.class
                    || t == Float.class || t == Double.class ? "REAL" : "TEXT");
            if (f.equals(id)) sql.append(autoIncrement(id) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            sql.append(',');
        }
        sql.setCharAt(sql.length() - 1, ')');
        exec(sql.toString());
    }

    public void dropTable(Class<?> type) throws DbException {
        exec("DROP TABLE IF EXISTS \"" + table(type) + "\"");
    }

    public void deleteAll(Class<?> type) throws DbException {
        if (tableExists(type)) exec("DELETE FROM \"" + table(type) + "\"");
    }

    public long count(Class<?> type) throws DbException {
        return tableExists(type) ? DatabaseUtils.queryNumEntries(db, table(type)) : 0;
    }

    public void saveAll(List<?> entities) throws DbException {
        write(entities, false);
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        write(entities, true);
    }

    public <T> List<T> findAll(Class<T> type) throws DbException {
        return findAll(Selector.from(type));
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        Class<T> type = (Class<T>) selector.entityType;
        if (!tableExists(type)) return null;
        String sql = "SELECT * FROM \"" + table(type) + "\"" + (selector.where.length() == 0 ? "" : " WHERE " + selector.where);
        List<T> result = new ArrayList<T>();
        try (Cursor c = db.rawQuery(sql, selector.args.toArray(new String[0]))) {
            java.lang.reflect.Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (c.moveToNext()) {
                T entity = constructor.newInstance();
                for (Field f : columns(type)) {
                    int i = c.getColumnIndex(column(f));
                    if (i >= 0 && !c.isNull(i)) f.set(entity, read(c, i, f.getType()));
                }
                result.add(entity);
            }
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new DbException(e);
        }
        return result;
    }

    private void write(List<?> entities, boolean replace) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        Class<?> type = entities.get(0).getClass();
        createTableIfNotExist(type);
        Field id = idField(type);
        db.beginTransaction();
        try {
            for (Object entity : entities) {
                ContentValues values = new ContentValues();
                for (Field f : columns(type)) {
                    Object v = f.get(entity);
                    boolean unsetId = f.equals(id) && autoIncrement(id) && (v == null || ((Number) v).longValue() == 0);
                    if (f.equals(id) && autoIncrement(id) && (!replace || unsetId)) continue;
                    if (v == null) values.putNull(column(f));
                    else values.put(column(f), v instanceof Boolean ? ((Boolean) v ? "1" : "0") : v.toString());
                }
                if (replace) db.replaceOrThrow(table(type), null, values);
                else db.insertOrThrow(table(type), null, values);
            }
            db.setTransactionSuccessful();
        } catch (IllegalAccessException | RuntimeException e) {
            throw new DbException(e);
        } finally {
            db.endTransaction();
        }
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) == 1;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        return c.getString(i);
    }

    private void exec(String sql) throws DbException {
        try {
            db.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    private boolean tableExists(Class<?> type) {
        return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM sqlite_master WHERE type='table' AND name=?",
                new String[]{table(type)}) > 0;
    }

    private static String table(Class<?> type) {
        Table t = type.getAnnotation(Table.class);
        return t != null && t.name().length() > 0 ? t.name() : type.getName().replace('.', '_');
    }

    private static String column(Field f) {
        String name = f.isAnnotationPresent(Column.class) ? f.getAnnotation(Column.class).column()
                : f.isAnnotationPresent(Id.class) ? f.getAnnotation(Id.class).column()
                : f.isAnnotationPresent(Foreign.class) ? f.getAnnotation(Foreign.class).column() : "";
        return name.length() > 0 ? name : f.getName();
    }

    private static boolean isIntegral(Class<?> t) {
        return t == int.class || t == long.class || t == short.class || t == byte.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class;
    }

    private static boolean autoIncrement(Field id) {
        return id != null && isIntegral(id.getType()) && !id.isAnnotationPresent(NoAutoIncrement.class);
    }

    private static Field idField(Class<?> type) {
        Field named = null;
        for (Field f : columns(type)) {
            if (f.isAnnotationPresent(Id.class)) return f;
            if (named == null && (f.getName().equals("id") || f.getName().equals("_id"))) named = f;
        }
        return named;
    }

    /** Fields of simple types (primitives, their boxes, String), not static, not transient, no @Finder. */
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                Class<?> t = f.getType();
                boolean simple = t.isPrimitive() || t == String.class || Number.class.isAssignableFrom(t)
                        || t == Boolean.class;
                // Char fields and types that are not simple (such as Date or byte[]) are left out
                // of the table and of every read and write here, while xUtils 2 stores them
                // through its column converters.
                if (!simple || t == char.class || f.isSynthetic() || f.isAnnotationPresent(Finder.class)
                        || (f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }
}
