package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.renvetia.parksonline.R;

/**
 * Binding for a layout whose only looked-up view is the RecyclerView. It has no variables, so bit
 * 1 is never set and b() has nothing to apply.
 */
public class EnterpriseBaseBinding extends android.databinding.l {
    private static final android.databinding.l.b sIncludes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.baselist, 1);
    }

    @NonNull
    public final RecyclerView baseList;
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * All bits are set until b() runs, so d() returns true right after construction.
     */
    private long dirtyFlags = -1L;

    public EnterpriseBaseBinding(@NonNull android.databinding.d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.baseList = (RecyclerView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    // Marks every binding dirty and schedules a rebind.
    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        f();
    }

    // Reports whether bindings are still waiting to be applied.
    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No bound values; only clears the dirty flags.
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static EnterpriseBaseBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        // Any tag other than this layout name throws, and the view is not bound.
        if (!"layout/yq_industry_enterprise_base_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EnterpriseBaseBinding(bindingComponent, view);
    }
}
