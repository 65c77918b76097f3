/*
 * Lists contacts in a RecyclerView with alternating row styles, and strips the underline from the
 * mobile number text. Each bind sets the contact and forces the marker visible and the divider
 * hidden. It then picks one of two color pairs for the marker and row background from the
 * position's parity. After the binding is flushed, a shared no-underline span is laid over the
 * whole mobile text, provided the text it set is Spannable.
 */
package cn.renvetia.function.industry.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.entity.industry.IndustryContactVO;
import cn.renvetia.support.view.NoUnderlineSpan;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ContactListItemBinding;

/**
 * RecyclerView adapter for contact items. One span object is shared by every row.
 */
public class IndustryContactAdapter extends BaseRecyclerAdapter<IndustryContactVO> {
    private Context context;
    /**
     * A single instance is reused for every row's mobile text instead of creating one per bind.
     */
    NoUnderlineSpan noUnderlineSpan = new NoUnderlineSpan();

    public IndustryContactAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ContactListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.yq_industry_contact_list_item, parent, false);
        ContactItemViewHolder holder = new ContactItemViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder vh, int position) {
        ContactItemViewHolder holder = (ContactItemViewHolder) vh;
        holder.binding.setContact(getItems().get(position));
        // These visibilities are set on every bind, so the layout's own values for marker and
        // divider never show in this list.
        holder.binding.colorShow.setVisibility(View.VISIBLE);
        holder.binding.divider.setVisibility(View.GONE);
        // Even positions use the first color pair and odd positions the second. For example,
        // positions 0 and 2 look alike, and position 1 differs.
        if (position % 2 == 0) {
            holder.binding.colorShow.setBackgroundColor(Color.parseColor("#ffb201"));
            holder.binding.rootLayout.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.binding.colorShow.setBackgroundColor(Color.parseColor("#fb5506"));
            holder.binding.rootLayout.setBackgroundColor(Color.parseColor("#f9f9f9"));
        }
        // Must run before the span step: the binding sets the mobile text, and the span has to go
        // on that new text, not on the text left from the previous contact.
        holder.binding.executePendingBindings();
        // Only Spannable text can take a span. Otherwise the text is left as is and may keep
        // whatever styling it has.
        if (holder.binding.mobileView.getText() instanceof Spannable) {
            Spannable s = (Spannable) holder.binding.mobileView.getText();
            // Covers the whole text from 0 to its length. INCLUSIVE_EXCLUSIVE makes text inserted
            // at the start take the span too, but not text added at the end.
            s.setSpan(noUnderlineSpan, 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    public static class ContactItemViewHolder extends RecyclerView.ViewHolder {
        private ContactListItemBinding binding;

        public ContactItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
