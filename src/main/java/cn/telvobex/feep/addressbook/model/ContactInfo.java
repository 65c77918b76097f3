package cn.telvobex.feep.addressbook.model;

import cn.telvobex.feep.core.services.model.ContactInfo2;

/**
 * A contact with its full details (phones, e-mail, address, birthday, chat id).
 */
public class ContactInfo extends ContactInfo2 {
    public String imid;
    public String tel;
    public String phone;
    public String phone1;
    public String phone2;
    public String email;
    public String address;
    public String brithday;
}
