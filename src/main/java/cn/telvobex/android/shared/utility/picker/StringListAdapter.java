/*
 * Wheel adapter that shows a list of strings, one per row.
 */
package cn.telvobex.android.shared.utility.picker;

import android.content.Context;

import com.kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

import java.util.List;

/**
 * Adapter for string based wheel.
 */
public class StringListAdapter extends AbstractWheelTextAdapter {

    private List<String> items;

    // Default item count
    private final int defaultCount = 5;

    public StringListAdapter(Context context, List<String> items) {

        super(context);

        this.items = items;
    }

    @Override
    public int getItemsCount() {

        // A null or empty list still reports five rows, and each of those rows has null text.
        if (items == null || items.size() == 0)
            return defaultCount;

        return items.size();
    }

    @Override
    protected CharSequence getItemText(int index) {

        if (index >= 0 && index < getItemsCount()) {

            // This covers the five placeholder rows when there is no list behind them.
            if (items == null || items.size() <= index)
                return null;

            return items.get(index);
        }

        return null;
    }
}
