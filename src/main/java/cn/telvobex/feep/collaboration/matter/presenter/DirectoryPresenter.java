/*
 * Runs folder browsing for a DirectoryView. loadDirectories fetches the folder tree, places its
 * group, unit and personal trees under a synthetic root whose id is "-1", and shows the root's
 * children. enterNode, goBack and jumpTo then move currentNode through the tree and keep nodeStack
 * as the path from the root to the current node, pushing path, children and page info to the view
 * after each move. Each visited node has one page info in pageInfos, so going back to a node
 * reuses its earlier state. Navigation depends on loadDirectories having finished, since nodeStack
 * and currentNode are first filled there.
 */
package cn.telvobex.feep.collaboration.matter.presenter;

import cn.telvobex.android.protocol.entity.MatterFolderTreeRequest;
import cn.telvobex.android.protocol.entity.MatterFolderTreeResponse;
import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.collaboration.matter.model.DirectoryNode;
import cn.telvobex.feep.collaboration.matter.model.MatterPageInfo;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryPresenter {
    private DirectoryView view;
    /**
     * Only the top-level folders, not the synthetic root. This is what the view lists at root
     * level.
     */
    private List<DirectoryNode> rootNodes;
    /**
     * The root comes first, and after each navigation call the last element is currentNode.
     */
    private List<DirectoryNode> nodeStack;
    /**
     * Holds one page info per visited node. It is created on first entry and reused on every later
     * visit.
     */
    private Map<DirectoryNode, MatterPageInfo> pageInfos;

    private DirectoryNode currentNode;

    public DirectoryPresenter(DirectoryView view) {
        this.view = view;
        this.rootNodes = new ArrayList<>();
        this.nodeStack = new ArrayList<>();
        this.pageInfos = new HashMap<>();
    }

    public void loadDirectories() {
        NetworkManager.getInstance().request(new MatterFolderTreeRequest(), new ContentCallback() {
            @Override
            public void onCompleted(ResponseContent responseContent) {
                buildTree((MatterFolderTreeResponse) responseContent);
            }

            @Override
            public void onCompleted(Object o) {
                buildTree((MatterFolderTreeResponse) o);
            }

            public void buildTree(MatterFolderTreeResponse response) {
                DirectoryNode rootNode = new DirectoryNode();
                rootNode.id = "-1";
                rootNode.name = MiscUtils.getStringById(R.string.flow_root);
                rootNode.childNode = new ArrayList<>();

                // The group folder is added only when this flag is set, so otherwise the root has
                // just the unit and personal folders.
                if (((FEApplication) CoreConfig.getContext()).isStartedFlag()) {
                    DirectoryNode node = new DirectoryNode();
                    node.id = "2";
                    node.name = MiscUtils.getStringById(R.string.know_group_folder);
                    // The subtree lists from the response are used directly as children, not
                    // copied.
                    node.childNode = response.result.groupFolderTree;
                    node.fatherNode = rootNode;
                    rootNode.childNode.add(node);
                    rootNodes.add(node);
                }

                DirectoryNode node1 = new DirectoryNode();
                node1.id = "3";
                node1.name = MiscUtils.getStringById(R.string.know_unit_folder);
                node1.childNode = response.result.unitFolderTree;
                node1.fatherNode = rootNode;
                rootNode.childNode.add(node1);
                rootNodes.add(node1);

                DirectoryNode node2 = new DirectoryNode();
                node2.id = "4";
                node2.name = MiscUtils.getStringById(R.string.know_person_folder);
                node2.childNode = response.result.personalFolderTree;
                node2.fatherNode = rootNode;
                rootNode.childNode.add(node2);
                rootNodes.add(node2);

                // The root's page is set to 1 here. Nodes entered later get a new MatterPageInfo
                // with its default values.
                MatterPageInfo info = new MatterPageInfo();
                info.currentPage = 1;
                pageInfos.put(rootNode, info);
                nodeStack.add(rootNode);
                currentNode = rootNode;

                view.showPath(nodeStack);
                view.showChildren(rootNodes);

                // The top-level nodes already point to the root. This walk sets fatherNode
                // throughout the response subtrees so that goBack can climb from any depth.
                for (DirectoryNode item : rootNodes) {
                    linkParents(item);
                }
            }
        });
    }

    // Recursively sets each child's parent reference
    private void linkParents(DirectoryNode parent) {
        // Recursion stops at leaves, where childNode is null or empty.
        if (!MiscUtils.isCollectionEmpty(parent.childNode)) {
            for (DirectoryNode child : parent.childNode) {
                child.fatherNode = parent;
                linkParents(child);
            }
        }
    }

    /**
     * The node is pushed onto the path without checking that it is a child of currentNode, so
     * callers pass a node from the list shown by showChildren. Entering any node makes the back
     * control visible.
     */
    public void enterNode(DirectoryNode node) {
        currentNode = node;
        MatterPageInfo info;
        if (pageInfos.containsKey(node)) {
            info = pageInfos.get(node);
        } else {
            info = new MatterPageInfo();
            pageInfos.put(node, info);
        }

        view.setBackVisible(true);
        view.showNode(node, info);

        view.showChildren(node.childNode);

        nodeStack.add(node);

        view.showPath(nodeStack);
    }

    public void goBack() {
        // Must only be called below the root. The synthetic root has no fatherNode, so going back
        // from it leaves currentNode null, and reading childNode then fails.
        currentNode = currentNode.fatherNode;
        nodeStack.remove(nodeStack.size() - 1);
        view.showPath(nodeStack);
        view.showChildren(currentNode.childNode);

        if ("-1".equals(currentNode.id)) {
            view.setBackVisible(false);
        }

        // Every node on the path has an entry: the root gets one in buildTree and every other node
        // gets one in enterNode.
        MatterPageInfo info = pageInfos.get(currentNode);
        view.showNode(currentNode, info);
    }

    public void jumpTo(DirectoryNode node) {
        view.showChildren(node.childNode);

        currentNode = node;
        // With path [root, A, B, C], jumpTo(A) leaves [root, A]. A node not on the path makes
        // indexOf return -1, which gives an empty path. The result is a subList view backed by the
        // previous list.
        nodeStack = nodeStack.subList(0, nodeStack.indexOf(node) + 1);
        view.showPath(nodeStack);

        // The back control is hidden only when jumping to the root. Jumping to any other node
        // leaves its visibility unchanged.
        if ("-1".equals(currentNode.id)) {
            view.setBackVisible(false);
        }

        MatterPageInfo info = pageInfos.get(currentNode);
        view.showNode(currentNode, info);

    }

    public DirectoryNode getCurrentNode() {
        return currentNode;
    }
}
