package cn.telvobex.feep.dbmodul.table;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.List;

import cn.telvobex.feep.dbmodul.database.FeepOADataBase;

@Table(database = FeepOADataBase.class)
public class ContactsPersonnelTable extends BaseModel {
    @PrimaryKey
    public long id;
    @PrimaryKey
    public String type;

    public List<AddressBookTable> personnels;

    public List<AddressBookTable> getFollows() {
        if (personnels == null || personnels.isEmpty()) {
            personnels = SQLite.select()
                    .from(AddressBookTable.class)
                    .where(AddressBookTable_Table.queenForeignKeyContactsTable_id.eq(id))
                    .and(AddressBookTable_Table.queenForeignKeyContactsTable_type.eq(type))
                    .queryList();
        }
        return personnels;
    }
}
