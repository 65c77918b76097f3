/*
 * Maps DepartmentTable objects to the `DepartmentTable` table, keyed by the text column deptId,
 * and carries persistence over to the department's users. Each save, insert, update and delete
 * override first runs the base single-row operation. When getUsers() returns a list, the override
 * then applies the same operation to those entries through the AddressBookTable adapter, passing
 * on the DatabaseWrapper when one is given. The users list is not a column: the SQL and
 * ALL_COLUMN_PROPERTIES name only the five strings.
 */
package cn.telvobex.feep.dbmodul.table;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class DepartmentTable_Table extends ModelAdapter<DepartmentTable> {

    /**
     * Text primary key with no autoincrement, so the caller supplies it and every insert binds it
     * from the model.
     */
    public static final Property<String> deptId = new Property<String>(DepartmentTable.class, "deptId");

    public static final Property<String> name = new Property<String>(DepartmentTable.class, "name");

    public static final Property<String> unitcode = new Property<String>(DepartmentTable.class, "unitcode");

    public static final Property<String> level = new Property<String>(DepartmentTable.class, "level");

    public static final Property<String> fatherId = new Property<String>(DepartmentTable.class, "fatherId");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{deptId, name, unitcode, level, fatherId};

    public DepartmentTable_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DepartmentTable> getModelClass() {
        return DepartmentTable.class;
    }

    @Override
    public final String getTableName() {
        return "`DepartmentTable`";
    }

    @Override
    public final DepartmentTable newInstance() {
        return new DepartmentTable();
    }

    @Override
    public final Property getProperty(String columnName) {
        final Property column;
        // Matches both bare and backticked names; unknown names throw rather than yield null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`deptId`":
                column = DepartmentTable_Table.deptId;
                break;
            case "`name`":
                column = DepartmentTable_Table.name;
                break;
            case "`unitcode`":
                column = DepartmentTable_Table.unitcode;
                break;
            case "`level`":
                column = DepartmentTable_Table.level;
                break;
            case "`fatherId`":
                column = DepartmentTable_Table.fatherId;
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
    public final void bindToInsertValues(ContentValues values, DepartmentTable model) {
        // deptId is included here, unlike in an autoincrement table, because the key comes from
        // the model and not from SQLite.
        values.put("`deptId`", model.deptId);
        values.put("`name`", model.name);
        values.put("`unitcode`", model.unitcode);
        values.put("`level`", model.level);
        values.put("`fatherId`", model.fatherId);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, DepartmentTable model, int start) {
        // With start 0 these fill placeholders 1..5 of getCompiledStatementQuery in the same
        // column order.
        statement.bindStringOrNull(1 + start, model.deptId);
        statement.bindStringOrNull(2 + start, model.name);
        statement.bindStringOrNull(3 + start, model.unitcode);
        statement.bindStringOrNull(4 + start, model.level);
        statement.bindStringOrNull(5 + start, model.fatherId);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, DepartmentTable model) {
        // deptId fills both position 1 (`SET deptId=?`) and position 6 (`WHERE deptId=?`). Both
        // get the same value, so this statement rewrites the other columns of the row but never
        // changes its key.
        statement.bindStringOrNull(1, model.deptId);
        statement.bindStringOrNull(2, model.name);
        statement.bindStringOrNull(3, model.unitcode);
        statement.bindStringOrNull(4, model.level);
        statement.bindStringOrNull(5, model.fatherId);
        statement.bindStringOrNull(6, model.deptId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, DepartmentTable model) {
        statement.bindStringOrNull(1, model.deptId);
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `DepartmentTable`(`deptId`,`name`,`unitcode`,`level`,`fatherId`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DepartmentTable` SET `deptId`=?,`name`=?,`unitcode`=?,`level`=?,`fatherId`=? WHERE `deptId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DepartmentTable` WHERE `deptId`=?";
    }

    @Override
    public final String getCreationQuery() {
        // PRIMARY KEY(deptId) rejects a second insert with an existing deptId.
        return "CREATE TABLE IF NOT EXISTS `DepartmentTable`(`deptId` TEXT, `name` TEXT, `unitcode` TEXT, `level` TEXT, `fatherId` TEXT, PRIMARY KEY(`deptId`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DepartmentTable model) {
        model.deptId = cursor.getStringOrDefault("deptId");
        model.name = cursor.getStringOrDefault("name");
        model.unitcode = cursor.getStringOrDefault("unitcode");
        model.level = cursor.getStringOrDefault("level");
        model.fatherId = cursor.getStringOrDefault("fatherId");
        // getUsers() runs only after all five columns are set, and its return value is discarded
        // here.
        model.getUsers();
    }

    @Override
    public final boolean exists(DepartmentTable model, DatabaseWrapper wrapper) {
        // With no numeric key to pre-check, this always runs a count query filtered on deptId.
        return SQLite.selectCountOf()
                .from(DepartmentTable.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DepartmentTable model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(deptId.eq(model.deptId));
        return clause;
    }

    @Override
    public final boolean delete(DepartmentTable model) {
        // The department row is deleted first, then its users. The list field is cleared whether
        // or not the row was found, and the result reports only the department row.
        boolean deleted = super.delete(model);
        if (model.getUsers() != null)
            FlowManager.getModelAdapter(AddressBookTable.class).deleteAll(model.getUsers());
        model.users = null;
        return deleted;
    }

    @Override
    public final boolean delete(DepartmentTable model, DatabaseWrapper wrapper) {
        // The same wrapper goes to deleteAll, so the department and its users are deleted through
        // one database handle.
        boolean deleted = super.delete(model, wrapper);
        if (model.getUsers() != null)
            FlowManager.getModelAdapter(AddressBookTable.class).deleteAll(model.getUsers(), wrapper);
        model.users = null;
        return deleted;
    }

    @Override
    public final boolean save(DepartmentTable model) {
        // saved reflects only the department row; the outcome of saving its users is not reported.
        boolean saved = super.save(model);
        if (model.getUsers() != null)
            FlowManager.getModelAdapter(AddressBookTable.class).saveAll(model.getUsers());
        return saved;
    }

    @Override
    public final long insert(DepartmentTable model) {
        // The returned value comes from the base insert of the department row alone.
        long inserted = super.insert(model);
        if (model.getUsers() != null)
            FlowManager.getModelAdapter(AddressBookTable.class).insertAll(model.getUsers());
        return inserted;
    }

    @Override
    public final boolean update(DepartmentTable model) {
        // Users are updated even if the department update reports false.
        boolean updated = super.update(model);
        if (model.getUsers() != null)
            FlowManager.getModelAdapter(AddressBookTable.class).updateAll(model.getUsers());
        return updated;
    }

    @Override
    public final boolean save(DepartmentTable model, DatabaseWrapper wrapper) {
        // Wrapper variant: the users are saved through the same database handle as the department.
        boolean saved = super.save(model, wrapper);
        if (model.getUsers() != null)
            FlowManager.getModelAdapter(AddressBookTable.class).saveAll(model.getUsers(), wrapper);
        return saved;
    }

    @Override
    public final long insert(DepartmentTable model, DatabaseWrapper wrapper) {
        // Same as insert(model), but both inserts go through the given wrapper.
        long inserted = super.insert(model, wrapper);
        if (model.getUsers() != null)
            FlowManager.getModelAdapter(AddressBookTable.class).insertAll(model.getUsers(), wrapper);
        return inserted;
    }

    @Override
    public final boolean update(DepartmentTable model, DatabaseWrapper wrapper) {
        // Same as update(model), but both updates go through the given wrapper.
        boolean updated = super.update(model, wrapper);
        if (model.getUsers() != null)
            FlowManager.getModelAdapter(AddressBookTable.class).updateAll(model.getUsers(), wrapper);
        return updated;
    }
}
