/*
 * Abstract binding base holding a left and a right FrameLayout container, which subclasses pass in
 * after mapping their layout. It adds no variables and no binding logic.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;

public abstract class TypeDateBaseBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftLayout;
    @NonNull
    public final FrameLayout rightLayout;

    protected TypeDateBaseBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, FrameLayout leftLayout, FrameLayout rightLayout) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
    }
}
