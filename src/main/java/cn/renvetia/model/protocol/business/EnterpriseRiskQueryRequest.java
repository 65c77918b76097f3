/*
 * Asks for a single enterprise risk record by its primary key, which is given when the request is
 * constructed.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

public class EnterpriseRiskQueryRequest extends RequestContent {
    public static final String NAMESPACE = "EnterpriseRiskQueryRequest";
    private String masterKey;//风险主键

    /**
     * This is the only constructor, so the key has to be supplied up front; a null key is stored
     * as it is.
     */
    public EnterpriseRiskQueryRequest(String masterKey) {
        this.masterKey = masterKey;
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getMasterKey() {
        return masterKey;
    }

    public void setMasterKey(String masterKey) {
        this.masterKey = masterKey;
    }

}
