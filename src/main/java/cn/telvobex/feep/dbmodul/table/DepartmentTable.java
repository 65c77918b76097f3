package cn.telvobex.feep.dbmodul.table;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import cn.telvobex.feep.dbmodul.database.FeepOADataBase;

@Table(database = FeepOADataBase.class)
public class DepartmentTable extends BaseModel {
    @PrimaryKey
    public String deptId;
    @Column
    public String name;
    @Column
    public String unitcode;
    @Column
    public String level;
    @Column
    public String fatherId;

    public List<AddressBookTable> users;

    public List<AddressBookTable> getUsers() {
        if (users == null || users.isEmpty()) {
            users = SQLite.select()
                    .from(AddressBookTable.class)
                    .where(AddressBookTable_Table.queenForeignKeyContainer_deptId.eq(deptId))
                    .queryList();
        }
        return users;
    }
}
