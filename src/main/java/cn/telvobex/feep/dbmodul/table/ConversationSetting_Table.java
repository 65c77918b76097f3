/*
 * Maps ConversationSetting objects to the `ConversationSetting` SQLite table for DBFlow: it
 * supplies the create, insert, update and delete SQL, binds model fields to the `?` placeholders
 * of that SQL, and fills models back from cursors. The id column is an autoincrement primary key,
 * so the plain insert leaves it out and lets SQLite choose it. createSingleModelSaver returns the
 * library's auto-increment saver, and updateAutoIncrement stores a generated key into model.id.
 * Existence checks and the update and delete WHERE clauses all match on id.
 */
package cn.telvobex.feep.dbmodul.table;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ConversationSetting_Table extends ModelAdapter<ConversationSetting> {

    /**
     * Backs the `id INTEGER PRIMARY KEY AUTOINCREMENT` column; it is the only key used in every
     * WHERE clause below.
     */
    public static final Property<Long> id = new Property<Long>(ConversationSetting.class, "id");

    public static final Property<String> convId = new Property<String>(ConversationSetting.class, "convId");

    public static final Property<String> conversation = new Property<String>(ConversationSetting.class, "conversation");

    public static final Property<Integer> silence = new Property<Integer>(ConversationSetting.class, "silence");

    /**
     * The order here matches the column order of getCompiledStatementQuery: id, convId,
     * conversation, silence.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, convId, conversation, silence};

    public ConversationSetting_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ConversationSetting> getModelClass() {
        return ConversationSetting.class;
    }

    @Override
    public final String getTableName() {
        return "`ConversationSetting`";
    }

    @Override
    public final ConversationSetting newInstance() {
        return new ConversationSetting();
    }

    @Override
    public final Property getProperty(String columnName) {
        final Property column;
        // quoteIfNeeded backticks a bare name, so "silence" and "`silence`" both select the same
        // property. Any other name throws instead of returning null.
        switch (QueryBuilder.quoteIfNeeded(columnName)) {
            case "`id`":
                column = ConversationSetting_Table.id;
                break;
            case "`convId`":
                column = ConversationSetting_Table.convId;
                break;
            case "`conversation`":
                column = ConversationSetting_Table.conversation;
                break;
            case "`silence`":
                column = ConversationSetting_Table.silence;
                break;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
        return column;
    }

    @Override
    public final void updateAutoIncrement(ConversationSetting model, Number id) {
        // The generated key may come in as any Number subtype; longValue turns an Integer 7 into
        // 7L for the long field.
        model.id = id.longValue();
    }

    @Override
    public final Number getAutoIncrementingId(ConversationSetting model) {
        return model.id;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final ModelSaver<ConversationSetting> createSingleModelSaver() {
        return new AutoIncrementModelSaver<ConversationSetting>();
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final void bindToInsertValues(ContentValues values, ConversationSetting model) {
        // id is left out so SQLite assigns it on insert; bindToContentValues adds id in front when
        // the full row is wanted.
        values.put("`convId`", model.convId);
        values.put("`conversation`", model.conversation);
        values.put("`silence`", model.silence);
    }

    @Override
    public final void bindToContentValues(ContentValues values, ConversationSetting model) {
        values.put("`id`", model.id);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, ConversationSetting model, int start) {
        // Positions are shifted by start: the insert query calls this with start 0 and fills 1..3,
        // while bindToStatement passes 1 and fills 2..4 after id.
        statement.bindStringOrNull(1 + start, model.convId);
        statement.bindStringOrNull(2 + start, model.conversation);
        statement.bindLong(3 + start, model.silence);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, ConversationSetting model) {
        // Position 1 holds id for the four-column compiled insert, which writes an explicit key.
        statement.bindLong(1, model.id);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, ConversationSetting model) {
        // id is bound twice. Position 1 feeds `SET id=?` and position 5 feeds `WHERE id=?`, so the
        // row keeps its key and all five placeholders of getUpdateStatementQuery are filled.
        statement.bindLong(1, model.id);
        statement.bindStringOrNull(2, model.convId);
        statement.bindStringOrNull(3, model.conversation);
        statement.bindLong(4, model.silence);
        statement.bindLong(5, model.id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, ConversationSetting model) {
        statement.bindLong(1, model.id);
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `ConversationSetting`(`convId`,`conversation`,`silence`) VALUES (?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `ConversationSetting`(`id`,`convId`,`conversation`,`silence`) VALUES (?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `ConversationSetting` SET `id`=?,`convId`=?,`conversation`=?,`silence`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ConversationSetting` WHERE `id`=?";
    }

    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `ConversationSetting`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `convId` TEXT, `conversation` TEXT, `silence` INTEGER)";
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ConversationSetting model) {
        // The OrDefault readers give a default value instead of failing when a column is null or
        // absent from the cursor.
        model.id = cursor.getLongOrDefault("id");
        model.convId = cursor.getStringOrDefault("convId");
        model.conversation = cursor.getStringOrDefault("conversation");
        model.silence = cursor.getIntOrDefault("silence");
    }

    @Override
    public final boolean exists(ConversationSetting model, DatabaseWrapper wrapper) {
        // SQLite starts autoincrement keys at 1, so an id of 0 or less means the model was never
        // inserted and the count query is skipped.
        return model.id > 0 && SQLite.selectCountOf()
                .from(ConversationSetting.class).where(getPrimaryConditionClause(model))
                .hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(ConversationSetting model) {
        // One condition, `id = model.id`; exists reuses it to count the matching row.
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(id.eq(model.id));
        return clause;
    }
}
