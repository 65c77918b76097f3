package cn.telvobex.feep.knowledge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.knowledge.model.FolderManager;
import cn.telvobex.feep.knowledge.view.KnowledgeListFragment;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.renvetia.parksonline.R;

/**
 * 知识库文件夹页面：显示一个文件夹的子文件夹与文件。
 */
public class FolderFileListActivity extends BaseActivity {
    private static final String EXTRA_FOLDER_MANAGER = "EXTRA_FOLDER_MANAGER";

    private FolderManager folderManager;
    private FEToolbar toolbar;
    private KnowledgeListFragment fragment;

    public static void start(Context context, FolderManager folderManager) {
        Intent intent = new Intent(context, FolderFileListActivity.class);
        intent.putExtra(EXTRA_FOLDER_MANAGER, folderManager);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        folderManager = getIntent().getParcelableExtra(EXTRA_FOLDER_MANAGER);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_file_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        this.toolbar = toolbar;
        toolbar.setTitle(folderManager.folder.name);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        toolbar.setRightTextClickListener(v -> fragment.toggleSelectAll());
    }

    @Override
    public void bindView() {
        FloatingActionsMenu fabMenu = (FloatingActionsMenu) findViewById(R.id.fabMenu);
        fragment = KnowledgeListFragment.newInstance();
        fragment.setup(folderManager, toolbar, fabMenu);
        fragment.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow();
        findViewById(R.id.fabCreateFolder).setOnClickListener(v -> {
            fabMenu.collapse();
            fragment.createFolder();
        });
    }

    @Override
    public void onBackPressed() {
        fragment.handleBack();
    }
}
