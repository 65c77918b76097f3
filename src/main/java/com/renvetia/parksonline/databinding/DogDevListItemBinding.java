/*
 * Binds one device row. setDevice() stores a DeviceBean and marks bit 1 dirty, and
 * executeBindings() turns the device's status, serial and display name into the door image, its
 * background, the name colour and two texts. mDirtyFlags is the shared state: setDevice(),
 * invalidateAll() and executeBindings() each write it under the object lock. The constructor's
 * invalidateAll() makes the first pass run before any device is set, with mDevice null.
 * setVariable() is the generic route into setDevice() by variable id.
 */
package com.renvetia.parksonline.databinding;

import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.function.watchdog.utils.DeviceBean;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

public class DogDevListItemBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final TextView nameText;
    @Nullable
    private DeviceBean mDevice;
    @NonNull
    public final ImageView doorImage;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final LinearLayout itemWrap;
    @NonNull
    private final TextView serialText;
    /**
     * Bit 1 is set by setDevice and bit 2 by invalidateAll(). executeBindings() rebinds when either is set (mask 3).
     */
    private long mDirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsIndex = new SparseIntArray();

    static {
        // Only item_wrap is found by id, into slot 4. Slots 1 to 3 hold views the layout marked
        // with binding tags, which is why the constructor clears those tags but not item_wrap's.
        viewsIndex.put(R.id.item_wrap, 4);
    }

    public DogDevListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 to 3 are the tagged views and 4 is item_wrap.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsIndex);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.doorImage = (ImageView) bindings[1];
        this.doorImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemWrap = (LinearLayout) bindings[4];
        this.serialText = (TextView) bindings[3];
        this.serialText.setTag(null);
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
        // Id 10 is this layout's device variable, the same id setDevice() passes to
        // notifyPropertyChanged(). Any other id returns false, so the caller knows nothing was
        // set.
        if (variableId == 10) {
            setDevice((DeviceBean) variable);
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
     * The field is assigned before the flag is set, so the rebind it schedules reads the new
     * device. notifyPropertyChanged(10) informs this binding's listeners, and requestRebind() then
     * schedules executeBindings().
     */
    public void setDevice(@Nullable DeviceBean Device) {
        this.mDevice = Device;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        String serialLabel = null;
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under one lock, so flags set after this point
            // schedule another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DeviceBean deviceBean = this.mDevice;
        Drawable doorDrawable;
        Drawable doorBackground;
        int nameColor;
        String showName;
        // Mask 3 covers bit 1 (device set) and bit 2 (invalidateAll()); when neither is set,
        // nothing is recomputed or applied.
        if ((dirtyFlags & 3) != 0) {
            String status;
            String readerSn;
            // A null device leaves status, serial and name null, so the name text is set to null.
            if (deviceBean != null) {
                status = deviceBean.getStatus();
                readerSn = deviceBean.getReaderSn();
                showName = deviceBean.getShowName();
            } else {
                readerSn = null;
                status = null;
                showName = null;
            }
            // Status "0" shows the device as unusable
            boolean isSame = StringUtils.isSame("0", status);
            serialLabel = "设备序列号：" + readerSn;
            if ((dirtyFlags & 3) != 0) {
                if (isSame) {
                    // Records the chosen branch in higher bits; the checks below still test only
                    // mask 3, so these bits do not change which views are written.
                    dirtyFlags = 128 | (dirtyFlags | 8 | 32);
                } else {
                    dirtyFlags = 64 | (dirtyFlags | 4 | 16);
                }
            }
            // Worked example: status "0" gives yq_dog_door_unusable, yq_black and yq_dog_img_bg;
            // status "1" gives yq_dog_door_usable, yq_primary and yq_dog_img_on_bg.
            doorDrawable = isSame ? getDrawableFromResource(this.doorImage, R.drawable.yq_dog_door_unusable) : getDrawableFromResource(this.doorImage, R.drawable.yq_dog_door_usable);
            nameColor = isSame ? getColorFromResource(this.nameText, R.color.yq_black) : getColorFromResource(this.nameText, R.color.yq_primary);
            doorBackground = isSame ? getDrawableFromResource(this.doorImage, R.drawable.yq_dog_img_bg) : getDrawableFromResource(this.doorImage, R.drawable.yq_dog_img_on_bg);
        } else {
            // These defaults are never applied, because the write block below has the same mask-3
            // guard that this else branch failed.
            nameColor = 0;
            showName = null;
            doorDrawable = null;
            doorBackground = null;
        }
        if ((dirtyFlags & 3) != 0) {
            this.nameText.setTextColor(nameColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, showName);
            // Background and image drawable are separate properties of the door view, so both the
            // status background and the status icon are set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.doorImage, doorBackground);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.doorImage, doorDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serialText, serialLabel);
        }
    }

    /**
     * Accepts only a view whose tag names this layout; any other tag throws before the constructor
     * casts slots.
     */
    @NonNull
    public static DogDevListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if ("layout/yq_dog_dev_list_item_0".equals(view.getTag())) {
            return new DogDevListItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
