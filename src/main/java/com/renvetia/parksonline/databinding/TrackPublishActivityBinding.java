/*
 * Holds references to the views of a track-publishing screen: stage and method fields, a
 * description editor, member list, photo picker, voice list, address row, attachment list and
 * toolbar icons. No variables are bound: setVariable rejects every id and executeBindings only
 * clears the dirty flags, so the code that owns this binding fills and reads the views itself.
 * Several views are reachable under two field names that hold the same object.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.takefile.TakeFileListView;

import com.renvetia.parksonline.R;

import me.iwf.photopicker.widget.MultiPickResultView;

public class TrackPublishActivityBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * All 18 views here are found by id into slots 1 to 18; slot 0 is the root, giving the 19
     * slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.add_wrap, 1);
        sViewsWithIds.put(R.id.track_stage, 2);
        sViewsWithIds.put(R.id.track_method, 3);
        sViewsWithIds.put(R.id.track_describe, 4);
        sViewsWithIds.put(R.id.per_wrap, 5);
        sViewsWithIds.put(R.id.pe_list, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
        sViewsWithIds.put(R.id.voice_list, 8);
        sViewsWithIds.put(R.id.dress_wrap, 9);
        sViewsWithIds.put(R.id.dress_des, 10);
        sViewsWithIds.put(R.id.take_file_list, 11);
        sViewsWithIds.put(R.id.icon_aite, 12);
        sViewsWithIds.put(R.id.icon_location, 13);
        sViewsWithIds.put(R.id.icon_voice, 14);
        sViewsWithIds.put(R.id.icon_file, 15);
        sViewsWithIds.put(R.id.icon_img, 16);
        sViewsWithIds.put(R.id.file_num, 17);
        sViewsWithIds.put(R.id.address_clear, 18);
    }

    @NonNull
    public final LinearLayout addWrap;
    @NonNull
    public final TextView dressDescription;
    public final TextView addressText;
    public final ImageView addressClear;
    @NonNull
    public final LinearLayout dressWrap;
    @NonNull
    public final TextView fileNum;
    @NonNull
    public final ImageView aiteIcon;
    @NonNull
    public final RelativeLayout fileIconWrap;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView locationIcon;
    @NonNull
    public final ImageView voiceIcon;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView peList;
    public final TextView memberText;
    @NonNull
    public final LinearLayout perWrap;
    public final LinearLayout memberLayout;
    @NonNull
    public final MultiPickResultView recyclerView;
    @NonNull
    public final TakeFileListView takeFileList;
    public final TakeFileListView fileView;
    @NonNull
    public final EditText trackDescribe;
    public final EditText trackContent;
    @NonNull
    public final TextView trackMethod;
    public final TextView trackType;
    @NonNull
    public final TextView trackStage;
    @NonNull
    public final NoScrollListView voiceList;

    /**
     * Only invalidateAll ever sets a bit here (0x2), since there is no variable to mark changed.
     */
    private long mDirtyFlags = -1L;

    public TrackPublishActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.addWrap = (LinearLayout) bindings[1];
        this.dressDescription = (TextView) bindings[10];
        // addressText is the very TextView in dressDescription, so text written through either
        // name shows in the same view.
        this.addressText = this.dressDescription;
        this.addressClear = (ImageView) bindings[18];
        this.dressWrap = (LinearLayout) bindings[9];
        this.fileNum = (TextView) bindings[17];
        this.aiteIcon = (ImageView) bindings[12];
        // Slot 15 comes from R.id.icon_file, so this cast needs that id to sit on a
        // RelativeLayout; otherwise construction throws ClassCastException.
        this.fileIconWrap = (RelativeLayout) bindings[15];
        this.imgIcon = (ImageView) bindings[16];
        this.locationIcon = (ImageView) bindings[13];
        this.voiceIcon = (ImageView) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; every other view here was found by id, not by a
        // binding tag.
        this.rootLayout.setTag(null);
        this.peList = (TextView) bindings[6];
        this.memberText = this.peList;
        this.perWrap = (LinearLayout) bindings[5];
        this.memberLayout = this.perWrap;
        this.recyclerView = (MultiPickResultView) bindings[7];
        this.takeFileList = (TakeFileListView) bindings[11];
        this.fileView = this.takeFileList;
        this.trackDescribe = (EditText) bindings[4];
        // trackContent and trackDescribe are one EditText, so input read through either name is
        // the same.
        this.trackContent = this.trackDescribe;
        this.trackMethod = (TextView) bindings[3];
        this.trackType = this.trackMethod;
        this.trackStage = (TextView) bindings[2];
        this.voiceList = (NoScrollListView) bindings[8];
        // Records this binding on the root view, then invalidateAll queues a pass that only resets
        // the flags.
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
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, a pass only resets the flags, which makes hasPendingBindings false
        // until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static TrackPublishActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        if ("layout/yq_bus_track_publish_activity_0".equals(view.getTag())) {
            return new TrackPublishActivityBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
