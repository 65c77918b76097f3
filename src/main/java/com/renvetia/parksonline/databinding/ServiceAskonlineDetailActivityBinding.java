/*
 * Exposes the views of a detail screen: the root RelativeLayout, a toolbar view, and a reply row
 * made of a LinearLayout, an EditText and a Button. All are located by resource id through
 * mapBindings. The binding has no variables, so setVariable refuses every id and executeBindings
 * only resets the dirty flag.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.renvetia.parksonline.R;

public class ServiceAskonlineDetailActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // reply_lyt, reply_edt and reply_btn take slots 2, 3 and 4 after the toolbar in slot 1.
        // The constructor's casts depend on this, e.g. slot 4 must hold a Button.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.yq_toolBar, 1);
        VIEWS_WITH_IDS.put(R.id.reply_lyt, 2);
        VIEWS_WITH_IDS.put(R.id.reply_edt, 3);
        VIEWS_WITH_IDS.put(R.id.reply_btn, 4);
    }

    @NonNull
    public final Button replyButton;
    @NonNull
    public final EditText replyEdit;
    @NonNull
    public final LinearLayout replyLayout;
    /**
     * Typed as a plain View and annotated nullable, unlike the other fields, so callers cast it
     * and must allow for null.
     */
    @Nullable
    public final View toolBar;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Starts as -1 so the binding reports pending work at once. invalidateAll narrows it to 1 and
     * executeBindings to 0.
     */
    private long mDirtyFlags = -1;

    public ServiceAskonlineDetailActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyButton = (Button) bindings[4];
        this.replyEdit = (EditText) bindings[3];
        this.replyLayout = (LinearLayout) bindings[2];
        this.toolBar = (View) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag under the lock. There is nothing else to apply, because no view in this
     * layout carries a bound expression.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Throws RuntimeException unless the view's tag is
     * "layout/yq_service_askonline_detail_activity_0". A null tag fails the same way.
     */
    @NonNull
    public static ServiceAskonlineDetailActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_service_askonline_detail_activity_0".equals(view.getTag())) {
            return new ServiceAskonlineDetailActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
