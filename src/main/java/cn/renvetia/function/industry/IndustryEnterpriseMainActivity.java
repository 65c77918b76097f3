/*
 * Shows one enterprise's detail page for the id passed in the "id" extra. onCreate sends three
 * requests for that id, for base info, contacts and projects, and pull-to-refresh resends the same
 * three request objects. onResponse dispatches on the request type: contact and project replies
 * fill their adapters, and any other reply is treated as base info, which picks a status image,
 * binds the detail and stops the refresh spinner. The click handlers open sub-screens with the
 * enterprise id; goBase and goAptitudes also need the stored base reply.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.industry.adapter.IndustryContactListAdapter;
import cn.renvetia.function.industry.adapter.IndustryProjectGridAdapter;
import cn.renvetia.model.protocol.industry.IndustryContactHomeRequest;
import cn.renvetia.model.protocol.industry.IndustryContactsResponse;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseBaseRequest;
import cn.renvetia.model.protocol.industry.IndustryEnterpriseBaseResponse;
import cn.renvetia.model.protocol.industry.IndustryProjectApplyHomeRequest;
import cn.renvetia.model.protocol.industry.IndustryProjectApplyListResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.EnterpriseDetailBinding;

public class IndustryEnterpriseMainActivity extends BaseYqActivity {

    private EnterpriseDetailBinding binding;
    private IndustryContactListAdapter contactAdapter;
    private IndustryProjectGridAdapter projectAdapter;
    /**
     * Read from the "id" extra in onCreate and passed on by every click handler.
     */
    private String eid;
    /**
     * Stays null until the base request answers. goBase and goAptitudes do nothing until that
     * reply has arrived.
     */
    IndustryEnterpriseBaseResponse baseResponse;

    /**
     * The id is stored under "id", the key onCreate reads back.
     */
    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, IndustryEnterpriseMainActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.industry_company_info));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = android.databinding.DataBindingUtil.setContentView(this, R.layout.yq_industry_enterprise_main_activity);

        contactAdapter = new IndustryContactListAdapter(this);
        binding.contactList.setAdapter(contactAdapter);

        eid = getIntent().getStringExtra("id");
        IndustryEnterpriseBaseRequest baseRequest = new IndustryEnterpriseBaseRequest();
        baseRequest.setEid(eid);
        // Its reply sets baseResponse and binds the header in onResponse.
        sendRequest(baseRequest, IndustryEnterpriseBaseResponse.class);

        IndustryContactHomeRequest contactRequest = new IndustryContactHomeRequest();
        contactRequest.setEid(eid);
        sendRequest(contactRequest, IndustryContactsResponse.class);


        IndustryProjectApplyHomeRequest projectRequest = new IndustryProjectApplyHomeRequest();
        // Reads the same extra again, so it carries the same value as eid.
        projectRequest.setEid(getIntent().getStringExtra("id"));
        projectAdapter = new IndustryProjectGridAdapter(this);
        binding.projectList.setAdapter(projectAdapter);

        sendRequest(projectRequest, IndustryProjectApplyListResponse.class);

        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        // The anonymous listener captures the three local requests, which Java allows because they
        // are never reassigned; each refresh resends those same objects.
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest(baseRequest, IndustryEnterpriseBaseResponse.class);
                sendRequest(contactRequest, IndustryContactsResponse.class);
                sendRequest(projectRequest, IndustryProjectApplyListResponse.class);
            }
        });

    }

    public void goContact(View view) {
        startActivity(IndustryBaseWrapActivity.createIntentWithItem(this, "contact", eid));
    }

    public void goProject(View view) {
        startActivity(IndustryBaseWrapActivity.createIntentWithItem(this, "project", eid));
    }

    public void goBase(View view) {
        if (baseResponse == null) {
            return;
        }
        // Passes the whole detail object from the base reply to the base info screen.
        startActivity(BaseInfoActivity.createIntent(this, baseResponse.getDetail()));
    }

    public void goAptitudes(View view) {
        if (baseResponse == null) {
            return;
        }
        // Needs both the enterprise id and the quality id taken from the base reply's detail.
        startActivity(AptitudesActivity.createIntent(this, eid, baseResponse.getDetail().getQualityId()));
    }

    public void goEducation(View view) {
        startActivity(EducationActivity.createIntent(this, eid));
    }

    public void goService(View view) {
        startActivity(IndustryBaseWrapActivity.createIntentWithItem(this, "service", eid));
    }

    public void goContract(View view) {
        startActivity(ContractListActivity.createIntent(this, eid));
    }

    public void goFile(View view) {
        startActivity(FileInfoMainActivity.createIntent(this, eid));
    }


    public void goBill(View view) {
        startActivity(BillMainActivity.createIntent(this, eid));
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);

        // Any request that is neither the contact nor the project request falls to the last branch
        // and is cast to the base response.
        if (request instanceof IndustryContactHomeRequest) {
            IndustryContactsResponse model = (IndustryContactsResponse) response;
            contactAdapter.setItems(model.getList());
        } else if (request instanceof IndustryProjectApplyHomeRequest) {
            IndustryProjectApplyListResponse model = (IndustryProjectApplyListResponse) response;
            projectAdapter.setItems(model.getList());
        } else {
            baseResponse = (IndustryEnterpriseBaseResponse) response;
            // Status codes "1" to "4" each select a status drawable; any other code leaves the
            // image as it was.
            switch (baseResponse.getDetail().getYEMI59()) {
                case "1":
                    binding.tyeImage.setImageDrawable(getResources().getDrawable(R.drawable.yq_indu_touchan));
                    break;
                case "2":
                    binding.tyeImage.setImageDrawable(getResources().getDrawable(R.drawable.yq_indu_buid));
                    break;
                case "3":
                    binding.tyeImage.setImageDrawable(getResources().getDrawable(R.drawable.yq_indu_choujian));
                    break;
                case "4":
                    binding.tyeImage.setImageDrawable(getResources().getDrawable(R.drawable.yq_indu_stop));
                    break;
            }
            binding.setIndustryEnterpriseBase(baseResponse.getDetail());
            // Applies the new detail to the views now instead of on the next frame.
            binding.executePendingBindings();

            // Only the base reply stops the spinner; contact and project replies leave it as it
            // is.
            binding.refreshLayout.setRefreshing(false);
        }
    }
}
