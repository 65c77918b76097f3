package cn.telvobex.feep.addressbook.repository;

import android.text.TextUtils;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import cn.telvobex.feep.addressbook.model.ContactQueryVO;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.Position;
import cn.telvobex.feep.addressbook.processor.AddressBookDownloadResponse;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.services.model.ContactInfo2;
import cn.telvobex.feep.dbmodul.database.FeepOADataBase;
import cn.telvobex.feep.dbmodul.table.AddressBookTable;
import cn.telvobex.feep.dbmodul.table.AddressBookTable_Table;
import cn.telvobex.feep.dbmodul.table.ContactsPersonnelTable;
import cn.telvobex.feep.dbmodul.table.DepartmentTable;
import cn.telvobex.feep.dbmodul.table.DepartmentTable_Table;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import rx.Observable;

/**
 * The local address book: departments (DepartmentTable) and their people (AddressBookTable rows
 * linked to a department). A person in several departments has one row per department; the first
 * row is the main department, the others are part-time ones. The user's attention and frequent
 * contacts are rows linked to a ContactsPersonnelTable group instead.
 */
public class AddressBookManager {

    public static final String TYPE_ATTENTION = "attention";
    public static final String TYPE_FREQUENT = "frequent";
    private static final int PAGE_SIZE = 50;
    private static final int FREQUENT_MAX = 10;

    private static AddressBookManager instance;

    private AddressBookManager() {
    }

    public static synchronized AddressBookManager getInstance() {
        if (instance == null) {
            instance = new AddressBookManager();
        }
        return instance;
    }

    public boolean hasAddressBook() {
        return SQLite.selectCountOf().from(DepartmentTable.class).count() > 0;
    }

    /**
     * Replaces all departments and people with the downloaded ones in one transaction.
     */
    public void replaceAll(AddressBookDownloadResponse book) {
        DatabaseWrapper db = FlowManager.getDatabase(FeepOADataBase.class).getWritableDatabase();
        db.beginTransaction();
        try {
            SQLite.delete(AddressBookTable.class).where(AddressBookTable_Table.queenForeignKeyContainer_deptId.isNotNull()).execute(db);
            SQLite.delete(DepartmentTable.class).execute(db);
            Map<String, DepartmentTable> departments = new LinkedHashMap<>();
            if (book.departments != null) {
                for (AddressBookDownloadResponse.DepartmentItem item : book.departments) {
                    DepartmentTable table = new DepartmentTable();
                    table.deptId = item.deptId;
                    table.name = item.name;
                    table.unitcode = item.unitcode;
                    table.level = item.level;
                    table.fatherId = item.fatherId;
                    table.users = new ArrayList<>();
                    departments.put(item.deptId, table);
                }
            }
            if (book.persons != null) {
                for (AddressBookDownloadResponse.PersonItem item : book.persons) {
                    DepartmentTable department = departments.get(item.deptId);
                    if (department == null) {
                        continue;
                    }
                    AddressBookTable person = toTable(item);
                    person.queenForeignKeyContainer = department;
                    department.users.add(person);
                }
            }
            for (DepartmentTable department : departments.values()) {
                FlowManager.getModelAdapter(DepartmentTable.class).insert(department, db);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public Department getRootDepartment() {
        DepartmentTable root = SQLite.select().from(DepartmentTable.class)
                .where(DepartmentTable_Table.level.eq("0")).querySingle();
        if (root == null) {
            for (DepartmentTable table : SQLite.select().from(DepartmentTable.class).queryList()) {
                if (TextUtils.isEmpty(table.fatherId) || "0".equals(table.fatherId)) {
                    root = table;
                    break;
                }
            }
        }
        return toDepartment(root);
    }

    public List<Department> getAllDepartments() {
        return toDepartments(SQLite.select().from(DepartmentTable.class).queryList());
    }

    public List<Department> getDepartments(String keyword) {
        List<Department> result = new ArrayList<>();
        for (Department department : getAllDepartments()) {
            if (department.name != null && department.name.contains(keyword)) {
                result.add(department);
            }
        }
        return result;
    }

    public List<Department> getSubDepartments(String deptId) {
        return toDepartments(SQLite.select().from(DepartmentTable.class)
                .where(DepartmentTable_Table.fatherId.eq(deptId)).queryList());
    }

    public Department getParentDepartment(String deptId) {
        DepartmentTable department = findDepartmentTable(deptId);
        return department == null ? null : toDepartment(findDepartmentTable(department.fatherId));
    }

    public Department getUserDepartment(String userId) {
        List<AddressBookTable> rows = personRows(userId);
        return rows.isEmpty() ? null : toDepartment(findDepartmentTable(deptIdOf(rows.get(0))));
    }

    public List<Department> getPartTimeDepartments(String userId) {
        List<Department> result = new ArrayList<>();
        List<AddressBookTable> rows = personRows(userId);
        for (int i = 1; i < rows.size(); i++) {
            Department department = toDepartment(findDepartmentTable(deptIdOf(rows.get(i))));
            if (department != null) {
                result.add(department);
            }
        }
        return result;
    }

    public List<ContactInfo2> getPersonsByDeptId(String deptId) {
        return toContacts(SQLite.select().from(AddressBookTable.class)
                .where(AddressBookTable_Table.queenForeignKeyContainer_deptId.eq(deptId)).queryList());
    }

    /**
     * Distinct positions held in the department, or in the whole address book for a null id.
     */
    public List<Position> getPositions(String deptId) {
        List<AddressBookTable> rows = deptId == null ? allPersonRows() : SQLite.select().from(AddressBookTable.class)
                .where(AddressBookTable_Table.queenForeignKeyContainer_deptId.eq(deptId)).queryList();
        Set<String> names = new LinkedHashSet<>();
        for (AddressBookTable row : rows) {
            if (!TextUtils.isEmpty(row.position)) {
                names.add(row.position);
            }
        }
        List<Position> positions = new ArrayList<>();
        for (String name : names) {
            positions.add(new Position(name, name));
        }
        return positions;
    }

    public ContactInfo2 queryUserById(String userId) {
        List<AddressBookTable> rows = personRows(userId);
        return rows.isEmpty() ? null : toContact(rows.get(0));
    }

    public List<ContactInfo2> queryUsersByIds(List<String> userIds) {
        List<ContactInfo2> contacts = new ArrayList<>();
        for (String userId : userIds) {
            ContactInfo2 contact = queryUserById(userId);
            if (contact != null) {
                contacts.add(contact);
            }
        }
        return contacts;
    }

    public void updateUserImageHref(String userId, String imageHref) {
        for (AddressBookTable row : SQLite.select().from(AddressBookTable.class)
                .where(AddressBookTable_Table.userID.eq(userId)).queryList()) {
            row.imageHref = imageHref;
            row.update();
        }
    }

    /**
     * One page (50 people, from offset) of the people whose name, pinyin, initials, position or
     * phone contain the key; each person once.
     */
    public ContactQueryVO searchContacts(String key, int offset) {
        String lowerKey = key == null ? "" : key.toLowerCase(Locale.ROOT);
        Map<String, AddressBookTable> matches = new LinkedHashMap<>();
        for (AddressBookTable row : allPersonRows()) {
            if (!matches.containsKey(row.userID) && matchesKey(row, lowerKey)) {
                matches.put(row.userID, row);
            }
        }
        List<AddressBookTable> rows = new ArrayList<>(matches.values());
        ContactQueryVO queryVO = new ContactQueryVO();
        queryVO.totalPage = (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        queryVO.contacts = toContacts(rows.subList(Math.min(offset, rows.size()), Math.min(offset + PAGE_SIZE, rows.size())));
        return queryVO;
    }

    /**
     * Everyone in the address book once, in their main department.
     */
    public List<ContactInfo2> getAllContacts() {
        Map<String, AddressBookTable> persons = new LinkedHashMap<>();
        for (AddressBookTable row : allPersonRows()) {
            if (!persons.containsKey(row.userID)) {
                persons.put(row.userID, row);
            }
        }
        return toContacts(new ArrayList<>(persons.values()));
    }

    public Observable<List<ContactInfo2>> getFrequentContacts() {
        return Observable.fromCallable(() -> toContacts(followRows(TYPE_FREQUENT)));
    }

    public List<ContactInfo2> getAttentionContacts() {
        return toContacts(followRows(TYPE_ATTENTION));
    }

    public boolean isAttention(String userId) {
        for (AddressBookTable row : followRows(TYPE_ATTENTION)) {
            if (TextUtils.equals(row.userID, userId)) {
                return true;
            }
        }
        return false;
    }

    public void setAttention(String userId, boolean attention) {
        removeFollow(TYPE_ATTENTION, userId);
        if (attention) {
            addFollow(TYPE_ATTENTION, userId);
        }
    }

    /**
     * Puts the person first among the frequent contacts, keeping the ten latest.
     */
    public void addFrequentContact(String userId) {
        removeFollow(TYPE_FREQUENT, userId);
        List<AddressBookTable> rows = followRows(TYPE_FREQUENT);
        for (int i = FREQUENT_MAX - 1; i < rows.size(); i++) {
            rows.get(i).delete();
        }
        addFollow(TYPE_FREQUENT, userId);
    }

    private void addFollow(String type, String userId) {
        List<AddressBookTable> rows = personRows(userId);
        if (rows.isEmpty()) {
            return;
        }
        ContactsPersonnelTable group = followGroup(type);
        if (!group.exists()) {
            group.insert();
        }
        AddressBookTable copy = rows.get(0);
        copy.id = 0;
        copy.queenForeignKeyContainer = null;
        copy.queenForeignKeyContactsTable = group;
        copy.insert();
    }

    private void removeFollow(String type, String userId) {
        for (AddressBookTable row : followRows(type)) {
            if (TextUtils.equals(row.userID, userId)) {
                row.delete();
            }
        }
    }

    /**
     * The group rows, newest first.
     */
    private List<AddressBookTable> followRows(String type) {
        ContactsPersonnelTable group = followGroup(type);
        return SQLite.select().from(AddressBookTable.class)
                .where(AddressBookTable_Table.queenForeignKeyContactsTable_id.eq(group.id))
                .and(AddressBookTable_Table.queenForeignKeyContactsTable_type.eq(group.type))
                .orderBy(AddressBookTable_Table.id, false)
                .queryList();
    }

    private ContactsPersonnelTable followGroup(String type) {
        ContactsPersonnelTable group = new ContactsPersonnelTable();
        String userId = CoreConfig.getUserSession() == null ? null : CoreConfig.getUserSession().getUserId();
        group.id = userId == null ? 0 : userId.hashCode() & 0x7fffffffL;
        group.type = type;
        return group;
    }

    private boolean matchesKey(AddressBookTable row, String key) {
        return contains(row.name, key) || contains(row.pinyin, key) || contains(row.py, key)
                || contains(row.position, key) || contains(row.phone, key) || contains(row.tel, key);
    }

    private static boolean contains(String value, String key) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(key);
    }

    private List<AddressBookTable> allPersonRows() {
        return SQLite.select().from(AddressBookTable.class)
                .where(AddressBookTable_Table.queenForeignKeyContainer_deptId.isNotNull())
                .orderBy(AddressBookTable_Table.id, true)
                .queryList();
    }

    private List<AddressBookTable> personRows(String userId) {
        return SQLite.select().from(AddressBookTable.class)
                .where(AddressBookTable_Table.userID.eq(userId))
                .and(AddressBookTable_Table.queenForeignKeyContainer_deptId.isNotNull())
                .orderBy(AddressBookTable_Table.id, true)
                .queryList();
    }

    private DepartmentTable findDepartmentTable(String deptId) {
        if (deptId == null) {
            return null;
        }
        return SQLite.select().from(DepartmentTable.class).where(DepartmentTable_Table.deptId.eq(deptId)).querySingle();
    }

    private static String deptIdOf(AddressBookTable row) {
        return row.queenForeignKeyContainer == null ? null : row.queenForeignKeyContainer.deptId;
    }

    private static AddressBookTable toTable(AddressBookDownloadResponse.PersonItem item) {
        AddressBookTable person = new AddressBookTable();
        person.userID = item.userId;
        person.name = item.name;
        person.departmentName = item.departmentName;
        person.imageHref = item.imageHref;
        person.position = item.position;
        person.tel = item.tel;
        person.phone = item.phone;
        person.phone1 = item.phone1;
        person.phone2 = item.phone2;
        person.email = item.email;
        person.address = item.address;
        person.pinyin = item.pinyin;
        person.py = item.py;
        person.sex = item.sex;
        person.brithday = item.brithday;
        person.imid = item.imid;
        return person;
    }

    private static Department toDepartment(DepartmentTable table) {
        if (table == null) {
            return null;
        }
        Department department = new Department();
        department.deptId = table.deptId;
        department.name = table.name;
        department.fatherId = table.fatherId;
        try {
            department.level = Integer.parseInt(table.level);
        } catch (NumberFormatException e) {
            department.level = 0;
        }
        return department;
    }

    private static List<Department> toDepartments(List<DepartmentTable> tables) {
        List<Department> departments = new ArrayList<>();
        for (DepartmentTable table : tables) {
            departments.add(toDepartment(table));
        }
        return departments;
    }

    private static ContactInfo2 toContact(AddressBookTable row) {
        ContactInfo2 contact = new ContactInfo2();
        contact.userId = row.userID;
        contact.name = row.name;
        contact.imageHref = row.imageHref;
        contact.deptId = deptIdOf(row);
        contact.deptName = row.departmentName;
        contact.position = row.position;
        contact.pinyin = row.pinyin;
        return contact;
    }

    private static List<ContactInfo2> toContacts(List<AddressBookTable> rows) {
        List<ContactInfo2> contacts = new ArrayList<>();
        for (AddressBookTable row : rows) {
            contacts.add(toContact(row));
        }
        return contacts;
    }

    /**
     * The full row of one person, for the detail screen.
     */
    public AddressBookTable queryPersonRow(String userId) {
        List<AddressBookTable> rows = personRows(userId);
        return rows.isEmpty() ? null : rows.get(0);
    }
}
