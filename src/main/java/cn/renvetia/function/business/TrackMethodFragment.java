/*
 * Builds one tab per track method in the server's list. Each tab shows the tracking records for
 * that method of the project in the BusinessMyFollowVO argument. The method list request carries
 * no parameters. Every list item is treated as a BusinessTrackTypeVO, because getTabTitle and
 * createTabFragment both cast to it.
 */
package cn.renvetia.function.business;

import android.app.Fragment;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseTabFragment;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.BusinessTrackTypeVO;
import cn.renvetia.model.protocol.business.EnterpriseTrackMethodListRequest;
import cn.renvetia.model.protocol.business.EnterpriseTrackMethodListResponse;

import java.util.List;

public class TrackMethodFragment extends BaseTabFragment {
    private static String voKey = "vo";
    private EnterpriseTrackMethodListResponse methodListResponse;

    public static TrackMethodFragment newInstance(BusinessMyFollowVO vo) {
        TrackMethodFragment fragment = new TrackMethodFragment();
        Bundle b = new Bundle();
        b.putParcelable(voKey, vo);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public RequestContent createRequest() {
        // No filter is set, so the list of methods is the same for every project.
        return new EnterpriseTrackMethodListRequest();
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return EnterpriseTrackMethodListResponse.class;
    }

    @Override
    public List parseList(ResponseContent response) {
        methodListResponse = (EnterpriseTrackMethodListResponse) response;
        return methodListResponse.getList();
    }

    @Override
    public String getTabTitle(Object o, int position) {
        // The tab label is the method's name; the tab's content is selected by its method id in
        // createTabFragment.
        return ((BusinessTrackTypeVO) o).getMethodName();
    }

    @Override
    public Fragment createTabFragment(Object o, int position) {
        // Reads the record anew for each tab. If the vo argument is missing, the getId call
        // throws.
        BusinessMyFollowVO vo = (BusinessMyFollowVO) getArguments().getParcelable(voKey);
        return TrackInfoListFragment.newInstance(vo.getId(), vo.getProjecttype(), ((BusinessTrackTypeVO) o).getMethodId());
    }
}
