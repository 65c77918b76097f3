// Stand-in for DBFlow 4 Delete: the DELETE part of a query.
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(null, table);
    }
}
