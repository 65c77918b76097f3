package cn.renvetia.model.entity.business;

public class BusinessRiskLevelVO extends BusinessSourceVO {
}
