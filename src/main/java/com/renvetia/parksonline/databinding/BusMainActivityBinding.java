/*
 * Binds a dashboard screen: twelve TextViews show month, year and total counts read from a
 * GaHomeResponse.DetailBean. The wrap layouts, icons, follow list, refresh layout and loading mask
 * are only exposed as fields for other code to use. The constructor resolves every view into slots
 * of one array, clears their binding tags and schedules a first full bind. setDetail or
 * setVariable store the bean and set a dirty bit, and when the data binding runtime later calls
 * executeBindings it reads the bean's getters and writes all twelve texts in one pass.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.ga.GaHomeResponse;
import cn.renvetia.support.view.LoadingMaskView;
import cn.renvetia.support.view.NoScrollListView;
import cn.renvetia.support.view.VpSwipeRefreshLayout;

import com.renvetia.parksonline.R;

/**
 * Extends ViewDataBinding directly, so it keeps its own dirty-flag state and implements the rebind
 * callbacks itself.
 */
public class BusMainActivityBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null and looks only at views in this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view resource ids to array slots 13 to 35 for views that are found by id. Slots 0 to 12
     * are the root and the twelve bound text views, which mapBindings finds by their binding tags
     * instead.
     */
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Each slot number here must match the index the constructor casts from, or the cast fails
        // or picks the wrong view; e.g. R.id.list_myfollow goes to slot 34, which is read back as
        // followList.
        viewsWithIds.put(R.id.refresh_layout, 13);
        viewsWithIds.put(R.id.thisMonthIntention_wrap, 14);
        viewsWithIds.put(R.id.thisMonthDoing_wrap, 15);
        viewsWithIds.put(R.id.thisMonthSign_wrap, 16);
        viewsWithIds.put(R.id.thisMontDone_wrap, 17);
        viewsWithIds.put(R.id.thisYearIntention_wrap, 18);
        viewsWithIds.put(R.id.thisYearDoing_wrap, 19);
        viewsWithIds.put(R.id.thisYearSign_wrap, 20);
        viewsWithIds.put(R.id.thisYearDone_wrap, 21);
        viewsWithIds.put(R.id.totalIntention_wrap, 22);
        viewsWithIds.put(R.id.totalDoing_wrap, 23);
        viewsWithIds.put(R.id.totalSign_wrap, 24);
        viewsWithIds.put(R.id.totalDone_wrap, 25);
        viewsWithIds.put(R.id.yq_bus_center_img, 26);
        viewsWithIds.put(R.id.yq_bus_track_img, 27);
        viewsWithIds.put(R.id.yq_bus_apply_img, 28);
        viewsWithIds.put(R.id.yq_bus_memo_img, 29);
        viewsWithIds.put(R.id.yq_bus_funnel_img, 30);
        viewsWithIds.put(R.id.yq_bus_qmd_img, 31);
        viewsWithIds.put(R.id.yq_bus_project_img, 32);
        viewsWithIds.put(R.id.yq_bus_online_img, 33);
        viewsWithIds.put(R.id.list_myfollow, 34);
        viewsWithIds.put(R.id.loading_mask_view, 35);
    }

    /**
     * Views from the id slots 13 to 35 are exposed but never written here; only the twelve *Text
     * fields receive data in executeBindings.
     */
    @NonNull
    public final NoScrollListView followList;
    @NonNull
    public final LoadingMaskView loadingMaskView;
    /**
     * Root of the layout, slot 0; it is kept private because it is only used to clear its tag.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final VpSwipeRefreshLayout refreshLayout;
    @NonNull
    public final TextView thisMonthDoneText;
    @NonNull
    public final RelativeLayout thisMonthDoneWrap;
    @NonNull
    public final TextView thisMonthDoingText;
    @NonNull
    public final RelativeLayout thisMonthDoingWrap;
    @NonNull
    public final TextView thisMonthIntentionText;
    @NonNull
    public final RelativeLayout thisMonthIntentionWrap;
    @NonNull
    public final TextView thisMonthSignText;
    @NonNull
    public final RelativeLayout thisMonthSignWrap;
    @NonNull
    public final TextView thisYearDoingText;
    @NonNull
    public final RelativeLayout thisYearDoingWrap;
    @NonNull
    public final TextView thisYearDoneText;
    @NonNull
    public final RelativeLayout thisYearDoneWrap;
    @NonNull
    public final TextView thisYearIntentionText;
    @NonNull
    public final RelativeLayout thisYearIntentionWrap;
    @NonNull
    public final TextView thisYearSignText;
    @NonNull
    public final RelativeLayout thisYearSignWrap;
    @NonNull
    public final TextView totalDoingText;
    @NonNull
    public final RelativeLayout totalDoingWrap;
    @NonNull
    public final TextView totalDoneText;
    @NonNull
    public final RelativeLayout totalDoneWrap;
    @NonNull
    public final TextView totalIntentionText;
    @NonNull
    public final RelativeLayout totalIntentionWrap;
    @NonNull
    public final TextView totalSignText;
    @NonNull
    public final RelativeLayout totalSignWrap;
    @NonNull
    public final ImageView applyIcon;
    @NonNull
    public final ImageView centerIcon;
    @NonNull
    public final ImageView funnelIcon;
    @NonNull
    public final ImageView memoIcon;
    @NonNull
    public final ImageView onlineIcon;
    @NonNull
    public final ImageView projectIcon;
    @NonNull
    public final ImageView qmdIcon;
    @NonNull
    public final ImageView trackIcon;
    /**
     * Last bean passed to setDetail. Null is allowed and makes executeBindings set all twelve
     * texts to null.
     */
    @Nullable
    private GaHomeResponse.DetailBean detail;

    // bit 0: detail changed, bit 1: full rebind
    private long dirtyFlags = -1;

    /**
     * Builds the binding for an already inflated root: mapBindings fills a 36-slot array, each
     * slot is cast to its field, and the bound views lose their binding tags.
     */
    public BusMainActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 36 is one more than the highest slot, 35 for loading_mask_view, so adding a view
        // means keeping this size and the id map in step.
        final Object[] bindings = mapBindings(bindingComponent, root, 36, includes, viewsWithIds);
        this.followList = (NoScrollListView) bindings[34];
        this.loadingMaskView = (LoadingMaskView) bindings[35];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to locate this view, so the tag does not
        // stay on the view after binding.
        this.rootLayout.setTag(null);
        this.refreshLayout = (VpSwipeRefreshLayout) bindings[13];
        this.thisMonthDoneText = (TextView) bindings[4];
        this.thisMonthDoneText.setTag(null);
        this.thisMonthDoneWrap = (RelativeLayout) bindings[17];
        this.thisMonthDoingText = (TextView) bindings[2];
        this.thisMonthDoingText.setTag(null);
        this.thisMonthDoingWrap = (RelativeLayout) bindings[15];
        this.thisMonthIntentionText = (TextView) bindings[1];
        this.thisMonthIntentionText.setTag(null);
        this.thisMonthIntentionWrap = (RelativeLayout) bindings[14];
        this.thisMonthSignText = (TextView) bindings[3];
        this.thisMonthSignText.setTag(null);
        this.thisMonthSignWrap = (RelativeLayout) bindings[16];
        this.thisYearDoingText = (TextView) bindings[6];
        this.thisYearDoingText.setTag(null);
        this.thisYearDoingWrap = (RelativeLayout) bindings[19];
        this.thisYearDoneText = (TextView) bindings[8];
        this.thisYearDoneText.setTag(null);
        this.thisYearDoneWrap = (RelativeLayout) bindings[21];
        this.thisYearIntentionText = (TextView) bindings[5];
        this.thisYearIntentionText.setTag(null);
        this.thisYearIntentionWrap = (RelativeLayout) bindings[18];
        this.thisYearSignText = (TextView) bindings[7];
        this.thisYearSignText.setTag(null);
        this.thisYearSignWrap = (RelativeLayout) bindings[20];
        this.totalDoingText = (TextView) bindings[10];
        this.totalDoingText.setTag(null);
        this.totalDoingWrap = (RelativeLayout) bindings[23];
        this.totalDoneText = (TextView) bindings[12];
        this.totalDoneText.setTag(null);
        this.totalDoneWrap = (RelativeLayout) bindings[25];
        this.totalIntentionText = (TextView) bindings[9];
        this.totalIntentionText.setTag(null);
        this.totalIntentionWrap = (RelativeLayout) bindings[22];
        this.totalSignText = (TextView) bindings[11];
        this.totalSignText.setTag(null);
        this.totalSignWrap = (RelativeLayout) bindings[24];
        this.applyIcon = (ImageView) bindings[28];
        this.centerIcon = (ImageView) bindings[26];
        this.funnelIcon = (ImageView) bindings[30];
        this.memoIcon = (ImageView) bindings[29];
        this.onlineIcon = (ImageView) bindings[33];
        this.projectIcon = (ImageView) bindings[32];
        this.qmdIcon = (ImageView) bindings[31];
        this.trackIcon = (ImageView) bindings[27];
        // Stores this binding on the root so the data binding runtime can find it again from the
        // view.
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every text even before
        // setDetail is called.
        invalidateAll();
    }

    /**
     * Marks everything for rebinding and asks the runtime to schedule executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending detail bit is replaced by bit 1.
            // executeBindings treats both bits alike because both fall in mask 0x3.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set; executeBindings sets the flags back to zero.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Generic entry for layout-driven binding. Only id 15 is accepted; any other id returns false
     * so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == 15) {
            // A variable of any other type throws ClassCastException at this cast.
            setDetail((GaHomeResponse.DetailBean) variable);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Nothing is observed, so changes made inside a DetailBean after setDetail do not refresh the
     * texts; call setDetail again to update them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the bean, sets bit 0, notifies listeners of property 15 and schedules a rebind; the
     * texts only change when executeBindings runs later.
     */
    public void setDetail(@Nullable GaHomeResponse.DetailBean Detail) {
        this.detail = Detail;
        synchronized (this) {
            // OR keeps a pending full-rebind bit, so a setDetail right after construction leaves
            // the flags at 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Runs the scheduled pass: it snapshots and clears the dirty flags, reads twelve strings from
     * detail and writes them to their text views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setDetail that races with this pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local so every getter below sees the same bean, even if setDetail
        // replaces it meanwhile.
        GaHomeResponse.DetailBean Detail = this.detail;
        java.lang.String detailTotalDoing = null;
        java.lang.String stringDetailThisMonthIntention = null;
        java.lang.String detailThisMonthSign = null;
        java.lang.String stringDetailThisYearSign = null;
        java.lang.String detailThisMonthDoing = null;
        java.lang.String stringDetailThisYearIntention = null;
        java.lang.String detailThisYearDone = null;
        java.lang.String stringDetailThisMontDone = null;
        java.lang.String detailTotalDone = null;
        java.lang.String stringDetailTotalIntention = null;
        java.lang.String detailThisYearDoing = null;
        java.lang.String stringDetailTotalSign = null;

        // Either bit triggers the reads; flags of 0x1, 0x2 or 0x3 give the same outcome, and only
        // zero skips the work.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null detail every local stays null, so all twelve texts are set to null
            // below.
            if (Detail != null) {
                // read Detail.totalDoing
                detailTotalDoing = Detail.getTotalDoing();
                // read Detail.thisMonthIntention
                stringDetailThisMonthIntention = Detail.getThisMonthIntention();
                // read Detail.thisMonthSign
                detailThisMonthSign = Detail.getThisMonthSign();
                // read Detail.thisYearSign
                stringDetailThisYearSign = Detail.getThisYearSign();
                // read Detail.thisMonthDoing
                detailThisMonthDoing = Detail.getThisMonthDoing();
                // read Detail.thisYearIntention
                stringDetailThisYearIntention = Detail.getThisYearIntention();
                // read Detail.thisYearDone
                detailThisYearDone = Detail.getThisYearDone();
                // read Detail.thisMontDone
                stringDetailThisMontDone = Detail.getThisMontDone();
                // read Detail.totalDone
                detailTotalDone = Detail.getTotalDone();
                // read Detail.totalIntention
                stringDetailTotalIntention = Detail.getTotalIntention();
                // read Detail.thisYearDoing
                detailThisYearDoing = Detail.getThisYearDoing();
                // read Detail.totalSign
                stringDetailTotalSign = Detail.getTotalSign();
            }
        }
        // Uses the same mask as above, so the reads and the writes always happen together.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each getter is paired with its view by hand: for example getThisMontDone feeds
            // thisMonthDoneText and getTotalSign feeds totalSignText.
            TextViewBindingAdapter.setText(this.thisMonthDoneText, stringDetailThisMontDone);
            TextViewBindingAdapter.setText(this.thisMonthDoingText, detailThisMonthDoing);
            TextViewBindingAdapter.setText(this.thisMonthIntentionText, stringDetailThisMonthIntention);
            TextViewBindingAdapter.setText(this.thisMonthSignText, detailThisMonthSign);
            TextViewBindingAdapter.setText(this.thisYearDoingText, detailThisYearDoing);
            TextViewBindingAdapter.setText(this.thisYearDoneText, detailThisYearDone);
            TextViewBindingAdapter.setText(this.thisYearIntentionText, stringDetailThisYearIntention);
            TextViewBindingAdapter.setText(this.thisYearSignText, stringDetailThisYearSign);
            TextViewBindingAdapter.setText(this.totalDoingText, detailTotalDoing);
            TextViewBindingAdapter.setText(this.totalDoneText, detailTotalDone);
            TextViewBindingAdapter.setText(this.totalIntentionText, stringDetailTotalIntention);
            TextViewBindingAdapter.setText(this.totalSignText, stringDetailTotalSign);

        }
    }

    /**
     * Wraps an existing inflated view, which must be the root of the matching layout.
     */
    @NonNull
    public static BusMainActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/yq_ga_bus_main_activity_0". Any other tag, including
        // null, throws before the constructor can cast the wrong views.
        if (!"layout/yq_ga_bus_main_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BusMainActivityBinding(bindingComponent, view);
    }
}
