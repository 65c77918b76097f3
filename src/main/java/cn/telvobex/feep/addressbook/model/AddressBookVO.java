package cn.telvobex.feep.addressbook.model;

public class AddressBookVO {
    private String id;
    private String name;
    private String imageHref;
    private String position;
    private String pinyin;
    private String departmentName;
    private String imid;
    private String tel;
    private String address;
    private String email;
    private String phone;
    private String phone1;
    private String phone2;
    private String brithday;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageHref() {
        return imageHref;
    }

    public String getPosition() {
        return position;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public String getImid() {
        return imid;
    }

    public String getTel() {
        return tel;
    }

    public String getAddress() {
        return address;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhone1() {
        return phone1;
    }

    public String getPhone2() {
        return phone2;
    }

    public String getBrithday() {
        return brithday;
    }
}
