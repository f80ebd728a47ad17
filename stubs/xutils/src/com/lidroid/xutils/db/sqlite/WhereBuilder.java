// Stand-in for xUtils 2 (not served by any registry): a WHERE clause whose values are all bind arguments.
package com.lidroid.xutils.db.sqlite;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WhereBuilder {

    private final StringBuilder clause = new StringBuilder();
    private final List<Object> args = new ArrayList<Object>();
    private int itemSize;

    private WhereBuilder() {
    }

    /**
     * @param op "=", "!=", "<>", "<", ">", "<=", ">=", "LIKE", "IN", "NOT IN", "BETWEEN", "IS", "IS NOT"
     */
    public static WhereBuilder b(String columnName, String op, Object value) {
        WhereBuilder result = new WhereBuilder();
        result.appendCondition(null, columnName, op, value);
        return result;
    }

    public WhereBuilder and(String columnName, String op, Object value) {
        appendCondition(itemSize == 0 ? null : "AND", columnName, op, value);
        return this;
    }

    public int getWhereItemSize() {
        return itemSize;
    }

    /** The clause text, with a ? for each value. */
    public String getClause() {
        // Unlike xUtils, whose clause text holds the quoted values themselves, this one leaves
        // them to getBindArgs().
        return clause.toString();
    }

    /** The values, in the order of the ?s of the clause. */
    public List<Object> getBindArgs() {
        return args;
    }

    @Override
    public String toString() {
        return getClause();
    }

    static String quoteName(String name) {
        return name.matches("[A-Za-z_][A-Za-z0-9_]*") ? "\"" + name + "\"" : name;
    }

    private void appendCondition(String conj, String columnName, String op, Object value) {
        if (conj != null) {
            clause.append(' ').append(conj).append(' ');
        }
        itemSize++;
        clause.append(quoteName(columnName));
        String operator = op.trim().toUpperCase();
        if (operator.equals("!=")) {
            operator = "<>";
        }
        if (value == null) {
            if (operator.equals("=") || operator.equals("IS")) {
                clause.append(" IS NULL");
            } else if (operator.equals("<>") || operator.equals("IS NOT")) {
                clause.append(" IS NOT NULL");
            } else {
                clause.append(' ').append(operator).append(" NULL");
            }
            return;
        }
        if (operator.equals("IN") || operator.equals("NOT IN")) {
            List<Object> items = toList(value);
            clause.append(' ').append(operator).append(" (");
            for (int i = 0; i < items.size(); i++) {
                clause.append(i == 0 ? "?" : ",?");
                args.add(SqlInfo.toBindValue(items.get(i)));
            }
            clause.append(')');
        } else if (operator.equals("BETWEEN")) {
            List<Object> items = toList(value);
            if (items.size() != 2) {
                throw new IllegalArgumentException("value of BETWEEN must have two items");
            }
            clause.append(" BETWEEN ? AND ?");
            args.add(SqlInfo.toBindValue(items.get(0)));
            args.add(SqlInfo.toBindValue(items.get(1)));
        } else {
            clause.append(' ').append(operator).append(" ?");
            args.add(SqlInfo.toBindValue(value));
        }
    }

    private static List<Object> toList(Object value) {
        List<Object> items = new ArrayList<Object>();
        if (value instanceof Collection) {
            items.addAll((Collection<?>) value);
        } else if (value.getClass().isArray()) {
            int len = Array.getLength(value);
            for (int i = 0; i < len; i++) {
                items.add(Array.get(value, i));
            }
        } else {
            items.add(value);
        }
        return items;
    }
}
