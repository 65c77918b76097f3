/*
 * Lists the milestones of one project type and reports a selected milestone to the host activity.
 * onAttach takes the activity as the MilestoneSelectListener, and createAdapter hands that
 * listener to the adapter. On each loaded reply, parseList marks the first milestone with status 1
 * and tells the listener about it, so the host gets an initial selection whenever the list is
 * non-empty. The request is built once from the type argument.
 */
package cn.renvetia.function.business;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.MilestoneAdapter;
import cn.renvetia.model.entity.business.BusinessMilestoneVO;
import cn.renvetia.model.protocol.business.EnterpriseMilestoneListRequest;
import cn.renvetia.model.protocol.business.EnterpriseMilestoneListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * @Description 里程碑
 */
public class MilestoneListFragment extends BaseRecyclerViewFragment {

    private static String KEY_TYPE = "type";

    /**
     * The type is stored in the arguments and read back when the request is first built.
     */
    public static MilestoneListFragment newInstance(String type) {
        MilestoneListFragment fragment = new MilestoneListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private EnterpriseMilestoneListRequest request;
    private EnterpriseMilestoneListResponse response;

    @Override
    protected void onViewReady() {
        super.onPreCreate();
        // Sets the recycler background from the yq_type_bg color resource once the view exists.
        getRecyclerView().setBackgroundColor(getResources().getColor(R.color.yq_type_bg));
    }

    private MilestoneAdapter.MilestoneSelectListener listener;

    @Override
    public void onAttach(Activity activity) {
        // The host activity has to implement MilestoneSelectListener; otherwise the cast fails and
        // a ClassCastException naming the host is thrown at attach time. onAttach runs before
        // onCreate, so listener is set before createAdapter reads it.
        super.onAttach(activity);
        try {
            listener = (MilestoneAdapter.MilestoneSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement DocTypeAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (null == request) {
            request = new EnterpriseMilestoneListRequest(getArguments().getString(KEY_TYPE));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseMilestoneListResponse.class;
    }

    MilestoneAdapter adapter;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new MilestoneAdapter(getActivity());
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (EnterpriseMilestoneListResponse) response;
        // Example: a reply with three milestones has the first one set to status 1 and passed to
        // onMilestoneSelected. An empty list skips both steps, and the empty list is returned.
        if (this.response.getMilestoneList().size() > 0) {
            ((BusinessMilestoneVO) this.response.getMilestoneList().get(0)).setStatus(1);  // 将第一个设为选中
        }
        if (listener != null && this.response.getMilestoneList().size() > 0) {
            listener.onMilestoneSelected((BusinessMilestoneVO) this.response.getMilestoneList().get(0));
        }
        return this.response.getMilestoneList();
    }
}
