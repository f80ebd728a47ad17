// Stand-in for xUtils 2 (not served by any registry): reads an entity class's table, columns and id
// from its fields and the annotations of com.lidroid.xutils.db.annotation.
package com.lidroid.xutils.db.table;

import android.database.Cursor;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class TableUtils {

    private static final ConcurrentHashMap<Class<?>, List<EntityColumn>> COLUMNS =
            new ConcurrentHashMap<Class<?>, List<EntityColumn>>();

    private TableUtils() {
    }

    /**
     * @Table's name, else the class name with '.' turned into '_'.
     */
    public static String getTableName(Class<?> entityType) {
        Table table = entityType.getAnnotation(Table.class);
        if (table != null && table.name().trim().length() > 0) {
            return table.name();
        }
        return entityType.getName().replace('.', '_');
    }

    /**
     * The stored fields of the class and its superclasses: not static, of a type that a column can
     * hold; the id first.
     */
    public static List<EntityColumn> getColumns(Class<?> entityType) {
        List<EntityColumn> columns = COLUMNS.get(entityType);
        if (columns == null) {
            columns = readColumns(entityType);
            COLUMNS.put(entityType, columns);
        }
        return columns;
    }

    /**
     * The field marked @Id, else a field named "id" or "_id"; null when there is none.
     */
    public static EntityColumn getId(Class<?> entityType) {
        for (EntityColumn column : getColumns(entityType)) {
            if (column.isId) return column;
        }
        return null;
    }

    private static List<EntityColumn> readColumns(Class<?> entityType) {
        List<Field> fields = new ArrayList<Field>();
        for (Class<?> c = entityType; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) continue;
                if (sqlType(field.getType()) == null) continue;
                fields.add(field);
            }
        }
        Field idField = null;
        for (Field field : fields) {
            if (field.getAnnotation(Id.class) != null) {
                idField = field;
                break;
            }
        }
        if (idField == null) {
            for (Field field : fields) {
                if (field.getName().equals("id") || field.getName().equals("_id")) {
                    idField = field;
                    break;
                }
            }
        }
        List<EntityColumn> result = new ArrayList<EntityColumn>();
        for (Field field : fields) {
            field.setAccessible(true);
            EntityColumn column = new EntityColumn(field, columnName(field), field == idField);
            if (column.isId) {
                result.add(0, column);
            } else {
                result.add(column);
            }
        }
        return Collections.unmodifiableList(result);
    }

    private static String columnName(Field field) {
        Id id = field.getAnnotation(Id.class);
        if (id != null && id.column().trim().length() > 0) {
            return id.column();
        }
        Column column = field.getAnnotation(Column.class);
        if (column != null && column.column().trim().length() > 0) {
            return column.column();
        }
        return field.getName();
    }

    /** The SQLite type of a field type, null for a type that no column holds. */
    static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || Date.class.isAssignableFrom(type)) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        if (type == byte[].class) {
            return "BLOB";
        }
        return null;
    }

    /**
     * One stored field of an entity.
     */
    public static final class EntityColumn {
        public final Field field;
        public final String name;
        public final boolean isId;
        /** An integer id without @NoAutoIncrement: SQLite numbers new rows. */
        public final boolean autoIncrement;

        EntityColumn(Field field, String name, boolean isId) {
            this.field = field;
            this.name = name;
            this.isId = isId;
            Class<?> type = field.getType();
            this.autoIncrement = isId && field.getAnnotation(NoAutoIncrement.class) == null
                    && (type == int.class || type == Integer.class || type == long.class || type == Long.class);
        }

        /** Column definition for CREATE TABLE. */
        public String definition() {
            String def = "\"" + name + "\" " + sqlType(field.getType());
            if (isId) {
                def += autoIncrement ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY";
            }
            return def;
        }

        /** The field's value in the form it is stored: booleans 1/0, dates in milliseconds. */
        public Object getStoredValue(Object entity) {
            Object value;
            try {
                value = field.get(entity);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            if (value instanceof Boolean) return ((Boolean) value) ? 1 : 0;
            if (value instanceof Date) return ((Date) value).getTime();
            if (value instanceof Character) return value.toString();
            return value;
        }

        /** True for an auto-increment id that holds null or 0, i.e. a row not saved yet. */
        public boolean isEmptyAutoId(Object entity) {
            if (!autoIncrement) return false;
            Object value = getStoredValue(entity);
            return value == null || ((Number) value).longValue() == 0;
        }

        public void setAutoId(Object entity, long id) {
            Class<?> type = field.getType();
            try {
                if (type == int.class || type == Integer.class) {
                    field.set(entity, (int) id);
                } else {
                    field.set(entity, id);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Sets the field from the column at index; a NULL leaves the field as it is. */
        public void setFromCursor(Object entity, Cursor cursor, int index) {
            if (cursor.isNull(index)) return;
            Class<?> type = field.getType();
            Object value;
            if (type == int.class || type == Integer.class) {
                value = cursor.getInt(index);
            } else if (type == long.class || type == Long.class) {
                value = cursor.getLong(index);
            } else if (type == short.class || type == Short.class) {
                value = cursor.getShort(index);
            } else if (type == byte.class || type == Byte.class) {
                value = (byte) cursor.getInt(index);
            } else if (type == boolean.class || type == Boolean.class) {
                value = cursor.getInt(index) == 1;
            } else if (type == float.class || type == Float.class) {
                value = cursor.getFloat(index);
            } else if (type == double.class || type == Double.class) {
                value = cursor.getDouble(index);
            } else if (type == char.class || type == Character.class) {
                String s = cursor.getString(index);
                if (s.length() == 0) return;
                value = s.charAt(0);
            } else if (type == byte[].class) {
                value = cursor.getBlob(index);
            } else if (type == java.sql.Date.class) {
                value = new java.sql.Date(cursor.getLong(index));
            } else if (Date.class.isAssignableFrom(type)) {
                value = new Date(cursor.getLong(index));
            } else {
                value = cursor.getString(index);
            }
            try {
                field.set(entity, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
