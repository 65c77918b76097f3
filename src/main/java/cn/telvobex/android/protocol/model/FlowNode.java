package cn.telvobex.android.protocol.model;

import cn.telvobex.feep.core.common.FEEnum;

import java.util.List;

public class FlowNode {
    private String GUID;
    private String name;
    private String value;
    private int type;
    private int status;
    private String wflag;
    private boolean endorse;
    private String endorseby;
    private boolean newnode;
    private int popudom;
    private List<FlowNode> subnode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public FEEnum.AddressBookItemType getType() {
        return FEEnum.toAddressBookItemType(type);
    }

    public void setType(FEEnum.AddressBookItemType type) {
        this.type = type.getValue();
    }

    public FEEnum.NodeState getStatus() {
        return FEEnum.toNodeState(status);
    }

    public void setStatus(FEEnum.NodeState status) {
        this.status = status.getValue();
    }

    public String getWflag() {
        return wflag;
    }

    public boolean isEndorse() {
        return endorse;
    }

    public void setEndorse(boolean endorse) {
        this.endorse = endorse;
    }

    public String getEndorseby() {
        return endorseby;
    }

    public void setEndorseby(String endorseby) {
        this.endorseby = endorseby;
    }

    public boolean isNewnode() {
        return newnode;
    }

    public void setNewnode(boolean newnode) {
        this.newnode = newnode;
    }

    public List<FlowNode> getSubnode() {
        return subnode;
    }

    public void setSubnode(List<FlowNode> subnode) {
        this.subnode = subnode;
    }

    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    public void setPopudom(FEEnum.NodePermission popudom) {
        this.popudom = popudom.getValue();
    }
}
