/*
 * Maps ContactsDeptTable objects to a SQLite table of the same name through DBFlow's ModelAdapter.
 * The table has five TEXT columns, with deptId as the primary key. The static Property fields name
 * each column for query building and for getProperty lookups. One column order, deptId, name,
 * unitcode, level, fatherId, is shared by the INSERT text, the ContentValues and statement
 * binders, and the cursor loader, so adding or moving a column means changing all of them
 * together. Update, delete and the exists check all find a row by deptId alone.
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

public final class ContactsDeptTable_Table extends ModelAdapter<ContactsDeptTable> {

  public static final Property<String> deptId = new Property<String>(ContactsDeptTable.class, "deptId");
  public static final Property<String> name = new Property<String>(ContactsDeptTable.class, "name");
  public static final Property<String> unitcode = new Property<String>(ContactsDeptTable.class, "unitcode");
  public static final Property<String> level = new Property<String>(ContactsDeptTable.class, "level");
  public static final Property<String> fatherId = new Property<String>(ContactsDeptTable.class, "fatherId");
  /**
   * The order here matches the creation and insert queries, and getAllColumnProperties hands out
   * this same array.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{deptId,name,unitcode,level,fatherId};
  public ContactsDeptTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<ContactsDeptTable> getModelClass() {
    return ContactsDeptTable.class;
  }

  @Override
  public final String getTableName() {
    return "`ContactsDeptTable`";
  }

  @Override
  public final ContactsDeptTable newInstance() {
    return new ContactsDeptTable();
  }

  @Override
  @SuppressWarnings("unchecked")
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass either name or `name`. For example, "level" becomes
    // "`level`" and matches a case, while an unknown name such as "title" falls to the default and
    // throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`deptId`":{
        return deptId;
      }
      case "`name`":{
        return name;
      }
      case "`unitcode`":{
        return unitcode;
      }
      case "`level`":{
        return level;
      }
      case "`fatherId`":{
        return fatherId;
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
  public final void bindToInsertValues(ContentValues values, ContactsDeptTable model) {
    // The keys are backtick-quoted column names, the same quoting used in the SQL strings.
    values.put("`deptId`", model.deptId);
    values.put("`name`", model.name);
    values.put("`unitcode`", model.unitcode);
    values.put("`level`", model.level);
    values.put("`fatherId`", model.fatherId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ContactsDeptTable model,
      int start) {
    // Positions are offset by start, so with start 0 the five values fill placeholders 1 to 5 of
    // the INSERT query in column order; a null field binds SQL NULL.
    statement.bindStringOrNull(start + 1, model.deptId);
    statement.bindStringOrNull(start + 2, model.name);
    statement.bindStringOrNull(start + 3, model.unitcode);
    statement.bindStringOrNull(start + 4, model.level);
    statement.bindStringOrNull(start + 5, model.fatherId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ContactsDeptTable model) {
    // Placeholders 1 to 5 are the SET list and 6 is the WHERE key. Both take model.deptId, so an
    // update rewrites the row under the same key and cannot move it to a new deptId.
    statement.bindStringOrNull(1, model.deptId);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.unitcode);
    statement.bindStringOrNull(4, model.level);
    statement.bindStringOrNull(5, model.fatherId);
    statement.bindStringOrNull(6, model.deptId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ContactsDeptTable model) {
    // The delete query's only placeholder is the deptId key.
    statement.bindStringOrNull(1, model.deptId);
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `ContactsDeptTable`(`deptId`,`name`,`unitcode`,`level`,`fatherId`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `ContactsDeptTable` SET `deptId`=?,`name`=?,`unitcode`=?,`level`=?,`fatherId`=? WHERE `deptId`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ContactsDeptTable` WHERE `deptId`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS leaves an existing table as it is, so running this again does nothing. Because
    // every column is TEXT, level and fatherId are stored as strings.
    return "CREATE TABLE IF NOT EXISTS `ContactsDeptTable`(`deptId` TEXT, `name` TEXT, `unitcode` TEXT, `level` TEXT, `fatherId` TEXT, PRIMARY KEY(`deptId`))";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ContactsDeptTable model) {
    // Columns are read by name, so the cursor's column order does not matter. A missing or NULL
    // column yields the cursor's default value instead of failing.
    model.deptId = cursor.getStringOrDefault("deptId");
    model.name = cursor.getStringOrDefault("name");
    model.unitcode = cursor.getStringOrDefault("unitcode");
    model.level = cursor.getStringOrDefault("level");
    model.fatherId = cursor.getStringOrDefault("fatherId");
  }

  @Override
  public final boolean exists(ContactsDeptTable model, DatabaseWrapper wrapper) {
    // Runs a count query restricted by getPrimaryConditionClause, so existence depends on deptId
    // only and ignores the other columns.
    return SQLite.selectCountOf()
    .from(ContactsDeptTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ContactsDeptTable model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The clause holds the single key comparison, deptId = model.deptId.
    clause.and(deptId.eq(model.deptId));
    return clause;
  }
}
