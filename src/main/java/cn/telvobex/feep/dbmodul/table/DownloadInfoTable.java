/*
 * Declares a DBFlow model in FeepOADataBase; @Table makes its public fields columns (five strings,
 * two longs), and BaseModel supplies save, update and delete.
 */
package cn.telvobex.feep.dbmodul.table;

import com.raizlabs.android.dbflow.annotation.Table;
import cn.telvobex.feep.dbmodul.database.FeepOADataBase;

import com.raizlabs.android.dbflow.structure.BaseModel;

@Table(database = FeepOADataBase.class)
public class DownloadInfoTable extends BaseModel {
    public String taskID;
    public String userID;
    public String url;
    public String fileName;
    public String filePath;
    public long fileSize;
    public long downLoadSize;
}
