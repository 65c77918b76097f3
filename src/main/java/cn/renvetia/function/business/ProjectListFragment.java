/*
 * Shows one tab of the project list and lets each row toggle its follow state. The tab is passed
 * as the item argument and copied into the list request's type on every createListRequest call.
 * Row taps come back through onItemClick, which sends an EnterpriseMyFollowManageRequest for that
 * project. When it answers, onResponse reloads the list instead of passing the reply to the base
 * class.
 */
package cn.renvetia.function.business;

import android.os.Bundle;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.BusinessProjectAdapter;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseMainProjectListRequest;
import cn.renvetia.model.protocol.business.EnterpriseMainProjectListResponse;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowManageRequest;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * @Description 项目
 */
public class ProjectListFragment extends BaseRecyclerViewFragment implements BusinessProjectAdapter.ProjectItemListener {

    private static String KEY_ITEM = "item";   // 要加载的项目tab

    public static ProjectListFragment newInstance(String item) {
        ProjectListFragment fragment = new ProjectListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    private EnterpriseMainProjectListRequest request;
    private EnterpriseMainProjectListResponse response;

    @Override
    public RequestContent createListRequest() {
        // The request object is reused, but its type is reset from the arguments on each call
        // rather than only at creation.
        if (null == request) {
            request = new EnterpriseMainProjectListRequest();
        }

        request.setRequestType(getArguments().getString(KEY_ITEM));
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseMainProjectListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        BusinessProjectAdapter adapter = new BusinessProjectAdapter(getActivity());
        adapter.setListener(this);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (EnterpriseMainProjectListResponse) response;
        return this.response.getList();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {

        // Follow-manage replies skip super.onResponse and only refresh. All other replies,
        // including the list reply, go to the base class.
        if (request instanceof EnterpriseMyFollowManageRequest) {
            // 请求我的跟进后返回刷新
            refresh();
        } else {
            super.onResponse(request, response);
        }
    }

    @Override
    public void onItemClick(BusinessMyFollowVO vo) {
        EnterpriseMyFollowManageRequest request = new EnterpriseMyFollowManageRequest();
        request.setProjectType(vo.getProjecttype());
        // Sends "1" when the row's isFollow matches "1", and "0" for any other value; the id and
        // project type come from the same row. The reply is read as CommonResponse.
        request.setRequestType(StringUtils.isSame(vo.getIsFollow(), "1") ? "1" : "0");
        request.setIntentionId(vo.getId());
        sendRequest(request, CommonResponse.class);
    }
}
