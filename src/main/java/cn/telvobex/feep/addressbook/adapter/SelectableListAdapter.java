/*
 * Base for ListView adapters that show a list with one selected item. It holds the items and the
 * selection and answers count, item and id. It also offers CheckableHolder for rows with a check
 * icon and a name. Subclasses supply getView and decide how an item matches selectedItem.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.common.util.MiscUtils;

import com.renvetia.parksonline.R;

import java.util.List;

public abstract class SelectableListAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected T selectedItem;

    /**
     * Neither setter notifies the ListView; callers refresh after changing items or selection.
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
    }

    @Override
    public int getCount() {
        return MiscUtils.isCollectionEmpty(items) ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for a null or empty list; otherwise i must be a valid index.
        return MiscUtils.isCollectionEmpty(items) ? null : items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the row index.
        return i;
    }

    /**
     * Looks up ivPositionCheck and tvPositionName, so it fits only layouts that contain both ids.
     */
    public class CheckableHolder {

        public ImageView checkIcon;
        public TextView nameText;

        public CheckableHolder(View root) {
            checkIcon = (ImageView) root.findViewById(R.id.ivPositionCheck);
            nameText = (TextView) root.findViewById(R.id.tvPositionName);
        }

    }

}
