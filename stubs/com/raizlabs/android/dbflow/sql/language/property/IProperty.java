// Stand-in for DBFlow 4 IProperty: a column of a model's table.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {
    String getQuery();
}
