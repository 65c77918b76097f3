/*
 * Provides a two-option toggle between a person label on the left and a position label on the
 * right. personSelected is the one state shared by the click handlers, setValue and the coloring.
 * Tapping the unselected label flips it, reports it to OnBoxClickListener (true means person),
 * then recolors. setValue changes state and colors without notifying anyone.
 */
package cn.telvobex.feep.collaboration.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feep.core.R;

/**
 * 人员和岗位的切换控件
 */

public class PersonPositionSwitcher extends RelativeLayout {

    private final RelativeLayout.LayoutParams personParams;
    private final RelativeLayout.LayoutParams positionParams;
    private final TextView personView;
    private final TextView positionView;
    /**
     * Holds the horizontal padding applied in the constructor; the one-argument setPadding only
     * stores a new value and does not re-pad the view.
     */
    private int paddingPx = 0;

    private boolean personSelected = true;

    private OnBoxClickListener boxClickListener;

    public PersonPositionSwitcher(Context context) {
        this(context, null);
    }

    public PersonPositionSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        paddingPx = (int) this.getResources().getDimension(R.dimen.mdp_4);
        this.setBackgroundResource(com.renvetia.parksonline.R.color.list_item_time_color);
        // The right padding is 2px wider than the left.
        this.setPadding(paddingPx, 0, paddingPx + 2, 0);

        personView = new TextView(context);
        positionView = new TextView(context);
        personView.setText(this.getResources().getString(com.renvetia.parksonline.R.string.flow_person));
        positionView.setText(this.getResources().getString(com.renvetia.parksonline.R.string.flow_position));
        // personSelected starts true, so the person label first shows in the selected color.
        updateColors(personSelected);

        personParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        positionParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        personParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        personParams.addRule(RelativeLayout.CENTER_VERTICAL);
        personParams.leftMargin = (int) this.getResources().getDimension(R.dimen.mdp_10);
        positionParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        positionParams.addRule(RelativeLayout.CENTER_VERTICAL);
        positionParams.rightMargin = (int) this.getResources().getDimension(R.dimen.mdp_10);

        addView(personView, personParams);
        addView(positionView, positionParams);

        // The check stops repeated taps on the already selected label from notifying the listener
        // again.
        personView.setOnClickListener(v -> {
            if (!personSelected) {
                personSelected = true;
                dispatchSelection(v, personSelected);
                updateColors(personSelected);
            }
        });

        positionView.setOnClickListener(v -> {
            if (personSelected) {
                personSelected = false;
                // The listener runs before recoloring, so during the callback getValue is already
                // updated while the old colors are still shown.
                dispatchSelection(v, personSelected);
                updateColors(personSelected);
            }
        });
    }

    /**
     * Reapplies the colors for the current state on every window focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        updateColors(personSelected);
        super.onWindowFocusChanged(hasWindowFocus);
    }

    /**
     * isLeft true gives person the workflow_textview color and position all_background_color;
     * false swaps the two.
     */
    private void updateColors(boolean isLeft) {
        if (isLeft) {
            personView.setTextColor(this.getResources().getColor(com.renvetia.parksonline.R.color.workflow_textview));
            positionView.setTextColor(this.getResources().getColor(com.hyphenate.chatui.R.color.all_background_color));
        } else {

            personView.setTextColor(this.getResources().getColor(com.hyphenate.chatui.R.color.all_background_color));
            positionView.setTextColor(this.getResources().getColor(com.renvetia.parksonline.R.color.workflow_textview));
        }
    }

    public void setOnBoxClickListener(OnBoxClickListener l) {
        this.boxClickListener = l;
    }

    /**
     * The clicked view is dropped; the listener only receives the new state.
     */
    private void dispatchSelection(View v, boolean isLeft) {
        if (null != boxClickListener) {
            boxClickListener.onBoxClick(isLeft);
        }
    }

    public void setTextSize(float textSize) {
        personView.setTextSize(textSize);
        positionView.setTextSize(textSize);
    }

    public int getPadding() {
        return this.paddingPx;
    }

    /**
     * One-argument overload, separate from View.setPadding(int, int, int, int); it only changes
     * what getPadding returns.
     */
    public void setPadding(int padding) {
        this.paddingPx = padding;
    }

    public boolean getValue() {
        return personSelected;
    }

    /**
     * Recolors from the argument, then stores it; no listener call, so programmatic changes stay
     * silent.
     */
    public void setValue(boolean isLeft) {
        updateColors(isLeft);
        this.personSelected = isLeft;
    }

    /**
     * Passed to both labels so that setClickable(false) stops taps from switching the selection.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        personView.setClickable(clickable);
        positionView.setClickable(clickable);
    }

    public interface OnBoxClickListener {
        void onBoxClick(boolean isLeft);
    }

}
