// Stand-in for xUtils 2 (not served by any registry): a SELECT over one entity table, built as SqlInfo.
package com.lidroid.xutils.db.sqlite;

import com.lidroid.xutils.db.table.TableUtils;

import java.util.ArrayList;
import java.util.List;

public class Selector {

    private final Class<?> entityType;
    private final String tableName;

    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<Object>();
    private final List<String> orderBy = new ArrayList<String>();
    private int limit = 0;
    private int offset = 0;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
        this.tableName = TableUtils.getTableName(entityType);
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** Replaces the conditions so far. */
    public Selector where(WhereBuilder whereBuilder) {
        where.setLength(0);
        whereArgs.clear();
        append(null, whereBuilder);
        return this;
    }

    public Selector where(String columnName, String op, Object value) {
        return where(WhereBuilder.b(columnName, op, value));
    }

    public Selector and(String columnName, String op, Object value) {
        append("AND", WhereBuilder.b(columnName, op, value));
        return this;
    }

    public Selector and(WhereBuilder whereBuilder) {
        append("AND", whereBuilder);
        return this;
    }

    public Selector orderBy(String columnName, boolean desc) {
        orderBy.add(WhereBuilder.quoteName(columnName) + (desc ? " DESC" : ""));
        return this;
    }

    public Selector limit(int limit) {
        this.limit = limit;
        return this;
    }

    public Selector offset(int offset) {
        this.offset = offset;
        return this;
    }

    private void append(String conj, WhereBuilder wb) {
        if (wb == null || wb.getWhereItemSize() == 0) return;
        if (where.length() > 0 && conj != null) {
            where.append(' ').append(conj).append(' ');
        }
        where.append('(').append(wb.getClause()).append(')');
        whereArgs.addAll(wb.getBindArgs());
    }

    /**
     * The statement with a ? for each value and the values as bind arguments.
     */
    public SqlInfo toSqlInfo() {
        StringBuilder sql = new StringBuilder("SELECT * FROM \"").append(tableName).append('"');
        if (where.length() > 0) {
            sql.append(" WHERE ").append(where);
        }
        if (!orderBy.isEmpty()) {
            sql.append(" ORDER BY ");
            for (int i = 0; i < orderBy.size(); i++) {
                if (i > 0) sql.append(", ");
                sql.append(orderBy.get(i));
            }
        }
        if (limit > 0) {
            sql.append(" LIMIT ").append(limit).append(" OFFSET ").append(offset);
        } else if (offset > 0) {
            sql.append(" LIMIT -1 OFFSET ").append(offset);
        }
        SqlInfo info = new SqlInfo(sql.toString());
        for (Object arg : whereArgs) {
            info.addBindArg(arg);
        }
        return info;
    }

    /**
     * The text has a ? where each value goes, whereas xUtils writes the quoted values into it;
     * toSqlInfo() carries the values.
     */
    @Override
    public String toString() {
        return toSqlInfo().getSql();
    }
}
