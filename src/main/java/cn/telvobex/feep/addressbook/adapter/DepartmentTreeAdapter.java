/*
 * Shows department tree nodes as ListView rows. Each row is indented by its level and shows an
 * expand or collapse arrow when the node has children. Its color depends on whether the node is
 * the root or the selected department. Nodes are drawn in the order of the list given to setNodes.
 * The adapter does not expand or collapse anything itself, and isExpand only picks the arrow
 * drawable.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.model.DepartmentNode;
import cn.telvobex.feep.core.common.util.MiscUtils;

import com.renvetia.parksonline.R;

import java.util.List;

public class DepartmentTreeAdapter extends BaseAdapter {

    private List<DepartmentNode> nodes;
    /**
     * Compared with each node's deptId; setSelectedDeptId does not notify, so the caller refreshes
     * after changing it.
     */
    private String selectedDeptId;

    public void setSelectedDeptId(String id) {
        this.selectedDeptId = id;
    }

    public DepartmentTreeAdapter() {
    }

    /**
     * Keeps the list by reference and refreshes the ListView.
     */
    public void setNodes(List<DepartmentNode> nodes) {
        this.nodes = nodes;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return MiscUtils.isCollectionEmpty(nodes) ? 0 : nodes.size();
    }

    @Override
    public Object getItem(int i) {
        return MiscUtils.isCollectionEmpty(nodes) ? 0 : nodes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        TreeNodeHolder holder;
        // Holder pattern: the tag keeps the looked-up views so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_organization_department, null);
            holder = new TreeNodeHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (TreeNodeHolder) convertView.getTag();
        }

        DepartmentNode node = nodes.get(i);
        holder.nameText.setText(node.value.name);

        // Leaves hide the arrow with INVISIBLE, keeping their names aligned with siblings that
        // have one.
        if (node.isLeafNode()) {
            holder.arrowIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.arrowIcon.setVisibility(View.VISIBLE);
            holder.arrowIcon.setImageResource(node.isExpand ?
                    R.drawable.address_tree_department_ex : R.drawable.address_tree_department_ec);
        }

        // Levels 0 and 1 both indent one step of 30 pixels; for example level 3 gives 90 pixels on
        // the left and 3 pixels on the other sides.
        int level = node.value.level <= 1 ? 1 : node.value.level;
        int leftPadding = level * 30;
        convertView.setPadding(leftPadding, 3, 3, 3);

        // The root check comes first, so a root row keeps its color even when it is the selected
        // department; every branch sets a color so recycled rows carry none over.
        if (node.value.level == 0) {//如果是根节点，则有色彩
            convertView.setBackgroundColor(parent.getResources().getColor(R.color.address_tree_department_list_item_normal));
        } else if (TextUtils.equals(selectedDeptId, node.value.deptId)) {
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            convertView.setBackgroundColor(Color.TRANSPARENT);
        }

        return convertView;
    }

    private class TreeNodeHolder {

        private TextView nameText;
        private ImageView arrowIcon;

        public TreeNodeHolder(View root) {
            nameText = (TextView) root.findViewById(R.id.tvDepartmentName);
            arrowIcon = (ImageView) root.findViewById(R.id.ivDepartmentArrow);
        }

    }

}
