package cn.telvobex.feep.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.dialog.EditTextDialog;
import cn.telvobex.feep.knowledge.adapter.FolderAdapter;
import cn.telvobex.feep.knowledge.contract.DownloadContract;
import cn.telvobex.feep.knowledge.contract.FolderSelectContract;
import cn.telvobex.feep.knowledge.model.Folder;
import cn.telvobex.feep.knowledge.model.FolderManager;
import cn.telvobex.feep.knowledge.presenter.FolderMovePresenterImpl;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择目标文件夹，把选中的文件夹和文件移动过去；也可在当前位置新建文件夹。
 */
public class MoveFileAndFolderActivity extends BaseActivity implements FolderSelectContract.View2, DownloadContract.View2 {

    private FolderSelectContract.Presenter presenter;
    private FEToolbar toolbar;
    private SwipeRefreshLayout refreshLayout;
    private FolderAdapter adapter;
    private View emptyView;
    private Button moveButton;
    private Button createButton;

    public static void start(Context context, String sourceFolderId, String selectedIds, String restrictedTarget,
                             ArrayList<String> selectedFiles, FolderManager folderManager) {
        Intent intent = new Intent(context, MoveFileAndFolderActivity.class);
        intent.putExtra("EXTRA_SOURCE_FOLDER_ID", sourceFolderId);
        intent.putExtra("EXTRA_SELECTED_IDS", selectedIds);
        intent.putExtra("EXTRA_RESTRICTED_TARGET", restrictedTarget);
        intent.putStringArrayListExtra("EXTRA_SELECTED_FILES", selectedFiles);
        intent.putExtra("EXTRA_FOLDER_MANAGER", folderManager);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        presenter = new FolderMovePresenterImpl(this, this, intent.getParcelableExtra("EXTRA_FOLDER_MANAGER"),
                intent.getStringExtra("EXTRA_SOURCE_FOLDER_ID"), intent.getStringExtra("EXTRA_SELECTED_IDS"),
                intent.getStringExtra("EXTRA_RESTRICTED_TARGET"), intent.getStringArrayListExtra("EXTRA_SELECTED_FILES"));
        setContentView(R.layout.activity_move_file_and_folder);
        presenter.loadFolders();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setNavigationOnClickListener(v -> presenter.goToParent());
    }

    @Override
    public void bindView() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        RecyclerView listView = (RecyclerView) findViewById(R.id.listview);
        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setAdapter(adapter = new FolderAdapter(this));
        emptyView = findViewById(R.id.empty_iv);
        moveButton = (Button) findViewById(R.id.btnMove);
        createButton = (Button) findViewById(R.id.btnCreateFolder);
        refreshLayout.setEnabled(false);
        adapter.setOnItemClickListener((view, item) -> {
            Folder folder = (Folder) item;
            presenter.openFolder(folder.folderId, folder.name);
        });
        moveButton.setOnClickListener(v -> presenter.moveToCurrentFolder());
        createButton.setOnClickListener(v -> presenter.createFolder());
    }

    @Override
    public void onBackPressed() {
        presenter.goToParent();
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void clearFolders() {
        adapter.setItems(new ArrayList<>());
        finish();
    }

    @Override
    public void showFolders(List<Folder> folders) {
        emptyView.setVisibility(folders.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.setItems(folders);
    }

    @Override
    public void showEmpty() {
        adapter.setItems(new ArrayList<>());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setButtons(boolean moveEnabled, boolean createEnabled) {
        moveButton.setEnabled(moveEnabled);
        setCreateEnabled(createEnabled);
    }

    @Override
    public void showTitle(String title) {
        toolbar.setTitle(title);
    }

    @Override
    public void setCreateEnabled(boolean createEnabled) {
        createButton.setEnabled(createEnabled);
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        presenter.requestFolders();
    }

    @Override
    public void finishLoading() {
    }

    @Override
    public void showOptions(int titleRes, String hint, EditTextDialog.OnConfirmListener listener) {
        new EditTextDialog.Builder(this)
                .setHint(getString(titleRes))
                .setMessage(hint)
                .setConfirmButton(null, listener)
                .setCancelButton(null, null)
                .build()
                .show();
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
