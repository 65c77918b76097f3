/*
 * Announcement list screen that reuses NewsBulletinActivity and picks the registered menu with id
 * 6, scanning the menus on every call and throwing NullPointerException when none matches.
 */
package cn.telvobex.feep.news;

import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.utils.ModuleRegister;

import java.util.List;

public class AnnouncementListActivity extends NewsBulletinActivity {

    @Override
    public MenuInfo getMenuInfo() {
        List<MenuInfo> menus = ModuleRegister.getInstance().getModuleMenus();
        for (MenuInfo menu : menus) {
            if (menu.getId() == 6) {
                return menu;
            }
        }

        throw new NullPointerException("Could not found the announcement menu information, pleace fucking the server.");
    }

}
