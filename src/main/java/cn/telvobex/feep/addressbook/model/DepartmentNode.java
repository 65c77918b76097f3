package cn.telvobex.feep.addressbook.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One node of the department tree; the holder node has no value.
 */
public class DepartmentNode {
    public Department value;
    public boolean isExpand;
    private boolean leaf;
    private final List<DepartmentNode> children = new ArrayList<>();

    public static DepartmentNode build(Department department, boolean isLeaf) {
        DepartmentNode node = new DepartmentNode();
        node.value = department;
        node.leaf = isLeaf;
        return node;
    }

    public void addChild(DepartmentNode node) {
        children.add(node);
    }

    public List<DepartmentNode> getChildren() {
        return children;
    }

    public void removeChildren() {
        children.clear();
    }

    public boolean isLeafNode() {
        return leaf;
    }
}
