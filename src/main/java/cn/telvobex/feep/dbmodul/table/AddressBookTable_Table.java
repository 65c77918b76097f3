/*
 * Maps AddressBookTable objects to and from rows of one SQLite table through DBFlow's ModelAdapter
 * contract. Each column has a typed Property for building queries, and the bind methods copy model
 * fields into ContentValues or into prepared statements built from the SQL strings returned below.
 * The insert SQL, full-insert SQL, update SQL and ALL_COLUMN_PROPERTIES all list columns in one
 * shared order, so the bind methods' parameter indexes only line up while that order is kept
 * everywhere. The primary key is the auto-incrementing id, which the insert paths leave to SQLite
 * and the update and delete paths match on. Two linked objects, a DepartmentTable keyed by deptId
 * and a ContactsPersonnelTable keyed by the pair (id, type), are flattened into key columns on
 * write and rebuilt as key-only objects on read.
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
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class AddressBookTable_Table extends ModelAdapter<AddressBookTable> {
  /**
   * Primary key column; every WHERE clause in this adapter (update, delete, exists,
   * getPrimaryConditionClause) matches on it alone.
   */
  public static final Property<Long> id = new Property<Long>(AddressBookTable.class, "id");

  public static final Property<String> userID = new Property<String>(AddressBookTable.class, "userID");

  public static final Property<String> name = new Property<String>(AddressBookTable.class, "name");

  public static final Property<String> departmentName = new Property<String>(AddressBookTable.class, "departmentName");

  public static final Property<String> imageHref = new Property<String>(AddressBookTable.class, "imageHref");

  public static final Property<String> position = new Property<String>(AddressBookTable.class, "position");

  public static final Property<String> tel = new Property<String>(AddressBookTable.class, "tel");

  public static final Property<String> phone = new Property<String>(AddressBookTable.class, "phone");

  public static final Property<String> email = new Property<String>(AddressBookTable.class, "email");

  public static final Property<String> charType = new Property<String>(AddressBookTable.class, "charType");

  public static final Property<String> py = new Property<String>(AddressBookTable.class, "py");

  public static final Property<String> deptPY = new Property<String>(AddressBookTable.class, "deptPY");

  /**
   * Boolean held in an INTEGER column as 1 or 0, converted in both bind paths and in
   * loadFromCursor.
   */
  public static final Property<Boolean> IsChar = new Property<Boolean>(AddressBookTable.class, "IsChar");

  public static final Property<String> address = new Property<String>(AddressBookTable.class, "address");

  public static final Property<String> phone1 = new Property<String>(AddressBookTable.class, "phone1");

  public static final Property<String> phone2 = new Property<String>(AddressBookTable.class, "phone2");

  public static final Property<String> pinyin = new Property<String>(AddressBookTable.class, "pinyin");

  public static final Property<String> sex = new Property<String>(AddressBookTable.class, "sex");

  public static final Property<String> brithday = new Property<String>(AddressBookTable.class, "brithday");

  public static final Property<String> imid = new Property<String>(AddressBookTable.class, "imid");

  /**
   * Holds only the deptId of the linked DepartmentTable, or NULL when the model has no department
   * object.
   */
  public static final Property<String> queenForeignKeyContainer_deptId = new Property<String>(AddressBookTable.class, "queenForeignKeyContainer_deptId");

  /**
   * First half of a two-column key into ContactsPersonnelTable; it is written and read together
   * with the _type column below.
   */
  public static final Property<Long> queenForeignKeyContactsTable_id = new Property<Long>(AddressBookTable.class, "queenForeignKeyContactsTable_id");

  public static final Property<String> queenForeignKeyContactsTable_type = new Property<String>(AddressBookTable.class, "queenForeignKeyContactsTable_type");

  /**
   * 23 entries in the same order as the columns of the creation and full-insert SQL, id first and
   * the three key columns last.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,userID,name,departmentName,imageHref,position,tel,phone,email,charType,py,deptPY,IsChar,address,phone1,phone2,pinyin,sex,brithday,imid,queenForeignKeyContainer_deptId,queenForeignKeyContactsTable_id,queenForeignKeyContactsTable_type};

  public AddressBookTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<AddressBookTable> getModelClass() {
    return AddressBookTable.class;
  }

  @Override
  public final String getTableName() {
    // Returned already backtick-quoted so it can be spliced directly into SQL text.
    return "`AddressBookTable`";
  }

  @Override
  public final AddressBookTable newInstance() {
    return new AddressBookTable();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded wraps a bare name in backticks, so getProperty("phone") and
    // getProperty("`phone`") both reach case "`phone`" and return the phone Property.
    String fieldName = QueryBuilder.quoteIfNeeded(name);
    switch (fieldName) {
      case "`id`": {
        return id;
      }
      case "`userID`": {
        return userID;
      }
      case "`name`": {
        // Qualified with the class name because the method parameter called name hides the static
        // field of the same name.
        return AddressBookTable_Table.name;
      }
      case "`departmentName`": {
        return departmentName;
      }
      case "`imageHref`": {
        return imageHref;
      }
      case "`position`": {
        return position;
      }
      case "`tel`": {
        return tel;
      }
      case "`phone`": {
        return phone;
      }
      case "`email`": {
        return email;
      }
      case "`charType`": {
        return charType;
      }
      case "`py`": {
        return py;
      }
      case "`deptPY`": {
        return deptPY;
      }
      case "`IsChar`": {
        return IsChar;
      }
      case "`address`": {
        return address;
      }
      case "`phone1`": {
        return phone1;
      }
      case "`phone2`": {
        return phone2;
      }
      case "`pinyin`": {
        return pinyin;
      }
      case "`sex`": {
        return sex;
      }
      case "`brithday`": {
        return brithday;
      }
      case "`imid`": {
        return imid;
      }
      case "`queenForeignKeyContainer_deptId`": {
        return queenForeignKeyContainer_deptId;
      }
      case "`queenForeignKeyContactsTable_id`": {
        return queenForeignKeyContactsTable_id;
      }
      case "`queenForeignKeyContactsTable_type`": {
        return queenForeignKeyContactsTable_type;
      }
      default: {
        // Unknown names throw instead of returning null, so callers find a wrong table's column at
        // once.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(AddressBookTable model, Number id) {
    // Called with the row id SQLite assigned after an insert; longValue accepts any Number type,
    // narrowing it to the long field.
    model.id = id.longValue();
  }

  @Override
  public final Number getAutoIncrementingId(AddressBookTable model) {
    // exists treats any id of 0 or below as a row not yet stored, so that is the value a fresh
    // model carries until updateAutoIncrement sets it.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Bare, unquoted name, matching the name loadFromCursor uses to read the column.
    return "id";
  }

  @Override
  public final ModelSaver<AddressBookTable> createSingleModelSaver() {
    // Paired with the insert SQL and bindToInsertValues, both of which leave id out so SQLite's
    // AUTOINCREMENT picks it.
    return new AutoIncrementModelSaver<AddressBookTable>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AddressBookTable model) {
    // id is deliberately not put here; bindToContentValues adds it first when the full column set
    // is wanted.
    values.put("`userID`", model.userID);
    values.put("`name`", model.name);
    values.put("`departmentName`", model.departmentName);
    values.put("`imageHref`", model.imageHref);
    values.put("`position`", model.position);
    values.put("`tel`", model.tel);
    values.put("`phone`", model.phone);
    values.put("`email`", model.email);
    values.put("`charType`", model.charType);
    values.put("`py`", model.py);
    values.put("`deptPY`", model.deptPY);
    // Stores true as 1 and false as 0, which loadFromCursor reads back through getBoolean.
    values.put("`IsChar`", model.IsChar ? 1 : 0);
    values.put("`address`", model.address);
    values.put("`phone1`", model.phone1);
    values.put("`phone2`", model.phone2);
    values.put("`pinyin`", model.pinyin);
    values.put("`sex`", model.sex);
    values.put("`brithday`", model.brithday);
    values.put("`imid`", model.imid);
    // Only the department's deptId is written; a null department object becomes an SQL NULL so the
    // column never keeps a stale key.
    if (model.queenForeignKeyContainer != null) {
      values.put("`queenForeignKeyContainer_deptId`", model.queenForeignKeyContainer.deptId);
    } else {
      values.putNull("`queenForeignKeyContainer_deptId`");
    }

    // Both halves of the composite key are set together or nulled together, which keeps the pair
    // consistent for the two-column check in loadFromCursor.
    if (model.queenForeignKeyContactsTable != null) {
      values.put("`queenForeignKeyContactsTable_id`", model.queenForeignKeyContactsTable.id);
      values.put("`queenForeignKeyContactsTable_type`", model.queenForeignKeyContactsTable.type);
    } else {
      values.putNull("`queenForeignKeyContactsTable_id`");
      values.putNull("`queenForeignKeyContactsTable_type`");
    }
  }

  @Override
  public final void bindToContentValues(ContentValues values, AddressBookTable model) {
    // Puts id ahead of the 22 insert columns, giving the full 23-column set in the same order as
    // ALL_COLUMN_PROPERTIES.
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AddressBookTable model,
      int start) {
    // SQLite parameters are 1-based and shifted by start: with start 0 userID fills ? number 1 of
    // the 22 in getInsertStatementQuery, while bindToStatement passes start 1 so userID lands on ?
    // 2, leaving ? 1 of the full-insert SQL for id.
    statement.bindStringOrNull(1 + start, model.userID);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.departmentName);
    statement.bindStringOrNull(4 + start, model.imageHref);
    statement.bindStringOrNull(5 + start, model.position);
    statement.bindStringOrNull(6 + start, model.tel);
    statement.bindStringOrNull(7 + start, model.phone);
    statement.bindStringOrNull(8 + start, model.email);
    statement.bindStringOrNull(9 + start, model.charType);
    statement.bindStringOrNull(10 + start, model.py);
    statement.bindStringOrNull(11 + start, model.deptPY);
    // Same 1/0 encoding as bindToInsertValues, bound as a long to suit the INTEGER column.
    statement.bindLong(12 + start, model.IsChar ? 1L : 0L);
    statement.bindStringOrNull(13 + start, model.address);
    statement.bindStringOrNull(14 + start, model.phone1);
    statement.bindStringOrNull(15 + start, model.phone2);
    statement.bindStringOrNull(16 + start, model.pinyin);
    statement.bindStringOrNull(17 + start, model.sex);
    statement.bindStringOrNull(18 + start, model.brithday);
    statement.bindStringOrNull(19 + start, model.imid);
    // A null department binds NULL at the same index, so later parameters never move regardless of
    // which objects are present.
    if (model.queenForeignKeyContainer != null) {
      statement.bindStringOrNull(20 + start, model.queenForeignKeyContainer.deptId);
    } else {
      statement.bindNull(20 + start);
    }

    // Both composite-key parameters are bound or nulled together, as in bindToInsertValues.
    if (model.queenForeignKeyContactsTable != null) {
      statement.bindLong(21 + start, model.queenForeignKeyContactsTable.id);
      statement.bindStringOrNull(22 + start, model.queenForeignKeyContactsTable.type);
    } else {
      statement.bindNull(21 + start);
      statement.bindNull(22 + start);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AddressBookTable model) {
    // Fills ? 1 of getCompiledStatementQuery with id, then reuses the insert binding with start 1
    // for ? 2 through 23.
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AddressBookTable model) {
    // Indexes 1 to 23 follow the SET list of getUpdateStatementQuery in column order, and index 24
    // is the WHERE id; both come from model.id, so the row keeps its key while every other column
    // is overwritten.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.userID);
    statement.bindStringOrNull(3, model.name);
    statement.bindStringOrNull(4, model.departmentName);
    statement.bindStringOrNull(5, model.imageHref);
    statement.bindStringOrNull(6, model.position);
    statement.bindStringOrNull(7, model.tel);
    statement.bindStringOrNull(8, model.phone);
    statement.bindStringOrNull(9, model.email);
    statement.bindStringOrNull(10, model.charType);
    statement.bindStringOrNull(11, model.py);
    statement.bindStringOrNull(12, model.deptPY);
    statement.bindLong(13, model.IsChar ? 1L : 0L);
    statement.bindStringOrNull(14, model.address);
    statement.bindStringOrNull(15, model.phone1);
    statement.bindStringOrNull(16, model.phone2);
    statement.bindStringOrNull(17, model.pinyin);
    statement.bindStringOrNull(18, model.sex);
    statement.bindStringOrNull(19, model.brithday);
    statement.bindStringOrNull(20, model.imid);
    // The NULL handling here mirrors bindToInsertStatement, with indexes shifted up by one because
    // id already sits at 1.
    if (model.queenForeignKeyContainer != null) {
      statement.bindStringOrNull(21, model.queenForeignKeyContainer.deptId);
    } else {
      statement.bindNull(21);
    }

    if (model.queenForeignKeyContactsTable != null) {
      statement.bindLong(22, model.queenForeignKeyContactsTable.id);
      statement.bindStringOrNull(23, model.queenForeignKeyContactsTable.type);
    } else {
      statement.bindNull(22);
      statement.bindNull(23);
    }
    // Parameter for WHERE `id`=?; binding the current model.id here picks the single row being
    // updated.
    statement.bindLong(24, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AddressBookTable model) {
    // The delete SQL has one parameter, the id to remove.
    statement.bindLong(1, model.id);
  }

  @Override
  public final String getInsertStatementQuery() {
    // 22 columns and 22 placeholders, with id left out; any column added here needs a matching
    // placeholder and bind line in bindToInsertStatement.
    return "INSERT INTO `AddressBookTable`(`userID`,`name`,`departmentName`,`imageHref`,`position`,`tel`,`phone`,`email`,`charType`,`py`,`deptPY`,`IsChar`,`address`,`phone1`,`phone2`,`pinyin`,`sex`,`brithday`,`imid`,`queenForeignKeyContainer_deptId`,`queenForeignKeyContactsTable_id`,`queenForeignKeyContactsTable_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same as the insert SQL plus id as the first column, giving 23 placeholders filled by
    // bindToStatement.
    return "INSERT INTO `AddressBookTable`(`id`,`userID`,`name`,`departmentName`,`imageHref`,`position`,`tel`,`phone`,`email`,`charType`,`py`,`deptPY`,`IsChar`,`address`,`phone1`,`phone2`,`pinyin`,`sex`,`brithday`,`imid`,`queenForeignKeyContainer_deptId`,`queenForeignKeyContactsTable_id`,`queenForeignKeyContactsTable_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // 23 SET placeholders plus one WHERE placeholder, 24 in all, matching the indexes in
    // bindToUpdateStatement.
    return "UPDATE `AddressBookTable` SET `id`=?,`userID`=?,`name`=?,`departmentName`=?,`imageHref`=?,`position`=?,`tel`=?,`phone`=?,`email`=?,`charType`=?,`py`=?,`deptPY`=?,`IsChar`=?,`address`=?,`phone1`=?,`phone2`=?,`pinyin`=?,`sex`=?,`brithday`=?,`imid`=?,`queenForeignKeyContainer_deptId`=?,`queenForeignKeyContactsTable_id`=?,`queenForeignKeyContactsTable_type`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `AddressBookTable` WHERE `id`=?";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against a database that already has the table; the referenced
    // table names are looked up through FlowManager at call time, and NO ACTION means updates or
    // deletes of referenced rows are not carried into these key columns.
    return "CREATE TABLE IF NOT EXISTS `AddressBookTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `userID` TEXT, `name` TEXT, `departmentName` TEXT, `imageHref` TEXT, `position` TEXT, `tel` TEXT, `phone` TEXT, `email` TEXT, `charType` TEXT, `py` TEXT, `deptPY` TEXT, `IsChar` INTEGER, `address` TEXT, `phone1` TEXT, `phone2` TEXT, `pinyin` TEXT, `sex` TEXT, `brithday` TEXT, `imid` TEXT, `queenForeignKeyContainer_deptId` TEXT, `queenForeignKeyContactsTable_id` INTEGER ,`queenForeignKeyContactsTable_type` TEXT, FOREIGN KEY(`queenForeignKeyContainer_deptId`) REFERENCES " + FlowManager.getTableName(DepartmentTable.class) + "(`deptId`) ON UPDATE NO ACTION ON DELETE NO ACTION, FOREIGN KEY(`queenForeignKeyContactsTable_id`, `queenForeignKeyContactsTable_type`) REFERENCES " + FlowManager.getTableName(ContactsPersonnelTable.class) + "(`id`, `type`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AddressBookTable model) {
    // The OrDefault getters return the type's default (0 for long, null for String) when the
    // column is absent from the cursor or holds NULL, so partial projections still load.
    model.id = cursor.getLongOrDefault("id");
    model.userID = cursor.getStringOrDefault("userID");
    model.name = cursor.getStringOrDefault("name");
    model.departmentName = cursor.getStringOrDefault("departmentName");
    model.imageHref = cursor.getStringOrDefault("imageHref");
    model.position = cursor.getStringOrDefault("position");
    model.tel = cursor.getStringOrDefault("tel");
    model.phone = cursor.getStringOrDefault("phone");
    model.email = cursor.getStringOrDefault("email");
    model.charType = cursor.getStringOrDefault("charType");
    model.py = cursor.getStringOrDefault("py");
    model.deptPY = cursor.getStringOrDefault("deptPY");
    // A missing column (index -1) or an SQL NULL both leave IsChar false instead of throwing.
    int index_IsChar = cursor.getColumnIndex("IsChar");
    if (index_IsChar != -1 && !cursor.isNull(index_IsChar)) {
      model.IsChar = cursor.getBoolean(index_IsChar);
    } else {
      model.IsChar = false;
    }
    model.address = cursor.getStringOrDefault("address");
    model.phone1 = cursor.getStringOrDefault("phone1");
    model.phone2 = cursor.getStringOrDefault("phone2");
    model.pinyin = cursor.getStringOrDefault("pinyin");
    model.sex = cursor.getStringOrDefault("sex");
    model.brithday = cursor.getStringOrDefault("brithday");
    model.imid = cursor.getStringOrDefault("imid");
    int index_queenForeignKeyContainer_deptId = cursor.getColumnIndex("queenForeignKeyContainer_deptId");
    if (index_queenForeignKeyContainer_deptId != -1 && !cursor.isNull(index_queenForeignKeyContainer_deptId)) {
      // A new DepartmentTable is made holding only deptId; its other fields stay at their
      // defaults, as none are read from this row.
      model.queenForeignKeyContainer = new DepartmentTable();
      model.queenForeignKeyContainer.deptId = cursor.getString(index_queenForeignKeyContainer_deptId);
    } else {
      model.queenForeignKeyContainer = null;
    }
    int index_queenForeignKeyContactsTable_id = cursor.getColumnIndex("queenForeignKeyContactsTable_id");
    int index_queenForeignKeyContactsTable_type = cursor.getColumnIndex("queenForeignKeyContactsTable_type");
    // All four checks must pass: for example id 5 with type NULL counts as no contact, so the
    // reference is set to null instead of a half-filled object.
    if (index_queenForeignKeyContactsTable_id != -1 && !cursor.isNull(index_queenForeignKeyContactsTable_id) && index_queenForeignKeyContactsTable_type != -1 && !cursor.isNull(index_queenForeignKeyContactsTable_type)) {
      model.queenForeignKeyContactsTable = new ContactsPersonnelTable();
      model.queenForeignKeyContactsTable.id = cursor.getLong(index_queenForeignKeyContactsTable_id);
      model.queenForeignKeyContactsTable.type = cursor.getString(index_queenForeignKeyContactsTable_type);
    } else {
      model.queenForeignKeyContactsTable = null;
    }
  }

  @Override
  public final boolean exists(AddressBookTable model, DatabaseWrapper wrapper) {
    // An id of 0 or below returns false without touching the database; otherwise a COUNT query
    // filtered by id = model.id decides, true when a matching row exists.
    return model.id > 0 && SQLite.selectCountOf()
    .from(AddressBookTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AddressBookTable model) {
    // A single condition on id alone, which is enough because id is the table's only primary key
    // column.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
