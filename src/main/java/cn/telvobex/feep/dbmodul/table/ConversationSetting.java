package cn.telvobex.feep.dbmodul.table;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

import cn.telvobex.feep.dbmodul.database.FeepOADataBase;

@Table(database = FeepOADataBase.class)
public class ConversationSetting extends BaseModel {
    @PrimaryKey(autoincrement = true)
    public long id;
    @Column
    public String convId;
    @Column
    public String conversation;
    @Column
    public int silence;
}
