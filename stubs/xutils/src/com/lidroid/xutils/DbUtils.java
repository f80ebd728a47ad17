// Stand-in for xUtils 2 (not served by any registry): entity tables over android.database.sqlite; a
// table is made from the entity class the first time a row of it is saved. All values go to SQLite
// as bind arguments.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.SqlInfo;
import com.lidroid.xutils.db.table.TableUtils;
import com.lidroid.xutils.db.table.TableUtils.EntityColumn;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.util.LogUtils;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DbUtils {

    /** One DbUtils per database name. */
    private static final HashMap<String, DbUtils> INSTANCES = new HashMap<String, DbUtils>();

    private final SQLiteDatabase database;
    private boolean debug = false;
    private boolean allowTransaction = false;

    public interface DbUpgradeListener {
        void onUpgrade(DbUtils db, int oldVersion, int newVersion);
    }

    private DbUtils(Context context, String dbName) {
        this.database = context.getApplicationContext().openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null);
    }

    /**
     * Opens (or makes) the database. When its stored version differs from dbVersion the listener
     * is told; without a listener every table is dropped, to be made again on use.
     */
    public static synchronized DbUtils create(Context context, String dbName, int dbVersion, DbUpgradeListener dbUpgradeListener) {
        DbUtils dbUtils = INSTANCES.get(dbName);
        if (dbUtils == null || !dbUtils.database.isOpen()) {
            dbUtils = new DbUtils(context, dbName);
            INSTANCES.put(dbName, dbUtils);
        }
        int oldVersion = dbUtils.database.getVersion();
        if (oldVersion != dbVersion) {
            if (oldVersion != 0) {
                if (dbUpgradeListener != null) {
                    dbUpgradeListener.onUpgrade(dbUtils, oldVersion, dbVersion);
                } else {
                    try {
                        dbUtils.dropDb();
                    } catch (DbException e) {
                        LogUtils.e(e.getMessage(), e);
                    }
                }
            }
            dbUtils.database.setVersion(dbVersion);
        }
        return dbUtils;
    }

    /** Logs each statement. */
    public DbUtils configDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Runs each save, update and delete (and each list of them) in one transaction. */
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        this.allowTransaction = allowTransaction;
        return this;
    }

    // ------------------------------------------------------------------ writes

    /**
     * Inserts a row for an entity whose auto-increment id is empty and puts the new id in it;
     * otherwise updates the row with that id, inserting it when there is none.
     */
    public void saveOrUpdate(Object entity) throws DbException {
        saveOrUpdateAll(Collections.singletonList(entity));
    }

    public void saveOrUpdateAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        synchronized (this) {
            beginTransaction();
            try {
                createTableIfNotExist(entities.get(0).getClass());
                for (Object entity : entities) {
                    saveOrUpdateRow(entity);
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
    }

    /**
     * Inserts a row; an empty auto-increment id is left to SQLite and not written back.
     */
    public void save(Object entity) throws DbException {
        saveAll(Collections.singletonList(entity));
    }

    public void saveAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        synchronized (this) {
            beginTransaction();
            try {
                createTableIfNotExist(entities.get(0).getClass());
                for (Object entity : entities) {
                    insertRow(entity);
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
    }

    /**
     * Inserts a row and puts the id SQLite gave it into an empty auto-increment id.
     *
     * @return false when the row was not inserted
     */
    public boolean saveBindingId(Object entity) throws DbException {
        synchronized (this) {
            beginTransaction();
            try {
                createTableIfNotExist(entity.getClass());
                EntityColumn id = TableUtils.getId(entity.getClass());
                boolean bindId = id != null && id.isEmptyAutoId(entity);
                long rowId = insertRow(entity);
                if (rowId == -1) {
                    return false;
                }
                if (bindId) {
                    id.setAutoId(entity, rowId);
                }
                setTransactionSuccessful();
                return true;
            } finally {
                endTransaction();
            }
        }
    }

    /**
     * Writes the entity to the row with its id: the named columns, or all columns when none are named.
     */
    public void update(Object entity, String... updateColumnNames) throws DbException {
        Class<?> type = entity.getClass();
        if (!tableIsExist(type)) return;
        EntityColumn id = requireId(type);
        synchronized (this) {
            beginTransaction();
            try {
                ContentValues values = toContentValues(entity, false, updateColumnNames);
                if (values.size() > 0) {
                    try {
                        database.update(quoted(TableUtils.getTableName(type)), values, "\"" + id.name + "\" = ?",
                                new String[]{String.valueOf(id.getStoredValue(entity))});
                    } catch (RuntimeException e) {
                        throw new DbException(e);
                    }
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
    }

    /** Deletes the row with that id. */
    public void deleteById(Class<?> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) return;
        EntityColumn id = requireId(entityType);
        synchronized (this) {
            beginTransaction();
            try {
                execNonQuery(new SqlInfo("DELETE FROM \"" + TableUtils.getTableName(entityType) + "\" WHERE \""
                        + id.name + "\" = ?", idValue));
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
    }

    /** Deletes the rows with the ids of the entities. */
    public void deleteAll(List<?> entities) throws DbException {
        if (entities == null || entities.isEmpty()) return;
        Class<?> type = entities.get(0).getClass();
        if (!tableIsExist(type)) return;
        EntityColumn id = requireId(type);
        String sql = "DELETE FROM \"" + TableUtils.getTableName(type) + "\" WHERE \"" + id.name + "\" = ?";
        synchronized (this) {
            beginTransaction();
            try {
                for (Object entity : entities) {
                    execNonQuery(new SqlInfo(sql, id.getStoredValue(entity)));
                }
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
    }

    /** Deletes the row with the entity's id. */
    public void delete(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        if (!tableIsExist(type)) return;
        EntityColumn id = requireId(type);
        synchronized (this) {
            beginTransaction();
            try {
                execNonQuery(new SqlInfo("DELETE FROM \"" + TableUtils.getTableName(type) + "\" WHERE \""
                        + id.name + "\" = ?", id.getStoredValue(entity)));
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
    }

    /** Empties the table. */
    public void deleteAll(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) return;
        synchronized (this) {
            beginTransaction();
            try {
                execNonQuery("DELETE FROM \"" + TableUtils.getTableName(entityType) + "\"");
                setTransactionSuccessful();
            } finally {
                endTransaction();
            }
        }
    }

    // ------------------------------------------------------------------ reads

    /** The row with that id, or null (also when the table is not there). */
    public <T> T findById(Class<T> entityType, Object idValue) throws DbException {
        if (!tableIsExist(entityType)) return null;
        EntityColumn id = requireId(entityType);
        return findFirst(Selector.from(entityType).where(id.name, "=", idValue));
    }

    /** The first row the selector finds, or null (also when the table is not there). */
    @SuppressWarnings("unchecked")
    public <T> T findFirst(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) return null;
        Cursor cursor = execQuery(selector.limit(1).toSqlInfo());
        try {
            if (cursor.moveToNext()) {
                return (T) toEntity(cursor, selector.getEntityType());
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    /** The rows the selector finds; null when the table is not there. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) throws DbException {
        if (!tableIsExist(selector.getEntityType())) return null;
        Cursor cursor = execQuery(selector.toSqlInfo());
        try {
            List<T> result = new ArrayList<T>();
            while (cursor.moveToNext()) {
                result.add((T) toEntity(cursor, selector.getEntityType()));
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return findAll(Selector.from(entityType));
    }

    /** Number of rows of the table; 0 when the table is not there. */
    public long count(Class<?> entityType) throws DbException {
        if (!tableIsExist(entityType)) return 0;
        Cursor cursor = execQuery("SELECT COUNT(*) FROM \"" + TableUtils.getTableName(entityType) + "\"");
        try {
            return cursor.moveToNext() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    // ------------------------------------------------------------------ tables

    public void createTableIfNotExist(Class<?> entityType) throws DbException {
        List<EntityColumn> columns = TableUtils.getColumns(entityType);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                .append(TableUtils.getTableName(entityType)).append("\" (");
        for (int i = 0; i < columns.size(); i++) {
            if (i > 0) sql.append(", ");
            sql.append(columns.get(i).definition());
        }
        sql.append(')');
        execNonQuery(sql.toString());
    }

    public boolean tableIsExist(Class<?> entityType) throws DbException {
        Cursor cursor = execQuery(new SqlInfo("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                TableUtils.getTableName(entityType)));
        try {
            return cursor.moveToNext() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    public void dropTable(Class<?> entityType) throws DbException {
        execNonQuery("DROP TABLE IF EXISTS \"" + TableUtils.getTableName(entityType) + "\"");
    }

    /** Drops every table of the database. */
    public void dropDb() throws DbException {
        List<String> names = new ArrayList<String>();
        Cursor cursor = execQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' AND name <> 'android_metadata'");
        try {
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        for (String name : names) {
            execNonQuery("DROP TABLE IF EXISTS \"" + name + "\"");
        }
    }

    // ------------------------------------------------------------------ plain SQL

    public void execNonQuery(SqlInfo sqlInfo) throws DbException {
        debugSql(sqlInfo.getSql());
        try {
            database.execSQL(sqlInfo.getSql(), sqlInfo.getBindArgsAsArray());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public void execNonQuery(String sql) throws DbException {
        debugSql(sql);
        try {
            database.execSQL(sql);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(SqlInfo sqlInfo) throws DbException {
        debugSql(sqlInfo.getSql());
        try {
            return database.rawQuery(sqlInfo.getSql(), sqlInfo.getBindArgsAsStrArray());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public Cursor execQuery(String sql) throws DbException {
        debugSql(sql);
        try {
            return database.rawQuery(sql, null);
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    // ------------------------------------------------------------------ inside

    private void saveOrUpdateRow(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        EntityColumn id = TableUtils.getId(type);
        if (id == null) {
            insertRow(entity);
        } else if (id.autoIncrement) {
            if (id.isEmptyAutoId(entity)) {
                long rowId = insertRow(entity);
                id.setAutoId(entity, rowId);
            } else if (updateRow(entity, id) == 0) {
                insertRow(entity);
            }
        } else {
            try {
                database.insertWithOnConflict(quoted(TableUtils.getTableName(type)), null,
                        toContentValues(entity, true, null), SQLiteDatabase.CONFLICT_REPLACE);
            } catch (RuntimeException e) {
                throw new DbException(e);
            }
        }
    }

    /** @return the new row id */
    private long insertRow(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        EntityColumn id = TableUtils.getId(type);
        boolean withId = id != null && !id.isEmptyAutoId(entity);
        try {
            long rowId = database.insertOrThrow(quoted(TableUtils.getTableName(type)), null,
                    toContentValues(entity, withId, null));
            debugSql("INSERT INTO " + TableUtils.getTableName(type) + " -> " + rowId);
            return rowId;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** @return the number of rows changed */
    private int updateRow(Object entity, EntityColumn id) throws DbException {
        Object idValue = id.getStoredValue(entity);
        try {
            return database.update(quoted(TableUtils.getTableName(entity.getClass())), toContentValues(entity, false, null),
                    "\"" + id.name + "\" = ?", new String[]{String.valueOf(idValue)});
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /**
     * @param only the columns to take; null or empty for all
     */
    private static ContentValues toContentValues(Object entity, boolean withId, String[] only) {
        List<String> names = only == null || only.length == 0 ? null : Arrays.asList(only);
        ContentValues values = new ContentValues();
        for (EntityColumn column : TableUtils.getColumns(entity.getClass())) {
            if (column.isId && !withId) continue;
            if (names != null && !names.contains(column.name)) continue;
            Object value = column.getStoredValue(entity);
            String key = column.name;
            if (value == null) {
                values.putNull(key);
            } else if (value instanceof Integer) {
                values.put(key, (Integer) value);
            } else if (value instanceof Long) {
                values.put(key, (Long) value);
            } else if (value instanceof Short) {
                values.put(key, (Short) value);
            } else if (value instanceof Byte) {
                values.put(key, (Byte) value);
            } else if (value instanceof Float) {
                values.put(key, (Float) value);
            } else if (value instanceof Double) {
                values.put(key, (Double) value);
            } else if (value instanceof byte[]) {
                values.put(key, (byte[]) value);
            } else {
                values.put(key, value.toString());
            }
        }
        return values;
    }

    private static Object toEntity(Cursor cursor, Class<?> entityType) throws DbException {
        Object entity;
        try {
            Constructor<?> constructor = entityType.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (Exception e) {
            throw new DbException("can't create " + entityType.getName(), e);
        }
        for (EntityColumn column : TableUtils.getColumns(entityType)) {
            int index = cursor.getColumnIndex(column.name);
            if (index >= 0) {
                column.setFromCursor(entity, cursor, index);
            }
        }
        return entity;
    }

    private static EntityColumn requireId(Class<?> entityType) throws DbException {
        EntityColumn id = TableUtils.getId(entityType);
        if (id == null) {
            throw new DbException(entityType.getName() + " has no id field");
        }
        return id;
    }

    private static String quoted(String tableName) {
        return "\"" + tableName + "\"";
    }

    private void debugSql(String sql) {
        if (debug) {
            LogUtils.d(sql);
        }
    }

    private void beginTransaction() {
        if (allowTransaction) {
            database.beginTransaction();
        }
    }

    private void setTransactionSuccessful() {
        if (allowTransaction) {
            database.setTransactionSuccessful();
        }
    }

    private void endTransaction() {
        if (allowTransaction) {
            database.endTransaction();
        }
    }
}
