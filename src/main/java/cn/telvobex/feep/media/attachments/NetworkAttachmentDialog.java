/*
 * Shows a list of network attachments in a title-less dialog by hosting an AttachmentFragment
 * built from the list and listener given to newInstance.
 */
package cn.telvobex.feep.media.attachments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.listener.NetworkAttachmentListener;

import java.util.List;

public class NetworkAttachmentDialog extends DialogFragment {

    private NetworkAttachmentListener listener;

    private List<NetworkAttachment> attachments;

    /**
     * The list and listener are kept in plain fields rather than the arguments bundle, and are
     * read on each onCreateView.
     */
    public static NetworkAttachmentDialog newInstance(List<NetworkAttachment> attachments, NetworkAttachmentListener listener) {
        NetworkAttachmentDialog dialog = new NetworkAttachmentDialog();
        dialog.attachments = attachments;
        dialog.listener = listener;
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The no-title request has to come before the dialog's content is set.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.ms_fragment_network_dialog_attachment_list, container, false);

        // A new child fragment replaces any existing one on every onCreateView. It uses the child
        // manager, so it goes away with this dialog.
        AttachmentFragment fragment = AttachmentFragment.newInstance(attachments, listener);
        getChildFragmentManager().beginTransaction()
                .replace(R.id.msLayoutAttachments, fragment)
                .show(fragment)
                .commit();
        return view;
    }
}
