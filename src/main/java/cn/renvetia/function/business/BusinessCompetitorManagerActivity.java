/*
 * Shows one competitor in a read-only detail view, or offers a form to add a new one, depending on
 * whether the "type" extra equals "detail". Detail mode needs a BusinessCompetitorVO under "item"
 * and loads the record by its master key. Add mode needs a BusinessMyFollowVO under "vov" and
 * sends the form through the manage request. onResponse tells the two requests apart by class: a
 * query fills the detail view, and a save broadcasts a CompetitorAddEvent and finishes.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.BusinessCompetitorVO;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.eventbus.CompetitorAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseCompetitorManageRequest;
import cn.renvetia.model.protocol.business.EnterpriseCompetitorQueryRequest;
import cn.renvetia.model.protocol.business.EnterpriseCompetitorQueryResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusinessCompetitorManagerBinding;

import org.greenrobot.eventbus.EventBus;

public class BusinessCompetitorManagerActivity extends BaseYqActivity {
    private BusinessCompetitorManagerBinding binding;
    /**
     * Decided from the intent in both onCreate and styleToolbar, so the save button does not
     * depend on which of them runs first; it defaults to false, which is add mode.
     */
    boolean detailMode = false;

    public static Intent newIntent(Context context, BusinessMyFollowVO item, String mode) {
        Intent intent = new Intent(context, BusinessCompetitorManagerActivity.class);
        intent.putExtra("vov", item);
        intent.putExtra("type", mode);
        return intent;
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets the intent be started from a Context that is not an Activity;
     * only detail mode reads this "item" extra.
     */
    public static Intent newIntentForCompetitor(Context context, BusinessCompetitorVO item, String mode) {
        Intent intent = new Intent(context, BusinessCompetitorManagerActivity.class);
        intent.putExtra("item", item);
        intent.putExtra("type", mode);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_competitor_manager_activity);
        // Any type other than "detail", null included, falls to add mode, because the literal sits
        // on the left of equals.
        if ("detail".equals(getIntent().getStringExtra("type"))) {
            detailMode = true;
            // The detail wrapper keeps its layout state until the query response arrives and
            // onResponse makes it visible.
            binding.addWrap.setVisibility(View.GONE);
            BusinessCompetitorVO item = getIntent().getParcelableExtra("item");
            sendRequest(new EnterpriseCompetitorQueryRequest(item.getMasterKey()), EnterpriseCompetitorQueryResponse.class);
        } else {
            detailMode = false;
            binding.addWrap.setVisibility(View.VISIBLE);
            binding.detailWrap.setVisibility(View.GONE);
        }
    }

    @Override
    protected void styleToolbar(YQToolbar navigatorBar) {
        super.styleToolbar(navigatorBar);
        // Checks the extra again rather than trusting detailMode, which would still be false if
        // this hook ran before onCreate set it.
        if ("detail".equals(getIntent().getStringExtra("type"))) {
            detailMode = true;
            navigatorBar.setTitle(getString(R.string.business_competitor_detail));
        } else {
            navigatorBar.setTitle(getString(R.string.business_competitor_add));
        }

        // Only the add mode can save
        if (!detailMode) {
            navigatorBar.setRightText(getResources().getString(R.string.yq_save));
            navigatorBar.setRightTextColor(getResources().getColor(R.color.yq_toolbar_title));
            navigatorBar.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveCompetitor();
                }
            });
        }
    }

    private void saveCompetitor() {
        // Manager name and competitor company are the only required fields; the remaining inputs
        // are sent as typed, empty strings included.
        if (StringUtils.isEmpty(binding.managerInput.getText().toString())) {
            ToastUtils.showToast("请输入招商经理姓名");
            return;
        }
        if (StringUtils.isEmpty(binding.companyInput.getText().toString())) {
            ToastUtils.showToast("请输入竞争对手公司");
            return;
        }

        // The VO comes from newIntent's "vov" extra; the detail factory does not set it, but save
        // is offered only in add mode.
        BusinessMyFollowVO item = getIntent().getParcelableExtra("vov");
        EnterpriseCompetitorManageRequest request = new EnterpriseCompetitorManageRequest();
        // Always "0" here, the same value the contact screen sends when it creates a record rather
        // than editing one.
        request.setRequestType("0");
        request.setIntentionId(item.getId());
        request.setProjectType(item.getProjecttype());
        request.setCompetitor(binding.managerInput.getText().toString());
        request.setCompanyName(binding.companyInput.getText().toString());
        request.setCurrentProgress(binding.companyCurrentInput.getText().toString());
        request.setOtherAdvantage(binding.advantageInput.getText().toString());
        request.setOtherDisadvantage(binding.disadvantageInput.getText().toString());
        request.setSolutions(binding.measureInput.getText().toString());
        sendRequest(request, CommonResponse.class);
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        // After a save, a CompetitorAddEvent is handed to EventBus.getDefault().post and the screen closes.
        if (requestContent instanceof EnterpriseCompetitorManageRequest) {
            CompetitorAddEvent event = new CompetitorAddEvent();
            EventBus.getDefault().post(event);
            finish();
        } else if (requestContent instanceof EnterpriseCompetitorQueryRequest) {
            EnterpriseCompetitorQueryResponse response = (EnterpriseCompetitorQueryResponse) responseContent;
            // The cast above relies on the query request being paired with
            // EnterpriseCompetitorQueryResponse in onCreate; executePendingBindings applies the
            // new variable at once, so the wrapper is filled before it is shown.
            binding.setCompetitorQuery(response);
            binding.executePendingBindings();
            binding.detailWrap.setVisibility(View.VISIBLE);
        }
    }
}
