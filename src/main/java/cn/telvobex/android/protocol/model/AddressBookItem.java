package cn.telvobex.android.protocol.model;

import cn.telvobex.feep.core.common.FEEnum;

public class AddressBookItem {
    private String id;
    private String name;
    private String tel;
    private String phone;
    private String email;
    private String imageHref;
    private String position;
    private int type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public String getImageHref() {
        return imageHref;
    }

    public String getPosition() {
        return position;
    }

    public FEEnum.AddressBookItemType getType() {
        return FEEnum.toAddressBookItemType(type);
    }
}
