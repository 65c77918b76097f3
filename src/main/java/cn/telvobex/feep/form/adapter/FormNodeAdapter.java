/*
 * Lists form process nodes in one of two modes: a sub-node list set by setSubNodes, or a single
 * node set by setSingleNode. showSubNodes picks which backing list getCount and getView read.
 * labels runs parallel to whichever list is shown; it starts as empty strings and is filled per
 * row by updateLabel. A non-empty label is shown after the node name. One row at a time is
 * highlighted through setSelectedPosition.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.feep.form.been.FormNodeToSubNode;

import com.renvetia.parksonline.R;

import java.util.ArrayList;

public class FormNodeAdapter extends BaseAdapter {

    private boolean showSubNodes;
    private final ArrayList<FormNodeToSubNode> subNodes = new ArrayList<FormNodeToSubNode>();
    private final ArrayList<String> labels = new ArrayList<String>();
    private final ArrayList<String> nodeNames = new ArrayList<String>();
    /**
     * Starts at 0, so the first row is highlighted until another is chosen.
     */
    private int selectedPosition = 0;
    private final Context context;

    public FormNodeAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        if (showSubNodes) {
            // Both branches give the sub-node count.
            return subNodes.size() == 0 ? 0 : subNodes.size();
        } else {
            return nodeNames.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup group) {
        NodeViewHolder viewHolder = null;
        LayoutInflater layoutInflater = LayoutInflater.from(context);

        if (convertView == null) {
            viewHolder = new NodeViewHolder();
            convertView = layoutInflater.inflate(R.layout.form_node_listitem, null);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.form_node_list_item_name);
            viewHolder.lineView = convertView.findViewById(R.id.form_node_line);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (NodeViewHolder) convertView.getTag();
        }

        if (selectedPosition == position) {
            convertView.setBackgroundResource(R.drawable.form_dispose_listview_item_checked);
        } else {
            convertView.setBackgroundResource(R.drawable.form_dispose_listview_item_selecter);
        }

        // Only the first row shows its line view.
        if (position == 0) {
            viewHolder.lineView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lineView.setVisibility(View.GONE);
        }

        String labelText = null;
        String name = null;
        if (showSubNodes) {
            FormNodeItem nodeItem = subNodes.get(position).getFormNodeItem();
            if (nodeItem != null) {

                // Union and Orion nodes are drawn in red and never show a label, even if
                // updateLabel gave them one.
                if (nodeItem.getType() == FormNodeItem.FromNodeType.FromNodeTypeUnion
                        || nodeItem.getType() == FormNodeItem.FromNodeType.FromNodeTypeOrion) {

                    viewHolder.nameText.setTextColor(Color.RED);
                    labelText = "";
                } else {
                    viewHolder.nameText.setTextColor(Color.BLACK);
                    labelText = labels.get(position);
                }

                name = nodeItem.getName();
            }
        } else {
            viewHolder.nameText.setTextColor(Color.BLACK);
            name = nodeNames.get(position);
            labelText = labels.get(position);
        }

        // A non-empty label is joined as "name=>label". For example, name "Review" with label
        // "Finance" shows "Review=>Finance".
        if ("".equals(labelText)) {
            viewHolder.nameText.setText(name);
        } else {
            viewHolder.nameText.setText(name + "=>" + labelText);
        }

        return convertView;
    }

    public void setSubNodes(ArrayList<FormNodeToSubNode> nodes) {
        subNodes.clear();
        labels.clear();

        showSubNodes = true;
        if (nodes != null) {
            for (FormNodeToSubNode subNode : nodes) {
                FormNodeItem nodeItem = subNode.getFormNodeItem();
                // Null node items and Logic nodes are left out, so positions count only the kept
                // nodes, and labels gets one empty entry per kept node.
                if (nodeItem != null && nodeItem.getType() != FormNodeItem.FromNodeType.FromNodeTypeLogic) {
                    subNodes.add(subNode);
                    labels.add("");
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * nodeItem must be non-null. subNodes is not cleared here; it is just ignored while
     * showSubNodes is false.
     */
    public void setSingleNode(final FormNodeItem nodeItem) {
        showSubNodes = false;
        nodeNames.clear();
        labels.clear();

        nodeNames.add(nodeItem.getName());
        labels.add("");
        notifyDataSetChanged();
    }

    public void updateLabel(String label, int position) {
        // Removing and then inserting at the same index replaces the label in place. position must
        // be below the list size, or the removal throws.
        labels.remove(position);
        labels.add(position, label);
        notifyDataSetChanged();
    }

    class NodeViewHolder {
        public TextView nameText;
        public View lineView;
    }

}
