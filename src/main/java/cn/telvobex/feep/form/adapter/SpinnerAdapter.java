/*
 * Supplies text rows to a spinner dialog from a list of strings and shows the selected row in the
 * checked text colour. setSource keeps a raw list of objects and appends a display name for each
 * entry. That name is either the value of a ReferenceItem or the node name of a FormNodeToSubNode,
 * as useReferenceValues chooses. getSourceAt reads that raw list by position.
 */
package cn.telvobex.feep.form.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.FormNodeItem;
import cn.telvobex.android.protocol.model.ReferenceItem;
import cn.telvobex.feep.form.been.FormNodeToSubNode;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class SpinnerAdapter extends BaseAdapter {

    private List<String> items = new ArrayList<String>();
    private Object source = new Object();
    private int selectedPosition = 0;
    private boolean useReferenceValues = true;
    private final Context context;

    public SpinnerAdapter(Context context, List<String> items, boolean useReferenceValues) {
        this.context = context;
        // The caller's list is kept by reference, so names added in setSource appear in it as
        // well.
        this.items = items;
        this.useReferenceValues = useReferenceValues;
    }

    public Object getSourceAt(int position) {
        // setSource must have been given an ArrayList first, because the initial plain Object
        // fails the cast. Positions here match text positions only when items started empty and no
        // entry was skipped.
        return ( ( ArrayList<Object> ) source ).get( position );
    }

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public String getTextAt(int position) {
        if (items != null) {
            return items.get(position);
        }
        return "";
    }

    @Override
    public Object getItem(int position) {
        return getTextAt(position);
    }

    @Override
    public long getItemId(int id) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new view is inflated on each call, so unselected rows need no reset of the text
        // colour.
        convertView = LayoutInflater.from(context).inflate(R.layout.spiner_dialog_item, null);

        TextView textView = (TextView) convertView.findViewById(me.iwf.photopicker.R.id.text);
        textView.setBackgroundResource(R.drawable.form_dispose_listview_item_selecter);
        textView.setText(items.get(position));
        if (selectedPosition == position) {
            textView.setTextColor(context.getResources().getColor(R.color.text_checked_color));
        }

        return convertView;
    }

    /**
     * This does not refresh the list; the new highlight appears on the next getView calls.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public void setSource(Object source) {
        this.source = source;

        if (source != null) {
            ArrayList<Object> objects = (ArrayList<Object>) source;
            // Null entries add no text, and neither do entries whose name is null or empty.
            for (Object o : objects) {
                if (o == null) {
                    continue;
                }

                String itemName = null;
                // Every entry is cast to the type the flag selects, so the list must hold only
                // that type.
                if (useReferenceValues) {
                    ReferenceItem item = (ReferenceItem) o;
                    itemName = item.getValue();
                } else {
                    FormNodeToSubNode nodeToSubNode = (FormNodeToSubNode) o;
                    FormNodeItem nodeItem = nodeToSubNode.getFormNodeItem();
                    if (nodeItem != null) {
                        itemName = nodeItem.getName();
                    }
                }
                if (!TextUtils.isEmpty(itemName)) {
                    // Names are appended to whatever items already holds, so calling setSource
                    // twice adds them twice.
                    items.add(itemName);
                }
            }
        }

        notifyDataSetChanged();
    }

}
