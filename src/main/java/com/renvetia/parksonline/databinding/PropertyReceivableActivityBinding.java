/*
 * Binds the yearly receivable screen: a title built from a year string, and six value TextViews
 * filled from a list of strings. A FrameLayout and two ImageViews are only located and exposed as
 * fields. setYear and setValues each store their input, set their own dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock and recomputes only what is
 * flagged: the year bit drives the title, the values bit drives the six value texts, and the
 * invalidate-all bit drives both.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * 物业费 》 已收情况
 * <p>
 */

public class PropertyReceivableActivityBinding extends ViewDataBinding {

    @NonNull
    public static PropertyReceivableActivityBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or a view with no tag, throws a RuntimeException before
        // any cast is tried.
        if (!"layout/yq_property_receivable_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PropertyReceivableActivityBinding(bindingComponent, view);
    }

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The three ID-only views take slots 8 to 10. Slots 0 to 7 hold the root, the title and
        // the six value views found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.show_up_img, 8);
        sViewsWithIds.put(R.id.show_next_img, 9);
        sViewsWithIds.put(R.id.receiver_list, 10);
    }

    // views
    @NonNull
    public final FrameLayout receiverList;
    @NonNull
    public final ImageView imgShowNext;
    @NonNull
    public final ImageView imgShowUp;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView tvTitle;
    @NonNull
    private final TextView tvValue0;
    @NonNull
    private final TextView tvValue1;
    @NonNull
    private final TextView tvValue2;
    @NonNull
    private final TextView tvValue3;
    @NonNull
    private final TextView tvValue4;
    @NonNull
    private final TextView tvValue5;
    // variables
    @Nullable
    private List<String> values;
    @Nullable
    private String year;

    public PropertyReceivableActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eleven slots in total. Each cast below depends on this slot layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        this.tvValue0 = (TextView) bindings[2];
        this.tvValue0.setTag(null);
        this.tvValue1 = (TextView) bindings[3];
        this.tvValue1.setTag(null);
        this.tvValue2 = (TextView) bindings[4];
        this.tvValue2.setTag(null);
        this.tvValue3 = (TextView) bindings[5];
        this.tvValue3.setTag(null);
        this.tvValue4 = (TextView) bindings[6];
        this.tvValue4.setTag(null);
        this.tvValue5 = (TextView) bindings[7];
        this.tvValue5.setTag(null);
        this.receiverList = (FrameLayout) bindings[10];
        this.imgShowNext = (ImageView) bindings[9];
        this.imgShowUp = (ImageView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means invalidate-all, above the year bit 0x1 and the values bit 0x2.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // ID 11 selects the values list and ID 20 selects the year. The list cast does not check
        // element types, so a non-string element only fails with ClassCastException when it is
        // read into a String.
        if (variableId == 11) {
            setValues((List<String>) variable);
        } else if (variableId == 20) {
            setYear((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets only bit 0x2. A later executeBindings therefore leaves the title untouched unless the
     * year also changed or everything was invalidated.
     */
    public void setValues(@Nullable List<String> values) {
        this.values = values;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Sets bit 0x1 for the year and leaves the list bit untouched.
     */
    public void setYear(@Nullable String year) {
        this.year = year;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a setter that runs mid-bind sets a fresh
            // bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<String> values = this.values;
        java.lang.String titleText = null;
        java.lang.String year = this.year;
        java.lang.String valuesGet2 = null;
        java.lang.String valuesGet4 = null;
        java.lang.String valuesGet5 = null;
        java.lang.String valuesGet1 = null;
        java.lang.String valuesGet0 = null;
        java.lang.String valuesGet3 = null;

        // Mask 0x6 covers the values bit and invalidate-all. getFromList returns null for an index
        // past the end, so a list of four strings fills tvValue0 to tvValue3 and leaves the last
        // two null. When values is null the reads are skipped, and all six views are still written
        // with null below.
        if ((dirtyFlags & 0x6L) != 0 && values != null) {



                // read values[2]
                valuesGet2 = getFromList(values, 2);
                // read values[4]
                valuesGet4 = getFromList(values, 4);
                // read values[5]
                valuesGet5 = getFromList(values, 5);
                // read values[1]
                valuesGet1 = getFromList(values, 1);
                // read values[0]
                valuesGet0 = getFromList(values, 0);
                // read values[3]
                valuesGet3 = getFromList(values, 3);
        }
        // Mask 0x5 covers the year bit and invalidate-all. A null year is joined as the text
        // "null" ahead of the fixed suffix.
        if ((dirtyFlags & 0x5L) != 0) {

                titleText = year + "年物业应收情况";
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, titleText);
        }
        // Uses the same 0x6 mask as the reads, so the views are written exactly when their values
        // were recomputed. Otherwise the views keep their old text.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.tvValue0, valuesGet0);
            TextViewBindingAdapter.setText(this.tvValue1, valuesGet1);
            TextViewBindingAdapter.setText(this.tvValue2, valuesGet2);
            TextViewBindingAdapter.setText(this.tvValue3, valuesGet3);
            TextViewBindingAdapter.setText(this.tvValue4, valuesGet4);
            TextViewBindingAdapter.setText(this.tvValue5, valuesGet5);
        }
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
