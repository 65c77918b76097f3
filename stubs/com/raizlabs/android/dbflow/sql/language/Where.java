// Stand-in for DBFlow 4 Where: builds the SQL with ? placeholders and runs it on Android's SQLiteDatabase with the bound values.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final OperatorGroup group = OperatorGroup.clause();
    private final StringBuilder orderBy = new StringBuilder();
    private int limit = -1;

    Where(From<T> from, SQLOperator... conditions) {
        this.from = from;
        group.andAll(conditions);
    }

    public Where<T> and(SQLOperator condition) {
        group.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.append(orderBy.length() == 0 ? " ORDER BY " : ",")
                .append(property.getQuery()).append(ascending ? " ASC" : " DESC");
        return this;
    }

    private ModelAdapter<T> adapter() {
        return FlowManager.getModelAdapter(from.table);
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(from.table).getWritableDatabase();
    }

    private String build(boolean count, int rowLimit, List<Object> args) {
        StringBuilder sql = new StringBuilder();
        if (from.select == null) {
            sql.append("DELETE");
        } else {
            sql.append("SELECT ").append(from.select.columns(count));
        }
        sql.append(" FROM ").append(adapter().getTableName());
        if (group.size() > 0) {
            sql.append(" WHERE ");
            group.appendConditions(sql, args);
        }
        if (!count && from.select != null) {
            sql.append(orderBy);
            if (rowLimit >= 0) {
                sql.append(" LIMIT ").append(rowLimit);
            }
        }
        return sql.toString();
    }

    private static String[] asStrings(List<Object> args) {
        String[] values = new String[args.size()];
        for (int i = 0; i < values.length; i++) {
            Object value = args.get(i);
            values[i] = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
        }
        return values;
    }

    private List<T> load(DatabaseWrapper wrapper, int rowLimit) {
        List<Object> args = new ArrayList<>();
        String sql = build(false, rowLimit, args);
        ModelAdapter<T> adapter = adapter();
        List<T> models = new ArrayList<>();
        FlowCursor cursor = wrapper.rawQuery(sql, asStrings(args));
        try {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    public T querySingle() {
        return querySingle(database());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        List<T> models = load(wrapper, 1);
        return models.isEmpty() ? null : models.get(0);
    }

    public List<T> queryList() {
        return queryList(database());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        return load(wrapper, limit);
    }

    public long count() {
        return count(database());
    }

    public long count(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = build(true, -1, args);
        FlowCursor cursor = wrapper.rawQuery(sql, asStrings(args));
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    public void execute(DatabaseWrapper wrapper) {
        List<Object> args = new ArrayList<>();
        String sql = build(false, limit, args);
        Object[] values = args.toArray();
        for (int i = 0; i < values.length; i++) {
            if (values[i] instanceof Boolean) {
                values[i] = (Boolean) values[i] ? 1L : 0L;
            }
        }
        wrapper.execSQL(sql, values);
    }
}
