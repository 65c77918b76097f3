package cn.telvobex.feep.collaboration.matter.model;

import java.util.List;

public class DirectoryNode {
    public String id;
    public String name;
    public String attr;
    public List<DirectoryNode> childNode;
    public transient DirectoryNode fatherNode;
}
