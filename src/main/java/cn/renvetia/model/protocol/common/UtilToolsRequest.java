/*
 * Names a utility operation by a target string, which defaults to getBasicInfo.
 */
package cn.renvetia.model.protocol.common;

import cn.telvobex.feep.core.network.request.RequestContent;

public class UtilToolsRequest extends RequestContent {
    public static final String NAMESPACE = "UtilToolsRequest";

    /**
     * The field is public as well as settable, so the target can be changed directly or through
     * setTarget after construction.
     */
    public String target;

    /**
     * Sets a default target, so a freshly created instance already names an operation without any
     * setter call.
     */
    public UtilToolsRequest() {
        this.target = "getBasicInfo";
    }

    @Override
    public String getNameSpace() {
        return NAMESPACE;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
