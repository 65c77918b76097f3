/*
 * Callbacks through which DirectoryPresenter sends the screen the current node with its page info,
 * the back control state, the path from the root, and the child folders.
 */
package cn.telvobex.feep.collaboration.matter.presenter;

import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.collaboration.matter.model.MatterPageInfo;

import java.util.List;

public interface DirectoryView {
    void showNode(DirectoryNode node, MatterPageInfo info);

    void setBackVisible(boolean visible);

    void showPath(List<DirectoryNode> nodeStack);

    void showChildren(List<DirectoryNode> nodes);
}
