/*
 * Declares the typed view references of the enterprise detail layout and the
 * IndustryEnterpriseBaseVO variable, and leaves the binding work to a subclass. A subclass
 * resolves the views, passes them all into the protected constructor, and implements
 * setIndustryEnterpriseBase together with executeBindings(). EnterpriseDetailBindingImpl does this
 * by reading the views out of a bindings array. Every view field is final and assigned once in the
 * constructor, so the references cannot change after construction.
 */
package com.renvetia.parksonline.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

/**
 * Dirty tracking, rebind scheduling and observer notification come from the library's
 * ViewDataBinding; this class adds only the view fields and the setter contract.
 */
public abstract class EnterpriseDetailBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final NoScrollListView contactList;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final ImageView monthIntentImage;
    @NonNull
    public final TextView yemi59Text;
    @NonNull
    public final ImageView monthSignImage;
    @NonNull
    public final TextView yemi60Text;
    @NonNull
    public final RelativeLayout projectFollowLayout;
    @NonNull
    public final NoScrollListView projectList;
    @NonNull
    public final RelativeLayout yemi59Layout;
    @NonNull
    public final RelativeLayout yemi60Layout;
    @NonNull
    public final RelativeLayout yemi02Layout;
    @NonNull
    public final RelativeLayout yemi14Layout;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final ScrollView scrollWrap;
    @NonNull
    public final ImageView tyeImage;
    @NonNull
    public final ImageView yearIntentImage;
    @NonNull
    public final TextView yemi02Text;
    @NonNull
    public final ImageView yearSignImage;
    @NonNull
    public final TextView yemi14Text;
    @NonNull
    public final ImageView yqIndustryBaseImage;
    @NonNull
    public final ImageView billImage;
    @NonNull
    public final ImageView contaImage;
    @NonNull
    public final ImageView contactImage;
    @NonNull
    public final ImageView infoImage;
    @NonNull
    public final ImageView peopleImage;
    @NonNull
    public final ImageView serviceImage;
    @NonNull
    public final ImageView zhizhiImage;
    /**
     * Protected and not final, so a subclass's setIndustryEnterpriseBase can assign it and its executeBindings()
     * can read it.
     */
    protected IndustryEnterpriseBaseVO industryEnterpriseBase;

    /**
     * Stores each resolved view unchanged. localFieldCount goes to ViewDataBinding as the number
     * of observable fields the subclass tracks, and EnterpriseDetailBindingImpl passes 0. Many
     * parameters share a type, so a swapped pair still compiles; the subclass's argument order
     * must match this list exactly.
     */
    protected EnterpriseDetailBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, NoScrollListView contactList, TextView nameText, ImageView monthIntentImage, TextView yemi59Text, ImageView monthSignImage, TextView yemi60Text, RelativeLayout projectFollowLayout, NoScrollListView projectList, RelativeLayout yemi59Layout, RelativeLayout yemi60Layout, RelativeLayout yemi02Layout, RelativeLayout yemi14Layout, VpSwipeRefreshLayout refreshLayout, ScrollView scrollWrap, ImageView tyeImage, ImageView yearIntentImage, TextView yemi02Text, ImageView yearSignImage, TextView yemi14Text, ImageView yqIndustryBaseImage, ImageView billImage, ImageView contaImage, ImageView contactImage, ImageView infoImage, ImageView peopleImage, ImageView serviceImage, ImageView zhizhiImage) {
        super(bindingComponent, root, localFieldCount);
        this.contactList = contactList;
        this.nameText = nameText;
        this.monthIntentImage = monthIntentImage;
        this.yemi59Text = yemi59Text;
        this.monthSignImage = monthSignImage;
        this.yemi60Text = yemi60Text;
        this.projectFollowLayout = projectFollowLayout;
        this.projectList = projectList;
        this.yemi59Layout = yemi59Layout;
        this.yemi60Layout = yemi60Layout;
        this.yemi02Layout = yemi02Layout;
        this.yemi14Layout = yemi14Layout;
        this.refreshLayout = refreshLayout;
        this.scrollWrap = scrollWrap;
        this.tyeImage = tyeImage;
        this.yearIntentImage = yearIntentImage;
        this.yemi02Text = yemi02Text;
        this.yearSignImage = yearSignImage;
        this.yemi14Text = yemi14Text;
        this.yqIndustryBaseImage = yqIndustryBaseImage;
        this.billImage = billImage;
        this.contaImage = contaImage;
        this.contactImage = contactImage;
        this.infoImage = infoImage;
        this.peopleImage = peopleImage;
        this.serviceImage = serviceImage;
        this.zhizhiImage = zhizhiImage;
    }

    /**
     * Implementations store the object in industryEnterpriseBase. Null is allowed, and in
     * EnterpriseDetailBindingImpl it yields the empty state, with the project info block
     * INVISIBLE.
     */
    public abstract void setIndustryEnterpriseBase(@Nullable IndustryEnterpriseBaseVO industryEnterpriseBase);

}
