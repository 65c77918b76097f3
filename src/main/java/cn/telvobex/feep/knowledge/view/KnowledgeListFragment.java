/*
 * Shows one folder's files and folders in a pull-to-refresh, load-more list and switches between a
 * browse mode and a multi-select edit mode. A presenter built from the FolderManager does the work
 * and calls back through the view contract methods to update the list, buttons, dialogs and
 * loading state. setup() must run before the view is created, because the presenter, toolbar and
 * FAB menu all come from it. Entering edit mode swaps the FAB menu for a bottom action bar, turns
 * off refresh and posts a SelectModeEvent.
 */
package cn.telvobex.feep.knowledge.view;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.base.views.PullAndLoadMoreRecyclerView;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.dialog.EditTextDialog;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.knowledge.adapter.FileAndFolderAdapter;
import cn.telvobex.feep.knowledge.adapter.SelectableListAdapter;
import cn.telvobex.feep.knowledge.contract.DownloadContract;
import cn.telvobex.feep.knowledge.contract.FileListContract;
import cn.telvobex.feep.knowledge.model.FileAndFolder;
import cn.telvobex.feep.knowledge.model.FolderManager;
import cn.telvobex.feep.knowledge.model.SelectModeEvent;
import cn.telvobex.feep.knowledge.presenter.FolderFilePresenterImpl;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class KnowledgeListFragment extends Fragment implements FileListContract.View2, DownloadContract.View2 {

    private PullAndLoadMoreRecyclerView listView;
    private ImageView emptyView;

    private LinearLayout bottomMenu;
    private LinearLayout renameLayout, moveLayout, deleteLayout;

    private Animation showAnim, hideAnim;

    private FolderManager folderManager;
    private FileAndFolderAdapter adapter;

    private FEToolbar toolbar;
    private FloatingActionsMenu fabMenu;

    private FileListContract.Presenter presenter;
    private Handler handler;

    /**
     * Mirrors setUserVisibleHint so that setMenuVisible changes the FAB menu only while this page
     * is shown.
     */
    private boolean userVisible;

    /**
     * The arguments Bundle stays empty; the folder, toolbar and menu arrive only through setup().
     */
    public static KnowledgeListFragment newInstance() {
        Bundle args = new Bundle();
        KnowledgeListFragment fragment = new KnowledgeListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setup(FolderManager folderManager, FEToolbar toolbar, FloatingActionsMenu fabMenu) {
        this.folderManager = folderManager;
        this.toolbar = toolbar;
        this.fabMenu = fabMenu;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View parent = inflater.inflate(R.layout.fragment_knowledge_list, container, false);

        // Order matters: the views must exist before the adapter is attached, and both must exist
        // before listeners are bound.
        initViews(parent);
        initData();
        bindListeners();

        return parent;
    }

    private void initViews(View parent) {
        listView = parent.findViewById(R.id.listview);
        emptyView = parent.findViewById(R.id.empty_iv);

        bottomMenu = parent.findViewById(R.id.llBottomMenu);
        parent.findViewById(R.id.down_layout).setVisibility(View.GONE);
        parent.findViewById(R.id.share_layout).setVisibility(View.GONE);
        renameLayout = parent.findViewById(R.id.rename_layout);
        moveLayout = parent.findViewById(R.id.move_layout);
        deleteLayout = parent.findViewById(R.id.delete_layout);
        parent.findViewById(R.id.down_layout).setVisibility(View.GONE);
        parent.findViewById(R.id.cancel_publish_layout).setVisibility(View.GONE);
        parent.findViewById(R.id.share_layout).setVisibility(View.GONE);

        // Both menus share these two Animation objects, and toggleSelectMode starts one on each
        // menu at the same moment.
        showAnim = AnimationUtils.loadAnimation(getActivity(), com.hyphenate.chatui.R.anim.push_bottom_in);
        hideAnim = AnimationUtils.loadAnimation(getActivity(), com.hyphenate.chatui.R.anim.push_bottom_out);
    }

    private void initData() {
        handler = new Handler();

        adapter = new FileAndFolderAdapter(getActivity());
        listView.setAdapter(adapter);

        presenter = new FolderFilePresenterImpl(folderManager, this, this);

        // The first load waits 500 ms on the handler, and onDestroyView removes it if the view
        // goes away first.
        handler.postDelayed(() -> presenter.refresh(), 500);
    }

    public void bindListeners() {
        // A long press on any row toggles edit mode; a normal tap casts the row to FileAndFolder
        // and hands it to the presenter.
        adapter.setOnItemLongClickListener((view, item) -> toggleSelectMode());
        adapter.setOnItemClickListener((view, item) -> presenter.openItem(getActivity(), (FileAndFolder) item));
        listView.setRefreshListener(() -> presenter.refresh());
        listView.setLoadMoreListener(() -> presenter.loadMore());

        // Each action button passes the adapter's whole item list from getItems() to the
        // presenter.
        renameLayout.setOnClickListener(v -> presenter.renameItem(CoreConfig.getInstance().getUserId(), adapter.getItems()));
        deleteLayout.setOnClickListener(v -> presenter.deleteItems(adapter.getItems()));
        moveLayout.setOnClickListener(v -> presenter.moveItems(getActivity(), adapter.getItems()));
        // The toolbar's right text offers the opposite action: once all rows are selected it reads
        // unselect all, and once none are it reads select all.
        adapter.setSelectListener(new SelectableListAdapter.SelectionStateListener() {
            @Override
            public void onAllSelected() {
                toolbar.setRightText(R.string.know_unSelectAll);
            }

            @Override
            public void onNoneSelected() {
                toolbar.setRightText(R.string.know_selectAll);
            }
        });

        adapter.setSelectionListener((i, item) -> presenter.updateButtons(i, item));
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        // Starting shows the spinner at once, while stopping is delayed 500 ms through the
        // handler.
        if (refreshing) {
            listView.setRefreshing(true);
        } else {
            handler.postDelayed(() -> listView.setRefreshing(false), 500);

        }
    }

    @Override
    public void showItems(List<FileAndFolder> items) {
        // Replacing the list also recomputes the empty image and scrolls back to the top;
        // appendItems does neither.
        adapter.setItems(items);

        showEmptyView();

        listView.scrollToTop();
    }

    @Override
    public void showEmptyView() {
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void appendItems(List<FileAndFolder> items) {
        adapter.addItems(items);
    }

    @Override
    public void finishLoadMore() {
        listView.loadMoreComplete();
    }

    @Override
    public void showAlert(int resId, MessageDialog.OnButtonClickListener listener) {
        // Only the confirm button gets a listener; the cancel button gets none.
        new MessageDialog.Builder(getActivity())
                .setContent(getString(resId))
                .setConfirmButton(null, listener)
                .setCancelButton(null, null)
                .build()
                .show();
    }

    @Override
    public void setButtons(boolean rename, boolean move, boolean delete) {
        setViewEnabled(renameLayout, rename);
        setViewEnabled(moveLayout, move);
        setViewEnabled(deleteLayout, delete);
    }

    @Override
    public void setMenuVisible(boolean visible) {
        // The menu is always collapsed, but it is enabled or dimmed only when userVisible is true.
        fabMenu.collapse();

        if (userVisible) {
            setViewEnabled(fabMenu, visible);
        }
    }

    private void setViewEnabled(View view, boolean enabled) {
        // Disabled views are dimmed to 30% opacity as well as disabled; enabled views return to
        // full opacity.
        if (enabled) {
            view.setAlpha(1f);
            view.setEnabled(true);
        } else {
            view.setAlpha(0.3f);
            view.setEnabled(false);
        }
    }

    @Override
    public void showOptions(int titleRes, String hint, EditTextDialog.OnConfirmListener listener) {
        // The string resource becomes the field hint, and the hint argument becomes the message
        // text.
        new EditTextDialog.Builder(getActivity())
                .setHint(getString(titleRes))
                .setMessage(hint)
                .setConfirmButton(null, listener)
                .setCancelButton(null, null)
                .build()
                .show();
    }

    @Override
    public void notifyDataChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        presenter.refresh();
    }

    @Override
    public void finishLoading() {
        // This toggles rather than exits, so it leaves edit mode only if edit mode is on when it
        // is called.
        toggleSelectMode();
    }

    @Override
    public void setLoading(boolean start) {
        if (start) {
            // LoadingDialog is used through static calls, so show and dismiss need no stored
            // reference here.
            LoadingDialog.show(getActivity());
        } else {
            LoadingDialog.dismiss();
        }
    }

    @Override
    public void showMessage(int messageRes) {
        ToastUtil.showToast(getString(messageRes));
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        if (enabled) {
            listView.showLoadMore();
        } else {
            listView.hideLoadMore();
        }
    }

    public void setBottomMenuVisible(boolean visible) {
        if (visible) {
            bottomMenu.setVisibility(View.VISIBLE);
            bottomMenu.startAnimation(showAnim);
        } else {
            bottomMenu.setVisibility(View.GONE);
            bottomMenu.startAnimation(hideAnim);
        }
    }

    public void setFabMenuVisible(boolean visible) {
        if (visible) {
            fabMenu.setVisibility(View.VISIBLE);
            fabMenu.startAnimation(showAnim);
        } else {
            fabMenu.setVisibility(View.GONE);
            fabMenu.startAnimation(hideAnim);
        }
    }

    // 在编辑（多选）模式与普通模式之间切换，并通知其他页面
    private void toggleSelectMode() {
        // Leaving edit mode posts SelectModeEvent(2, true) and turns pull to refresh back on;
        // entering posts (2, false) and blocks refresh, so enabled is true only outside edit mode.
        if (adapter.isSelectMode()) {
            adapter.setSelectMode(false);
            toolbar.hideRightText();
            toolbar.resetTitle();

            setBottomMenuVisible(false);
            setFabMenuVisible(true);

            EventBus.getDefault().post(new SelectModeEvent(2, true));

            listView.setCanRefresh(true);

        } else {
            adapter.setSelectMode(true);
            // Entering edit mode always resets the right text to select all.
            toolbar.setRightText(R.string.know_selectAll);
            toolbar.showRightText();
            setBottomMenuVisible(true);
            setFabMenuVisible(false);

            EventBus.getDefault().post(new SelectModeEvent(2, false));

            listView.setCanRefresh(false);
        }
    }

    public void handleBack() {
        // Back first leaves edit mode; only in browse mode does it finish the host activity.
        if (adapter.isSelectMode()) {
            toggleSelectMode();
        } else {
            getActivity().finish();
        }
    }

    public void toggleSelectAll() {
        adapter.toggleSelectAll();
    }

    public void createFolder() {
        // Folder creation is tied to the current user id from CoreConfig.
        presenter.createFolder(CoreConfig.getInstance().getUserId());
    }

    @Override
    public void onDestroyView() {
        // Drops the delayed first refresh and any pending stop-refreshing post so that they never
        // touch a destroyed view.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // This can run before onCreateView, while presenter is still null, so the menu update is
        // skipped then.
        if (isVisibleToUser && presenter != null) {
            presenter.updateMenu();
        }
    }
}
