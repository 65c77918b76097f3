/*
 * Names a single notepad entry by its masterKey so that entry can be fetched for viewing, as the
 * class comment describes. The request carries nothing else.
 */
package cn.renvetia.model.protocol.business;

import cn.telvobex.feep.core.network.request.RequestContent;

/**记事本查看
 * @Param:  masterKey 主数据ID
 */
public class EnterpriseNotepadEditRequest extends RequestContent {

    public final static String  NAMESPACE = "EnterpriseNotepadEditRequest";

    private String masterKey;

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
