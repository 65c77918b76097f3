package cn.telvobex.feep.addressbook.model;

import cn.telvobex.feep.core.services.model.ContactInfo2;

import java.util.List;

public class ContactQueryVO {
    public List<ContactInfo2> contacts;
    public int totalPage;
}
