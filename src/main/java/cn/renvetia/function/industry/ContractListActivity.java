/*
 * Lists an enterprise's contracts in a two-column grid. It gives BaseRecyclerViewActivity the
 * request, the response class, the adapter and the list extraction it uses. The enterprise id
 * comes from the "id" extra that createIntent sets. getContractIcon is a static lookup from a
 * contract status label to its icon.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewActivity;
import cn.renvetia.function.industry.adapter.ContractAdapter;
import cn.renvetia.model.protocol.industry.IndustryContractRequest;
import cn.renvetia.model.protocol.industry.IndustryContractResponse;
import cn.renvetia.support.util.ResourceUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;

import java.util.List;

public class ContractListActivity extends BaseRecyclerViewActivity {
    IndustryContractRequest request;
    IndustryContractResponse response;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, ContractListActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    public RequestContent createListRequest() {
        // A new request is built and stored in the field on each call, so the field refers to the
        // latest request made.
        request = new IndustryContractRequest();
        request.setEid(getIntent().getStringExtra("id"));
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryContractResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new ContractAdapter(this);
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // Keeps the cast response in a field before handing its list back.
        response = (IndustryContractResponse) responseContent;
        return response.getList();
    }

    @Override
    public String getToolbarTitle() {
        return getString(R.string.industry_enterprise_agreement);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setEmptyAllowed(false);
        // GridLayoutManager's second argument is the span count, which gives two cells per row.
        getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * A switch on a String calls its hashCode, so a null type throws NullPointerException. Any
     * label not listed gets the same icon as 制定.
     */
    public static Drawable getContractIcon(String type) {
        Drawable drawable;
        switch (type) {
            case "制定":
                drawable = ResourceUtils.getDrawable(R.drawable.contract_1);
                break;
            case "终止":
                drawable = ResourceUtils.getDrawable(R.drawable.contract_2);
                break;
            case "已续签":
                drawable = ResourceUtils.getDrawable(R.drawable.contract_3);
                break;
            case "变更":
                drawable = ResourceUtils.getDrawable(R.drawable.contract_4);
                break;
            case "续签":
                drawable = ResourceUtils.getDrawable(R.drawable.contract_5);
                break;
            default:
                drawable = ResourceUtils.getDrawable(R.drawable.contract_1);
        }
        return drawable;
    }
}
