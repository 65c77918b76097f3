package cn.renvetia.model.entity.fd;

public class FdCompanyVO {
    private String companyName;
    private String id;

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }
}
