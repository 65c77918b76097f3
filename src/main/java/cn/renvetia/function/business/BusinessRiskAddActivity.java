/*
 * Form for adding a risk to a followed project. onCreate builds the RiskSubmitter with this
 * activity, the project item and the file-list view, then requests the risk dictionaries: sources
 * and levels. The two bottom-sheet pickers are built from that response, the text getters pass the
 * form to the presenter through RiskFormData, and the save button checks input before calling
 * submit. The last picked files are kept so the picker reopens with the same choice, and
 * onSubmitSuccess closes the form and posts a RiskAddEvent.
 */
package cn.renvetia.function.business;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.common.FilePicker;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.contract.RiskContract;
import cn.renvetia.function.business.presenter.RiskSubmitter;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.BusinessRiskLevelVO;
import cn.renvetia.model.entity.business.BusinessSourceVO;
import cn.renvetia.model.entity.eventbus.RiskAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseRiskRefListRequest;
import cn.renvetia.model.protocol.business.EnterpriseRiskRefListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.RiskAddActivityBinding;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

//新增风险
public class BusinessRiskAddActivity extends BaseYqActivity implements RiskContract.RiskFormData {

    /**
     * Built in onCreate; the save button calls submit and picked files go to it through
     * onFilesPicked.
     */
    private RiskContract.ResultListener presenter;
    private RiskAddActivityBinding binding;

    /**
     * Request code for FilePicker; the case label in onActivityResult has to match this value.
     */
    private final int requestCode = 100;
    /**
     * Dictionary lists for the two pickers; while it is null, both pickers do nothing.
     */
    private EnterpriseRiskRefListResponse refListResponse;
    private EnterpriseRiskRefListRequest refListRequest;

    /**
     * Current local file selection, null until the first pick; passed back to FilePicker so it
     * opens with it.
     */
    protected List<String> localFiles;
    /**
     * Current selection of files already on the server, kept in the same way as localFiles.
     */
    protected List<NetworkAttachment> networkFiles;

    /**
     * Kept in a field so the item click listeners can close the sheet that holds them.
     */
    private Dialog sourceDialog;
    private Dialog riskLevelDialog;

    /**
     * The project item goes under "vo", which onCreate reads to build the presenter.
     */
    public static Intent createIntent(Context context, BusinessMyFollowVO followVO) {
        Intent intent = new Intent(context, BusinessRiskAddActivity.class);
        intent.putExtra("vo", followVO);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.business_risk_add));
        toolbar.setRightText(getResources().getString(R.string.yq_save));
        toolbar.setRightTextColor(this.getResources().getColor(R.color.yq_while));
        toolbar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless the three required fields are filled.
                if (validateInput()) {
                    presenter.submit();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //软键盘弹出时平移窗口
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_risk_add_activity);

        // The activity is passed in as both form-data source and listener, so the presenter can
        // read the getters below and report back through onSubmitSuccess.
        presenter = new RiskSubmitter(this,
                this,
                (BusinessMyFollowVO) getIntent().getParcelableExtra("vo"),
                binding.takeFileList
        );
        if (refListRequest == null) {
            refListRequest = new EnterpriseRiskRefListRequest();
        }
        sendRequest(refListRequest, EnterpriseRiskRefListResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Only the dictionary request is sent from here; any other response is taken as the end of
        // the flow and closes the screen.
        if (request instanceof EnterpriseRiskRefListRequest) {
            // 获取数据字典列表返回后
            refListResponse = (EnterpriseRiskRefListResponse) response;
        } else {
            finish();
        }
    }

    /**
     * 校验输入
     */
    private boolean validateInput() {
        // Checks run in the order source, description, level, and stop at the first empty field
        // with its own toast; effect and measure are not checked and may be empty.
        if (StringUtils.isEmpty(binding.sourceDes.getText().toString())) {
            ToastUtils.showToast("请选择信息来源");
            return false;
        }
        if (StringUtils.isEmpty(binding.riskDescribe.getText().toString())) {
            ToastUtils.showToast("请输入描述信息");
            return false;
        }
        if (StringUtils.isEmpty(binding.levelDes.getText().toString())) {
            ToastUtils.showToast("请选择风险级别");
            return false;
        }
        return true;
    }

    //信息来源
    public void showType(View view) {
        // Tapping before the dictionaries arrive does nothing.
        if (refListResponse == null) {
            return;
        }
        sourceDialog = new Dialog(BusinessRiskAddActivity.this, R.style.ActionSheetDialogStyle);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(BusinessRiskAddActivity.this).inflate(R.layout.yq_com_buttom_sheet_layout, null);

        for (final BusinessSourceVO vo : refListResponse.getSourceList()) {
            View sheetItem = LayoutInflater.from(BusinessRiskAddActivity.this).inflate(R.layout.yq_com_sheet_text_item, null);
            TextView item = (TextView) sheetItem.findViewById(R.id.item);
            // The tag holds the ref id while the row shows the ref name; the click copies the tag,
            // so the source field, and so getSourceId, holds the id, not the name.
            item.setTag(vo.getRefId());
            item.setText(vo.getRefName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    binding.sourceDes.setText((String) v.getTag());
                    sourceDialog.dismiss();
                }
            });
            linearLayout.addView(sheetItem);
        }

        sourceDialog.setContentView(linearLayout);
        Window dialogWindow = sourceDialog.getWindow();
        // With bottom gravity, y = 20 lifts the sheet 20 pixels above the bottom edge.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        sourceDialog.show();
    }

    //风险级别
    public void showType2(View view) {
        // Same guard as showType: no sheet until the dictionaries are loaded.
        if (refListResponse == null) {
            return;
        }
        riskLevelDialog = new Dialog(BusinessRiskAddActivity.this, R.style.ActionSheetDialogStyle);
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(BusinessRiskAddActivity.this).inflate(R.layout.yq_com_buttom_sheet_layout, null);

        for (final BusinessRiskLevelVO vo : refListResponse.getRiskLevelList()) {
            View sheetItem = LayoutInflater.from(BusinessRiskAddActivity.this).inflate(R.layout.yq_com_sheet_text_item, null);
            TextView item = (TextView) sheetItem.findViewById(R.id.item);
            item.setText(vo.getRefName());
            item.setTag(vo.getRefId());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the source, the level field gets the ref id from the tag, which
                    // getRiskLevel then returns.
                    binding.levelDes.setText((String) v.getTag());
                    riskLevelDialog.dismiss();
                }
            });
            linearLayout.addView(sheetItem);
        }

        riskLevelDialog.setContentView(linearLayout);
        Window dialogWindow = riskLevelDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.y = 20;
        dialogWindow.setAttributes(lp);
        riskLevelDialog.show();
    }

    //添加附件
    public void addAttachment(View view) {
        FilePicker.start(this, localFiles, networkFiles, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // Cancelled picks leave the earlier selection untouched.
                if (resultCode == Activity.RESULT_OK) {
                    // The presenter gets the raw result first; the two lists are then saved so the
                    // next addAttachment starts from this selection.
                    presenter.onFilesPicked(data);
                    localFiles = data.getStringArrayListExtra("extra_local_file");
                    networkFiles = data.getParcelableArrayListExtra("extra_network_file");
                    Log.d("dd", "===" + localFiles.size() + "===" + localFiles.toString());
                }
                break;
            default:
                break;
        }
    }


    @Override
    public String getRiskExplain() {
        return binding.riskDescribe.getText().toString();
    }

    @Override
    public String getEffectContent() {
        return binding.riskEffect.getText().toString();
    }

    @Override
    public String getMeasure() {
        return binding.riskMeasure.getText().toString();
    }

    /**
     * Returns the ref id written by the source sheet, not a display name.
     */
    @Override
    public String getSourceId() {
        return binding.sourceDes.getText().toString();
    }

    @Override
    public String getRiskLevel() {
        return binding.levelDes.getText().toString();
    }

    @Override
    public void onSubmitSuccess() {
        // The loading dialog is closed only if one is showing.
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
        finish();
        // Subscribers learn of the new risk through this event, posted after finish has been
        // called on the form.
        RiskAddEvent event = new RiskAddEvent();
        EventBus.getDefault().post(event);
    }

}
