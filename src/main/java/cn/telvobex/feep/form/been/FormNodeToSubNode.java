package cn.telvobex.feep.form.been;

import cn.telvobex.android.protocol.model.FormNodeItem;

public class FormNodeToSubNode {
    private FormNodeItem formNodeItem;

    public FormNodeItem getFormNodeItem() {
        return formNodeItem;
    }
}
