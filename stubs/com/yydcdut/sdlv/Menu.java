// Stand-in for yydcdut sdlv Menu: the buttons revealed when a row of a SlideAndDragListView is swiped.
package com.yydcdut.sdlv;

import java.util.ArrayList;
import java.util.List;

public class Menu {
    public static final int ITEM_SCROLL_BACK = 1;

    final List<MenuItem> items = new ArrayList<>();

    public Menu(boolean wannaOver, int menuViewType) {
    }

    public void addItem(MenuItem item) {
        items.add(item);
    }

    int width(int direction) {
        int width = 0;
        for (MenuItem item : items) {
            if (item.direction == direction) {
                width += item.width;
            }
        }
        return width;
    }
}
