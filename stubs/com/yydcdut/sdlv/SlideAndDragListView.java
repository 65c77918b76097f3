// Stand-in for yydcdut SlideAndDragListView: a ListView whose rows slide sideways to reveal Menu buttons; a button tap goes to the listener.
package com.yydcdut.sdlv;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class SlideAndDragListView extends ListView {

    public interface OnMenuItemClickListener {
        int onMenuItemClick(View v, int itemPosition, int buttonPosition, int direction);
    }

    private Menu menu;
    private OnMenuItemClickListener menuItemClickListener;
    private RowLayout touchedRow;
    private RowLayout openRow;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean sliding;

    public SlideAndDragListView(Context context) {
        super(context);
    }

    public SlideAndDragListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new RowAdapter(adapter));
    }

    private RowLayout rowAt(float x, float y) {
        int position = pointToPosition((int) x, (int) y);
        if (position == INVALID_POSITION) {
            return null;
        }
        View child = getChildAt(position - getFirstVisiblePosition());
        return child instanceof RowLayout ? (RowLayout) child : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (menu != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            sliding = false;
            touchedRow = rowAt(downX, downY);
            if (openRow != null && openRow != touchedRow) {
                openRow.slideTo(0);
                openRow = null;
            }
            startTranslation = touchedRow != null ? touchedRow.content.getTranslationX() : 0f;
        } else if (menu != null && event.getAction() == MotionEvent.ACTION_MOVE && touchedRow != null) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(dx) > Math.abs(dy)) {
                sliding = true;
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!sliding || touchedRow == null) {
            return super.onTouchEvent(event);
        }
        float translation = startTranslation + event.getX() - downX;
        translation = Math.max(-menu.width(MenuItem.DIRECTION_RIGHT), Math.min(translation, menu.width(MenuItem.DIRECTION_LEFT)));
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchedRow.content.setTranslationX(translation);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            float target = 0f;
            if (translation < -menu.width(MenuItem.DIRECTION_RIGHT) / 2f) {
                target = -menu.width(MenuItem.DIRECTION_RIGHT);
            } else if (translation > menu.width(MenuItem.DIRECTION_LEFT) / 2f) {
                target = menu.width(MenuItem.DIRECTION_LEFT);
            }
            touchedRow.slideTo(target);
            openRow = target == 0f ? null : touchedRow;
            sliding = false;
        }
        return true;
    }

    private class RowLayout extends FrameLayout {

        private final LinearLayout leftButtons;
        private final LinearLayout rightButtons;
        private View content;
        private int position;

        RowLayout(Context context) {
            super(context);
            leftButtons = new LinearLayout(context);
            rightButtons = new LinearLayout(context);
            addView(leftButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));
            addView(rightButtons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }

        void bind(View view, int position) {
            this.position = position;
            if (content != view) {
                if (content != null) {
                    removeView(content);
                }
                content = view;
                addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            content.setTranslationX(0f);
            leftButtons.removeAllViews();
            rightButtons.removeAllViews();
            if (menu == null) {
                return;
            }
            int[] counters = new int[2];
            for (final MenuItem item : menu.items) {
                final int side = item.direction == MenuItem.DIRECTION_RIGHT ? 1 : 0;
                final int buttonPosition = counters[side]++;
                TextView button = new TextView(getContext());
                button.setGravity(Gravity.CENTER);
                button.setText(item.text);
                button.setTextColor(item.textColor);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.textSize);
                button.setBackground(item.background);
                button.setOnClickListener(v -> {
                    if (menuItemClickListener != null && menuItemClickListener.onMenuItemClick(
                            content, RowLayout.this.position, buttonPosition, item.direction) == Menu.ITEM_SCROLL_BACK) {
                        slideTo(0f);
                        openRow = null;
                    }
                });
                (side == 1 ? rightButtons : leftButtons).addView(button,
                        new LinearLayout.LayoutParams(item.width, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        void slideTo(float translation) {
            content.animate().translationX(translation).setDuration(150).start();
        }
    }

    private class RowAdapter implements ListAdapter {

        private final ListAdapter adapter;

        RowAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            RowLayout row = convertView instanceof RowLayout ? (RowLayout) convertView : new RowLayout(getContext());
            row.bind(adapter.getView(position, row.content, row), position);
            return row;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
