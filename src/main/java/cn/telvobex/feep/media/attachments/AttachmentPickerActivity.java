package cn.telvobex.feep.media.attachments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.attachments.adapter.AttachmentAdapter;
import cn.telvobex.feep.media.attachments.bean.Attachment;
import cn.telvobex.feep.media.attachments.bean.DownloadProgress;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.attachments.contract.AttachmentActionListener;
import cn.telvobex.feep.media.attachments.contract.AttachmentDownloadListener;
import cn.telvobex.feep.media.common.AttachmentFilterBase;
import cn.telvobex.feep.media.common.AttachmentUtils;
import cn.telvobex.feep.media.files.FileSelectionActivity;
import cn.telvobex.feep.media.images.ImageBrowserActivity;
import cn.telvobex.feep.media.images.ImageSelectionActivity;

import java.util.ArrayList;
import java.util.List;

public class AttachmentPickerActivity extends BaseActivity implements AttachmentView, AttachmentActionListener,
        AttachmentDownloadListener {

    private static final int REQUEST_FILES = 1;
    private static final int REQUEST_IMAGES = 2;

    private AttachmentManager manager;
    private AttachmentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ms_activity_attachment_picker);

        FEToolbar toolbar = (FEToolbar) findViewById(R.id.toolBar);
        toolbar.setTitle(R.string.ms_attachment);
        toolbar.setRightText(R.string.ms_confirm);
        toolbar.setRightTextClickListener(v -> {
            setResult(Activity.RESULT_OK, manager.buildResultIntent());
            finish();
        });

        RecyclerView list = (RecyclerView) findViewById(R.id.msAttachmentList);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setItemAnimator(null);
        adapter = new AttachmentAdapter();
        adapter.setListener(this);
        adapter.setDownloadListener(this);
        list.setAdapter(adapter);

        findViewById(R.id.msBtnAddFile).setOnClickListener(v -> pick(FileSelectionActivity.class, manager.getOtherFilePaths(), REQUEST_FILES));
        findViewById(R.id.msBtnAddImage).setOnClickListener(v -> pick(ImageSelectionActivity.class, manager.getOutsideCacheFiles(), REQUEST_IMAGES));
        findViewById(R.id.msBtnDelete).setOnClickListener(v -> {
            manager.removeAttachments(new ArrayList<>(adapter.getSelectedItems()));
            adapter.clearSelection();
            adapter.setSelectable(false);
            adapter.notifyDataSetChanged();
        });

        manager = new AttachmentManager(this, AttachmentFragment.createDownloadRequest());
        List<NetworkAttachment> networkFiles = getIntent().getParcelableArrayListExtra("extra_network_file");
        manager.setAttachments(getIntent().getStringArrayListExtra("extra_local_file"), networkFiles);
    }

    private void pick(Class<? extends Activity> target, List<String> selected, int requestCode) {
        if (!manager.canAddMore() && selected.isEmpty()) {
            Toast.makeText(this, R.string.ms_attachment_limit, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(this, target);
        intent.putStringArrayListExtra(AttachmentFilterBase.EXTRA_SELECTED_FILES, new ArrayList<>(selected));
        intent.putExtra(AttachmentFilterBase.EXTRA_MAX_COUNT, manager.getRemainingCount() + selected.size());
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        List<String> paths = data.getStringArrayListExtra(AttachmentFilterBase.EXTRA_SELECTED_FILES);
        if (paths == null) {
            paths = new ArrayList<>();
        }
        if (requestCode == REQUEST_FILES) {
            manager.syncOtherFiles(paths);
        } else if (requestCode == REQUEST_IMAGES) {
            manager.syncOutsideFiles(paths);
        }
    }

    @Override
    public void updateAttachments(List<Attachment> attachments) {
        adapter.setAttachments(attachments);
    }

    @Override
    public void openAttachment(Attachment attachment, String cacheFilePath) {
        String path = TextUtils.isEmpty(cacheFilePath) ? attachment.downloadUrl : cacheFilePath;
        if (AttachmentUtils.isAudio(attachment)) {
            AudioPlayerDialog.newInstance(attachment, path).show(getSupportFragmentManager(), "audio");
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(path);
        startActivity(new Intent(this, ImageBrowserActivity.class).putStringArrayListExtra("extra_selected_files", images));
    }

    @Override
    public void openAttachmentIntent(Intent intent) {
        if (intent == null) {
            Toast.makeText(this, R.string.ms_no_app_to_open, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.ms_no_app_to_open, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void refreshAttachment(int index) {
        adapter.notifyItemChanged(index);
    }

    @Override
    public void onDownloadFailed() {
        Toast.makeText(this, R.string.ms_download_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDownloadProgress(int progress) {
    }

    @Override
    public void onItemClick(int position, Attachment attachment) {
        manager.openAttachment(attachment);
    }

    @Override
    public void onItemLongClick(Attachment attachment) {
        adapter.setSelectable(true);
        adapter.notifyDataSetChanged();
        onSelectionChanged();
    }

    @Override
    public void onSelectionChanged() {
        findViewById(R.id.msBtnDelete).setVisibility(adapter.getSelectedCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void cancelDownload(Attachment attachment) {
        manager.cancelDownload(attachment);
    }

    @Override
    public void startDownload(Attachment attachment) {
        manager.downloadAttachment(attachment);
    }

    @Override
    public DownloadProgress getDownloadState(Attachment attachment) {
        return manager.getTransferState(attachment);
    }
}
