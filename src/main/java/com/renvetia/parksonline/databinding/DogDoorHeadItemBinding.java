package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

/**
 * Binds a layout holding a single ImageView as its root. There are no variables, so b() only
 * clears the flag.
 */
public class DogDoorHeadItemBinding extends android.databinding.l {
    @NonNull
    private final ImageView doorHeadImage;
    private long mDirtyFlags = -1;
    @Nullable
    private static final android.databinding.l.b includes = null;
    @Nullable
    private static final SparseIntArray viewsIndex = null;

    public DogDoorHeadItemBinding(@NonNull android.databinding.d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, holds the root image.
        Object[] bindings = a(bindingComponent, root, 1, includes, viewsIndex);
        this.doorHeadImage = (ImageView) bindings[0];
        // Clearing the tag removes the layout marker, so bind() on this view a second time throws.
        this.doorHeadImage.setTag(null);
        a(root);
        c();
    }

    @Override
    public void c() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static DogDoorHeadItemBinding bind(@NonNull View view, @Nullable android.databinding.d bindingComponent) {
        // Any tag other than this layout's marker, null included, throws a RuntimeException.
        if ("layout/yq_dog_door_head_item_0".equals(view.getTag())) {
            return new DogDoorHeadItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
