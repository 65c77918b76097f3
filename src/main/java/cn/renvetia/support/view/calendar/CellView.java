/*
 * A TextView that carries extra drawable state values, added by addState without duplicates, and
 * merges them into its drawable state so state-based drawables can react to them. The list only
 * changes what the view reports when its drawable state is next rebuilt.
 */
package cn.renvetia.support.view.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

public class CellView extends TextView {

    private ArrayList<Integer> extraStates = new ArrayList<>();

    public CellView(Context context) {
        super(context);
    }

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ensureStates();
    }

    public CellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ensureStates();
    }

    /**
     * If the superclass constructor requests drawable state, that runs before field initializers,
     * while extraStates is still null.
     */
    private void ensureStates() {
        if (extraStates == null) {
            extraStates = new ArrayList<>();
        }
    }


    public void clearStates() {
        extraStates.clear();
    }

    public void addState(int state) {
        if (!extraStates.contains(state)) {
            extraStates.add(state);
        }
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        ensureStates();
        int[] ret;
        int count = extraStates.size();
        if (count > 0) {
            // Reserve room for the extra states before merging them in
            ret = super.onCreateDrawableState(extraSpace + count);

            // Copies the list into an int array, the form mergeDrawableStates takes.
            int stateCount = 0;
            int[] extras = new int[count];

            for (Integer i : extraStates) {
                extras[stateCount++] = i;
            }
            mergeDrawableStates(ret, extras);
        } else {
            ret = super.onCreateDrawableState(extraSpace);
        }
        return ret;
    }

}
