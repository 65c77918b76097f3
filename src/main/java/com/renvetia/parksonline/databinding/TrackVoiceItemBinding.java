/*
 * Binds one FileInfo voice recording to a row that shows its duration, with the clear button
 * exposed for the owning code. setFileInfo, or setVariable with id 10, stores the file, sets bit
 * 0x1 and requests a rebind. executeBindings takes and clears the bits under the lock, wraps the
 * record time in a fixed prefix and a seconds suffix, and sets the result on the text view.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.collaboration.model.FileInfo;

import com.renvetia.parksonline.R;

public class TrackVoiceItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // clear_voice is found by id into slot 2; the record-time text is a tagged view in slot 1.
        sViewsWithIds.put(R.id.clear_voice, 2);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final ImageView clearVoice;
    @NonNull
    private final TextView recordTime;
    @Nullable
    private FileInfo fileInfo;

    // 0x1: fileInfo changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public TrackVoiceItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.clearVoice = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recordTime = (TextView) bindings[1];
        // Only tagged views and the root lose their tag; clearVoice keeps its own.
        this.recordTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 10 is accepted; other ids return false and a value that is not a FileInfo fails
        // the cast.
        if (variableId == 10) {
            setFileInfo((FileInfo) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setFileInfo(@Nullable FileInfo FileInfo) {
        // Stored before the bit is set, so the pass this call triggers reads the new file.
        this.fileInfo = FileInfo;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // recordTimeText first holds the raw time and is later overwritten with the full label.
        String recordTimeText = null;
        synchronized (this) {
            // Reading and zeroing under the lock keeps a concurrent setter's bit for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FileInfo fileInfo = this.fileInfo;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fileInfo leaves the time null, so the label shows the literal text null in
            // place of the number.
            if (fileInfo != null) {
                recordTimeText = fileInfo.getRecordItemTime();
            }

            // The prefix reads "Voice: total duration" and the suffix is the seconds unit, so a
            // record time of 15 becomes 语音：总时长15秒.
            String recordTimePrefix = "语音：总时长"
                    + recordTimeText;
            recordTimeText = recordTimePrefix
                    + "秒";


        }
        // Bit 0x1 or 0x2 rewrites the text; with neither set, the view keeps its current label.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.recordTime, recordTimeText);
        }
    }

    @NonNull
    public static TrackVoiceItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/yq_bus_track_voice_item_0".equals(view.getTag())) {
            return new TrackVoiceItemBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

}
