/*
 * Maps ContactsVerionsTable objects to a table of seven columns, with an INTEGER id as the primary
 * key and the other six stored as TEXT. Static Property fields name the columns for queries and
 * for getProperty lookups. The insert query, both binders and the cursor loader share one column
 * order: id, userId, serviceUrl, allVersion, personsVersion, departmentNums, personNums. A field's
 * position must therefore match across all of them. Update, delete and exists all locate rows by
 * id alone.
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

public final class ContactsVerionsTable_Table extends ModelAdapter<ContactsVerionsTable> {

  public static final Property<Long> id = new Property<Long>(ContactsVerionsTable.class, "id");
  public static final Property<String> userId = new Property<String>(ContactsVerionsTable.class, "userId");
  public static final Property<String> serviceUrl = new Property<String>(ContactsVerionsTable.class, "serviceUrl");
  public static final Property<String> allVersion = new Property<String>(ContactsVerionsTable.class, "allVersion");
  public static final Property<String> personsVersion = new Property<String>(ContactsVerionsTable.class, "personsVersion");
  public static final Property<String> departmentNums = new Property<String>(ContactsVerionsTable.class, "departmentNums");
  public static final Property<String> personNums = new Property<String>(ContactsVerionsTable.class, "personNums");
  /**
   * The order matches the creation and insert queries; getAllColumnProperties returns this array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userId,serviceUrl,allVersion,personsVersion,departmentNums,personNums};
  public ContactsVerionsTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ContactsVerionsTable> getModelClass() {
    return ContactsVerionsTable.class;
  }

  @Override
  public final String getTableName() {
    return "`ContactsVerionsTable`";
  }

  @Override
  public final ContactsVerionsTable newInstance() {
    return new ContactsVerionsTable();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting before the switch means "serviceUrl" and "`serviceUrl`" both return serviceUrl.
    // Names from another table, such as "deptId", throw.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`userId`":{
        return userId;
      }
      case "`serviceUrl`":{
        return serviceUrl;
      }
      case "`allVersion`":{
        return allVersion;
      }
      case "`personsVersion`":{
        return personsVersion;
      }
      case "`departmentNums`":{
        return departmentNums;
      }
      case "`personNums`":{
        return personNums;
      }
      default:{
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ContactsVerionsTable model) {
    // id goes in as a long value and the rest as strings, under quoted column keys.
    values.put("`id`", model.id);
    values.put("`userId`", model.userId);
    values.put("`serviceUrl`", model.serviceUrl);
    values.put("`allVersion`", model.allVersion);
    values.put("`personsVersion`", model.personsVersion);
    values.put("`departmentNums`", model.departmentNums);
    values.put("`personNums`", model.personNums);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ContactsVerionsTable model,
      int start) {
    // With start 0 the values fill placeholders 1 to 7 of the INSERT query; a larger start shifts
    // every index by the same amount.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.userId);
    statement.bindStringOrNull(start + 3, model.serviceUrl);
    statement.bindStringOrNull(start + 4, model.allVersion);
    statement.bindStringOrNull(start + 5, model.personsVersion);
    statement.bindStringOrNull(start + 6, model.departmentNums);
    statement.bindStringOrNull(start + 7, model.personNums);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ContactsVerionsTable model) {
    // Placeholders 1 to 7 form the SET list and 8 is the WHERE id. Both id bindings use model.id,
    // so an update never changes a row's id.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.userId);
    statement.bindStringOrNull(3, model.serviceUrl);
    statement.bindStringOrNull(4, model.allVersion);
    statement.bindStringOrNull(5, model.personsVersion);
    statement.bindStringOrNull(6, model.departmentNums);
    statement.bindStringOrNull(7, model.personNums);
    statement.bindLong(8, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ContactsVerionsTable model) {
    // Only the id key is bound, matching the single placeholder in the delete query.
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ContactsVerionsTable`(`id`,`userId`,`serviceUrl`,`allVersion`,`personsVersion`,`departmentNums`,`personNums`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ContactsVerionsTable` SET `id`=?,`userId`=?,`serviceUrl`=?,`allVersion`=?,`personsVersion`=?,`departmentNums`=?,`personNums`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ContactsVerionsTable` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // departmentNums and personNums are declared TEXT, so these two values are held as strings
    // rather than numbers.
    return "CREATE TABLE IF NOT EXISTS `ContactsVerionsTable`(`id` INTEGER, `userId` TEXT, `serviceUrl` TEXT, `allVersion` TEXT, `personsVersion` TEXT, `departmentNums` TEXT, `personNums` TEXT, PRIMARY KEY(`id`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ContactsVerionsTable model) {
    // Reading by column name means a cursor with its columns in any order loads correctly. Absent
    // or NULL columns give the cursor's default.
    model.id = cursor.getLongOrDefault("id");
    model.userId = cursor.getStringOrDefault("userId");
    model.serviceUrl = cursor.getStringOrDefault("serviceUrl");
    model.allVersion = cursor.getStringOrDefault("allVersion");
    model.personsVersion = cursor.getStringOrDefault("personsVersion");
    model.departmentNums = cursor.getStringOrDefault("departmentNums");
    model.personNums = cursor.getStringOrDefault("personNums");
  }

  @Override
  public final boolean exists(ContactsVerionsTable model, DatabaseWrapper wrapper) {
    // The count query is filtered by the id clause alone, so a row counts as existing even if all
    // its other columns differ.
    return SQLite.selectCountOf()
    .from(ContactsVerionsTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      ContactsVerionsTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // A single key comparison, id = model.id, which exists relies on.
    clause.and(id.eq(model.id));
    return clause;
  }
}
