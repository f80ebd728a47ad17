// Stand-in for xUtils 2 (not served by any registry): an SQL statement with its bind arguments.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SqlInfo {

    private String sql;
    private final List<Object> bindArgs = new ArrayList<Object>();

    public SqlInfo(String sql, Object... bindArgs) {
        this.sql = sql;
        if (bindArgs != null) {
            for (Object arg : bindArgs) {
                addBindArg(arg);
            }
        }
    }

    public String getSql() {
        return sql;
    }

    public void addBindArg(Object arg) {
        bindArgs.add(toBindValue(arg));
    }

    /** For SQLiteDatabase.execSQL. */
    public Object[] getBindArgsAsArray() {
        return bindArgs.toArray();
    }

    /** For SQLiteDatabase.rawQuery, which binds text only. */
    public String[] getBindArgsAsStrArray() {
        String[] result = new String[bindArgs.size()];
        for (int i = 0; i < result.length; i++) {
            Object arg = bindArgs.get(i);
            result[i] = arg == null ? null : arg.toString();
        }
        return result;
    }

    /**
     * The form a value is stored in: booleans as 1/0, dates as milliseconds, chars as text.
     */
    static Object toBindValue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        if (value instanceof Character || value instanceof Enum) {
            return value.toString();
        }
        return value;
    }
}
