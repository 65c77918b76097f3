package cn.renvetia.model.protocol.business;

import cn.renvetia.model.protocol.industry.IndustryFileListResponse;

public class EnterpriseProDocsListResponse extends IndustryFileListResponse {
}
