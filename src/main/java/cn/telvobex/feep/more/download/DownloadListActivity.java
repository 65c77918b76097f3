package cn.telvobex.feep.more.download;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.media.attachments.AttachmentFragment;
import cn.telvobex.feep.media.attachments.adapter.AttachmentAdapter;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.contract.AttachmentActionListener;
import cn.telvobex.feep.media.attachments.contract.AttachmentDownloadListener;
import cn.telvobex.feep.more.download.manager.AttachmentDownloadManager;
import cn.telvobex.feep.more.download.manager.DownloadView;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadListActivity extends BaseActivity implements DownloadView, AttachmentActionListener,
        AttachmentDownloadListener {

    private AttachmentDownloadManager manager;
    private AttachmentAdapter adapter;
    private List<Attachment> attachments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.download_list_activity);
        FEToolbar toolbar = (FEToolbar) findViewById(R.id.toolBar);
        toolbar.setTitle(R.string.mine_downloads);
        toolbar.setRightText(R.string.download_clear);
        toolbar.setRightTextClickListener(v -> manager.clearCache(new ArrayList<>(attachments)));

        RecyclerView list = (RecyclerView) findViewById(R.id.download_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setItemAnimator(null);
        adapter = new AttachmentAdapter();
        adapter.setListener(this);
        adapter.setDownloadListener(this);
        list.setAdapter(adapter);

        manager = new AttachmentDownloadManager(this, AttachmentFragment.createDownloadRequest());
        manager.loadAttachments(CoreConfig.getInstance().getUserId());
    }

    @Override
    public void onAttachmentsLoaded(List<Attachment> attachments) {
        this.attachments = attachments;
        adapter.setAttachments(attachments);
    }

    @Override
    public void onDataChanged() {
        manager.loadAttachments(CoreConfig.getInstance().getUserId());
    }

    @Override
    public void onItemRemoved(int index) {
        manager.loadAttachments(CoreConfig.getInstance().getUserId());
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onItemClick(int position, Attachment attachment) {
        manager.startDownload(attachment);
        adapter.notifyItemChanged(position);
    }

    @Override
    public void onItemLongClick(Attachment attachment) {
    }

    @Override
    public void onSelectionChanged() {
    }

    @Override
    public void cancelDownload(Attachment attachment) {
        manager.pauseDownload(attachment);
    }

    @Override
    public void startDownload(Attachment attachment) {
        manager.startDownload(attachment);
    }

    @Override
    public DownloadProgress getDownloadState(Attachment attachment) {
        return manager.getDownloadStatus(attachment);
    }
}
