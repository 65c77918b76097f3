/*
 * Published-files screen built on the shared list base with list type 48. Of the bottom actions it
 * shows only "cancel publish". A long press on an item switches the adapter into select mode.
 * While that mode is on, the toolbar's right text toggles select-all and the selection count
 * enables or dims the cancel button. Back and the navigation icon first leave select mode and only
 * finish the screen when it is already off. bindListener uses adapter2, so bindData must run
 * first.
 */
package cn.telvobex.feep.knowledge;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.knowledge.adapter.PubAndRecFileAdapter;
import cn.telvobex.feep.knowledge.adapter.SelectableListAdapter;
import cn.telvobex.feep.knowledge.model.PubAndRecFile;
import cn.telvobex.feep.knowledge.presenter.PublishedFilePresenter;

import com.renvetia.parksonline.R;

/**
 * @describe 已发布列表页
 */

public class PubFileListActivity extends PubAndRecBaseListActivity<PubAndRecFile> {


    /**
     * Enabled or dimmed by the adapter's count listener and hidden only by hiding bottomMenuLayout
     * as a whole.
     */
    private LinearLayout cancelPublishLayout;

    private PubAndRecFileAdapter adapter2;

    /**
     * Both animations are loaded once in bindView and reused on every toggle of select mode.
     */
    private Animation pushBottomInAnim;
    private Animation pushBottomOutAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.knowledge_pubished_file_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.know_published));
    }

    @Override
    public void bindView() {
        super.bindView();
        // The layout is shared with other list screens, so every file action is hidden first and
        // then only cancel-publish is made visible.
        findViewById(R.id.down_layout).setVisibility(View.GONE);
        findViewById(R.id.share_layout).setVisibility(View.GONE);
        findViewById(R.id.rename_layout).setVisibility(View.GONE);
        findViewById(R.id.move_layout).setVisibility(View.GONE);
        findViewById(R.id.delete_layout).setVisibility(View.GONE);

        cancelPublishLayout = findViewById(R.id.cancel_publish_layout);
        cancelPublishLayout.setVisibility(View.VISIBLE);

        pushBottomInAnim = AnimationUtils.loadAnimation(this, com.hyphenate.chatui.R.anim.push_bottom_in);
        pushBottomOutAnim = AnimationUtils.loadAnimation(this, com.hyphenate.chatui.R.anim.push_bottom_out);
    }

    @Override
    public void bindData() {
        super.bindData();
        adapter2 = new PubAndRecFileAdapter(this);
        // The RecyclerView and the base class get the same adapter instance, so the base's
        // showItems and appendItems update what is on screen.
        recyclerView.setAdapter(adapter2);

        setAdapter(adapter2);

        // 48: list type of the published files
        PublishedFilePresenter<PubAndRecFile> presenter = new PublishedFilePresenter<>(48, this);
        setPresenter(presenter);

        // The first load is posted 500 ms after bindData on the shared handler rather than run at
        // once.
        handler.postDelayed(presenter::loadFiles, 500);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        cancelPublishLayout.setOnClickListener(v -> {

            // Hands the adapter's items to the presenter's cancelPublish.
            presenter.cancelPublish(adapter2.getItems());
        });

        // A long press on any item toggles select mode, whichever item it was.
        adapter2.setOnItemLongClickListener((view, item) -> toggleSelectMode());

        adapter2.setSelectListener(new SelectableListAdapter.SelectionStateListener() {
            @Override
            public void onAllSelected() {
                toolbar.setRightText(R.string.know_unSelectAll);
            }

            @Override
            public void onNoneSelected() {
                toolbar.setRightText(R.string.know_selectAll);
            }

        });

        adapter2.setCountListener(selectNum -> {
            // For example, a count of 0 dims the button to 30% opacity and disables it, while a
            // count of 2 restores full opacity and enables it.
            if (selectNum == 0) {
                cancelPublishLayout.setAlpha(0.3f);
                cancelPublishLayout.setEnabled(false);
            } else {
                cancelPublishLayout.setAlpha(1f);
                cancelPublishLayout.setEnabled(true);
            }
        });

        adapter2.setOnItemClickListener((view, item) -> FileDetailActivity.start(this, (PubAndRecFile) item));

        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        toolbar.setRightTextClickListener(v -> adapter2.toggleSelectAll());
    }

    /**
     * Entering select mode sets the right text to "select all", slides in the bottom menu and
     * turns pull-to-refresh off so a gesture cannot reload the list during a selection. Leaving
     * restores the navigation icon, hides the right text and the menu, and turns refresh back on.
     */
    private void toggleSelectMode() {
        if (adapter2.isSelectMode()) {
            adapter2.setSelectMode(false);
            toolbar.showNavigationIcon();
            toolbar.setRightTextVisbility(View.GONE);
            setBottomMenuVisible(false);
            recyclerView.setCanRefresh(true);
        } else {
            adapter2.setSelectMode(true);
            toolbar.setRightText(R.string.know_selectAll);
            setBottomMenuVisible(true);
            recyclerView.setCanRefresh(false);
        }
    }

    public void setBottomMenuVisible(boolean visible) {
        if (visible) {
            bottomMenuLayout.setVisibility(View.VISIBLE);
            // Visibility is set before the slide-in animation starts, so the menu is shown as it
            // animates in.
            bottomMenuLayout.startAnimation(pushBottomInAnim);
        } else {
            bottomMenuLayout.setVisibility(View.GONE);
            bottomMenuLayout.startAnimation(pushBottomOutAnim);
        }
    }

    @Override
    public void onBackPressed() {
        // A back press while selecting only ends select mode; a second press then finishes the
        // activity.
        if (adapter2.isSelectMode()) {
            toggleSelectMode();
        } else {
            this.finish();
        }
    }
}
