package cn.telvobex.android.protocol.model;

public class FormNodeItem {
    private String GUID;
    private FromNodeType type;
    private String name;
    private String value;

    public FromNodeType getType() {
        return type;
    }

    public void setType(FromNodeType type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public enum FromNodeType {
        FromNodeTypeLogic,
        FromNodeTypeUnion,
        FromNodeTypeOrion,
        FromNodeTypeMultiNode
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }
}
