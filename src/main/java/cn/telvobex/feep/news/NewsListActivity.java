/*
 * News list screen that reuses NewsBulletinActivity and picks the registered menu with id 5,
 * scanning the menus on every call and throwing NullPointerException when none matches.
 */
package cn.telvobex.feep.news;

import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.utils.ModuleRegister;

import java.util.List;

public class NewsListActivity extends NewsBulletinActivity {

    @Override
    public MenuInfo getMenuInfo() {
        List<MenuInfo> menus = ModuleRegister.getInstance().getModuleMenus();
        for (MenuInfo menu : menus) {
            if (menu.getId() == 5) {
                return menu;
            }
        }

        throw new NullPointerException("Could not found the news menu information, pleace fucking the server.");
    }
}
