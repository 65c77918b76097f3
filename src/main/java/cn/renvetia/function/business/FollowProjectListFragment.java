/*
 * Lists projects from either the user's follow list or a general project list, chosen by boolean
 * arguments. A tap on a row acts in one of two ways. In link mode the tapped record goes back to
 * the calling activity as its result, and the activity finishes. Otherwise a follow-manage request
 * is sent, and the list is refreshed when that request answers. createListRequest,
 * getListResponseClass and parseList all branch on the same flags, so the request, response class
 * and cast stay paired. The adapter reports taps back through ProjectItemListener.
 */
package cn.renvetia.function.business;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.ProjectMixedAdapter;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowListRequest;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowListResponse;
import cn.renvetia.model.protocol.business.EnterpriseMyFollowManageRequest;
import cn.renvetia.model.protocol.business.EnterpriseProjectListRequest;
import cn.renvetia.model.protocol.business.EnterpriseProjectListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class FollowProjectListFragment extends BaseRecyclerViewFragment implements ProjectMixedAdapter.ProjectItemListener {
    EnterpriseProjectListResponse projectListResponse;
    EnterpriseMyFollowListResponse followListResponse;
    private EnterpriseProjectListRequest projectListRequest;
    private EnterpriseMyFollowListRequest followListRequest;
    /**
     * Bundle keys shared by the factories and onPreCreate. voKey is public because the result
     * intent stores the record under it for the caller to read.
     */
    private static String isFollowKey = "is_follow";
    private static String isLinkKey = "isLink";
    private static String isHomeKey = "isHome";
    private static String typeKey = "type";
    private boolean isFollow = false;
    private boolean isLink = false;
    /**
     * Home mode takes priority over isFollow in createListRequest. It also tells the adapter to
     * highlight rows.
     */
    private boolean isHome = false;
    public static String voKey = "vo";

    /**
     * Leaves isLink unset, so onPreCreate reads it as false and taps send follow-manage requests.
     */
    public static FollowProjectListFragment newInstance(boolean isFollow, String type) {
        FollowProjectListFragment fragment = new FollowProjectListFragment();
        Bundle b = new Bundle();
        b.putBoolean(isFollowKey, isFollow);
        b.putString(typeKey, type);
        fragment.setArguments(b);
        return fragment;
    }

    public static FollowProjectListFragment newInstanceWithLink(boolean isFollow, boolean isLink, String type) {
        FollowProjectListFragment fragment = new FollowProjectListFragment();
        Bundle b = new Bundle();
        b.putBoolean(isFollowKey, isFollow);
        b.putBoolean(isLinkKey, isLink);
        b.putString(typeKey, type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // A missing key reads as false. With no flags set, the fragment shows the general project
        // list, without link or home mode.
        isFollow = getArguments().getBoolean(isFollowKey);
        isLink = getArguments().getBoolean(isLinkKey);
        isHome = getArguments().getBoolean(isHomeKey);
    }

    @Override
    public RequestContent createListRequest() {
        // Checked first. Home mode asks for the follow list with type "0" and "3" per page,
        // ignoring the type argument. Each branch builds a new request on every call.
        if (isHome) {
            followListRequest = new EnterpriseMyFollowListRequest();
            followListRequest.setPerPageNums("3");
            followListRequest.setRequestType("0");
            return followListRequest;
        } else if (isFollow) {
            followListRequest = new EnterpriseMyFollowListRequest();
            followListRequest.setRequestType(getArguments().getString(typeKey));
            return followListRequest;
        } else {
            projectListRequest = new EnterpriseProjectListRequest();
            projectListRequest.setRequestType(getArguments().getString(typeKey));
            return projectListRequest;
        }
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        // Home mode also expects the follow-list response, to match the request chosen in
        // createListRequest.
        if (isFollow || isHome) {
            return EnterpriseMyFollowListResponse.class;
        }
        return EnterpriseProjectListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        // The link and highlight setters are only ever called with true; otherwise they are not
        // called at all.
        ProjectMixedAdapter mixedAdapter = new ProjectMixedAdapter(getActivity());
        if (isLink) {
            mixedAdapter.setLinkMode(true);
        }
        if (isHome) {
            mixedAdapter.setHighlighted(true);
        }
        // The fragment itself receives item taps through onItemClick.
        mixedAdapter.setListener(this);
        return mixedAdapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        List list;
        if (isFollow || isHome) {
            followListResponse = (EnterpriseMyFollowListResponse) response;
            list = followListResponse.getList();
        } else {
            projectListResponse = (EnterpriseProjectListResponse) response;
            list = projectListResponse.getList();
        }
        return list;
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        // Replies to the follow-manage request sent from onItemClick carry no list data, so they
        // trigger a reload instead of reaching the base class's list handling.
        if (request instanceof EnterpriseMyFollowManageRequest) {
            refresh();
        } else {
            super.onResponse(request, response);
        }
    }

    @Override
    protected void onRequestError(RequestContent request, String message, String code) {
        super.onRequestError(request, message, code);
    }

    @Override
    public void onItemClick(BusinessMyFollowVO vo) {
        // Link mode returns the record under voKey with RESULT_OK and closes the activity, so the
        // caller receives it in its result callback.
        if (isLink) {
            Intent intent = new Intent();
            intent.putExtra(voKey, vo);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            EnterpriseMyFollowManageRequest request = new EnterpriseMyFollowManageRequest();
            // Follow-list rows send projecttype, zir00 and request type "1". General rows send
            // worktype and id, with request type "1" when their isFollow equals "1" and "0"
            // otherwise. For example, a general row whose isFollow is "1" sends "1", while one
            // with "0" or null sends "0".
            if (isFollow || isHome) {
                request.setProjectType(vo.getProjecttype());
                request.setRequestType("1");
                request.setIntentionId(vo.getZir00());
            } else {
                request.setProjectType(vo.getWorktype());
                request.setRequestType(StringUtils.isSame(vo.getIsFollow(), "1") ? "1" : "0");
                request.setIntentionId(vo.getId());
            }
            // Sent with CommonResponse as the expected type. The reply comes back through
            // onResponse, which refreshes the list.
            sendRequest(request, CommonResponse.class);
        }
    }
}
