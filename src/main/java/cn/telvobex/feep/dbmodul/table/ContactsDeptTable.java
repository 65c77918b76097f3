package cn.telvobex.feep.dbmodul.table;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import cn.telvobex.feep.dbmodul.database.FeepOADataBase;

@Table(database = FeepOADataBase.class)
public class ContactsDeptTable extends BaseModel {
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
}
