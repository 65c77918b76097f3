package cn.telvobex.feep.dbmodul.table;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.ForeignKey;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import cn.telvobex.feep.dbmodul.database.FeepOADataBase;

@Table(database = FeepOADataBase.class)
public class AddressBookTable extends BaseModel {
    @PrimaryKey(autoincrement = true)
    public long id;
    @Column
    public String userID;
    @Column
    public String name;
    @Column
    public String departmentName;
    @Column
    public String imageHref;
    @Column
    public String position;
    @Column
    public String tel;
    @Column
    public String phone;
    @Column
    public String email;
    @Column
    public String charType;
    @Column
    public String py;
    @Column
    public String deptPY;
    @Column
    public boolean IsChar;
    @Column
    public String address;
    @Column
    public String phone1;
    @Column
    public String phone2;
    @Column
    public String pinyin;
    @Column
    public String sex;
    @Column
    public String brithday;
    @Column
    public String imid;
    @ForeignKey(stubbedRelationship = true)
    public DepartmentTable queenForeignKeyContainer;
    @ForeignKey(stubbedRelationship = true)
    public ContactsPersonnelTable queenForeignKeyContactsTable;
}
