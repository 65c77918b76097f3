/*
 * Shows a vertical list of attachments with dividers in a RecyclerView and hands every selection
 * call to an AttachmentPickerAdapter. newInstance stores the list, listener and nested-scroll flag
 * in plain fields. onCreateView builds a new adapter and gives it those values. The public methods
 * below only forward to that adapter, so they need onCreateView to have run first.
 */
package cn.telvobex.feep.media.attachments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.base.views.divider.DividerItemDecoration;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.adapter.AttachmentPickerAdapter;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.contract.AttachmentPickerListener;

import java.util.List;

public class AttachmentListFragment extends Fragment {

    private RecyclerView recyclerView;
    private List<Attachment> attachments;
    private AttachmentPickerListener listener;
    private boolean nestedScrollDisabled;
    private AttachmentPickerAdapter adapter;

    /**
     * The three values live only in fields, not in the arguments bundle, and are read when the
     * view is created.
     */
    public static AttachmentListFragment newInstance(boolean nestedScrollDisabled, List<Attachment> attachments, AttachmentPickerListener listener) {
        AttachmentListFragment fragment = new AttachmentListFragment();
        fragment.attachments = attachments;
        fragment.listener = listener;
        fragment.nestedScrollDisabled = nestedScrollDisabled;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ms_fragment_simple_attachment_list, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.msAttachmentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With no item animator, adapter changes are drawn at once without the default change
        // animations.
        recyclerView.setItemAnimator(null);
        // Nested scrolling is switched off only on request; otherwise the RecyclerView keeps its
        // default.
        if (nestedScrollDisabled) {
            recyclerView.setNestedScrollingEnabled(false);
        }
        Drawable divider = getResources().getDrawable(R.drawable.ms_divider_album_item);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        // Each view creation makes a fresh adapter, so any selection held by the previous one is
        // dropped.
        recyclerView.setAdapter(adapter = new AttachmentPickerAdapter());

        adapter.setAttachments(attachments);
        adapter.setListener(listener);

        return view;
    }

    public void clearSelection() {
        adapter.clearSelection();
    }

    public List<Attachment> getSelectedAttachments() {
        return adapter.getSelectedItems();
    }

    public int getSelectedCount() {
        return adapter.getSelectedCount();
    }

    public void toggleSelection(int position, Attachment attachment) {
        adapter.toggleSelection(position, attachment);
    }

    public void selectAll(boolean selected) {
        adapter.selectAll(selected);
    }

    /**
     * Only the adapter's list is replaced; the field read by onCreateView keeps the list from
     * newInstance.
     */
    public void setAttachments(List<Attachment> attachments) {
        adapter.setAttachments(attachments);
    }

    public void setSelectable(boolean selectable) {
        adapter.setSelectable(selectable);
    }

    public boolean isSelectable() {
        return adapter.isSelectable();
    }

    public AttachmentPickerAdapter getAdapter() {
        return adapter;
    }
}
