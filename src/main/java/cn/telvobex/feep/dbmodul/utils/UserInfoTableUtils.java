package cn.telvobex.feep.dbmodul.utils;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.dbmodul.table.UserInfoTable;
import cn.telvobex.feep.dbmodul.table.UserInfoTable_Table;

/**
 * The last signed-in user and the server settings, kept as the single row of UserInfoTable.
 */
public class UserInfoTableUtils {

    private static final long ROW_ID = 1;

    public static UserBean find() {
        UserInfoTable table = SQLite.select()
                .from(UserInfoTable.class)
                .where(UserInfoTable_Table.id.eq(ROW_ID))
                .querySingle();
        UserBean user = new UserBean();
        if (table == null) {
            return user;
        }
        user.setUserID(table.userID);
        user.setLoginName(table.loginName);
        user.setUserName(table.userName);
        user.setPassword(table.password);
        user.setSavePassword(table.isSavePassword);
        user.setAutoLogin(table.isAutoLogin);
        user.setHttps(table.isHttps);
        user.setServerAddress(table.serverAddress);
        user.setServerPort(table.serverPort);
        user.setVPN(table.isVPN);
        user.setVpnAddress(table.vpnAddress);
        user.setVpnPort(table.vpnPort);
        user.setVpnUsername(table.vpnUsername);
        user.setVpnPassword(table.vpnPassword);
        return user;
    }

    public static void insert(UserBean user) {
        UserInfoTable table = new UserInfoTable();
        table.id = ROW_ID;
        table.userID = user.getUserID();
        table.loginName = user.getLoginName();
        table.userName = user.getUserName();
        table.password = user.getPassword();
        table.isSavePassword = user.isSavePassword();
        table.isAutoLogin = user.isAutoLogin();
        table.isHttps = user.isHttps();
        table.serverAddress = user.getServerAddress();
        table.serverPort = user.getServerPort();
        table.isVPN = user.isVPN();
        table.vpnAddress = user.getVpnAddress();
        table.vpnPort = user.getVpnPort();
        table.vpnUsername = user.getVpnUsername();
        table.vpnPassword = user.getVpnPassword();
        table.time = String.valueOf(System.currentTimeMillis());
        table.save();
    }
}
