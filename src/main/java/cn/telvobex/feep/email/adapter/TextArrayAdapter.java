package cn.telvobex.feep.email.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> the type of the items in the list
 */
public class TextArrayAdapter<T> extends BaseAdapter implements Filterable {
    /**
     * Lock used by the filter (see {@link #getFilter()}) to make a synchronized
     * copy of the original list of data.
     */
    private final Object lock = new Object();

    /**
     * The object used to inflate and create views.
     */
    private LayoutInflater inflater;

    /**
     * A copy of the original list of data. This field is set only when the filter
     * is accessed for the first time.
     */
    private ArrayList<T> originalItems;

    /**
     * The layout resource used for drop down views.
     */
    private int dropDownResId;

    /**
     * The mutable list of objects in this adapter.
     */
    private List<T> items;

    /**
     * The layout resource used for new views.
     */
    private int layoutResId;

    /**
     * Optional id of the TextView within the layout; 0 means the whole view is the TextView.
     */
    private int fieldId = 0;
    /**
     * The filter used to filter the content of this adapter.
     */
    private ItemFilter filter;
    /**
     * The application context
     */
    private Context context;
    private boolean dataChanged = true;

    /**
     * Uses the same layout for normal and drop-down views. fieldId is 0, so that layout's root
     * must be a TextView.
     */
    public TextArrayAdapter(Context context, int viewResId, List<T> list) {
        initialize(context, viewResId, 0, list);
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        dataChanged = true;
    }


    private void initialize(Context context, int viewResId, int fieldId,
                            List<T> list) {
        this.context = context;
        this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.dropDownResId = viewResId;
        this.layoutResId = viewResId;
        // Holds the caller's list by reference until the first filter result replaces it.
        this.items = list;
        this.fieldId = fieldId;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, layoutResId);
    }

    /**
     * A recycled view is reused as is. If the view found is not a TextView, an
     * IllegalStateException is thrown.
     */
    private View createItemView(int position, View convertView, ViewGroup parent, int resource) {
        final View view;

        if (convertView == null) {
            view = inflater.inflate(resource, parent, false);
        } else {
            view = convertView;
        }

        TextView text;

        try {
            if (fieldId == 0) {
                // If no custom field is assigned, assume the whole view is a
                // TextView
                text = (TextView) view;
            } else {
                // Otherwise, find the TextView field within the view
                text = (TextView) view.findViewById(fieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter",
                    "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView",
                    e);
        }
        T item = getItem(position);
        if (item instanceof CharSequence) {
            text.setText((CharSequence) item);
        } else {
            // The item must be non-null. Items that are not CharSequence are shown via toString().
            text.setText(item.toString());
        }

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent, dropDownResId);
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ItemFilter();
        }

        return filter;
    }

    /**
     * Keeps the items whose lower-cased text, or one of its space-separated
     * words, contains the lower-cased constraint.
     */
    private class ItemFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            FilterResults results = new FilterResults();

            // The snapshot is taken on the first filtering only. Later changes to the caller's
            // list are not seen by the filter.
            if (originalItems == null) {
                synchronized (lock) {
                    originalItems = new ArrayList<>(items);
                }
            }

            // A null or empty constraint returns a full copy of the snapshot.
            if (constraint == null || constraint.length() == 0) {
                final ArrayList<T> list;
                synchronized (lock) {
                    list = new ArrayList<>(originalItems);
                }
                results.values = list;
                results.count = list.size();
            } else {
                // Lower-cased with the default locale and matched anywhere in the text, not only
                // at the start.
                final String prefix = constraint.toString().toLowerCase();
                final ArrayList<T> values;
                synchronized (lock) {
                    values = new ArrayList<>(originalItems);
                }

                final int count = values.size();

                final ArrayList<T> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final T value = values.get(i);
                    final String valueText = value.toString().toLowerCase();

                    if (valueText.contains(prefix)) {
                        newValues.add(value);
                    }
                    else{//以空格分隔的文字
                        final String[] words = valueText.split(" ");
                        for(String word : words){
                            if(word.contains(prefix)){
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }
                results.values = newValues;
                results.count = newValues.size();

            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // From here on, the adapter shows the filter's new list instead of the caller's. Zero
            // matches invalidates the view instead of refreshing it.
            items = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }

}
