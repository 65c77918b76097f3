/*
 * Received-files screen built on the same base and layout as the published list, with list type
 * 49. The bottom action menu is hidden, so items can only be tapped to open FileDetailActivity.
 * The first load is posted 500 ms after bindData. After each full list is shown, the footer is
 * hidden.
 */
package cn.telvobex.feep.knowledge;

import android.os.Bundle;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.knowledge.adapter.PublishedFileAdapter;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;
import cn.telvobex.feep.knowledge.presenter.PublishedFilePresenter;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * @describe 已接收列表页
 */

public class RecFileListActivity extends PubAndRecBaseListActivity<PubAndRecFile> {

    /**
     * Typed reference to the same adapter the base class receives through setAdapter.
     */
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

        // 49: list type of the received files
        PublishedFilePresenter<PubAndRecFile> presenter = new PublishedFilePresenter<>(49, this);
        setPresenter(presenter);
        handler.postDelayed(presenter::loadFiles, 500);
    }

    @Override
    public void bindListener() {
        super.bindListener();

        adapter.setOnItemClickListener((view, item) -> FileDetailActivity.start(this, (PubAndRecFile) item));
    }


    @Override
    public void showItems(List<PubAndRecFile> list) {
        super.showItems(list);
        // Runs after the base has set the items and toggled the empty view, so each full reload
        // ends with the footer hidden.
        recyclerView.hideFooterView();
    }
}
