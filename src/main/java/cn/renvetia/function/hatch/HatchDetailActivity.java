/*
 * Shows one incubation project identified by the "id" extra: a header with its details and status
 * icon, a short list of its activity, and links to sub-pages for the same project. onCreate builds
 * both requests from that id and sends them, and the refresh gesture resends the same two request
 * objects. onResponse tells the replies apart by request type, filling the header from one and the
 * adapter from the other. The header reply is kept in headResponse because the base-info and
 * dynamic links pass its detail on, so those two links work only after it has arrived.
 */
package cn.renvetia.function.hatch;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.hatch.adapter.HatchDynamicListAdapter;
import cn.renvetia.model.protocol.hatch.HatchHeadRequest;
import cn.renvetia.model.protocol.hatch.HatchHeadResponse;
import cn.renvetia.model.protocol.hatch.HatchProjectDynamicListRequest;
import cn.renvetia.model.protocol.hatch.HatchProjectDynamicListResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceMainBaseBinding;

public class HatchDetailActivity extends BaseYqActivity {

    HatchHeadRequest headRequest;

    HatchProjectDynamicListRequest dynamicListRequest;

    private ServiceMainBaseBinding binding;
    private HatchDynamicListAdapter dynamicAdapter;
    HatchHeadResponse headResponse;

    /**
     * Puts the project key under "id"; every other method here reads it back from getIntent()
     * rather than storing it in a field.
     */
    public static Intent newIntent(Context context, String id) {
        Intent intent = new Intent(context, HatchDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.hatch_detail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_hatch_detail_activity);
        dynamicAdapter = new HatchDynamicListAdapter(this);
        binding.lastaskList.setAdapter(dynamicAdapter);

        headRequest = new HatchHeadRequest();
        headRequest.setMasterKey(getIntent().getStringExtra("id"));
        sendRequest(headRequest, HatchHeadResponse.class);

        dynamicListRequest = new HatchProjectDynamicListRequest();
        // Limits the list to three entries per page; the page size is sent as text.
        dynamicListRequest.setPerPageNums("3");
        dynamicListRequest.setMasterKey(getIntent().getStringExtra("id"));
        sendRequest(dynamicListRequest, HatchProjectDynamicListResponse.class);

        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reuses the request objects built in onCreate, so a refresh asks for the same
                // project and the same page size.
                sendRequest(headRequest, HatchHeadResponse.class);
                sendRequest(dynamicListRequest, HatchProjectDynamicListResponse.class);
            }
        });
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Any reply that is not for the head request is treated as the dynamic list, since only
        // these two requests are sent.
        if (request instanceof HatchHeadRequest) {
            headResponse = (HatchHeadResponse) responseContent;
            binding.headInclude.setDetail(headResponse.getDetail());


            // statusId is compared as text; ids with no case here, such as "5", leave the status
            // image background as it was.
            switch (headResponse.getDetail().getStatusId()) {
                case "1":
                    binding.headInclude.statusImage.setBackgroundResource(R.drawable.yq_hatch_nursery_icon);
                    break;
                case "2":
                    binding.headInclude.statusImage.setBackgroundResource(R.drawable.yq_hatch_incubated_icon);
                    break;
                case "3":
                    binding.headInclude.statusImage.setBackgroundResource(R.drawable.yq_hatch_graduate_icon);
                    break;
                case "4":
                    binding.headInclude.statusImage.setBackgroundResource(R.drawable.yq_hatch_accelerate_icon);
                    break;
                case "6":
                    binding.headInclude.statusImage.setBackgroundResource(R.drawable.yq_hatch_quit_icon);
                    break;
                case "7":
                    binding.headInclude.statusImage.setBackgroundResource(R.drawable.yq_hatch_eliminate_icon);
                    break;
                default:
                    break;
            }

            // The spinner and loading mask are cleared only by the head reply, so they stop once
            // the header is filled, whatever the state of the list request.
            binding.refreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
        } else {
            HatchProjectDynamicListResponse dynamicListResponse = (HatchProjectDynamicListResponse) responseContent;
            // Replaces rather than appends, so a refresh swaps in the latest three items.
            dynamicAdapter.replaceItems(dynamicListResponse.getList());
        }


    }

    //    基本信息
    public void goBaseInfo(View view) {
        // Needs headResponse set by onResponse; the detail and id go together to the shared header
        // screen, with "type_base" told apart from the "type_dymanic" key used in goDymanic.
        startActivity(HatchWithHeadActivity.createIntent(this, headResponse.getDetail(), getIntent().getStringExtra("id"), "type_base"));
    }

    //    相关动态
    public void goDymanic(View view) {
        startActivity(HatchWithHeadActivity.createIntent(this, headResponse.getDetail(), getIntent().getStringExtra("id"), "type_dymanic"));
    }

    //    成员信息
    public void goContact(View view) {
        // Member info and project review both reuse HatchBaseWrapActivity, told apart by the
        // "contact" and "check" keys.
        startActivity(HatchBaseWrapActivity.createIntent(this, "contact", getIntent().getStringExtra("id")));
    }

    //    账单明细
    public void goBill(View view) {
        startActivity(HatchBillActivity.createIntent(this, getIntent().getStringExtra("id")));
    }

    //    项目资料
    public void goFile(View view) {
        startActivity(HatchFileCenterActivity.newIntent(this, getIntent().getStringExtra("id")));
    }

    //    项目审核
    public void goCheck(View view) {
        startActivity(HatchBaseWrapActivity.createIntent(this, "check", getIntent().getStringExtra("id")));
    }
}
