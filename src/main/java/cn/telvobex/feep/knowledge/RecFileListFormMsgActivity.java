package cn.telvobex.feep.knowledge;

import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.knowledge.adapter.PublishedFileAdapter;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;
import cn.telvobex.feep.knowledge.presenter.PublishedFilePresenter;

import com.renvetia.parksonline.R;

/**
 * 消息中收到的知识文件列表，按消息携带的发布标识加载。
 */
public class RecFileListFormMsgActivity extends PubAndRecBaseListActivity<PubAndRecFile> {
    private PublishedFileAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_pubished_file_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.know_receive));
    }

    @Override
    public void bindView() {
        super.bindView();
        bottomMenuLayout.setVisibility(View.GONE);
    }

    @Override
    public void bindData() {
        super.bindData();
        adapter = new PublishedFileAdapter(this);
        recyclerView.setAdapter(adapter);
        setAdapter(adapter);
        PublishedFilePresenter<PubAndRecFile> presenter =
                new PublishedFilePresenter<>(getIntent().getStringExtra("EXTRA_RECEIVERMSAID"), this);
        setPresenter(presenter);
        presenter.loadFiles();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        recyclerView.setLoadMoreListener(() -> recyclerView.loadMoreComplete());
        adapter.setOnItemClickListener((view, item) -> FileDetailActivity.start(this, (PubAndRecFile) item));
    }
}
