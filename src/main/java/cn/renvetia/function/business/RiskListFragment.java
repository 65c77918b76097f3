/*
 * Lists the risk entries of one project, identified by the type and id arguments, and lets the
 * user delete an entry after confirming in a dialog. A delete sends a risk-manage request.
 * onResponse catches its reply and refreshes the list, while list replies pass on to the base
 * fragment. The adapter gets the current user's id as its selected record id and reports taps back
 * here. The fragment also reloads on every RiskAddEvent while it is registered on the default
 * EventBus.
 */
package cn.renvetia.function.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.telvobex.feep.FEApplication;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.BusinessRiskAdapter;
import cn.renvetia.model.entity.business.BusinessRiskVO;
import cn.renvetia.model.entity.eventbus.RiskAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseRiskListRequest;
import cn.renvetia.model.protocol.business.EnterpriseRiskListResponse;
import cn.renvetia.model.protocol.business.EnterpriseRiskManageRequest;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RiskListFragment extends BaseRecyclerViewFragment implements BusinessRiskAdapter.RiskItemListener {
    private EnterpriseRiskListRequest riskListRequest;
    private EnterpriseRiskListResponse riskListResponse;
    private static String typeKey = "type";
    private static String idKey = "id";

    /**
     * Both strings feed the list request: id becomes the intention id and type becomes the project
     * type.
     */
    public static RiskListFragment newInstance(String type, String id) {
        RiskListFragment fragment = new RiskListFragment();
        Bundle b = new Bundle();
        b.putString(typeKey, type);
        b.putString(idKey, id);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refresh is called only while the
        // fragment exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(RiskAddEvent event) {
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // Built once and reused, so the id and type stay fixed for the fragment's whole life.
        if (riskListRequest == null) {
            riskListRequest = new EnterpriseRiskListRequest();
            riskListRequest.setIntentionId(getArguments().getString(idKey));
            riskListRequest.setProjectType(getArguments().getString(typeKey));
        }
        return riskListRequest;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseRiskListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        BusinessRiskAdapter riskAdapter = new BusinessRiskAdapter(getActivity());
        // Reads the current user when the adapter is created, so a later change of user does not
        // reach this adapter.
        String userID = ((FEApplication) getActivity().getApplication()).getCurrentUser().getUserID();
        riskAdapter.setListener(this);
        riskAdapter.setSelectedRecordId(userID);
        return riskAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        riskListResponse = (EnterpriseRiskListResponse) response;
        return riskListResponse.getList();
    }

    /**
     * Called by the adapter when a row is tapped. Nothing is sent until the user confirms.
     */
    @Override
    public void onItemClick(BusinessRiskVO businessRiskVO) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // The delete request is keyed only by the row's master key; it carries no
                        // project type or intention id.
                        EnterpriseRiskManageRequest request = new EnterpriseRiskManageRequest();
                        request.setRequestType(EnterpriseRiskManageRequest.DELETE);
                        request.setMasterKey(businessRiskVO.getMasterKey());
                        // The reply goes to onResponse, which refreshes the list instead of
                        // parsing the reply.
                        sendRequest(request, ResponseContent.class);
                    }
                });

        // Cancel only closes the dialog.
        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

        builder.create().show();

    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        // Replies to the delete request hold no list rows, so they trigger a reload instead of the
        // base class's list handling.
        if (request instanceof EnterpriseRiskManageRequest) {
            refresh();
        } else {
            super.onResponse(request, response);
        }
    }

    @Override
    protected void onRequestError(RequestContent request, String message, String code) {
        super.onRequestError(request, message, code);
    }
}
