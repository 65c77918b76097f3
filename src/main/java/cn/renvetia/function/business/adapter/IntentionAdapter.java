/*
 * Shows the apply name of each EnterpriseApplyUrlListResponse.ListBean in a single TextView per
 * row, reusing rows through a holder kept in the view's tag. The list is held by reference from
 * the constructor or setItems, and setItems also refreshes the view.
 */
package cn.renvetia.function.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.renvetia.model.protocol.business.EnterpriseApplyUrlListResponse;

import com.renvetia.parksonline.R;

import java.util.ArrayList;

public class IntentionAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<EnterpriseApplyUrlListResponse.ListBean> items;

    /**
     * Takes a raw ArrayList; getView casts each element to ListBean when it reads the name, so an
     * element of another type throws there.
     */
    public IntentionAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;

    }


    @Override
    public int getCount() {
        // The list must be non-null, since its size is read directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the bean; callers who need the bean must read it from
        // the list.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        IntentionHolder holder = null;
        if (convertView == null) {
            holder = new IntentionHolder();
            // Inflated with no parent, so the layout's root layout attributes get no parent to
            // apply to.
            convertView = LayoutInflater.from(context).inflate(R.layout.yq_bus_intention_add_item, null);
            holder.label = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (IntentionHolder) convertView.getTag();
        }
        holder.label.setText(items.get(position).getApplyName());
        return convertView;
    }

    public void setItems(ArrayList items) {
        this.items = items;

        // Refreshes rows so the new list is shown.
        notifyDataSetChanged();
    }

    static class IntentionHolder {
        TextView label;
    }
}
