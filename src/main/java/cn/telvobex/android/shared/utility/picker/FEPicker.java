/*
 * Bottom popup offering one wheel of strings, with a title, a confirm button and a reset button.
 * The constructor builds ContentView. It inflates the layout, fills the outer picker's wheel,
 * button and title fields, and then wires the listeners. setData shows the popup, loads the list
 * with the entry equal to the title preselected, and keeps the list for getSelectedItem. Scrolling
 * copies the chosen item into the title and forwards the change to wheelListener when it is set.
 * Confirm reports the selected string through pickListener, and reset reports an empty string.
 */
package cn.telvobex.android.shared.utility.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.shared.utility.AnimatedPopupWindow;
import cn.telvobex.feep.core.common.util.DensityUtils;

import com.kankan.wheel.widget.OnWheelChangedListener;
import com.kankan.wheel.widget.WheelView;
import com.kankan.wheel.widget.adapters.WheelViewAdapter;
import com.renvetia.parksonline.R;

import java.util.List;

/**
 * 通用选择器
 */
public class FEPicker extends AnimatedPopupWindow {

    private WheelView wheelView;

    private Button sureButton;
    private Button resetButton;

    private TextView titleView;

    private final ContentView contentView;
    private final int contentWidth;
    private final int contentHeight;

    private OnWheelChangedListener wheelListener;

    public FEPicker(Context context) {
        super(context);

        // ContentView must be built first, because it assigns wheelView, the buttons and
        // titleView, which later calls rely on.
        contentView = new ContentView(context);

        setContentView(contentView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

        // The measured height becomes the popup's Y offset.
        int pos[] = measureView(contentView);
        contentWidth = pos[0];
        contentHeight = pos[1];
    }

    private List<String> items;

    public void setItems(List<String> items) {
        // With a null title, row 0 is preselected and the title text is cleared.
        setData(items, null);
    }

    public void setData(List<String> items, String title) {
        // The popup is shown before the wheel is filled, and the list is kept last so
        // getSelectedItem can map indices back to strings.
        show();
        contentView.setData(items, title);
        this.items = items;
    }

    @Override
    public int getYOffset() {
        return contentHeight;
    }

    public String getSelectedItem() {
        // Returns null when no list is stored or the index lies past its end. With an empty list
        // the adapter still shows five rows, so every index fails the check.
        int index = wheelView.getCurrentItem();

        String result = null;
        if (items != null && index < items.size())
            result = items.get(index);

        return result;
    }

    public void setCyclic(boolean cyclic) {
        // setData resets the wheel to non-cyclic, so this only lasts if it is called after
        // setData.
        wheelView.setCyclic(cyclic);
    }

    public interface OnPickListener {
        void onPicked(View view, String result);
    }

    public class ContentView extends LinearLayout {

        public ContentView(Context context) {
            super(context);
            // The order matters: initViews assigns the fields that showWheel and bindListeners
            // use.
            initViews(context);
            showWheel();
            bindListeners();
        }

        private void initViews(Context context) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.datepicker_view, null);

            titleView = (TextView) itemView
                    .findViewById(R.id.picker_title_tv);
            wheelView = (WheelView) itemView
                    .findViewById(R.id.picker_wheelview01);
            sureButton = (Button) itemView.findViewById(R.id.picker_sure_bnt);
            resetButton = (Button) itemView
                    .findViewById(R.id.picker_reset_bnt);

            this.addView(itemView, LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            // Adds 5dp of bottom padding below the inflated layout.
            setPadding(0, 0, 0, DensityUtils.dpToPx(5.0F));
        }

        private void showWheel() {
            wheelView.setVisibility(View.VISIBLE);
        }

        public void setData(List<String> items, String title) {

            // A null list leaves the wheel and the title as they were.
            if (items != null) {

                int size = items.size();
                int index = 0;

                // The loop keeps the last match, so a duplicated title selects its final
                // occurrence. A title not in the list leaves index 0.
                for (int i = 0; i < size; i++) {
                    String item = items.get(i);
                    if (title != null && title.equals(item))
                        index = i;
                }

                setupWheel(wheelView, new StringListAdapter(getContext(), items), index);
                titleView.setText(title);
            }
        }

        private void setupWheel(WheelView wheelView, WheelViewAdapter adapter, int index) {
            wheelView.setViewAdapter(adapter);
            wheelView.setCyclic(false);
            wheelView.setCurrentItem(index);
        }

        private final OnWheelChangedListener wheelChangedListener = new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // The cast relies on setupWheel always installing a StringListAdapter.
                StringListAdapter stringAdapter = (StringListAdapter) wheel.getViewAdapter();

                // Only the wheel with the layout's picker id is handled.
                switch (wheel.getId()) {
                    case R.id.picker_wheelview01:
                        // The title follows the selection as the wheel moves.
                        titleView.setText(stringAdapter.getItemText(newValue));

                        if (wheelListener != null)
                            wheelListener.onChanged(wheel, oldValue, newValue);
                        break;
                }
            }
        };

        private void bindListeners() {

            wheelView.addChangingListener(wheelChangedListener);

            sureButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Without a listener the clicks are ignored.
                    if (pickListener != null)
                        pickListener.onPicked(view, getSelectedItem());
                }
            });

            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reset reports an empty string instead of the wheel's current item.
                    if (pickListener != null)
                        pickListener.onPicked(view, "");
                }
            });
        }
    }

    /**
     * This is a public field, so it can be assigned directly as well as through setListener.
     */
    public OnPickListener pickListener;

    public void setListener(OnPickListener listener) {
        pickListener = listener;
    }
}
