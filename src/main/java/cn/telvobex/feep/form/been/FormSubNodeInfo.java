package cn.telvobex.feep.form.been;

import cn.telvobex.android.protocol.model.ReferenceItem;

public class FormSubNodeInfo {
    private ReferenceItem referenceItem;
    private boolean needAddState;

    public ReferenceItem getReferenceItem() {
        return referenceItem;
    }

    public boolean isNeedAddState() {
        return needAddState;
    }

    public void setNeedAddState(boolean needAddState) {
        this.needAddState = needAddState;
    }
}
