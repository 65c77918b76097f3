/*
 * Shows a paged list of pending-send items. Tapping an item opens it for editing in the
 * new-collaboration screen, and checked items can be deleted on the server. The presenter and
 * adapter are attached in bindData before loading starts. A long press toggles the toolbar's
 * delete text. Pressing it collects the checked items, asks for confirmation and sends one delete
 * request behind a non-cancelable loading dialog. On success the deleted rows are removed from the
 * adapter's list and edit mode ends; any other outcome shows a failure toast.
 */
package cn.telvobex.feep.collaboration.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import cn.telvobex.android.protocol.entity.WaitSendDeleteRequest;
import cn.telvobex.android.protocol.entity.BooleanResponse;
import cn.telvobex.feep.collaboration.adapter.WaitingSendAdapter;
import cn.telvobex.feep.collaboration.presenter.WaitingSendPresenter;
import cn.telvobex.feep.collaboration.model.WaitingSend;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.dialog.MessageDialog;
import cn.telvobex.feep.core.base.component.FEListActivity;
import cn.telvobex.feep.core.base.component.PagedListComponent;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 待发列表
 */
public class WaitingSendListActivity extends FEListActivity<WaitingSend> {

    private WaitingSendAdapter adapter;
    private PagedListComponent.PresenterContract presenter;

    /**
     * Rebuilt by getCheckedIds each time the delete text is pressed, so it holds the same items
     * whose ids were sent. The success handler removes exactly these rows.
     */
    private List<WaitingSend> selectedItems;

    @Override
    protected void toolBar(FEToolbar mToolBar) {
        this.mToolBar = mToolBar;
        mToolBar.setTitle(R.string.committed);
        mToolBar.setRightText(com.hyphenate.easeui.R.string.delete);
        // The delete action starts hidden and is revealed by a long press on an item.
        mToolBar.setRightTextVisbility(View.GONE);
        mToolBar.setRightTextClickListener(view -> {
            String ids = getCheckedIds();
            // An empty string means no item was checked, so no dialog is shown and no request is
            // sent.
            if (TextUtils.isEmpty(ids)) {
                ToastUtil.showToast(getString(R.string.no_select_item));
            } else {
                new MessageDialog
                        .Builder(WaitingSendListActivity.this)
                        .setContentResId(R.string.whether_delete)
                        .setCancelable(true)
                        .setCancelButton(null, null)
                        .setConfirmButton(null, dialog -> deleteWaitingSends(ids))
                        .build()
                        .show();
            }
        });
    }

    @Override
    public void bindView() {
        super.bindView();
        layoutSearch.setVisibility(View.GONE);
    }

    @Override
    public void bindData() {
        super.bindData();
        adapter = new WaitingSendAdapter();
        presenter = new WaitingSendPresenter(this);
        this.setAdapter(adapter);
        this.setPresenter(presenter);

        // Loading starts only after both the adapter and the presenter have been attached.
        startLoadData();
    }

    @Override
    public void bindListener() {
        super.bindListener();

        adapter.setOnItemClickListener((view, data) -> {
            WaitingSend item = (WaitingSend) data;
            Intent intent = new Intent(WaitingSendListActivity.this, NewCollaborationActivity.class);
            intent.putExtra("fromType", NewCollaborationActivity.FROM_DRAFT);
            intent.putExtra("collaborationId", item.id);
            startActivity(intent);
        });

        adapter.setOnItemLongClickListener((view, data) -> {
            // Each long press flips the delete text's visibility, whichever item was pressed.
            if (mToolBar.getRightTextView().getVisibility() == View.VISIBLE) {
                mToolBar.setRightTextVisbility(View.GONE);
            } else {
                mToolBar.setRightTextVisbility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the adapter is in edit mode, Back leaves edit mode and hides the delete text
        // instead of closing the screen. Returning true consumes the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && adapter.isEditMode()) {
            adapter.setEditMode(false);
            mToolBar.setRightTextVisbility(View.GONE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Joins the ids of checked items with commas. For example, if the items with ids 3 and 7 are
     * checked, this returns "3,7". It also replaces selectedItems as a side effect.
     */
    private String getCheckedIds() {
        List<WaitingSend> items = adapter.getItems();
        selectedItems = new ArrayList<>();
        StringBuilder ids = new StringBuilder();
        for (WaitingSend item : items) {
            if (item.isCheck) {
                selectedItems.add(item);
                ids.append(item.id).append(",");
            }
        }
        if (ids.length() > 0) {
            // Drops the trailing comma left by the loop. The length check skips this step when
            // nothing is checked.
            ids.deleteCharAt(ids.length() - 1);
        }
        return ids.toString();
    }

    private LoadingDialog loadingDialog;

    private void deleteWaitingSends(String ids) {
        showLoading();
        // All selected ids travel in a single request rather than one request per item.
        NetworkManager.getInstance().sendRequest(new WaitSendDeleteRequest(ids), new ContentCallback() {
            @Override
            public void onCompleted(ResponseContent responseContent) {
                handleDeleteResponse((BooleanResponse) responseContent);
            }

            @Override
            public void onCompleted(Object responseContent) {
                handleDeleteResponse((BooleanResponse) responseContent);
            }

            public void handleDeleteResponse(BooleanResponse response) {
                // Success requires both error code "0" and isSuccess true. Any other response is
                // routed to onFailure(null), so the loading dialog is dismissed and the failure
                // toast is shown the same way as for a network error.
                if ("0".equals(response.getErrorCode()) && response.isSuccess) {
                    hideLoading();
                    mToolBar.setRightTextVisbility(View.GONE);
                    adapter.getItems().removeAll(selectedItems);
                    adapter.setEditMode(false);
                    ToastUtil.showToast(R.string.delete_success);
                } else {
                    onFailure(null);
                }
            }

            @Override
            public void onFailure(RequestError error) {
                super.onFailure(error);
                hideLoading();
                ToastUtil.showToast(R.string.delete_fail);
            }
        });
    }

    public void showLoading() {
        // Dismisses any earlier dialog first, so only one loading dialog is ever held.
        hideLoading();
        loadingDialog = new LoadingDialog.Builder(this).setCancelable(false).build();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        // Clearing the field makes repeated calls harmless, for example when both the success path
        // and a later failure call this method.
        loadingDialog = null;
    }
}
