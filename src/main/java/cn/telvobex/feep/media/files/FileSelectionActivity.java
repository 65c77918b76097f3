package cn.telvobex.feep.media.files;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.media.R;
import cn.telvobex.feep.media.files.adapter.FileIndicatorAdapter;
import cn.telvobex.feep.media.files.adapter.FileSelectionAdapter;

import java.util.ArrayList;
import java.util.List;

public class FileSelectionActivity extends BaseActivity implements FileListListener,
        FileSelectionAdapter.SelectionListener, FileIndicatorAdapter.OnIndicatorClickListener {

    public static final String EXTRA_SELECTION_DATA = "SelectionData";

    private FileListPresenter presenter;
    private FileIndicatorAdapter indicatorAdapter;
    private FileSelectionAdapter fileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new FileListPresenter(this, getIntent());
        setContentView(R.layout.ms_activity_file_selection);

        FEToolbar toolbar = (FEToolbar) findViewById(R.id.toolBar);
        toolbar.setTitle(R.string.ms_select_file);
        toolbar.setRightText(R.string.ms_confirm);
        toolbar.setRightTextClickListener(v -> finishWithResult());

        RecyclerView indicatorList = (RecyclerView) findViewById(R.id.msFileIndicatorList);
        indicatorList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new FileIndicatorAdapter();
        indicatorAdapter.setListener(this);
        indicatorList.setAdapter(indicatorAdapter);

        RecyclerView fileList = (RecyclerView) findViewById(R.id.msFileList);
        fileList.setLayoutManager(new LinearLayoutManager(this));
        fileAdapter = new FileSelectionAdapter(presenter.getSelectedFiles(), !presenter.canSelect());
        fileAdapter.setListener(this);
        fileList.setAdapter(fileAdapter);

        StorageRoot root = StorageRoot.deviceStorage();
        indicatorAdapter.addItem(root);
        presenter.loadFiles(root.path);
    }

    @Override
    public void onFilesLoaded(List<FileItem> files) {
        fileAdapter.setItems(files);
    }

    @Override
    public int onSelectionChanged(FileItem item) {
        if (item.isDirectory()) {
            indicatorAdapter.addItem(StorageRoot.of(item.name, item.path));
            presenter.loadFiles(item.path);
            return 0;
        }
        int result = presenter.toggleSelection(item);
        if (!presenter.canSelect() && result == 1) {
            finishWithResult();
        }
        return result;
    }

    @Override
    public void onIndicatorClick(StorageRoot item) {
        indicatorAdapter.removeMatchingItems(item);
        presenter.loadFiles(item.path);
    }

    @Override
    public void onBackPressed() {
        if (indicatorAdapter.getItemCount() > 1) {
            presenter.loadFiles(indicatorAdapter.removeLastItem().path);
        } else {
            super.onBackPressed();
        }
    }

    private void finishWithResult() {
        ArrayList<String> paths = new ArrayList<>(presenter.getSelectedPaths());
        Intent data = new Intent();
        data.putStringArrayListExtra("extra_selected_files", paths);
        if (!paths.isEmpty()) {
            data.putExtra(EXTRA_SELECTION_DATA, paths.get(0));
        }
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
