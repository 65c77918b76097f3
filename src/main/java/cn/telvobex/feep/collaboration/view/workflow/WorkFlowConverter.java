/*
 * Converts between the server's flow model (a Flow holding a tree of FlowNode) and a tree of
 * WorkFlowNode objects, in both directions, and builds multi-node form items from address book
 * picks. buildWorkFlowNodes walks the first top-level FlowNode depth-first. It fills the given
 * head node and appends every node it creates to one static list, which it returns. convertToFlow
 * walks a WorkFlowNode tree back into a single-root FlowNode tree and names the flow after the
 * visited nodes. All state is static: buildWorkFlowNodes writes the node list and current-user
 * GUID that its helpers read, and convertToFlow fills the name buffer and empties it at its end.
 */
package cn.telvobex.feep.collaboration.view.workflow;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.android.protocol.model.Flow;
import cn.telvobex.android.protocol.model.FlowNode;
import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.feep.core.common.FEEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WorkFlowConverter {
    /**
     * Shared result of buildWorkFlowNodes. It is cleared at the start of each call, so a list
     * returned earlier changes when the method runs again.
     */
    private static final List<WorkFlowNode> nodeList = new ArrayList<>();
    /**
     * During convertToFlow it collects each converted node's name followed by a comma.
     */
    private static final StringBuilder nameBuffer = new StringBuilder();
    /**
     * GUID of the current user. buildWorkFlowNodes sets it before collectSubNodes runs, so
     * copyFlowNode can mark that user's nodes.
     */
    private static String userGuid = "";

    /**
     * The head node is always the first list element, even when flow is null or has no nodes. Only
     * the first top-level FlowNode is converted, and its type is forced to person whatever the
     * server sent. Its GUID must be non-null, since equals is called on it.
     */
    public static List<WorkFlowNode> buildWorkFlowNodes(Flow flow, WorkFlowNode headNode, String currentUserGuid) {
        nodeList.clear();
        nodeList.add(headNode);
        if (flow == null) return nodeList;
        userGuid = currentUserGuid;
        List<FlowNode> flowNodeList = flow.getNodes();
        if (flowNodeList == null || flowNodeList.size() == 0) {
            return nodeList;
        }
        FlowNode flowNode = flowNodeList.get(0);
        if (flowNode == null) {
            return nodeList;
        }
        headNode.setValue(flowNode.getValue());
        headNode.setParent(null);
        headNode.setType(FEEnum.AddressBookItemType.AddressBookItemTypePerson);
        headNode.setStatus(flowNode.getStatus());
        headNode.setWflag(flowNode.getWflag());
        headNode.setGuid(flowNode.getGUID());
        headNode.setNodeType(WorkFlowNode.NodeType.existed);
        headNode.setEndorse(flowNode.isEndorse());
        headNode.setEndorseBy(flowNode.getEndorseby());
        headNode.setNewNode(flowNode.isNewnode());
        if (flowNode.getGUID().equals(currentUserGuid)) {
            headNode.setNodeType(WorkFlowNode.NodeType.user);
        }
        headNode.setName(flowNode.getName());
        headNode.setItem(flowNode);
        List<FlowNode> subNodeList = flowNode.getSubnode();
        if (subNodeList == null || subNodeList.size() == 0) {
            return nodeList;
        }
        // Descendants are appended in depth-first pre-order: for a head with children B (which has
        // child C) and D, the list is head, B, C, D.
        collectSubNodes(flowNode, headNode);
        return nodeList;
    }

    private static void collectSubNodes(FlowNode flowNode, WorkFlowNode parentNode) {
        List<FlowNode> subNodes = flowNode.getSubnode();
        if (subNodes == null || subNodes.size() == 0) {
            WorkFlowNode workFlowNode = new WorkFlowNode();
            nodeList.add(workFlowNode);
            copyFlowNode(flowNode, workFlowNode);
            workFlowNode.setParent(parentNode);
            parentNode.getSubNodes().add(workFlowNode);
            return;
        }
        for (FlowNode presentNode : subNodes) {
            WorkFlowNode workFlowNode = new WorkFlowNode();
            nodeList.add(workFlowNode);
            copyFlowNode(presentNode, workFlowNode);
            // Each child is linked both ways, through its parent field and through the parent's
            // subNodes list.
            workFlowNode.setParent(parentNode);
            parentNode.getSubNodes().add(workFlowNode);
            List<FlowNode> nodes = presentNode.getSubnode();
            if (nodes != null && nodes.size() != 0) {
                collectSubNodes(presentNode, workFlowNode);
            }
        }
    }

    private static void copyFlowNode(FlowNode f, WorkFlowNode w) {
        w.setNodeType(WorkFlowNode.NodeType.existed);
        // Compares against the userGuid from the latest buildWorkFlowNodes call. A null GUID on f
        // would throw here.
        if (f.getGUID().equals(userGuid)) {
            w.setNodeType(WorkFlowNode.NodeType.user);
        }
        w.setValue(f.getValue());
        w.setName(f.getName());
        w.setStatus(f.getStatus());
        w.setType(f.getType());
        w.setItem(f);
        w.setEndorse(f.isEndorse());
        w.setEndorseBy(f.getEndorseby());
        w.setNewNode(f.isNewnode());
        w.setWflag(f.getWflag());
        w.setGuid(f.getGUID());
    }

    public static void convertToFlow(WorkFlowNode workFlowNode, Flow flow) {
        // Any nodes the flow held before are replaced by a single root built from workFlowNode.
        flow.setNodes(new ArrayList<FlowNode>());
        FlowNode flowNode = new FlowNode();
        copyWorkFlowNode(workFlowNode, flowNode);
        flow.getNodes().add(flowNode);
        List<WorkFlowNode> workFlowNodeList = workFlowNode.getSubNodes();
        if (!workFlowNodeList.isEmpty()) {
            // The child list must exist first, because convertSubNodes adds into f.getSubnode().
            flowNode.setSubnode(new ArrayList<FlowNode>());
            convertSubNodes(workFlowNode, flowNode);
        }
        flow.setName("");
        // Every converted node added its name and a comma, so names A, B, C give "A,B,C,", and
        // dropping the last character yields "A,B,C". The root alone keeps the buffer non-empty.
        flow.setName(nameBuffer.toString().substring(0, nameBuffer.length() - 1));
        // Emptied so the next conversion does not carry over these names.
        nameBuffer.delete(0, nameBuffer.length());
    }

    private static void convertSubNodes(WorkFlowNode p, FlowNode f) {
        List<WorkFlowNode> presentNodes = p.getSubNodes();
        FlowNode presentFlowNode;
        if (presentNodes.isEmpty()) {
            presentFlowNode = new FlowNode();
            copyWorkFlowNode(p, presentFlowNode);
            f.getSubnode().add(presentFlowNode);
        } else {
            for (WorkFlowNode workFlowNode : presentNodes) {
                presentFlowNode = new FlowNode();
                copyWorkFlowNode(workFlowNode, presentFlowNode);
                f.getSubnode().add(presentFlowNode);
                List<WorkFlowNode> subNodes = workFlowNode.getSubNodes();
                if (!subNodes.isEmpty()) {
                    // Allocated before recursing, for the same reason as in convertToFlow.
                    presentFlowNode.setSubnode(new ArrayList<FlowNode>());
                    convertSubNodes(workFlowNode, presentFlowNode);
                }
            }
        }
    }

    private static void copyWorkFlowNode(WorkFlowNode workFlowNode, FlowNode flowNode) {
        nameBuffer.append(workFlowNode.getName()).append(",");
        // A node with no item, or one picked from the address book, gets a fresh random GUID. Any
        // other item is cast to FlowNode and keeps its server GUID.
        if (workFlowNode.getItem() == null || workFlowNode.getItem() instanceof AddressBookItem) {
            flowNode.setGUID(UUID.randomUUID().toString());
        } else {
            flowNode.setGUID(((FlowNode) workFlowNode.getItem()).getGUID());
        }
        flowNode.setName(workFlowNode.getName());
        // A missing status defaults to not-checked, a company type is sent as department, and the
        // permission is always set to rollback.
        flowNode.setStatus(workFlowNode.getStatus() == null ? FEEnum.NodeState.NodeStateNoCheck : workFlowNode.getStatus());
        flowNode.setType(workFlowNode.getType() == FEEnum.AddressBookItemType.AddressBookItemTypeCompany ?
                FEEnum.AddressBookItemType.AddressBookItemTypeDepartment :
                workFlowNode.getType());
        flowNode.setValue(workFlowNode.getValue());
        flowNode.setPopudom(FEEnum.NodePermission.NodePermissionRollback);
        flowNode.setEndorse(workFlowNode.isEndorse());
        flowNode.setEndorseby(workFlowNode.getEndorseBy());
        flowNode.setNewnode(workFlowNode.isNewNode());
    }


    /**
     * Does nothing when formNodeItems is null; addressBookItems must be non-null. Person ids get
     * an "X" prefix and every other type gets "Y", so person 7 and department 3 give the value
     * "X7,Y3".
     */
    public static void addMultiNodeItem(List<AddressBookItem> addressBookItems, List<FormNodeItem> formNodeItems, String guid) {
        if (formNodeItems != null) {
            FormNodeItem formNodeItem = new FormNodeItem();
            formNodeItem.setGUID(guid);
            formNodeItem.setType(FormNodeItem.FromNodeType.FromNodeTypeMultiNode);
            StringBuilder users = new StringBuilder();
            StringBuilder usernames = new StringBuilder();
            for (AddressBookItem addressBookItem : addressBookItems) {
                usernames.append(addressBookItem.getName()).append(",");
                users.append(addressBookItem.getType() == FEEnum.AddressBookItemType.AddressBookItemTypePerson ?
                        "X" + addressBookItem.getId() : "Y" + addressBookItem.getId()).append(",");
            }
            // With no picks the item is still added, but without a value or name. Otherwise the
            // trailing comma is dropped from both strings.
            if (addressBookItems.size() > 0) {
                formNodeItem.setValue(users.toString().substring(0, users.length() - 1));
                formNodeItem.setName(usernames.toString().substring(0, usernames.length() - 1));
            }
            formNodeItems.add(formNodeItem);
        }
    }
}
