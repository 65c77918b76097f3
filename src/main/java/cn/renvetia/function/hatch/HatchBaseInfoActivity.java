/*
 * Shows an incubated project's detail page from the id extra. Two requests are sent on create and
 * re-sent on pull-to-refresh: one for the head details and one for the latest dynamics. onResponse
 * tells them apart by request type. The head response fills the header, picks a status icon and
 * ends the loading states, and it is also kept for the navigation handlers. The go* methods take a
 * View so they can serve as click handlers, and each opens a related screen using the same id.
 */
package cn.renvetia.function.hatch;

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

public class HatchBaseInfoActivity extends BaseYqActivity {

    private ServiceMainBaseBinding binding;
    private HatchDynamicListAdapter dynamicAdapter;

    /**
     * Built once in onCreate and reused by refresh, so a refresh always queries the same id and
     * page size.
     */
    HatchHeadRequest headRequest;
    HatchProjectDynamicListRequest dynamicRequest;
    /**
     * Stays null until the head response arrives. goBaseInfo and goDymanic read its detail.
     */
    private HatchHeadResponse headResponse;

    @Override
    protected void toolBar(FEToolbar mToolBar) {
        super.toolBar(mToolBar);
        mToolBar.setTitle(getString(R.string.hatch_detail));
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

        dynamicRequest = new HatchProjectDynamicListRequest();
        // The page size is given as text and limits the dynamic list to 3 entries.
        dynamicRequest.setPerPageNums("3");
        dynamicRequest.setMasterKey(getIntent().getStringExtra("id"));
        sendRequest(dynamicRequest, HatchProjectDynamicListResponse.class);


        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Both requests are re-sent. Only the head response stops the spinner, so the
                // refresh indicator follows the header load alone.
                sendRequest(headRequest, HatchHeadResponse.class);
                sendRequest(dynamicRequest, HatchProjectDynamicListResponse.class);
            }
        });
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        // Any response that is not for the head request is treated as the dynamic list.
        if (requestContent instanceof HatchHeadRequest) {
            headResponse = (HatchHeadResponse) responseContent;
            binding.headInclude.setDetail(headResponse.getDetail());
            // Maps status codes 1 to 7 to icons. Code 5 has no icon, and unknown codes match no
            // case, so in both situations the icon keeps whatever background it had.
            switch (headResponse.getDetail().getStatusId()) {
                case "1":
                    binding.headInclude.statusIcon.setBackgroundResource(R.drawable.yq_hatch_nursery_icon);
                    break;
                case "2":
                    binding.headInclude.statusIcon.setBackgroundResource(R.drawable.yq_hatch_incubated_icon);
                    break;
                case "3":
                    binding.headInclude.statusIcon.setBackgroundResource(R.drawable.yq_hatch_graduate_icon);
                    break;
                case "4":
                    binding.headInclude.statusIcon.setBackgroundResource(R.drawable.yq_hatch_accelerate_icon);
                    break;
                case "5":
                    //没有暂停
                    break;
                case "6":
                    binding.headInclude.statusIcon.setBackgroundResource(R.drawable.yq_hatch_quit_icon);
                    break;
                case "7":
                    binding.headInclude.statusIcon.setBackgroundResource(R.drawable.yq_hatch_eliminate_icon);
                    break;
            }
            // Only the head response clears the spinner and the loading mask. The mask stays up
            // until the header data arrives.
            binding.refreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
        } else {
            HatchProjectDynamicListResponse listResponse = (HatchProjectDynamicListResponse) responseContent;
            // Replaces the adapter's rows with the latest page, holding at most 3 entries given
            // the page size set above.
            dynamicAdapter.setItems(listResponse.getList());
        }
    }

    public void goProjectCenter(View view) {
        startActivity(HatchProjectCenterActivity.newIntent(this));
    }

    public void goBaseInfo(View view) {
        // headResponse must have arrived before this is clicked, since its detail is passed on
        // along with the id and the type_base tab key.
        startActivity(HatchWithHeadActivity.createIntent(this, headResponse.getDetail(), getIntent().getStringExtra("id"), "type_base"));
    }

    public void goDymanic(View view) {
        // Same as goBaseInfo but with the type_dymanic key. It also needs the head response to be
        // loaded.
        startActivity(HatchWithHeadActivity.createIntent(this, headResponse.getDetail(), getIntent().getStringExtra("id"), "type_dymanic"));
    }

    public void goContact(View view) {
        // The contact and check handlers both open the wrapper activity and choose its fragment
        // with a type string.
        startActivity(HatchBaseWrapActivity.createIntent(this, "contact", getIntent().getStringExtra("id")));
    }

    public void goBill(View view) {
        startActivity(HatchBillActivity.createIntent(this, getIntent().getStringExtra("id")));
    }

    public void goFile(View view) {
        startActivity(HatchFileCenterActivity.newIntent(this, getIntent().getStringExtra("id")));
    }

    public void goCheck(View view) {
        startActivity(HatchBaseWrapActivity.createIntent(this, "check", getIntent().getStringExtra("id")));
    }
}
