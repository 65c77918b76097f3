/*
 * Shows an enterprise application list in one of two modes chosen by a boolean argument. The
 * general mode requests the list with type "0". Center mode requests the list for one followed
 * project, using the parcelable record stored in the arguments. createListRequest,
 * getListResponseClass and parseList each check the same isCenter flag, so the request, the
 * expected response class and the cast in parseList stay paired. The flag is read in onPreCreate
 * and stays false until then.
 */
package cn.renvetia.function.business;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.BusinessApplyAdapter;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseApplyInfoListRequest;
import cn.renvetia.model.protocol.business.EnterpriseApplyInfoListResponse;
import cn.renvetia.model.protocol.business.EnterpriseApplyListRequest;
import cn.renvetia.model.protocol.business.EnterpriseApplyListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class ApplyListFragment extends BaseRecyclerViewFragment {

    private EnterpriseApplyListRequest applyListRequest;
    private EnterpriseApplyListResponse applyListResponse;
    private EnterpriseApplyInfoListRequest applyInfoRequest;
    private EnterpriseApplyInfoListResponse applyInfoResponse;
    /**
     * Selects which request and response pair is used. It stays false when the fragment comes from
     * newInstance, which sets no arguments.
     */
    private boolean isCenter = false;

    public static ApplyListFragment newInstance() {
        return new ApplyListFragment();
    }

    /**
     * Stores the mode flag and the followed record under the keys that onPreCreate and
     * createListRequest read back. The record is read only when isCenter is true.
     */
    public static ApplyListFragment newInstanceWithVo(Boolean isCenter, BusinessMyFollowVO vo) {
        ApplyListFragment fragment = new ApplyListFragment();
        Bundle b = new Bundle();
        b.putBoolean("iscenter", isCenter);
        b.putParcelable("vo", vo);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // A fragment built by newInstance has no arguments, so the flag keeps its false default
        // and the general list is used.
        if (this.getArguments() != null) {
            isCenter = getArguments().getBoolean("iscenter", false);
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (isCenter) {
            // The request is built on the first call only; later calls return the same object with
            // the same id and project type.
            if (applyInfoRequest == null) {
                applyInfoRequest = new EnterpriseApplyInfoListRequest();
                // Depends on the vo argument from newInstanceWithVo. In center mode without it, vo
                // is null and the getId call throws.
                BusinessMyFollowVO vo = (BusinessMyFollowVO) this.getArguments().get("vo");
                applyInfoRequest.setIntentionId(vo.getId());
                applyInfoRequest.setProjectType(vo.getProjecttype());
            }
            return applyInfoRequest;
        } else {
            if (applyListRequest == null) {
                applyListRequest = new EnterpriseApplyListRequest();
                // The general list always uses request type "0"; no other value is set here.
                applyListRequest.setRequestType("0");
            }
            return applyListRequest;
        }
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        if (isCenter) {
            return EnterpriseApplyInfoListResponse.class;
        }
        return EnterpriseApplyListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        if (isCenter) {
            return new BusinessApplyAdapter(getActivity(), isCenter);
        }
        return new BusinessApplyAdapter(getActivity(), isCenter);
    }

    @Override
    public List parseList(ResponseContent response) {
        List list;
        // This cast matches the class that getListResponseClass returns for the same flag, so a
        // response of the other mode would fail here.
        if (isCenter) {
            applyInfoResponse = (EnterpriseApplyInfoListResponse) response;
            list = applyInfoResponse.getList();
        } else {
            applyListResponse = (EnterpriseApplyListResponse) response;
            list = applyListResponse.getList();
        }
        return list;
    }

}
