/*
 * Maps UserInfoTable model objects to and from rows of the `UserInfoTable` SQLite table for the
 * ModelAdapter base class, which calls these methods to create the table and to insert, update,
 * delete, load and look up models. Eighteen columns keep one fixed order across the Property
 * constants, ALL_COLUMN_PROPERTIES, the insert and update SQL and the bind methods. The numeric id
 * column is the primary key used by update, delete, exists and the primary-condition clause, while
 * userID is an ordinary column in this table. The four boolean flags are written as 1 or 0 and
 * read back with false as the fallback.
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
public final class UserInfoTable_Table extends ModelAdapter<UserInfoTable> {

    /**
     * Handle for the primary key column; getPrimaryConditionClause builds its condition from it.
     */
    public static final Property<Long> id = new Property<>(UserInfoTable.class, "id");

    public static final Property<String> userID = new Property<>(UserInfoTable.class, "userID");

    public static final Property<String> loginName = new Property<>(UserInfoTable.class, "loginName");

    public static final Property<String> userName = new Property<>(UserInfoTable.class, "userName");

    public static final Property<String> password = new Property<>(UserInfoTable.class, "password");

    public static final Property<String> token = new Property<>(UserInfoTable.class, "token");

    /**
     * Typed as Boolean for building conditions, although the column itself is INTEGER and holds 1
     * or 0.
     */
    public static final Property<Boolean> isSavePassword = new Property<>(UserInfoTable.class, "isSavePassword");

    public static final Property<Boolean> isAutoLogin = new Property<>(UserInfoTable.class, "isAutoLogin");

    public static final Property<Boolean> isHttps = new Property<>(UserInfoTable.class, "isHttps");

    public static final Property<String> serverAddress = new Property<>(UserInfoTable.class, "serverAddress");

    public static final Property<String> serverPort = new Property<>(UserInfoTable.class, "serverPort");

    public static final Property<String> time = new Property<>(UserInfoTable.class, "time");

    public static final Property<String> httpsPort = new Property<>(UserInfoTable.class, "httpsPort");

    public static final Property<Boolean> isVPN = new Property<>(UserInfoTable.class, "isVPN");

    public static final Property<String> vpnAddress = new Property<>(UserInfoTable.class, "vpnAddress");

    public static final Property<String> vpnPort = new Property<>(UserInfoTable.class, "vpnPort");

    public static final Property<String> vpnUsername = new Property<>(UserInfoTable.class, "vpnUsername");

    public static final Property<String> vpnPassword = new Property<>(UserInfoTable.class, "vpnPassword");

    /**
     * Same order as the INSERT column list and the create statement; getAllColumnProperties
     * returns this one shared array rather than a new one.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, userID, loginName, userName, password, token, isSavePassword, isAutoLogin, isHttps, serverAddress, serverPort, time, httpsPort, isVPN, vpnAddress, vpnPort, vpnUsername, vpnPassword};

    public UserInfoTable_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<UserInfoTable> getModelClass() {
        return UserInfoTable.class;
    }

    @Override
    public final String getTableName() {
        return "`UserInfoTable`";
    }

    @Override
    public final UserInfoTable newInstance() {
        return new UserInfoTable();
    }

    @Override
    public final Property getProperty(String columnName) {
        // Brings the name into the backtick-quoted form the cases below are written in, so the
        // lookup matches on the quoted spelling.
        columnName = QueryBuilder.quoteIfNeeded(columnName);
        switch (columnName) {
            case "`id`":
                return id;
            case "`userID`":
                return userID;
            case "`loginName`":
                return loginName;
            case "`userName`":
                return userName;
            case "`password`":
                return password;
            case "`token`":
                return token;
            case "`isSavePassword`":
                return isSavePassword;
            case "`isAutoLogin`":
                return isAutoLogin;
            case "`isHttps`":
                return isHttps;
            case "`serverAddress`":
                return serverAddress;
            case "`serverPort`":
                return serverPort;
            case "`time`":
                return time;
            case "`httpsPort`":
                return httpsPort;
            case "`isVPN`":
                return isVPN;
            case "`vpnAddress`":
                return vpnAddress;
            case "`vpnPort`":
                return vpnPort;
            case "`vpnUsername`":
                return vpnUsername;
            case "`vpnPassword`":
                return vpnPassword;
            default:
                // Any name that matches none of the eighteen columns after quoting lands here,
                // including a column of another table.
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, UserInfoTable model) {

        // Keys use the same backtick quoting as the SQL text, and each key matches a column in
        // getCreationQuery.
        values.put("`id`", model.id);
        values.put("`userID`", model.userID);
        values.put("`loginName`", model.loginName);
        values.put("`userName`", model.userName);
        values.put("`password`", model.password);
        values.put("`token`", model.token);
        // Booleans become integers here, so isSavePassword true is stored as 1 and false as 0; the
        // same mapping is used by both bind methods below.
        values.put("`isSavePassword`", (model.isSavePassword ? 1 : 0));
        values.put("`isAutoLogin`", (model.isAutoLogin ? 1 : 0));
        values.put("`isHttps`", (model.isHttps ? 1 : 0));
        values.put("`serverAddress`", model.serverAddress);
        values.put("`serverPort`", model.serverPort);
        values.put("`time`", model.time);
        values.put("`httpsPort`", model.httpsPort);
        values.put("`isVPN`", (model.isVPN ? 1 : 0));
        values.put("`vpnAddress`", model.vpnAddress);
        values.put("`vpnPort`", model.vpnPort);
        values.put("`vpnUsername`", model.vpnUsername);
        values.put("`vpnPassword`", model.vpnPassword);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement sqLiteStatement, UserInfoTable model, int start) {
        // start shifts every index: with start 0 id binds to 1 and vpnPassword to 18, and with
        // start 18 they move to 19 and 36.
        sqLiteStatement.bindLong(1 + start, model.id);
        sqLiteStatement.bindStringOrNull(2 + start, model.userID);
        sqLiteStatement.bindStringOrNull(3 + start, model.loginName);
        sqLiteStatement.bindStringOrNull(4 + start, model.userName);
        sqLiteStatement.bindStringOrNull(5 + start, model.password);
        sqLiteStatement.bindStringOrNull(6 + start, model.token);
        // Uses the same 1/0 encoding as bindToInsertValues, so either insert path stores the same
        // numbers for a flag.
        sqLiteStatement.bindLong(7 + start, model.isSavePassword ? 1 : 0);
        sqLiteStatement.bindLong(8 + start, model.isAutoLogin ? 1 : 0);
        sqLiteStatement.bindLong(9 + start, model.isHttps ? 1 : 0);
        sqLiteStatement.bindStringOrNull(10 + start, model.serverAddress);
        sqLiteStatement.bindStringOrNull(11 + start, model.serverPort);
        sqLiteStatement.bindStringOrNull(12 + start, model.time);
        sqLiteStatement.bindStringOrNull(13 + start, model.httpsPort);
        sqLiteStatement.bindLong(14 + start, model.isVPN ? 1 : 0);
        sqLiteStatement.bindStringOrNull(15 + start, model.vpnAddress);
        sqLiteStatement.bindStringOrNull(16 + start, model.vpnPort);
        sqLiteStatement.bindStringOrNull(17 + start, model.vpnUsername);
        sqLiteStatement.bindStringOrNull(18 + start, model.vpnPassword);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement sqLiteStatement, UserInfoTable model) {
        // Positions 1 to 18 fill the SET list in column order, without the start offset the insert
        // path takes.
        sqLiteStatement.bindLong(1, model.id);
        sqLiteStatement.bindStringOrNull(2, model.userID);
        sqLiteStatement.bindStringOrNull(3, model.loginName);
        sqLiteStatement.bindStringOrNull(4, model.userName);
        sqLiteStatement.bindStringOrNull(5, model.password);
        sqLiteStatement.bindStringOrNull(6, model.token);
        sqLiteStatement.bindLong(7, model.isSavePassword ? 1 : 0);
        sqLiteStatement.bindLong(8, model.isAutoLogin ? 1 : 0);
        sqLiteStatement.bindLong(9, model.isHttps ? 1 : 0);
        sqLiteStatement.bindStringOrNull(10, model.serverAddress);
        sqLiteStatement.bindStringOrNull(11, model.serverPort);
        sqLiteStatement.bindStringOrNull(12, model.time);
        sqLiteStatement.bindStringOrNull(13, model.httpsPort);
        sqLiteStatement.bindLong(14, model.isVPN ? 1 : 0);
        sqLiteStatement.bindStringOrNull(15, model.vpnAddress);
        sqLiteStatement.bindStringOrNull(16, model.vpnPort);
        sqLiteStatement.bindStringOrNull(17, model.vpnUsername);
        sqLiteStatement.bindStringOrNull(18, model.vpnPassword);
        // Placeholder 19 is the WHERE key; for a model with id 5 the statement both sets id to 5
        // and updates the row whose id is 5.
        sqLiteStatement.bindLong(19, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement sqLiteStatement, UserInfoTable model) {
        // Only the id is bound, matching the single placeholder in getDeleteStatementQuery.
        sqLiteStatement.bindLong(1, model.id);
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The eighteen placeholders line up with indices 1 to 18 in bindToInsertStatement.
        return "INSERT INTO `UserInfoTable`(`id`,`userID`,`loginName`,`userName`,`password`,`token`,`isSavePassword`,`isAutoLogin`,`isHttps`,`serverAddress`,`serverPort`,`time`,`httpsPort`,`isVPN`,`vpnAddress`,`vpnPort`,`vpnUsername`,`vpnPassword`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // Nineteen placeholders: eighteen for the SET list and one for the WHERE id, matching
        // bindToUpdateStatement.
        return "UPDATE `UserInfoTable` SET `id`=?,`userID`=?,`loginName`=?,`userName`=?,`password`=?,`token`=?,`isSavePassword`=?,`isAutoLogin`=?,`isHttps`=?,`serverAddress`=?,`serverPort`=?,`time`=?,`httpsPort`=?,`isVPN`=?,`vpnAddress`=?,`vpnPort`=?,`vpnUsername`=?,`vpnPassword`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `UserInfoTable` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS leaves an existing table and its rows untouched; the four flags are
        // INTEGER columns, while every port value is kept as TEXT.
        return "CREATE TABLE IF NOT EXISTS `UserInfoTable`(`id` INTEGER, `userID` TEXT, `loginName` TEXT, `userName` TEXT, `password` TEXT, `token` TEXT, `isSavePassword` INTEGER, `isAutoLogin` INTEGER, `isHttps` INTEGER, `serverAddress` TEXT, `serverPort` TEXT, `time` TEXT, `httpsPort` TEXT, `isVPN` INTEGER, `vpnAddress` TEXT, `vpnPort` TEXT, `vpnUsername` TEXT, `vpnPassword` TEXT, PRIMARY KEY(`id`))";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, UserInfoTable model) {
        // Reads by column name, so the cursor's column order does not need to match the insert
        // order.
        model.id = cursor.getLongOrDefault("id");
        model.userID = cursor.getStringOrDefault("userID");
        model.loginName = cursor.getStringOrDefault("loginName");
        model.userName = cursor.getStringOrDefault("userName");
        model.password = cursor.getStringOrDefault("password");
        model.token = cursor.getStringOrDefault("token");

        // getColumnIndex gives -1 when the cursor has no such column, for example a query that
        // selected only some columns.
        int index_isSavePassword = cursor.getColumnIndex("isSavePassword");
        // Either a missing column or a NULL cell falls to the else branch, so the flag then reads
        // as false rather than keeping its previous value.
        if (index_isSavePassword != -1 && !cursor.isNull(index_isSavePassword)) {
            model.isSavePassword = cursor.getBoolean(index_isSavePassword);
        } else {
            model.isSavePassword = false;
        }

        int index_isAutoLogin = cursor.getColumnIndex("isAutoLogin");
        if (index_isAutoLogin != -1 && !cursor.isNull(index_isAutoLogin)) {
            model.isAutoLogin = cursor.getBoolean(index_isAutoLogin);
        } else {
            model.isAutoLogin = false;
        }

        int index_isHttps = cursor.getColumnIndex("isHttps");
        // Same missing-or-NULL rule as the flags above: only a present, non-null value is read as
        // a boolean.
        if (index_isHttps != -1 && !cursor.isNull(index_isHttps)) {
            model.isHttps = cursor.getBoolean(index_isHttps);
        } else {
            model.isHttps = false;
        }
        // The four string fields between the flags are read by name the same way as the ones
        // above.
        model.serverAddress = cursor.getStringOrDefault("serverAddress");
        model.serverPort = cursor.getStringOrDefault("serverPort");
        model.time = cursor.getStringOrDefault("time");
        model.httpsPort = cursor.getStringOrDefault("httpsPort");

        // The last flag follows the same rule, so a row stored before the column held a value
        // still loads with isVPN false.
        int index_isVPN = cursor.getColumnIndex("isVPN");
        if (index_isVPN != -1 && !cursor.isNull(index_isVPN)) {
            model.isVPN = cursor.getBoolean(index_isVPN);
        } else {
            model.isVPN = false;
        }

        // The remaining string columns are read by name after the flags.
        model.vpnAddress = cursor.getStringOrDefault("vpnAddress");
        model.vpnPort = cursor.getStringOrDefault("vpnPort");
        model.vpnUsername = cursor.getStringOrDefault("vpnUsername");
        model.vpnPassword = cursor.getStringOrDefault("vpnPassword");
    }

    @Override
    public final boolean exists(UserInfoTable model, DatabaseWrapper wrapper) {
        // Counts rows whose id equals the model's id, giving true when such a row is present.
        return SQLite.selectCountOf().from(UserInfoTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(UserInfoTable model) {
        // A new clause is built on each call, so a caller adding conditions to it does not change
        // later results.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
