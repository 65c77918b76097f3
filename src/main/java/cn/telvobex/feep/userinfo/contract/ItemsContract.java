/*
 * Declares the view that receives the user info items to show, plus a fixed array of item type
 * codes.
 */
package cn.telvobex.feep.userinfo.contract;

import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;

import java.util.List;

public interface ItemsContract {

    /**
     * 修改用户信息界面
     */
    interface ItemsView {

        /**
         * 显示用户信息Item
         */
        void showItems(List<UserInfoDetailItem> items);
    }

    interface ItemTypes{

        int[] visibleTypes = {701, 703, 704, 705 ,706,707};
    }

}
