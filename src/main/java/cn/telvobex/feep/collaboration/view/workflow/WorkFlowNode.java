package cn.telvobex.feep.collaboration.view.workflow;

import cn.telvobex.feep.core.common.FEEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the work-flow tree shown by the view: a person or unit with its sub-nodes.
 */
public class WorkFlowNode {

    public enum NodeType {
        existed, user
    }

    private String value;
    private String name;
    private FEEnum.NodeState status;
    private FEEnum.AddressBookItemType type;
    private Object item;
    private boolean endorse;
    private String endorseBy;
    private boolean newNode;
    private String wflag;
    private String guid;
    private NodeType nodeType;
    private WorkFlowNode parent;
    private final List<WorkFlowNode> subNodes = new ArrayList<>();

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FEEnum.NodeState getStatus() {
        return status;
    }

    public void setStatus(FEEnum.NodeState status) {
        this.status = status;
    }

    public FEEnum.AddressBookItemType getType() {
        return type;
    }

    public void setType(FEEnum.AddressBookItemType type) {
        this.type = type;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public boolean isEndorse() {
        return endorse;
    }

    public void setEndorse(boolean endorse) {
        this.endorse = endorse;
    }

    public String getEndorseBy() {
        return endorseBy;
    }

    public void setEndorseBy(String endorseBy) {
        this.endorseBy = endorseBy;
    }

    public boolean isNewNode() {
        return newNode;
    }

    public void setNewNode(boolean newNode) {
        this.newNode = newNode;
    }

    public void setWflag(String wflag) {
        this.wflag = wflag;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setNodeType(NodeType nodeType) {
        this.nodeType = nodeType;
    }

    public void setParent(WorkFlowNode parent) {
        this.parent = parent;
    }

    public List<WorkFlowNode> getSubNodes() {
        return subNodes;
    }
}
