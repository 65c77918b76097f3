/*
 * Shows a ListView or Spinner-style list of business types, with each row's label taken from
 * getSI02 on the item. Rows are recycled through a tagged holder that keeps the label TextView.
 * setItems swaps the list and refreshes the view.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessTypeVO;

import com.renvetia.parksonline.R;

import java.util.ArrayList;

public class IntentionAdapter2 extends BaseAdapter {

    private Context context;
    /**
     * Filled from a raw ArrayList, so nothing checks the element type when it is set. A
     * non-BusinessTypeVO element fails with a ClassCastException only once getView reads it.
     */
    private ArrayList<BusinessTypeVO> items;

    public IntentionAdapter2(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {

        // The list must be non-null before the adapter is attached.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the element stored there.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IntentionViewHolder holder = null;

        // Inflates a fresh row only when there is none to recycle, and caches its label view in
        // the tag.
        if (convertView == null) {
            holder = new IntentionViewHolder();
            convertView = LayoutInflater.from(
                    context).inflate(R.layout.yq_bus_intention_add_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (IntentionViewHolder) convertView.getTag();
        }

        holder.label.setText(this.items.get(position).getSI02());

        return convertView;
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, so the widget redraws with the new items.
     */
    public void setItems(ArrayList items) {
        this.items = items;
        notifyDataSetChanged();
    }


    static class IntentionViewHolder {

        TextView label;

    }
}
