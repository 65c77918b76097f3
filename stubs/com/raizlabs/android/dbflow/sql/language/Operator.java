// Stand-in for DBFlow 4 Operator: one column comparison (column op ?) with its value bound, NULL written inline.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    Operator(String column, String operation, Object value, boolean hasValue) {
        this.column = column;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    public static <T> Operator<T> op(String column, String operation, Object value) {
        return new Operator<>(column, operation, value, true);
    }

    public static <T> Operator<T> op(String column, String operation) {
        return new Operator<>(column, operation, null, false);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column).append(operation);
        if (hasValue) {
            if (value == null) {
                query.append("NULL");
            } else {
                query.append('?');
                args.add(value);
            }
        }
    }
}
