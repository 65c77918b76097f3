// Stand-in for kankan wheel WheelViewAdapter: item count and item views of a wheel.
package com.kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);
}
