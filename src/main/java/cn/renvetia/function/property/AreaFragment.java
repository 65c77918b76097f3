/*
 * Shows a two-level area list. The first level is requested with choose type "1" and the
 * fragment's own area id, and picking an item switches the shared request to type "2", keyed by
 * that item's master key, then refreshes. The adapter's selection listener is swapped between this
 * fragment at the first level and the host activity at the second level, so only second-level
 * picks reach the activity. At the second level parseList puts a return entry first and
 * auto-selects the first real item, and backToFirstLevel restores the first-level request.
 */
package cn.renvetia.function.property;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.property.adapter.PropertyAreaAdapter;
import cn.renvetia.model.protocol.property.PropertyAreaRequest;
import cn.renvetia.model.protocol.property.PropertyAreaResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AreaFragment extends BaseRecyclerViewFragment implements PropertyAreaAdapter.OnAreaSelectListener {
    private PropertyAreaRequest request;
    private PropertyAreaResponse response;
    private PropertyAreaAdapter adapter;

    /**
     * Host activity, cast in onAttach; it receives second-level selections and the auto-selected
     * first item.
     */
    private PropertyAreaAdapter.OnAreaSelectListener listener;

    /**
     * Top-level id from the arguments, kept so backToFirstLevel can rebuild the first-level
     * request.
     */
    private String areaId = "";

    public static AreaFragment newInstance(String areaid) {
        AreaFragment fragment = new AreaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("areaid", areaid);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected void onPreCreate() {
        super.onPreCreate();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host activity must implement the area select listener, or attaching fails with a
            // ClassCastException.
            listener = (PropertyAreaAdapter.OnAreaSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DocTypeAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new PropertyAreaRequest();
        }
        // Each call rebuilds the first-level query and overwrites whatever type and id
        // onAreaSelected set on the shared request.
        areaId = getArguments().getString("areaid");
        request.setChoosetype("1");
        request.setTypeid(areaId);

        // With the type just set to "1", this fragment takes the clicks; adapter must already
        // exist from createAdapter when this runs.
        if ("1".equals(request.getChoosetype())) {
            adapter.setOnAreaSelectListener(this);
        } else {
            adapter.setOnAreaSelectListener(listener);
        }


        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return PropertyAreaResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new PropertyAreaAdapter(getActivity());
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (PropertyAreaResponse) responseContent;
        // 增加返回到楼栋的选项
        if ("2".equals(request.getChoosetype())) {
            PropertyAreaResponse.ListBean listBean = new PropertyAreaResponse.ListBean();
            listBean.setName("返回楼栋");
            listBean.setMasterKey("");
            response.getList().add(0, listBean);
            // A size above 1 means at least one real area follows the inserted return entry.
            if (response.getList().size() > 1) {
                PropertyAreaResponse.ListBean topbean = response.getList().get(1);
                topbean.setStatus(1);
                if (listener != null) {
                    listener.onAreaSelected(topbean);
                }
            }
        }
        return response.getList();
    }

    @Override
    public void onAreaSelected(PropertyAreaResponse.ListBean listBean) {
        Log.d("dd", "fragment");
        // Switches the shared request to the second level for the chosen area and hands later
        // clicks to the host activity.
        request.setChoosetype("2");
        request.setTypeid(listBean.getMasterKey());
        adapter.setOnAreaSelectListener(listener);
        refresh();
    }

    public void backToFirstLevel() {
        request.setChoosetype("1");
        request.setTypeid(areaId);
        adapter.setOnAreaSelectListener(this);
        refresh();
    }


}
