package cn.telvobex.feep.dbmodul.table;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import cn.telvobex.feep.dbmodul.database.FeepOADataBase;

@Table(database = FeepOADataBase.class)
public class DownloadFileNameTable extends BaseModel {
    @PrimaryKey
    public String taskId;
    @Column
    public String saveName;
    @Column
    public String showName;
}
