/*
 * Binds one file row. setItem() stores a FileItem and marks bit 1 dirty, and executeBindings()
 * fills the title, size text, file-type icon and image preview from it. Whether the item's path is
 * an image file decides which of the two image views is visible. mDirtyFlags is shared by
 * setItem(), invalidateAll() and executeBindings() under the object lock, and the constructor's
 * invalidateAll() forces a first pass even with no item set. container and delButton are exposed
 * for callers and are not touched by the binding pass.
 */
package com.renvetia.parksonline.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.support.binding.ImageBindings;
import cn.renvetia.support.util.FileUtils;
import cn.renvetia.support.view.takefile.TakeFileAdapter.FileItem;

import com.renvetia.parksonline.R;

public class TakeFileItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @Nullable
    private FileItem mItem;
    @NonNull
    public final TextView delButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView thumbImage;
    @NonNull
    public final ImageView typeIcon;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final TextView subtitleText;
    /**
     * Bit 1 is set by setItem and bit 2 by invalidateAll(). executeBindings() rebinds when either is set (mask 3).
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIndex = new SparseIntArray();

    static {
        // container and del_btn are found by id into slots 5 and 6; slots 1 to 4 come from binding
        // tags, which the constructor clears.
        viewsIndex.put(R.id.container, 5);
        viewsIndex.put(R.id.del_btn, 6);
    }

    public TakeFileItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 4 are tagged views, and 5 and 6 are found by id.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsIndex);
        this.container = (RelativeLayout) bindings[5];
        this.delButton = (TextView) bindings[6];
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.thumbImage = (ImageView) bindings[1];
        this.thumbImage.setTag(null);
        this.typeIcon = (ImageView) bindings[2];
        this.typeIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[4];
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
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
        // Id 18 is the item variable, matching notifyPropertyChanged(18) in setItem(); any other
        // id returns false.
        if (variableId == 18) {
            setItem((FileItem) variable);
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
     * The item is stored before bit 1 is set, so the rebind that requestRebind() schedules reads
     * this item.
     */
    public void setItem(@Nullable FileItem Item) {
        this.mItem = Item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under one lock keeps a flag set during the pass from being
            // lost; it schedules another pass instead.
            this.mDirtyFlags = 0;
        }
        String javaLangObjectmItemgetSizeStr = null;
        String javaLangObjectmItemgetName = null;
        FileItem javaLangObjectmItem = this.mItem;
        String javaLangObjectmItemgetLocalPath = null;
        int thumbImageVisibility;
        Drawable fileIcon;
        int typeIconVisibility;
        // Mask 3 is bit 1 (item set) or bit 2 (invalidateAll()); when neither is set, no view is
        // written.
        if ((dirtyFlags & 3) != 0) {
            // With a null item, name, path and size stay null, and the FileUtils calls below still
            // receive those nulls.
            if (javaLangObjectmItem != null) {
                javaLangObjectmItemgetSizeStr = javaLangObjectmItem.getSize();
                javaLangObjectmItemgetName = javaLangObjectmItem.getName();
                javaLangObjectmItemgetLocalPath = javaLangObjectmItem.getPath();
            }
            // The icon is derived from the name, but the image test below uses the path.
            fileIcon = FileUtils.getFileIcon(javaLangObjectmItemgetName);
            boolean isImageFile = FileUtils.isImageFile(javaLangObjectmItemgetLocalPath);
            if ((dirtyFlags & 3) != 0) {
                if (isImageFile) {
                    // Records the chosen branch in higher bits; later checks test only mask 3, so
                    // these bits do not change which views are written.
                    dirtyFlags = dirtyFlags | 8 | 32;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16;
                }
            }
            // Image files are previewed in typeIcon; other files show their file icon
            thumbImageVisibility = isImageFile ? View.GONE : View.VISIBLE;
            // Worked example: an image path gives thumbImage GONE and typeIcon VISIBLE, and any
            // other path gives the reverse, so exactly one of the two is visible after a pass.
            typeIconVisibility = isImageFile ? View.VISIBLE : View.GONE;
        } else {
            // 0 equals View.VISIBLE, but these defaults are never applied, because the write block
            // below has the same mask-3 guard.
            thumbImageVisibility = 0;
            javaLangObjectmItemgetName = null;
            javaLangObjectmItemgetLocalPath = null;
            fileIcon = null;
            javaLangObjectmItemgetSizeStr = null;
            typeIconVisibility = 0;
        }
        if ((3 & dirtyFlags) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangObjectmItemgetName);
            // thumbImage receives the file-type icon drawable, not the picture itself.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.thumbImage, fileIcon);
            this.thumbImage.setVisibility(thumbImageVisibility);
            this.typeIcon.setVisibility(typeIconVisibility);
            // loadImage runs on every pass, including when typeIcon is GONE for a non-image file.
            ImageBindings.loadImage(this.typeIcon, javaLangObjectmItemgetLocalPath);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, javaLangObjectmItemgetSizeStr);
        }
    }

    @NonNull
    public static TakeFileItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted; any other tag throws.
        if ("layout/yq_com_gallery_take_file_item_0".equals(view.getTag())) {
            return new TakeFileItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
