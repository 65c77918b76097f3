package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryVO;

import com.renvetia.parksonline.R;

/**
 * Binds one type entry. The status of the IndustryVO decides selected or plain styling for the
 * background, indicator and name colour.
 */
public class IndustryRecordTypeItemBinding extends android.databinding.l {

    private static final android.databinding.l.b sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout typeLayout;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final View indicatorView;
    @NonNull
    private final TextView nameText;
    @Nullable
    private IndustryVO industry;
    private long dirtyFlags = -1;

    public IndustryRecordTypeItemBinding(@NonNull android.databinding.d bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // Indexes 0-3 are all data views, so every tag is cleared.
        final Object[] bindings = a(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.typeLayout = ((LinearLayout) bindings[1]);
        this.typeLayout.setTag(null);
        this.rootLayout = ((RelativeLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.indicatorView = ((View) bindings[2]);
        this.indicatorView.setTag(null);
        this.nameText = ((TextView) bindings[3]);
        this.nameText.setTag(null);
        a(root);
        c();
    }

    @NonNull
    public static IndustryRecordTypeItemBinding bind(@NonNull View view, @Nullable android.databinding.d component) {
        if (!"layout/yq_industry_record_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IndustryRecordTypeItemBinding(component, view);
    }

    @Override
    public void c() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        f();
    }

    @Override
    public boolean d() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts null. The entry is restyled on the next pass through bit 0.
     */
    public void setIndustry(@Nullable IndustryVO industry) {
        this.industry = industry;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        a(17);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String name = null;
        int status = 0;
        boolean statusJavaJava = false;
        int statusJavaJavaVisible = 0;
        int nameTextColor = 0;
        cn.renvetia.model.entity.industry.IndustryVO industry = this.industry;
        int typeLayoutColor = 0;
        if ((dirtyFlags & 3L) != 0) {
            // A null industry leaves status at 0, so the entry is drawn unselected with a null
            // name.
            if (industry != null) {
                name = industry.getNAME();
                status = industry.getStatus();
            }

            // status 1 marks the selected type
            statusJavaJava = status == 1;
            if ((dirtyFlags & 3L) != 0) {
                if (statusJavaJava) {
                    dirtyFlags |= 8;
                    dirtyFlags |= 32;
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 4;
                    dirtyFlags |= 16;
                    dirtyFlags |= 64;
                }
            }
            // Selected means indicator VISIBLE with yq_type_select_text and yq_type_select_bg.
            // Otherwise the indicator is GONE with yq_type_text and yq_type_bg. All three values
            // switch on the same test, so they never mix.
            statusJavaJavaVisible = statusJavaJava ? View.VISIBLE : View.GONE;
            nameTextColor = statusJavaJava ? a(this.nameText, R.color.yq_type_select_text) : a(this.nameText, R.color.yq_type_text);
            typeLayoutColor = statusJavaJava ? a(this.typeLayout, R.color.yq_type_select_bg) : a(this.typeLayout, R.color.yq_type_bg);
        }
        if ((dirtyFlags & 3L) != 0) {
            android.databinding.a.d.a(this.typeLayout, android.databinding.a.a.a(typeLayoutColor));
            this.indicatorView.setVisibility(statusJavaJavaVisible);
            android.databinding.a.c.a(this.nameText, name);
            this.nameText.setTextColor(nameTextColor);
        }
    }
}
