/*
 * Shows one memorandum and offers delete and edit from a toolbar popup menu. The memorandum
 * arrives either directly as a "vo" extra or, given only an "id" extra, through a notepad edit
 * request whose reply fills the binding. Delete asks for confirmation and sends a type "1" manage
 * request; on its reply the screen closes and posts a MemorandumManagerEvent. Edit opens the add
 * screen in edit mode and closes this one.
 */
package cn.renvetia.function.business;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.MemorandumVO;
import cn.renvetia.model.entity.eventbus.MemorandumManagerEvent;
import cn.renvetia.model.protocol.business.EnterpriseNotepadEditRequest;
import cn.renvetia.model.protocol.business.EnterpriseNotepadEditResponse;
import cn.renvetia.model.protocol.business.EnterpriseNotepadManageRequest;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.MemorandumDetailBinding;

import org.greenrobot.eventbus.EventBus;

/// 备忘录详情
public class BusinessMemorandumDetailActivity extends BaseYqActivity {
    private MemorandumDetailBinding binding;
    MemorandumVO memorandum;
    /**
     * Built by showMenu and set back to null when the menu's own view is touched, so the toolbar
     * icon rebuilds it on the next tap.
     */
    PopupWindow menuWindow;

    public static Intent createIntent(Context context, MemorandumVO memorandumVO) {
        Intent intent = new Intent(context, BusinessMemorandumDetailActivity.class);
        intent.putExtra("vo", memorandumVO);
        return intent;
    }

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, BusinessMemorandumDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_memorandum_detail_activity);
        // With no "vo" extra the memorandum stays null until the edit reply arrives. The delete
        // and edit actions read it only when tapped.
        memorandum = getIntent().getParcelableExtra("vo");
        if (memorandum != null) {
            binding.setMemorandum(memorandum);
            binding.executePendingBindings();
        } else {
            EnterpriseNotepadEditRequest editRequest = new EnterpriseNotepadEditRequest();
            // The "id" extra is passed as the master key of the memorandum to load.
            editRequest.setMasterKey(getIntent().getStringExtra("id"));
            sendRequest(editRequest, EnterpriseNotepadEditResponse.class);
        }

        // menuWindow is still null at this point, so this call builds the popup in advance without
        // showing it.
        dismissMenu();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.business_memorandum));
        toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_menu_more));
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the existing popup under the icon, or builds it first when a touch has
                // cleared it.
                if (menuWindow != null) menuWindow.showAsDropDown(view);
                else {
                    showMenu();
                    menuWindow.showAsDropDown(view);
                }
            }
        });
    }

    protected void showMenu() {
        @SuppressLint("InflateParams")
        final View menuView = getLayoutInflater().inflate(R.layout.yq_bus_memorandum_menu, null, false);
        // The width is a fixed 200 pixels. The last argument makes the popup focusable, and
        // together with the transparent background set below it lets the popup handle outside
        // touches.
        menuWindow = new PopupWindow(menuView, 200, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A touch reaching the menu view dismisses the popup and drops the reference. Returning
        // false leaves the event unconsumed.
        menuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (menuView != null) {
                    if (menuView != null && menuView.isShown()) {
                        menuWindow.dismiss();
                        menuWindow = null;
                    }
                }
                return false;
            }
        });

        menuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        menuView.findViewById(R.id.menu_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder delDialog = new AlertDialog.Builder(BusinessMemorandumDetailActivity.this);
                delDialog.setMessage("确认删除吗？");
                delDialog.setTitle("提示");
                delDialog.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        EnterpriseNotepadManageRequest delRequest = new EnterpriseNotepadManageRequest();
                        // Type "1" with the master key deletes the memorandum. The add screen uses
                        // "0" to create and "2" to update.
                        delRequest.setRequestType("1");
                        delRequest.setMasterKey(memorandum.getMasterKey());
                        sendRequest(delRequest, ResponseContent.class);
                    }
                });

                delDialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });

                delDialog.create().show();
            }
        });
        menuView.findViewById(R.id.menu_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the loaded memorandum to the add screen, which enters edit mode because of
                // the "vo" extra. This screen finishes so that going back does not show the old
                // content.
                startActivity(BusinessMemorandumAddActivity.createIntent(BusinessMemorandumDetailActivity.this, memorandum));
                finish();
            }
        });
    }

    private void dismissMenu() {
        if (menuWindow != null) menuWindow.dismiss();
        else {
            showMenu();
        }
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        // Replies are split by request class: a manage reply means the delete finished, and an
        // edit reply carries the memorandum to display.
        if (requestContent instanceof EnterpriseNotepadManageRequest) {
            finish();
            EventBus.getDefault().post(new MemorandumManagerEvent());
        } else if (requestContent instanceof EnterpriseNotepadEditRequest) {
            EnterpriseNotepadEditResponse response = (EnterpriseNotepadEditResponse) responseContent;
            // The loaded memorandum replaces the field, so later delete or edit taps use it.
            memorandum = response.getDataMap();
            binding.setMemorandum(memorandum);
            binding.executePendingBindings();
        }
    }
}
