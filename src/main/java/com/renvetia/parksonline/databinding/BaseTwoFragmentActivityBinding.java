package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Exposes the typeList and dataList frames. There are no variables, so b() only clears the flags.
 */
public class BaseTwoFragmentActivityBinding extends android.databinding.l {

    private static final android.databinding.l.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout dataList;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout typeList;
    /**
     * -1 keeps d() true until the first b() runs.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // typeList is slot 1 and dataList is slot 2, so the array length is 3. Both keep their
        // tags. Only the root is cleared.
        sViewsWithIds.put(com.renvetia.parksonline.R.id.type_list, 1);
        sViewsWithIds.put(com.renvetia.parksonline.R.id.data_list, 2);
    }

    public BaseTwoFragmentActivityBinding(@NonNull android.databinding.d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.dataList = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.typeList = (FrameLayout) bindings[1];
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized (this) {
            // Bit 0x1 is the only flag. Nothing reads it except d().
            mDirtyFlags = 0x1L;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BaseTwoFragmentActivityBinding bind(@NonNull View view
                                                      , @Nullable android.databinding.d bindingComponent) {
        if ("layout/yq_base_two_fragment_activity_0".equals(view.getTag())) {
            return new BaseTwoFragmentActivityBinding(bindingComponent, view);
        }
        // A null or different tag fails equals and ends here.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
