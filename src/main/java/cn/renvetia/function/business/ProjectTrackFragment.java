/*
 * Shows a followed project's basic information together with its tracking records. Both are
 * fetched with the projecttype and id of the BusinessMyFollowVO argument. The init request loads
 * the basic info, which onInitResponse hands to the adapter; the list request fills the same
 * adapter with track rows. createAdapter saves the adapter instance so the init response can reach
 * it. Unlike CenterProjectTrackFragment, this class has no EventBus subscription.
 */
package cn.renvetia.function.business;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.ProjectTrackAdapter;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoRequest;
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoResponse;
import cn.renvetia.model.protocol.business.EnterpriseProjectTrackListRequest;
import cn.renvetia.model.protocol.business.EnterpriseProjectTrackListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class ProjectTrackFragment extends BaseRecyclerViewFragment {
    EnterpriseProjectBasicInfoRequest basicInfoRequest;
    EnterpriseProjectBasicInfoResponse basicInfoResponse;
    ProjectTrackAdapter trackAdapter;
    private EnterpriseProjectTrackListRequest trackListRequest;
    private EnterpriseProjectTrackListResponse trackListResponse;
    private static String itemKey = "item";
    private static String voKey = "vo";
    BusinessMyFollowVO followVo;

    /**
     * The record is required, because onPreCreate reads it and both requests dereference it.
     */
    public static ProjectTrackFragment newInstance(BusinessMyFollowVO vo) {
        ProjectTrackFragment fragment = new ProjectTrackFragment();
        Bundle b = new Bundle();
        b.putParcelable(voKey, vo);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Caches the record once so that both requests are built from the same project type and
        // id.
        followVo = (BusinessMyFollowVO) this.getArguments().get(voKey);
    }

    @Override
    protected RequestContent createInitRequest() {
        // A new init request is built on every call.
        basicInfoRequest = new EnterpriseProjectBasicInfoRequest();
        basicInfoRequest.setProjectType(followVo.getProjecttype());
        basicInfoRequest.setIntentionId(followVo.getId());
        return basicInfoRequest;
    }

    @Override
    protected Class<? extends ResponseContent> getInitResponseClass() {
        return EnterpriseProjectBasicInfoResponse.class;
    }

    @Override
    protected void onInitResponse(ResponseContent response) {
        basicInfoResponse = (EnterpriseProjectBasicInfoResponse) response;
        // trackAdapter must already be set by createAdapter, or this call hits a null reference.
        trackAdapter.bindProjectInfo(basicInfoResponse);
    }

    @Override
    public RequestContent createListRequest() {
        // Created once and reused, so every later load sends the same id and project type.
        if (trackListRequest == null) {
            trackListRequest = new EnterpriseProjectTrackListRequest();
            trackListRequest.setProjectType(followVo.getProjecttype());
            trackListRequest.setIntentionId(followVo.getId());
        }
        return trackListRequest;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseProjectTrackListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        trackAdapter = new ProjectTrackAdapter(getActivity());
        return trackAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        trackListResponse = (EnterpriseProjectTrackListResponse) response;
        return trackListResponse.getList();
    }
}
