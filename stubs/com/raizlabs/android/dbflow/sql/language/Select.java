// Stand-in for DBFlow 4 Select: the SELECT (or SELECT COUNT) part of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {

    private final boolean countOf;
    private final IProperty[] properties;

    Select(boolean countOf, IProperty[] properties) {
        this.countOf = countOf;
        this.properties = properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String columns(boolean count) {
        StringBuilder sb = new StringBuilder();
        for (IProperty property : properties) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(property.getQuery());
        }
        String list = sb.length() > 0 ? sb.toString() : "*";
        return count || countOf ? "COUNT(" + list + ")" : list;
    }
}
