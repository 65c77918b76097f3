/*
 * Maps DownloadFileNameTable objects to the `DownloadFileNameTable` SQLite table, which holds
 * three text columns keyed by taskId. The insert binds all three columns, including the
 * caller-supplied key. The update binds taskId twice, once for SET and once for WHERE. Delete,
 * exists and the primary condition all filter on taskId alone. Unlike the department adapter,
 * nothing is carried over to other tables.
 */
package cn.telvobex.feep.dbmodul.table;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DownloadFileNameTable_Table extends ModelAdapter<DownloadFileNameTable> {

    /**
     * Text primary key taken from the model; SQLite never generates it.
     */
    public static final Property<String> taskId = new Property<String>(DownloadFileNameTable.class, "taskId");

    public static final Property<String> saveName = new Property<String>(DownloadFileNameTable.class, "saveName");

    public static final Property<String> showName = new Property<String>(DownloadFileNameTable.class, "showName");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{taskId, saveName, showName};

    public DownloadFileNameTable_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DownloadFileNameTable> getModelClass() {
        return DownloadFileNameTable.class;
    }

    @Override
    public final String getTableName() {
        return "`DownloadFileNameTable`";
    }

    @Override
    public final DownloadFileNameTable newInstance() {
        return new DownloadFileNameTable();
    }

    @Override
    public final Property getProperty(String columnName) {
        final Property column;
        // Bare and backticked names match alike; any other name throws IllegalArgumentException.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`taskId`":
                column = DownloadFileNameTable_Table.taskId;
                break;
            case "`saveName`":
                column = DownloadFileNameTable_Table.saveName;
                break;
            case "`showName`":
                column = DownloadFileNameTable_Table.showName;
                break;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
        return column;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DownloadFileNameTable model) {
        // The key is written along with the other two columns, since the table has no generated
        // column to skip.
        values.put("`taskId`", model.taskId);
        values.put("`saveName`", model.saveName);
        values.put("`showName`", model.showName);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DownloadFileNameTable model, int start) {
        // With start 0 these fill placeholders 1..3 of getCompiledStatementQuery in column order.
        statement.bindStringOrNull(1 + start, model.taskId);
        statement.bindStringOrNull(2 + start, model.saveName);
        statement.bindStringOrNull(3 + start, model.showName);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DownloadFileNameTable model) {
        // taskId appears at position 1 for `SET taskId=?` and at position 4 for `WHERE taskId=?`,
        // filling the four placeholders of getUpdateStatementQuery.
        statement.bindStringOrNull(1, model.taskId);
        statement.bindStringOrNull(2, model.saveName);
        statement.bindStringOrNull(3, model.showName);
        statement.bindStringOrNull(4, model.taskId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DownloadFileNameTable model) {
        statement.bindStringOrNull(1, model.taskId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DownloadFileNameTable`(`taskId`,`saveName`,`showName`) VALUES (?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DownloadFileNameTable` SET `taskId`=?,`saveName`=?,`showName`=? WHERE `taskId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DownloadFileNameTable` WHERE `taskId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(taskId) lets only one row exist per taskId, so inserting a duplicate key
        // fails.
        return "CREATE TABLE IF NOT EXISTS `DownloadFileNameTable`(`taskId` TEXT, `saveName` TEXT, `showName` TEXT, PRIMARY KEY(`taskId`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DownloadFileNameTable model) {
        // Columns missing or null in the cursor yield the reader's default instead of an error.
        model.taskId = cursor.getStringOrDefault("taskId");
        model.saveName = cursor.getStringOrDefault("saveName");
        model.showName = cursor.getStringOrDefault("showName");
    }

    @Override
    public final boolean exists(DownloadFileNameTable model, DatabaseWrapper wrapper) {
        // Always runs a count query on taskId; no shortcut is taken for a null or empty key.
        return SQLite.selectCountOf()
                .from(DownloadFileNameTable.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DownloadFileNameTable model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(taskId.eq(model.taskId));
        return clause;
    }
}
