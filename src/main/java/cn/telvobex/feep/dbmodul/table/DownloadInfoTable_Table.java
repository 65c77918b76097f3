/*
 * Maps DownloadInfoTable model objects to and from rows of the `DownloadInfoTable` SQLite table
 * for the ModelAdapter base class, which calls these methods to create the table and to insert,
 * update, delete, load and look up models. Seven columns keep one fixed order across the Property
 * constants, ALL_COLUMN_PROPERTIES, the insert and update SQL and the bind methods, so placeholder
 * N always receives the Nth column. userID is the primary key: the update and delete statements,
 * the primary-condition clause and exists all match rows on it. Cursor reads go by column name
 * rather than by position.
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

/**
 * Keeps no per-instance state beyond the DatabaseDefinition handed to the base class; the static
 * Property constants are shared by every query built against this table.
 */
public final class DownloadInfoTable_Table extends ModelAdapter<DownloadInfoTable> {

    /**
     * Column handles used to build typed conditions such as userID.eq(value); each name string
     * must match the column name in getCreationQuery.
     */
    public static final Property<String> userID = new Property<>(DownloadInfoTable.class, "userID");

    public static final Property<String> taskID = new Property<>(DownloadInfoTable.class, "taskID");

    public static final Property<String> url = new Property<>(DownloadInfoTable.class, "url");

    public static final Property<String> filePath = new Property<>(DownloadInfoTable.class, "filePath");

    public static final Property<String> fileName = new Property<>(DownloadInfoTable.class, "fileName");

    public static final Property<Long> fileSize = new Property<>(DownloadInfoTable.class, "fileSize");

    public static final Property<Long> downLoadSize = new Property<>(DownloadInfoTable.class, "downLoadSize");

    /**
     * Same order as the INSERT column list and the create statement; getAllColumnProperties
     * returns this one shared array rather than a new one.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{userID, taskID, url, filePath, fileName, fileSize, downLoadSize};

    public DownloadInfoTable_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<DownloadInfoTable> getModelClass() {
        return DownloadInfoTable.class;
    }

    @Override
    public final String getTableName() {
        return "`DownloadInfoTable`";
    }

    @Override
    public final DownloadInfoTable newInstance() {
        return new DownloadInfoTable();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Brings the name into the backtick-quoted form the cases below are written in, so the
        // lookup matches on the quoted spelling.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`userID`":
                return userID;
            case "`taskID`":
                return taskID;
            case "`url`":
                return url;
            case "`filePath`":
                return filePath;
            case "`fileName`":
                return fileName;
            case "`fileSize`":
                return fileSize;
            case "`downLoadSize`":
                return downLoadSize;
            default:
                // Any name that matches none of the seven columns after quoting lands here,
                // including a column of another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, DownloadInfoTable model) {
        // Keys use the same backtick quoting as the SQL text; a null string field is put as a null
        // value rather than left out.
        values.put("`userID`", model.userID);
        values.put("`taskID`", model.taskID);
        values.put("`url`", model.url);
        values.put("`filePath`", model.filePath);
        values.put("`fileName`", model.fileName);
        values.put("`fileSize`", model.fileSize);
        values.put("`downLoadSize`", model.downLoadSize);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, DownloadInfoTable model, int start) {

        // start shifts every index: with start 0 userID binds to 1 and downLoadSize to 7, and with
        // start 7 they move to 8 and 14.
        sqLiteStatement.bindStringOrNull(1 + start, model.userID);
        sqLiteStatement.bindStringOrNull(2 + start, model.taskID);
        sqLiteStatement.bindStringOrNull(3 + start, model.url);
        sqLiteStatement.bindStringOrNull(4 + start, model.filePath);
        sqLiteStatement.bindStringOrNull(5 + start, model.fileName);
        // The two size fields are bound as longs, matching their INTEGER columns.
        sqLiteStatement.bindLong(6 + start, model.fileSize);
        sqLiteStatement.bindLong(7 + start, model.downLoadSize);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, DownloadInfoTable model) {

        // Positions 1 to 7 fill the SET list in column order, without the start offset the insert
        // path takes.
        sqLiteStatement.bindStringOrNull(1, model.userID);
        sqLiteStatement.bindStringOrNull(2, model.taskID);
        sqLiteStatement.bindStringOrNull(3, model.url);
        sqLiteStatement.bindStringOrNull(4, model.filePath);
        sqLiteStatement.bindStringOrNull(5, model.fileName);
        sqLiteStatement.bindLong(6, model.fileSize);
        sqLiteStatement.bindLong(7, model.downLoadSize);
        // Placeholder 8 is the WHERE key; it reuses the model's current userID, so SET `userID`=?
        // writes back the same key that selects the row.
        sqLiteStatement.bindStringOrNull(8, model.userID);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, DownloadInfoTable model) {
        // Only the key is bound, matching the single placeholder in getDeleteStatementQuery.
        sqLiteStatement.bindStringOrNull(1, model.userID);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The seven placeholders line up with indices 1 to 7 in bindToInsertStatement.
        return "INSERT INTO `DownloadInfoTable`(`userID`,`taskID`,`url`,`filePath`,`fileName`,`fileSize`,`downLoadSize`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `DownloadInfoTable` SET `userID`=?,`taskID`=?,`url`=?,`filePath`=?,`fileName`=?,`fileSize`=?,`downLoadSize`=? WHERE `userID`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `DownloadInfoTable` WHERE `userID`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table and its rows untouched; the userID primary key
        // allows at most one row per non-null userID.
        return "CREATE TABLE IF NOT EXISTS `DownloadInfoTable`(`userID` TEXT, `taskID` TEXT, `url` TEXT, `filePath` TEXT, `fileName` TEXT, `fileSize` INTEGER, `downLoadSize` INTEGER, PRIMARY KEY(`userID`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, DownloadInfoTable model) {
        // Reads by column name, so the cursor's column order does not need to match the insert
        // order.
        model.userID = cursor.getStringOrDefault("userID");
        model.taskID = cursor.getStringOrDefault("taskID");
        model.url = cursor.getStringOrDefault("url");
        model.filePath = cursor.getStringOrDefault("filePath");
        model.fileName = cursor.getStringOrDefault("fileName");
        model.fileSize = cursor.getLongOrDefault("fileSize");
        model.downLoadSize = cursor.getLongOrDefault("downLoadSize");
    }

    @Override
    public final boolean exists(DownloadInfoTable model, DatabaseWrapper wrapper) {
        // Counts rows whose userID equals the model's userID, giving true when such a row is
        // present.
        return SQLite.selectCountOf().from(DownloadInfoTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(DownloadInfoTable model) {
        // A new clause is built on each call, so a caller adding conditions to it does not change
        // later results.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(userID.eq(model.userID));
        return clause;
    }
}
