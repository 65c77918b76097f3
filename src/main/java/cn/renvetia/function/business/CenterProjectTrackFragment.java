/*
 * Shows the tracking records of one followed project, headed by that project's basic information.
 * Two requests are built from the BusinessMyFollowVO argument. The init request fetches the basic
 * info, and its response is passed to the adapter; the list request fetches the track rows.
 * createAdapter stores the adapter in trackAdapter, so onInitResponse needs createAdapter to have
 * run first. While the fragment exists it is registered on the default EventBus and reloads on
 * every TrackAddEvent.
 */
package cn.renvetia.function.business;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.ProjectTrackAdapter;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.eventbus.TrackAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoRequest;
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoResponse;
import cn.renvetia.model.protocol.business.EnterpriseProjectTrackListRequest;
import cn.renvetia.model.protocol.business.EnterpriseProjectTrackListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CenterProjectTrackFragment extends BaseRecyclerViewFragment {
    EnterpriseProjectBasicInfoRequest basicInfoRequest;
    EnterpriseProjectBasicInfoResponse basicInfoResponse;
    ProjectTrackAdapter trackAdapter;
    private EnterpriseProjectTrackListRequest trackListRequest;
    private EnterpriseProjectTrackListResponse trackListResponse;
    private static String itemKey = "item";
    private static String voKey = "vo";
    private static String isCenterKey = "isCenter";
    /**
     * Re-read from the arguments on each createListRequest call. It only decides which copy of the
     * record fills the request, and only on the first call.
     */
    private boolean isCenter = false;
    BusinessMyFollowVO followVo;

    /**
     * Both arguments are used later. onPreCreate reads vo from the arguments bundle without
     * checking that the bundle exists.
     */
    public static CenterProjectTrackFragment newInstance(BusinessMyFollowVO vo, Boolean isCenter) {
        CenterProjectTrackFragment fragment = new CenterProjectTrackFragment();
        Bundle b = new Bundle();
        b.putParcelable(voKey, vo);
        b.putBoolean(isCenterKey, isCenter);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Caches the record so that createInitRequest and createListRequest can build their
        // requests from the same project type and id.
        followVo = (BusinessMyFollowVO) this.getArguments().get(voKey);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events are delivered only between
        // creation and destruction. Leaving out the unregister call would keep the fragment
        // referenced by the bus.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(TrackAddEvent event) {
        refresh();
    }

    @Override
    protected RequestContent createInitRequest() {
        // A new init request is built on every call, unlike the list request, which is cached.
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
        // Uses trackAdapter, which is set only in createAdapter.
        trackAdapter.bindProjectInfo(basicInfoResponse);
    }

    @Override
    public RequestContent createListRequest() {
        isCenter = this.getArguments().getBoolean(isCenterKey);
        // Center mode reads the record fresh from the bundle; otherwise the cached followVo is
        // used. Either way, the request is created on the first call only and then reused, so a
        // later change to the flag has no effect.
        if (isCenter) {
            BusinessMyFollowVO vo = (BusinessMyFollowVO) this.getArguments().get(voKey);
            if (trackListRequest == null) {
                trackListRequest = new EnterpriseProjectTrackListRequest();
                trackListRequest.setProjectType(vo.getProjecttype());
                trackListRequest.setIntentionId(vo.getId());
            }
        } else {
            if (trackListRequest == null) {
                trackListRequest = new EnterpriseProjectTrackListRequest();
                trackListRequest.setProjectType(followVo.getProjecttype());
                trackListRequest.setIntentionId(followVo.getId());
            }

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
