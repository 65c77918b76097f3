/*
 * Shows one analysis entry as five texts: the title with " : " appended, the totals, and the undo,
 * doing and done values. setListItem() stores the entry and sets bit 0x1, and invalidateAll() sets
 * bit 0x2. executeBindings() copies and clears the flags under the lock, reads the entry once if
 * either bit was set, and writes all five views. bind() accepts only a view carrying this layout's
 * tag.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ServiceAnalyseListItemBinding extends android.databinding.ViewDataBinding {

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final android.widget.TextView totalsText;
    @NonNull
    private final android.widget.TextView undoText;
    @NonNull
    private final android.widget.TextView doingText;
    @NonNull
    private final android.widget.TextView doneText;

    // variables
    @Nullable
    private cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse.ListBean listItem;

    /**
     * Starts with all bits set, and the constructor's invalidateAll() call cuts this to 0x2.
     */
    private long dirtyFlags = -1;
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public ServiceAnalyseListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six tagged slots and no id map: slot 0 is the root, and slots 1 to 5 are the texts in
        // the order title, totals, undo, doing, done.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.totalsText = (android.widget.TextView) bindings[2];
        this.totalsText.setTag(null);
        this.undoText = (android.widget.TextView) bindings[3];
        this.undoText.setTag(null);
        this.doingText = (android.widget.TextView) bindings[4];
        this.doingText.setTag(null);
        this.doneText = (android.widget.TextView) bindings[5];
        this.doneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
        // 10 is the only variable id handled. Any other id returns false.
        if (variableId == 10) {
            setListItem((cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void setListItem(@Nullable cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse.ListBean listItem) {
        this.listItem = listItem;
        synchronized (this) {
            // Set after listItem is assigned, so a pass that sees this bit reads the new item.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together under the lock, so a setter that runs during this
        // pass marks its bit again for a later pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // field declarations
        java.lang.String titleJavaLangStringStringResourceColonBarSpace = null;
        java.lang.String doing = null;
        java.lang.String undo = null;
        java.lang.String done = null;
        java.lang.String totals = null;
        cn.renvetia.model.protocol.servicecenter.ServiceAnalyseResponse.ListBean listItem = this.listItem;
        java.lang.String title = null;
        // dirty flag calculations

        if ((dirtyFlags & 0x3L) != 0) {
            // Every getter is skipped for a null item, which leaves all five values null.
            if (listItem != null) {
                // read listItem.doing
                doing = listItem.getDoing();
                // read listItem.undo
                undo = listItem.getUndo();
                // read listItem.title
                title = listItem.getTitle();
                // read listItem.totals
                totals = listItem.getTotals();
                // read listItem.done
                done = listItem.getDone();
            }

            // read listItem.title + " : "
            titleJavaLangStringStringResourceColonBarSpace = (title) + (" : ");
        }

        // batch executions
        if ((dirtyFlags & 0x3L) != 0) {
            // The label is the title plus " : ", so "abc" becomes "abc : ". With no item or a null
            // title, Java concatenation gives "null : ".
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleJavaLangStringStringResourceColonBarSpace);
            // The other four values go to setText unchanged, null included.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalsText, totals);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.undoText, undo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doingText, doing);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.doneText, done);
        }
    }
    @NonNull
    public static ServiceAnalyseListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or another layout's tag throws a RuntimeException with the tag in the
        // message.
        if (!"layout/yq_service_analyse_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ServiceAnalyseListItemBinding(bindingComponent, view);
    }

}
