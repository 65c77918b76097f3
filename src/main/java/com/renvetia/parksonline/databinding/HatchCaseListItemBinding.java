/*
 * Fills a card that summarises one item: a time line, an overall total, and six rows taken from
 * the item's data list, each with a total, a name and a change text carrying an up or down icon.
 * setItem or setVariable stores the item, raises bit 0x1 and schedules a rebind. executeBindings
 * then snapshots the bits, reads every value from the item, maps list positions to rows in a fixed
 * order and writes all views in one batch. The first and sixth rows have separate total and name
 * views plus a prefixed change text, while the second to fifth rows show totals and name joined in
 * one label next to the raw change value.
 */
package com.renvetia.parksonline.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.renvetia.model.protocol.hatch.HatchCaseResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

import java.util.List;

public class HatchCaseListItemBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Only the container is found by id (slot 17); the other views, at slots 0 to 16, carry
     * binding tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Bit 0x1 means the item changed and 0x2 a full invalidation; both fall under the 0x3 mask in
     * executeBindings, so either one recomputes every view.
     */
    private long dirtyFlags = -1;
    @NonNull
    private final TextView fifthChange;
    /**
     * Exposed for the caller; no expression in this binding writes to it.
     */
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final CardView card;
    // variables;
    @Nullable
    private HatchCaseResponse.ListBean item;

    @NonNull
    private final TextView thirdChange;

    @NonNull
    private final TextView secondLabel;

    @NonNull
    private final TextView sixthChange;

    @NonNull
    private final TextView fourthLabel;

    @NonNull
    private final TextView secondChange;

    @NonNull
    private final TextView firstChange;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView sixthName;
    @NonNull
    private final TextView fifthLabel;

    @NonNull
    private final TextView fourthChange;

    @NonNull
    private final TextView sixthTotal;

    @NonNull
    private final TextView allTotal;

    @NonNull
    private final TextView firstTotal;

    @NonNull
    private final TextView firstName;

    @NonNull
    private final TextView thirdLabel;

    static {
        viewsWithIds.put(R.id.container, 17);
    }

    public HatchCaseListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);

        // 18 slots: the root card at 0, tagged views at 1 to 16, and the container at 17.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, includes, viewsWithIds);
        // The container carries no binding tag, so unlike the other views its tag is not cleared.
        this.container = (LinearLayout) bindings[17];
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.fifthChange= (TextView) bindings[14];
        this.fifthChange.setTag(null);
        this.thirdChange = (TextView) bindings[10];
        this.thirdChange.setTag(null);
        this.secondLabel = (TextView) bindings[11];
        this.secondLabel.setTag(null);
        this.sixthChange = (TextView) bindings[7];
        this.sixthChange.setTag(null);
        this.fourthLabel = (TextView) bindings[15];
        this.fourthLabel.setTag(null);
        this.secondChange = (TextView) bindings[12];
        this.secondChange.setTag(null);
        this.firstChange = (TextView) bindings[4];
        this.firstChange.setTag(null);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.sixthName = (TextView) bindings[6];
        this.sixthName.setTag(null);
        this.fifthLabel = (TextView) bindings[13];
        this.fifthLabel.setTag(null);
        this.fourthChange = (TextView) bindings[16];
        this.fourthChange.setTag(null);
        this.sixthTotal = (TextView) bindings[5];
        this.sixthTotal.setTag(null);
        this.allTotal = (TextView) bindings[8];
        this.allTotal.setTag(null);
        this.firstTotal = (TextView) bindings[2];
        this.firstTotal.setTag(null);
        this.firstName= (TextView) bindings[3];
        this.firstName.setTag(null);
        this.thirdLabel = (TextView) bindings[9];
        this.thirdLabel.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and schedules a pass, so the first bind fills every view even before
        // setItem; with no item, every row bean stays null.
        invalidateAll();
    }

    /**
     * 标记所有绑定待刷新
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the bits rather than adding to them; 0x2 alone is enough because every view
            // shares the single 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setItem or invalidateAll until the executeBindings that takes the bits.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 10 is the only variable; other ids return false, and a value that is not a ListBean
        // fails in the cast.
        if (variableId == 10) {
            setItem((HatchCaseResponse.ListBean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    /**
     * 设置 item
     *
     * @param Item
     */
    public void setItem(@Nullable HatchCaseResponse.ListBean Item) {

        // One bit covers the whole item, so any new item, even the same instance passed again,
        // rewrites every text and icon on the card.
        this.item = Item;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners that variable 10 changed, then requestRebind defers the view writes
        // to a later frame.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * 修改数据
     */
    @Override
    protected void executeBindings() {
        // Snapshot-and-clear under the lock: a setItem during the writes raises bit 0x1 again and
        // gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so every row in this pass comes from the same item.
        HatchCaseResponse.ListBean item = this.item;
        // Every value starts null; any value not assigned below is written as null, which clears
        // that view.
        String timeTextValue = null;
        String allTotals = null;
        String firstTotalValue = null;
        String firstNameValue = null;
        String firstChangeValue = null;
        Drawable firstChangeDrawable = null;
        String secondLabelValue = null;
        String secondChangeValue = null;
        Drawable secondChangeDrawable = null;
        String thirdLabelValue = null;
        String thirdChangeValue = null;
        Drawable thirdChangeDrawable = null;
        String fourthLabelValue = null;
        String fourthChangeValue = null;
        Drawable fourthChangeDrawable = null;
        String fifthLabelValue = null;
        String fifthChangeValue = null;
        Drawable fifthChangeDrawable = null;
        String sixthTotalValue = null;
        String sixthNameValue = null;
        String sixthChangeValue = null;
        Drawable sixthChangeDrawable = null;

        // Mask 0x3 means the item changed or a full invalidation occurred.
        if ((dirtyFlags & 0x3L) != 0) {
            List<HatchCaseResponse.ListBean.DataListBean> dataList = null;
            String years = null;

            // Without an item, years, dataList and allTotals stay null, and so do all six row
            // beans.
            if (item != null) {
                // read item.years
                years = item.getYears();
                // read item.dataList
                dataList = item.getDataList();

                allTotals = item.getAllTotals();
            }
            // Built from the yq_time string, a " : " separator and years, with the year suffix
            // appended further down; for example, years "Y" yields the yq_time text followed by "
            // : Y年".
            String timeString = this.timeText.getResources().getString(R.string.yq_time) + " : " + years;

            HatchCaseResponse.ListBean.DataListBean firstBean = null;
            HatchCaseResponse.ListBean.DataListBean secondBean = null;
            HatchCaseResponse.ListBean.DataListBean thirdBean = null;
            HatchCaseResponse.ListBean.DataListBean fourthBean = null;
            HatchCaseResponse.ListBean.DataListBean fifthBean = null;
            HatchCaseResponse.ListBean.DataListBean sixthBean = null;
            // Positions are read out of order: index 0 feeds the first row, 1 the sixth, 2 the
            // third, 3 the second, 4 the fifth and 5 the fourth, so a list [A, B, C, D, E, F]
            // gives rows A, D, C, F, E, B from first to sixth. getFromList returns null past the
            // end, so a four-entry list leaves the fourth and fifth rows (indices 5 and 4) without
            // a bean.
            if (dataList != null) {
                firstBean = getFromList(dataList, 0);
                secondBean = getFromList(dataList, 3);
                thirdBean = getFromList(dataList, 2);
                fourthBean = getFromList(dataList, 5);
                fifthBean = getFromList(dataList, 4);
                sixthBean = getFromList(dataList, 1);
            }

            // timeText
            timeTextValue = timeString + "年";

            String firstTrend = null;
            String firstWithPre = null;
            // The first row keeps totals and name in separate views; its change text is built
            // further down from tbWithPre.
            if (firstBean != null) {
                firstTotalValue = firstBean.getTotals();
                firstTrend = firstBean.getTbTrend();
                firstNameValue = firstBean.getName();
                firstWithPre = firstBean.getTbWithPre();
            }
            String secondTotals = null;
            String secondName = null;
            String secondTrend = null;
            // The second to fifth rows write tbWithPre straight into their change views; their
            // totals and name are kept only to build the combined label.
            if (secondBean != null) {
                secondTotals = secondBean.getTotals();
                secondName = secondBean.getName();
                secondTrend = secondBean.getTbTrend();
                secondChangeValue = secondBean.getTbWithPre();
            }
            String thirdTotals = null;
            String thirdName = null;
            String thirdTrend = null;
            if (thirdBean != null) {
                thirdTrend = thirdBean.getTbTrend();
                thirdName = thirdBean.getName();
                thirdChangeValue = thirdBean.getTbWithPre();
                thirdTotals = thirdBean.getTotals();
            }
            String fourthTotals = null;
            String fourthTrend = null;
            String fourthName = null;
            if (fourthBean != null) {
                fourthName = fourthBean.getName();
                fourthChangeValue = fourthBean.getTbWithPre();
                fourthTrend = fourthBean.getTbTrend();
                fourthTotals = fourthBean.getTotals();
            }
            String fifthTotals = null;
            String fifthTrend = null;
            String fifthName = null;
            if (fifthBean != null) {
                fifthName = fifthBean.getName();
                fifthTrend = fifthBean.getTbTrend();
                fifthChangeValue = fifthBean.getTbWithPre();
                fifthTotals = fifthBean.getTotals();
            }
            String sixthWithPre = null;
            String sixthTrend = null;
            // The sixth row mirrors the first, with separate total and name views and a prefixed
            // change text.
            if (sixthBean != null) {
                sixthWithPre = sixthBean.getTbWithPre();
                sixthNameValue = sixthBean.getName();
                sixthTotalValue = sixthBean.getTotals();
                sixthTrend = sixthBean.getTbTrend();
            }

            // tbTrend == UP 时显示上升图标
            boolean firstUp = StringUtils.isSame("UP", firstTrend);
            // Prefixes the change with the yq_tongbi string; for example, tbWithPre "5%" gives
            // that string followed by 5%. Only the first and sixth rows get this prefix.
            firstChangeValue = this.firstChange.getResources().getString(R.string.yq_tongbi) + firstWithPre;
            // Puts totals before name with no separator; for example, totals "12" and name "X"
            // give "12X".
            secondLabelValue = secondTotals + secondName;
            boolean secondUp = StringUtils.isSame("UP", secondTrend);
            boolean thirdUp = StringUtils.isSame("UP", thirdTrend);
            thirdLabelValue = thirdTotals + thirdName;
            boolean fourthUp = StringUtils.isSame("UP", fourthTrend);
            fourthLabelValue = fourthTotals + fourthName;
            boolean fifthUp = StringUtils.isSame("UP", fifthTrend);
            fifthLabelValue = fifthTotals + fifthName;
            sixthChangeValue = this.sixthChange.getResources().getString(R.string.yq_tongbi) + sixthWithPre;
            boolean sixthUp = StringUtils.isSame("UP", sixthTrend);

            // Branch bits go into the local copy only, after the field was cleared, so they never
            // reach hasPendingBindings; each row has its own pair of bits.
            if ((dirtyFlags & 0x3L) != 0) {
                if (firstUp) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (secondUp) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (thirdUp) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (fourthUp) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (fifthUp) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (sixthUp) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // When isSame matches the trend with UP, the green up icon goes on the right of the
            // change text; otherwise the red down icon is used.
            firstChangeDrawable = firstUp ? getDrawableFromResource(this.firstChange, R.drawable.yq_icon_green_up) : getDrawableFromResource(this.firstChange, R.drawable.yq_icon_red_down);
            secondChangeDrawable = secondUp ? getDrawableFromResource(this.secondChange, R.drawable.yq_icon_green_up) : getDrawableFromResource(this.secondChange, R.drawable.yq_icon_red_down);
            thirdChangeDrawable = thirdUp ? getDrawableFromResource(this.thirdChange, R.drawable.yq_icon_green_up) : getDrawableFromResource(this.thirdChange, R.drawable.yq_icon_red_down);
            fourthChangeDrawable = fourthUp ? getDrawableFromResource(this.fourthChange, R.drawable.yq_icon_green_up) : getDrawableFromResource(this.fourthChange, R.drawable.yq_icon_red_down);
            fifthChangeDrawable = fifthUp ? getDrawableFromResource(this.fifthChange, R.drawable.yq_icon_green_up) : getDrawableFromResource(this.fifthChange, R.drawable.yq_icon_red_down);
            sixthChangeDrawable = sixthUp ? getDrawableFromResource(this.sixthChange, R.drawable.yq_icon_green_up) : getDrawableFromResource(this.sixthChange, R.drawable.yq_icon_red_down);
        }
        // All the text and icon writes share one condition, so the card is always updated as a
        // whole; each change view receives its icon before its text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, timeTextValue);
            TextViewBindingAdapter.setDrawableRight(this.thirdChange, thirdChangeDrawable);
            TextViewBindingAdapter.setText(this.thirdChange, thirdChangeValue);
            TextViewBindingAdapter.setText(this.secondLabel, secondLabelValue);
            TextViewBindingAdapter.setDrawableRight(this.secondChange, secondChangeDrawable);
            TextViewBindingAdapter.setText(this.secondChange, secondChangeValue);
            TextViewBindingAdapter.setText(this.fifthLabel, fifthLabelValue);
            TextViewBindingAdapter.setDrawableRight(this.fifthChange, fifthChangeDrawable);
            TextViewBindingAdapter.setText(this.fifthChange, fifthChangeValue);
            TextViewBindingAdapter.setText(this.fourthLabel, fourthLabelValue);
            TextViewBindingAdapter.setDrawableRight(this.fourthChange, fourthChangeDrawable);
            TextViewBindingAdapter.setText(this.fourthChange, fourthChangeValue);
            TextViewBindingAdapter.setText(this.firstTotal, firstTotalValue);
            TextViewBindingAdapter.setText(this.firstName, firstNameValue);
            TextViewBindingAdapter.setDrawableRight(this.firstChange, firstChangeDrawable);
            TextViewBindingAdapter.setText(this.firstChange, firstChangeValue);
            TextViewBindingAdapter.setText(this.sixthTotal, sixthTotalValue);
            TextViewBindingAdapter.setText(this.sixthName, sixthNameValue);
            TextViewBindingAdapter.setDrawableRight(this.sixthChange, sixthChangeDrawable);
            TextViewBindingAdapter.setText(this.sixthChange, sixthChangeValue);
            TextViewBindingAdapter.setText(this.allTotal, allTotals);
            TextViewBindingAdapter.setText(this.thirdLabel, thirdLabelValue);
        }
    }


    @NonNull
    public static HatchCaseListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // view tag checks;
        if (!"layout/yq_hatch_case_list_item_0".equals(view.getTag())) {
            // Refuses any view whose tag is not the one the inflater gives the
            // yq_hatch_case_list_item root.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HatchCaseListItemBinding(component, view);
    }

}
