/*
 * Binds one list row to an IndustryEnterpriseItemVO, showing its title and content in two text
 * views. The constructor finds the row's views once and schedules a first bind. After that,
 * setItem stores the item, marks it dirty and asks for a rebind, and executeBindings later copies
 * the title and content into the views. The setter and executeBindings share a single dirtyFlags
 * word, guarded by the instance lock, which carries the pending work between them. bind accepts
 * only a view whose tag names the expected layout.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryEnterpriseItemVO;

import com.renvetia.parksonline.R;

public class BaseListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The content layout has no binding expression, so it is found by its view id and placed
        // in slot 3 of the mapped bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 3);
    }

    /**
     * Bit 0x1 means the item changed and 0x2 means a full refresh. The starting value -1 sets
     * every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private IndustryEnterpriseItemVO item;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    private final RelativeLayout rootLayout;


    @NonNull
    private final TextView titleView;

    @NonNull
    private final TextView contentView;

    public BaseListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills a four-slot array. Slots 0 to 2 hold the root, title and content views, found by
        // their binding tags, and slot 3 holds the content layout, found by id; the casts below
        // depend on this slot order.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[3];
        this.rootLayout = (RelativeLayout) bindings[0];
        // The tag was only needed to locate the view during mapping, so it is cleared now that the
        // view is held in a field.
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.contentView = (TextView) bindings[2];
        this.contentView.setTag(null);
        setRootTag(root);
        // Forces a first bind, so the text views are written even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 10 is handled. Any other id returns false so the caller can tell the
        // value was not taken, and a wrong object type for id 10 fails at the cast.
        if (variableId == 10) {
            setItem((IndustryEnterpriseItemVO) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setItem(@Nullable IndustryEnterpriseItemVO Item) {
        this.item = Item;
        synchronized (this) {
            // Uses OR so that a pending full-refresh bit survives alongside the item bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter running during the bind then leaves
        // its bit for the next pass instead of having it wiped after use.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemContent = null;
        IndustryEnterpriseItemVO item = this.item;

        // Example: after construction followed by setItem, the flags are 0x2 | 0x1 = 0x3, and 0x3
        // & 0x3 is non-zero, so both texts are read and written. A null item leaves both strings
        // null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (item != null) {
                // read item.title
                itemTitle = item.getTitle();
                // read item.content
                itemContent = item.getContent();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
            TextViewBindingAdapter.setText(this.contentView, itemContent);
        }
    }

    @NonNull
    public static BaseListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from the matching layout, which stops the index-based
        // casts in the constructor from running on a different view tree.
        if (!"layout/yq_industry_base_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BaseListItemBinding(bindingComponent, view);
    }
}
