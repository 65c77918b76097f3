package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.core.network.request.ResponseContent;

import java.util.List;

public class MatterFolderTreeResponse extends ResponseContent {
    public Result result;

    public static class Result {
        public List<DirectoryNode> groupFolderTree;
        public List<DirectoryNode> unitFolderTree;
        public List<DirectoryNode> personalFolderTree;
    }
}
