/*
 * Lists contacts in a ListView, reusing one binding per row through the view tag, and removes the
 * underline from the mobile number. Each call binds the contact, flushes the binding so the mobile
 * text is set, and then spans that whole text with one shared no-underline span. The span step
 * runs only when the text is Spannable.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryContactVO;
import cn.renvetia.support.view.NoUnderlineSpan;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ContactListItemBinding;

/**
 * ListView adapter for contact items. It uses the same row layout as the RecyclerView contact
 * adapter, without the alternating colors.
 */
public class IndustryContactListAdapter extends BaseListAdapter<IndustryContactVO> {
    private Context context;
    /**
     * One span instance is shared by all rows.
     */
    NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();

    public IndustryContactListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactListViewHolder holder;
        if (convertView == null) {
            holder = new ContactListViewHolder();
            holder.binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.yq_industry_contact_list_item, parent, false);
            // The holder is stored in the tag, so a recycled convertView can give back the same
            // binding.
            holder.binding.getRoot().setTag(holder);

        } else {
            holder = (ContactListViewHolder) convertView.getTag();
        }
        holder.binding.setContact(items.get(position));
        // The binding must be flushed before the span step, since only then does the mobile view
        // hold the new contact's text.
        holder.binding.executePendingBindings();
        if (holder.binding.mobileView.getText() instanceof Spannable) {
            Spannable s = (Spannable) holder.binding.mobileView.getText();
            // Spans the full text length. With INCLUSIVE_EXCLUSIVE, text inserted at the start is
            // covered as well.
            s.setSpan(noUnderlineSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return holder.binding.getRoot();
    }

    public static class ContactListViewHolder {
        public ContactListItemBinding binding;
    }
}
