package cn.telvobex.feep.media.attachments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.adapter.NetworkAttachmentAdapter;
import cn.telvobex.feep.media.attachments.b.DownloadRequest;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.contract.AttachmentDownloadListener;
import cn.telvobex.feep.media.attachments.contract.AttachmentItemListener;
import cn.telvobex.feep.media.attachments.listener.NetworkAttachmentListener;

import java.util.ArrayList;
import java.util.List;

public class AttachmentFragment extends Fragment implements AttachmentView2, AttachmentItemListener, AttachmentDownloadListener {

    private List<NetworkAttachment> attachments;
    private NetworkAttachmentListener listener;
    private AttachmentListPresenter presenter;
    private NetworkAttachmentAdapter adapter;

    public static AttachmentFragment newInstance(List<NetworkAttachment> attachments, NetworkAttachmentListener listener) {
        AttachmentFragment fragment = new AttachmentFragment();
        fragment.attachments = attachments == null ? new ArrayList<>() : attachments;
        fragment.listener = listener;
        return fragment;
    }

    public static DownloadRequest createDownloadRequest() {
        return new DownloadRequest.Builder()
                .setName(CoreConfig.getInstance().getUserId())
                .setUrl(CoreConfig.getSessionProvider().getDownloadPath())
                .setPath(CoreConfig.getSessionProvider().getDownloadPath())
                .setType(CoreConfig.getSessionProvider().getCachePath())
                .build();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ms_fragment_simple_attachment_list, container, false);
        if (attachments == null) {
            attachments = new ArrayList<>();
        }
        presenter = new AttachmentListPresenter(this, attachments, createDownloadRequest());
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.msAttachmentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setItemAnimator(null);
        adapter = new NetworkAttachmentAdapter(attachments);
        adapter.setListener(this);
        adapter.setDownloadListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onItemClick(int position, Attachment attachment) {
        if (listener != null) {
            listener.onItemClick(position, attachment);
        } else {
            presenter.openAttachment(attachment);
        }
    }

    @Override
    public void cancelDownload(Attachment attachment) {
        presenter.cancelDownload(attachment);
    }

    @Override
    public void startDownload(Attachment attachment) {
        presenter.startDownload(attachment);
    }

    @Override
    public DownloadProgress getDownloadState(Attachment attachment) {
        return presenter.getDownloadState(attachment);
    }

    @Override
    public void startIntent(Intent intent) {
        if (intent == null) {
            Toast.makeText(getActivity(), R.string.ms_no_app_to_open, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), R.string.ms_no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshItem(int index) {
        adapter.notifyItemChanged(index);
    }

    @Override
    public void showFile(Attachment attachment, String path) {
        AudioPlayerDialog.newInstance(attachment, path).show(getChildFragmentManager(), "audio");
    }

    @Override
    public void onDownloadComplete() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloadProgress(int progress) {
    }
}
