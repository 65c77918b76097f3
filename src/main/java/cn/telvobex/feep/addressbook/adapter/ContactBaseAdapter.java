/*
 * Shared base for the address-book contact lists. It holds the contact list, an optional
 * empty-state view, the click listener and the selection state that subclasses read when they bind
 * rows. Selection lives in two lists, selected and disabled, both checked with List.contains, so
 * membership follows ContactInfo2.equals. Both lists are created lazily, so their getters never
 * return null. setContacts refreshes the whole list and toggles the empty view, while
 * toggleSelection flips one contact and redraws one row; row creation always inflates
 * item_address_book_contact into a ContactViewHolder.
 */
package cn.telvobex.feep.addressbook.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.divider.BaseRecyclerAdapter;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.services.model.ContactInfo2;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 该适配器用于处理基本的列表数据展示，以及是否多选、单选处理
 */
public abstract class ContactBaseAdapter extends BaseRecyclerAdapter {

    protected Context context;

    /**
     * Taken from CoreConfig.getInstance().getLogger() in the constructor and placed in front of
     * each contact's imageHref when subclasses load avatars.
     */
    protected String baseUrl;
    protected List<ContactInfo2> contacts;

    private List<ContactInfo2> selectedContacts;
    /**
     * Subclasses give these contacts a distinct icon and ignore taps on them.
     */
    private List<ContactInfo2> disabledContacts;//不可选联系人

    protected ContactClickListener clickListener;

    /**
     * When false, subclasses hide the check icon on every row.
     */
    protected boolean multiSelectMode;
    protected boolean singleSelect;


    /**
     * Optional view shown while the contact list is null or empty; setContacts and
     * ContactListAdapter's append and clear methods update its visibility.
     */
    protected View emptyView;

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public ContactBaseAdapter(Context context) {
        this.context = context;
        this.baseUrl = CoreConfig.getInstance().getLogger();
    }

    /**
     * Keeps the caller's list by reference, so later changes such as
     * ContactListAdapter.appendContacts act on that same list. The empty view is updated only if
     * it was set before this call.
     */
    public void setContacts(List<ContactInfo2> contacts) {
        this.contacts = contacts;
        notifyDataSetChanged();

        if (emptyView != null) {
            emptyView.setVisibility(MiscUtils.isCollectionEmpty(this.contacts) ? View.VISIBLE : View.GONE);
        }
    }

    public void setMultiSelectMode(boolean multiSelectMode) {
        this.multiSelectMode = multiSelectMode;
    }

    public void setSingleSelect(boolean singleSelect){
        this.singleSelect = singleSelect;
    }

    /**
     * Adds the contact if absent and removes it if present, then redraws only the given row, so
     * the position must be that row's adapter position. Example: toggling the same contact twice
     * leaves the selection as it started.
     */
    public void toggleSelection(ContactInfo2 info, int position) {
        if (selectedContacts == null) selectedContacts = new ArrayList<>();
        if (selectedContacts.contains(info)) {
            selectedContacts.remove(info);
        } else {
            selectedContacts.add(info);
        }
        notifyItemChanged(position);
    }

    /**
     * A null or empty argument is replaced by a new list, so later toggles never write into the
     * caller's empty list; a non-empty list is kept by reference. No rows are redrawn here.
     */
    public void setSelectedContacts(List<ContactInfo2> selectedContacts) {
        this.selectedContacts = selectedContacts;
        if (MiscUtils.isCollectionEmpty(this.selectedContacts)) {
            this.selectedContacts = new ArrayList<>();
        }
    }

    /**
     * Only null is replaced; an empty list passed in is kept and shared with the caller.
     */
    public void setDisabledContacts(List<ContactInfo2> disabledContacts) {
        this.disabledContacts = disabledContacts;

        if (this.disabledContacts == null) this.disabledContacts = new ArrayList<>();
    }

    /**
     * A contact already present is skipped, so duplicates never build up.
     */
    public void addDisabledContact(ContactInfo2 info){
        if(disabledContacts == null) disabledContacts = new ArrayList<>();
        if(disabledContacts.contains(info)) return;
        disabledContacts.add(info);
    }

    /**
     * Returns the live list, not a copy, so edits by the caller change what rows show on their
     * next bind.
     */
    public List<ContactInfo2> getDisabledContacts() {
        if (disabledContacts == null) disabledContacts = new ArrayList<>();
        return disabledContacts;
    }

    /**
     * Null or empty input changes nothing; each contact not yet selected is appended in input
     * order.
     */
    public void addSelectedContacts(List<ContactInfo2> contacts) {
        if (MiscUtils.isCollectionEmpty(contacts)) return;
        if (selectedContacts == null) {
            selectedContacts = new ArrayList<>();
        }

        for (ContactInfo2 info : contacts) {
            if (selectedContacts.contains(info)) continue;
            selectedContacts.add(info);
        }
    }

    /**
     * Returns the live selection list, so callers see later toggles and their own edits affect the
     * rows.
     */
    public List<ContactInfo2> getSelectedContacts() {
        if (selectedContacts == null) selectedContacts = new ArrayList<>();
        return selectedContacts;
    }

    /**
     * Null and empty both count 0.
     */
    public int getSelectedCount() {
        return MiscUtils.isCollectionEmpty(selectedContacts)
                ? 0 : selectedContacts.size();
    }

    public void setClickListener(ContactClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getDataSourceCount() {
        return MiscUtils.isCollectionEmpty(contacts)
                ? 0 : contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onChildCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored one.
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_address_book_contact, parent, false);
        return new ContactViewHolder(root);
    }

    /**
     * Holds the row views; indexLetter is the letter header that ContactIndexAdapter shows above
     * the first contact of each letter and ContactListAdapter always hides.
     */
    public class ContactViewHolder extends RecyclerView.ViewHolder {

        public TextView indexLetter;
        public ImageView avatar;
        public TextView nameText;
        public TextView positionText;
        public ImageView checkIcon;

        public ContactViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.ivUserIcon);
            indexLetter = itemView.findViewById(R.id.tvLetter);
            nameText = itemView.findViewById(R.id.tvUserName);
            positionText = itemView.findViewById(R.id.tvUserPosition);
            checkIcon = itemView.findViewById(R.id.ivContactCheck);
        }
    }

}
