/*
 * Holds the news center layout's segment view, content frame and inner linear layout, mapped once
 * from the inflated root. It binds no variables, so the only state is a flag that a rebind pass
 * clears.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.renvetia.support.view.SegmentView;

import com.renvetia.parksonline.R;

public class ServiceNewsCenterActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The three id-only views take slots 1 to 3 and the root takes slot 0, which gives the
        // array size of 4 used below.
        sViewsWithIds.put(R.id.toolBarSegmentView, 1);
        sViewsWithIds.put(R.id.linearLayout2, 2);
        sViewsWithIds.put(R.id.content_list_wrap, 3);
    }

    @NonNull
    public final FrameLayout contentListWrap;

    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    private final LinearLayout rootLayout;

    @NonNull
    public final SegmentView toolBarSegmentView;
    /**
     * Not assigned separately: the constructor points it at the same SegmentView object as
     * toolBarSegmentView.
     */
    public final SegmentView segmentView;

    private long dirtyFlags = -1L;

    public ServiceNewsCenterActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentListWrap = (FrameLayout) bindings[3];
        this.linearLayout2 = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolBarSegmentView = (SegmentView) bindings[1];
        this.segmentView = this.toolBarSegmentView;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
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
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // There is nothing to bind; the pass only clears the flag so hasPendingBindings reports
        // false afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @NonNull
    public static ServiceNewsCenterActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        final Object tag = view.getTag();
        // The root must carry this exact layout tag; any other tag, including null, throws a
        // RuntimeException before any view is mapped.
        if (!"layout/yq_service_news_center_activity_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new ServiceNewsCenterActivityBinding(bindingComponent, view);
    }
}
