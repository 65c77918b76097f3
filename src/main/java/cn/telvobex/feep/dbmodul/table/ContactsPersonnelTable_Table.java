/*
 * Maps ContactsPersonnelTable objects to a table keyed by the pair (id, type) and keeps related
 * AddressBookTable rows in step with them. The column binders, SQL strings and cursor loader all
 * follow the order id, type. Each save, insert, update and delete, with or without a
 * DatabaseWrapper, first runs the base ModelAdapter operation on the personnel row. Then, when
 * getFollows() returns a non-null collection, it applies the matching bulk operation through the
 * AddressBookTable adapter. The value returned always comes from the personnel row's own
 * operation, never from the related rows.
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

public final class ContactsPersonnelTable_Table extends ModelAdapter<ContactsPersonnelTable> {

  public static final Property<Long> id = new Property<Long>(ContactsPersonnelTable.class, "id");
  public static final Property<String> type = new Property<String>(ContactsPersonnelTable.class, "type");
  /**
   * id comes first and type second, the same order as the two-part primary key.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,type};
  public ContactsPersonnelTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ContactsPersonnelTable> getModelClass() {
    return ContactsPersonnelTable.class;
  }

  @Override
  public final String getTableName() {
    return "`ContactsPersonnelTable`";
  }

  @Override
  public final ContactsPersonnelTable newInstance() {
    return new ContactsPersonnelTable();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Input is quoted before matching, so "type" and "`type`" both return the type property, and
    // any other name throws IllegalArgumentException.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`":{
        return id;
      }
      case "`type`":{
        return type;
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
  public final void bindToInsertValues(ContentValues values,
      ContactsPersonnelTable model) {
    values.put("`id`", model.id);
    values.put("`type`", model.type);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      ContactsPersonnelTable model, int start) {
    // id is bound as an integer and type as a string or NULL; with start 0 they fill placeholders
    // 1 and 2.
    statement.bindLong(start + 1, model.id);
    statement.bindStringOrNull(start + 2, model.type);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      ContactsPersonnelTable model) {
    // There are four placeholders: 1 and 2 are the SET values, 3 and 4 the WHERE key. All four
    // come from the same model, so the row's composite key stays unchanged.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.type);
    statement.bindLong(3, model.id);
    statement.bindStringOrNull(4, model.type);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      ContactsPersonnelTable model) {
    // Both key parts are bound because the delete query matches on id and type together; a row
    // with the same id but another type is not removed.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.type);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ContactsPersonnelTable`(`id`,`type`) VALUES (?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ContactsPersonnelTable` SET `id`=?,`type`=? WHERE `id`=? AND `type`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ContactsPersonnelTable` WHERE `id`=? AND `type`=?";
  }

  @Override
  public final String getCreationQuery() {
    // The composite PRIMARY KEY lets one id appear once for each distinct type.
    return "CREATE TABLE IF NOT EXISTS `ContactsPersonnelTable`(`id` INTEGER, `type` TEXT, PRIMARY KEY(`id`, `type`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ContactsPersonnelTable model) {
    model.id = cursor.getLongOrDefault("id");
    model.type = cursor.getStringOrDefault("type");
    // getFollows() runs once both key fields are filled; its return value is not kept here.
    model.getFollows();
  }

  @Override
  public final boolean exists(ContactsPersonnelTable model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(ContactsPersonnelTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(
      ContactsPersonnelTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The two key parts are ANDed, so exists needs both id and type to match.
    clause.and(id.eq(model.id));
    clause.and(type.eq(model.type));
    return clause;
  }

  @Override
  public final boolean delete(ContactsPersonnelTable model) {
    // The personnel row is deleted before its related AddressBookTable rows, and successful
    // reflects only that first delete.
    boolean successful = super.delete(model);
    if (model.getFollows() != null) {
      FlowManager.getModelAdapter(AddressBookTable.class).deleteAll(model.getFollows());
    }
    // personnels is cleared after the cascade, whether or not either delete succeeded.
    model.personnels = null;
    return successful;
  }

  @Override
  public final boolean delete(ContactsPersonnelTable model, DatabaseWrapper wrapper) {
    // Same cascade as delete(model), but the wrapper is passed to both calls so they run on the
    // same database connection.
    boolean successful = super.delete(model, wrapper);
    if (model.getFollows() != null) {
      FlowManager.getModelAdapter(AddressBookTable.class).deleteAll(model.getFollows(), wrapper);
    }
    model.personnels = null;
    return successful;
  }

  @Override
  public final boolean save(ContactsPersonnelTable model) {
    // The parent is saved first, then saveAll runs on getFollows(); a null collection skips the
    // cascade.
    boolean successful = super.save(model);
    if (model.getFollows() != null) {
      FlowManager.getModelAdapter(AddressBookTable.class).saveAll(model.getFollows());
    }
    return successful;
  }

  @Override
  public final long insert(ContactsPersonnelTable model) {
    // The long from super.insert is returned unchanged; the related inserts do not affect it.
    long successful = super.insert(model);
    if (model.getFollows() != null) {
      FlowManager.getModelAdapter(AddressBookTable.class).insertAll(model.getFollows());
    }
    return successful;
  }

  @Override
  public final boolean update(ContactsPersonnelTable model) {
    boolean successful = super.update(model);
    if (model.getFollows() != null) {
      FlowManager.getModelAdapter(AddressBookTable.class).updateAll(model.getFollows());
    }
    return successful;
  }

  @Override
  public final boolean save(ContactsPersonnelTable model, DatabaseWrapper wrapper) {
    // The wrapper variants of save, insert and update pass the same wrapper to the
    // AddressBookTable adapter, so the related rows go through the same connection as the parent.
    boolean successful = super.save(model, wrapper);
    if (model.getFollows() != null) {
      FlowManager.getModelAdapter(AddressBookTable.class).saveAll(model.getFollows(), wrapper);
    }
    return successful;
  }

  @Override
  public final long insert(ContactsPersonnelTable model, DatabaseWrapper wrapper) {
    long successful = super.insert(model, wrapper);
    if (model.getFollows() != null) {
      FlowManager.getModelAdapter(AddressBookTable.class).insertAll(model.getFollows(), wrapper);
    }
    return successful;
  }

  @Override
  public final boolean update(ContactsPersonnelTable model, DatabaseWrapper wrapper) {
    boolean successful = super.update(model, wrapper);
    if (model.getFollows() != null) {
      FlowManager.getModelAdapter(AddressBookTable.class).updateAll(model.getFollows(), wrapper);
    }
    return successful;
  }
}
