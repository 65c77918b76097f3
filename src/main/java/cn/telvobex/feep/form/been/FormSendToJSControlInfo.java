package cn.telvobex.feep.form.been;

import cn.telvobex.feep.core.common.FEEnum;

import com.google.gson.JsonObject;

/**
 * A command for the form page's script: check the form, or send it.
 */
public class FormSendToJSControlInfo {
    private FEEnum.JSActionType actionType;

    public void setActionType(FEEnum.JSActionType actionType) {
        this.actionType = actionType;
    }

    public String getProperties() {
        JsonObject properties = new JsonObject();
        properties.addProperty("actionType", actionType.getValue());
        return properties.toString();
    }
}
