package cn.telvobex.feep.dbmodul;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.dbmodul.table.ConversationSetting;
import cn.telvobex.feep.dbmodul.table.UserInfoTable;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.protocol.ConversationSilenceStore;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FeepDatabaseTest {

    @Test
    public void serverSettings_keptAsOneRowAndReadBack() {
        UserBean empty = UserInfoTableUtils.find();
        assertNull(empty.getServerAddress());

        UserBean user = new UserBean();
        user.setServerAddress("10.0.0.1");
        user.setServerPort("8080");
        user.setHttps(true);
        UserInfoTableUtils.insert(user);
        user.setServerAddress("127.0.0.1");
        user.setVPN(true);
        UserInfoTableUtils.insert(user);

        UserBean stored = UserInfoTableUtils.find();
        assertEquals("127.0.0.1", stored.getServerAddress());
        assertEquals("8080", stored.getServerPort());
        assertTrue(stored.isHttps() && stored.isVPN());
        assertEquals(1, SQLite.selectCountOf().from(UserInfoTable.class).count());
    }

    @Test
    public void conversationSettings_muteAndUnmuteOneRow() {
        ConversationSilenceStore store = new ConversationSilenceStore();
        store.putValue("conv-1", "项目群");
        assertTrue(store.contains("conv-1"));
        store.setValue("conv-1", "ignored");

        assertFalse(store.contains("conv-1"));
        assertEquals("项目群", store.getValue("conv-1"));
        assertEquals(1, SQLite.selectCountOf().from(ConversationSetting.class).count());
    }
}
