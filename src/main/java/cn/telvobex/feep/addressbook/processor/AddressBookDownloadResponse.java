package cn.telvobex.feep.addressbook.processor;

import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

/**
 * The address book as the server sends it and as it is kept in the address-book file.
 */
public class AddressBookDownloadResponse extends ResponseContent {
    public String version;
    public List<DepartmentItem> departments;
    public List<PersonItem> persons;

    public static class DepartmentItem {
        public String deptId;
        public String name;
        public String unitcode;
        public String level;
        public String fatherId;
    }

    public static class PersonItem {
        public String userId;
        public String deptId;
        public String name;
        public String departmentName;
        public String imageHref;
        public String position;
        public String tel;
        public String phone;
        public String phone1;
        public String phone2;
        public String email;
        public String address;
        public String pinyin;
        public String py;
        public String sex;
        public String brithday;
        public String imid;
    }
}
