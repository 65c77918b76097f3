package cn.telvobex.feep.knowledge;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.knowledge.adapter.FileDetailAdapter;
import cn.telvobex.feep.knowledge.contract.FileDetailContract;
import cn.telvobex.feep.knowledge.model.FileDetail;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;
import cn.telvobex.feep.knowledge.presenter.DetailPresenter;

import com.renvetia.parksonline.R;

import java.util.Collections;

/**
 * 知识文件详情：文件信息，下载并打开附件。
 */
public class FileDetailActivity extends BaseActivity implements FileDetailContract.View2 {

    private FileDetailContract.Presenter presenter;
    private FileDetailAdapter adapter;
    private TextView statusView;
    private Button downloadButton;
    private FileDetail detail;

    public static void start(Activity activity, PubAndRecFile file) {
        Intent intent = new Intent(activity, FileDetailActivity.class);
        intent.putExtra("fileId", file.id);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DetailPresenter(this, this);
        setContentView(R.layout.activity_knowledge_file_detail);
        presenter.loadDetail(getIntent().getStringExtra("fileId"));
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.knowledge);
    }

    @Override
    public void bindView() {
        RecyclerView listView = (RecyclerView) findViewById(R.id.listview);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter = new FileDetailAdapter(this));
        statusView = (TextView) findViewById(R.id.tvStatus);
        downloadButton = (Button) findViewById(R.id.btnDownload);
        downloadButton.setEnabled(false);
        downloadButton.setOnClickListener(v -> presenter.downloadAttachment(detail));
        adapter.setOnItemClickListener((view, item) -> presenter.downloadAttachment(detail));
    }

    @Override
    public void showDetail(FileDetail detail) {
        this.detail = detail;
        adapter.setItems(Collections.singletonList(detail));
        downloadButton.setEnabled(true);
        statusView.setText(presenter.isDownloaded(detail) ? R.string.more_finish_downlaod : R.string.yq_attachment_download);
    }

    @Override
    public void showStatus(int resId, int percentValue) {
        statusView.setText(getString(resId) + ":" + percentValue + "%");
    }

    @Override
    public void showAlert(int resId, MessageDialog.OnButtonClickListener listener) {
        new MessageDialog.Builder(this)
                .setContent(getString(resId))
                .setConfirmButton(null, listener)
                .setCancelButton(null, null)
                .build()
                .show();
    }

    @Override
    public void openFile(Intent intent) {
        setButtonEnabled(true);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.showToast(R.string.know_open_fail);
        }
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        downloadButton.setEnabled(enabled);
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            LoadingDialog.show(this);
        } else {
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(int resId) {
        ToastUtil.showToast(getString(resId));
    }
}
