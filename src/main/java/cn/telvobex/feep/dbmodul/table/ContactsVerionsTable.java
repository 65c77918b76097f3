package cn.telvobex.feep.dbmodul.table;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import cn.telvobex.feep.dbmodul.database.FeepOADataBase;

@Table(database = FeepOADataBase.class)
public class ContactsVerionsTable extends BaseModel {
    @PrimaryKey
    public long id;
    @Column
    public String userId;
    @Column
    public String serviceUrl;
    @Column
    public String allVersion;
    @Column
    public String personsVersion;
    @Column
    public String departmentNums;
    @Column
    public String personNums;
}
