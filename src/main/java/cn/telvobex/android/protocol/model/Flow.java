package cn.telvobex.android.protocol.model;

import java.util.List;

public class Flow {
    private String GUID;
    private String name;
    private List<FlowNode> nodes;

    public void setName(String name) {
        this.name = name;
    }

    public List<FlowNode> getNodes() {
        return nodes;
    }

    public void setNodes(List<FlowNode> nodes) {
        this.nodes = nodes;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }
}
