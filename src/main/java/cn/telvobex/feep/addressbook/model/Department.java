package cn.telvobex.feep.addressbook.model;

import android.text.TextUtils;

public class Department {
    public String deptId;
    public String name;
    public String fatherId;
    public int level;

    @Override
    public boolean equals(Object o) {
        return o instanceof Department && TextUtils.equals(deptId, ((Department) o).deptId);
    }

    @Override
    public int hashCode() {
        return deptId == null ? 0 : deptId.hashCode();
    }
}
