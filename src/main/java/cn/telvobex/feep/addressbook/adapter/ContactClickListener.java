package cn.telvobex.feep.addressbook.adapter;

import cn.telvobex.feep.core.services.model.ContactInfo2;

/**
 * Also fired by ContactPreviewAdapter's delete icon, not only by row taps.
 */
public interface ContactClickListener {
    /**
     * 当通讯录列表子项被点击时触发
     * @param contact 通讯录联系人
     * @param position 某个联系人在列表中的位置
     */
    void onItemClick(ContactInfo2 contact, int position);
}
