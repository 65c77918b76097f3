/*
 * Shows a contact list in a borderless dialog pinned near the top of the screen, at a height and
 * vertical offset fixed by newInstance. The caller supplies the list and optional listeners before
 * showing it. Tapping an item removes that contact and reports it through the remove listener, and
 * closing reports through the dismiss listener.
 */
package cn.telvobex.feep.addressbook.view;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import cn.telvobex.feep.addressbook.adapter.ContactPreviewAdapter;
import cn.telvobex.feep.core.services.model.ContactInfo2;

import com.renvetia.parksonline.R;

import java.util.List;

public class ContactPreviewDialog extends DialogFragment {

    private int height;
    private int yOffset;
    /**
     * The same list object the caller passed in, so the caller sees removals made by item taps.
     */
    private List<ContactInfo2> contacts;
    private RecyclerView recyclerView;
    private DialogInterface.OnDismissListener dismissListener;
    private DialogInterface.OnClickListener removeListener;

    /**
     * Both values go to the window attributes: height becomes the window height and offsetTop its
     * y offset from the top edge.
     */
    public static ContactPreviewDialog newInstance(int height, int offsetTop) {
        final ContactPreviewDialog dialog = new ContactPreviewDialog();
        dialog.height = height;
        dialog.yOffset = offsetTop;
        return dialog;
    }

    public void setContacts(List<ContactInfo2> contacts) {
        this.contacts = contacts;
    }

    public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setRemoveListener(DialogInterface.OnClickListener listener) {
        this.removeListener = listener;
    }

    @Override public void onStart() {
        super.onStart();
        // Width fills the screen; the wrap height set here is replaced by the fixed height below.
        // Zero dim leaves the screen behind fully visible.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.TOP;
        params.height = height;
        params.dimAmount = 0.0f;
        params.y = yOffset;
        getDialog().getWindow().setAttributes(params);
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this runs before
        // inflation.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final View view = inflater.inflate(R.layout.fragment_contact_preview, container, false);
        // Clicks that reach the root view rather than a list item close the dialog.
        view.setOnClickListener(v -> {
            dismiss();
        });

        recyclerView = (RecyclerView) view.findViewById(com.hyphenate.chatui.R.id.recyclerView);
        setupRecycler();

        return view;
    }

    private void setupRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        ContactPreviewAdapter adapter = new ContactPreviewAdapter(getActivity());
        // setContacts must be called before the view is created, because item taps remove entries
        // from this list.
        adapter.setContacts(contacts);
        recyclerView.setAdapter(adapter);
        // `which` comes from the adapter and goes unchanged to the remove listener, along with
        // this dialog.
        adapter.setClickListener((contactInfo, which) -> {
            contacts.remove(contactInfo);
            adapter.notifyDataSetChanged();

            if (removeListener != null) removeListener.onClick(getDialog(), which);
        });
    }

    @Override public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) dismissListener.onDismiss(dialog);
    }
}
