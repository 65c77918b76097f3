package cn.telvobex.feep.addressbook.model;

public class CompanyEvent {
    public Department department;
    public boolean isChanged;
    public boolean includeAllOption;

    public CompanyEvent(Department department, boolean isChanged, boolean includeAllOption) {
        this.department = department;
        this.isChanged = isChanged;
        this.includeAllOption = includeAllOption;
    }
}
