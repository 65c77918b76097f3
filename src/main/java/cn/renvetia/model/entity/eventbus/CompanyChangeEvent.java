package cn.renvetia.model.entity.eventbus;

public class CompanyChangeEvent {
    private String companyName;

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
}
