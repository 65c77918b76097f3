/*
 * Shows sub-node choices as rows with a name, an optional description and an add or delete icon.
 * Each row is backed by a FormSubNodeInfo that wraps a ReferenceItem. A row whose reference key is
 * null is drawn in red with no icon. The needAddState flag on each FormSubNodeInfo picks the icon.
 * setNeedAddState and updateSubNodes change those flags on the shared objects and then refresh.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.form.FormSendToDisposeActivity;
import cn.telvobex.feep.form.been.FormSubNodeInfo;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class SubNodeAdapter extends BaseAdapter {
    private List<FormSubNodeInfo> subNodes = new ArrayList<FormSubNodeInfo>();
    private final Context context;

    public SubNodeAdapter(Context context, FormSendToDisposeActivity.Listener listener) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both give zero rows.
        if (subNodes == null || subNodes.size() == 0) {
            return 0;
        } else {
            return subNodes.size();
        }
    }

    public FormSubNodeInfo getSubNodeAt(int position) {
        return subNodes.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getSubNodeAt(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubNodeViewHolder viewHolder = null;
        // Views are inflated once and then reused through the holder kept in the tag.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.form_person_listitem, null);
            viewHolder = new SubNodeViewHolder();

            viewHolder.rootView = convertView;
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.form_node_two_name);
            viewHolder.positionText = (TextView) convertView.findViewById(R.id.form_node_two_position);
            viewHolder.actionIcon = (ImageView) convertView.findViewById(R.id.form_node_two_bnt);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (SubNodeViewHolder) convertView.getTag();
        }

        if (subNodes != null) {
            final FormSubNodeInfo item = subNodes.get(position);
            // The reference item must be non-null, since its key, value and description drive the
            // row.
            ReferenceItem subNode = item.getReferenceItem();

            // A null key hides the action icon and turns both texts red. Otherwise the colours and
            // icon are restored, which recycled views need.
            if (subNode.getKey() == null) {
                viewHolder.actionIcon.setVisibility(View.GONE);

                viewHolder.nameText.setTextColor(Color.RED);
                viewHolder.positionText.setTextColor(Color.RED);
            } else {
                viewHolder.nameText.setTextColor(Color.BLACK);
                viewHolder.positionText.setTextColor(0xFF555555);

                viewHolder.actionIcon.setVisibility(View.VISIBLE);
            }

            // true shows the add icon and false shows the delete icon.
            boolean isAdd = item.isNeedAddState();

            String name = subNode.getValue();
            viewHolder.nameText.setText(name == null ? "" : name);

            String describe = subNode.getDescription();

            // A null or empty description hides the second line.
            if (describe == null || describe.length() == 0) {
                viewHolder.positionText.setVisibility(View.GONE);
            } else {
                viewHolder.positionText.setVisibility(View.VISIBLE);
                viewHolder.positionText.setText(describe);
            }

            viewHolder.actionIcon.setImageResource(isAdd ? R.drawable.action_add_fe : R.drawable.action_delete_fe);
        }

        return convertView;
    }

    public void setSubNodes(List<FormSubNodeInfo> subInfos, boolean isAddState) {
        // Keeps the caller's list by reference, so later changes to that list show after the next
        // refresh.
        this.subNodes = subInfos;
        notifyDataSetChanged();
    }

    public void updateSubNodes(List<FormSubNodeInfo> subInfos) {
        // Only flags are changed here and the adapter keeps its own list, so rows change only for
        // objects it also holds.
        markNeedAddState(subInfos);
        notifyDataSetChanged();
    }

    private void markNeedAddState(List<FormSubNodeInfo> subInfos){
        if(subInfos == null)
            return;

        // Every element ends up with needAddState true; elements that are already true are left
        // untouched.
        for(int i = 0;i < subInfos.size(); i++){
            FormSubNodeInfo subNode = subInfos.get(i);
            if(!subNode.isNeedAddState()){
                subNode.setNeedAddState(true);
            }
        }
    }

    public void setNeedAddState(int index, boolean isAdd) {
        if (subNodes != null) {
            // index must be in range. A null element ends the call without a refresh.
            FormSubNodeInfo node = this.subNodes.get(index);
            if (node == null) {
                return;
            }
            node.setNeedAddState(isAdd);
        }
        notifyDataSetChanged();
    }

    class SubNodeViewHolder {
        public View rootView;
        public TextView nameText;
        public TextView positionText;
        public ImageView actionIcon;
    }

}
