/*
 * Shows the asset type list as single-selection rows and reports the selected type to the hosting
 * activity. The activity must implement the adapter's click listener. onAttach captures it,
 * createAdapter hands it to the adapter for taps, and parseList uses it to auto-select the first
 * type whenever a list arrives.
 */
package cn.renvetia.function.asset;

import android.app.Activity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.asset.adapter.AssetTypeAdapter;
import cn.renvetia.model.entity.asset.AssetTypeVO;
import cn.renvetia.model.protocol.asset.AssetTypeListRequest;
import cn.renvetia.model.protocol.asset.AssetTypeListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class AssetTypeListFragment extends BaseRecyclerViewFragment {
    private AssetTypeListRequest request;
    private AssetTypeAdapter.OnItemClickListener listener;
    private AssetTypeListResponse response;
    private AssetTypeAdapter adapter;

    public static AssetTypeListFragment newInstance() {
        return new AssetTypeListFragment();
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Load-more paging is switched off for this list before the base builds its views.
        setLoadMoreEnabled(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the listener fails here with a ClassCastException
            // carrying the host's description.
            listener = (AssetTypeAdapter.OnItemClickListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement DocTypeAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new AssetTypeListRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return AssetTypeListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new AssetTypeAdapter(getActivity());
        adapter.setOnItemClickListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (AssetTypeListResponse) responseContent;
        // On a non-empty result the first type is marked selected (status 1) and reported to the
        // host; an empty list is returned without notifying anyone.
        if (response.getList().size() != 0) {
            AssetTypeVO type = response.getList().get(0);
            type.setStatus(1);
            if (listener != null) {
                listener.onItemClick(type);
            }
        }
        return response.getList();
    }
}
