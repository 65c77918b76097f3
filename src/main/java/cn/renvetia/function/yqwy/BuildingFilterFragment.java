/*
 * Shows a selectable filter list of buildings and their child entries, and reports each selection
 * to the host activity, which acts as the RoomListAdapter.ItemSelectListener. One request object
 * is built once. selectFilter, backToBuildingList and filterByTypeId then change it before each
 * refresh, so its choosetype and typeid decide what the next parseList receives. parseList puts a
 * synthetic "全部" entry first. At choosetype "3" it also puts a back entry first, built from the
 * building chosen in selectFilter. The list loaded at choosetype "2" is cached in buildings, so
 * backToBuildingList can restore it without a new request.
 */
package cn.renvetia.function.yqwy;

import android.app.Activity;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.yqwy.adapter.RoomListAdapter;
import cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListRequest;
import cn.renvetia.model.protocol.yqwy.YqwyBuildingFilterTypeListResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class BuildingFilterFragment extends BaseRecyclerViewFragment {
    private RoomListAdapter adapter;
    private RoomListAdapter.ItemSelectListener listener;

    private YqwyBuildingFilterTypeListRequest request;
    private YqwyBuildingFilterTypeListResponse response;

    /**
     * Item passed to the last selectFilter call; parseList reads its parent id for the back entry
     * at choosetype "3", so it must be set before such a load.
     */
    private YqwyBuildingFilterTypeListResponse.ListBean selectedBuilding;
    /**
     * Full list from the last choosetype "2" load, "全部" entry included; backToBuildingList needs
     * it to be non-null.
     */
    private List<YqwyBuildingFilterTypeListResponse.ListBean> buildings;

    public static BuildingFilterFragment newInstance(String parentId) {
        BuildingFilterFragment fragment = new BuildingFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parent_id", parentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // The request asks for 9999 rows per page, and with load-more off only that first page is
        // used.
        setLoadMoreEnabled(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The host activity must implement the selection listener, otherwise attaching fails
            // with a ClassCastException.
            listener = (RoomListAdapter.ItemSelectListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement MeterBoxDateAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        // Built once with choosetype "2" and the parent_id argument; later calls return the same
        // instance, as changed by the filter methods.
        if (request == null) {
            request = new YqwyBuildingFilterTypeListRequest("2", getArguments().getString("parent_id"));
            request.setPerPageNums("9999");
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return YqwyBuildingFilterTypeListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new RoomListAdapter(getActivity());
        adapter.setItemSelectListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        YqwyBuildingFilterTypeListResponse response = this.response = (YqwyBuildingFilterTypeListResponse) responseContent;

        // 列表头部插入“全部”项
        YqwyBuildingFilterTypeListResponse.ListBean bean = new YqwyBuildingFilterTypeListResponse.ListBean();
        // The "全部" entry reuses the current typeid as both master key and parent id, so choosing
        // it filters by the current parent.
        bean.setMasterKey(request.getTypeid());
        bean.setParentId(request.getTypeid());
        bean.setName("全部");
        response.getList().add(0,bean);

        // 第三级时再插入“返回”项，并选中“全部”项
        if (StringUtils.isSameNonEmpty("3", request.getChoosetype())) {
            YqwyBuildingFilterTypeListResponse.ListBean item = new YqwyBuildingFilterTypeListResponse.ListBean();
            item.setMasterKey(selectedBuilding.getParentId());
            item.setParentId(selectedBuilding.getParentId());
            item.setName("🔙返回");
            response.getList().add(0, item);

            // Trace: server rows [A, B] became [全部, A, B] above and become [返回, 全部, A, B] here, so
            // index 1 is "全部", which is both reported and highlighted.
            if (listener != null) {
                listener.onItemSelected(response.getList().get(1), request.getChoosetype(), 1);
                if (adapter != null) {
                    adapter.setSelectedPosition(1);
                }
            }
        }

        // Only the first load reports row 0 automatically; the flag is cleared after that first
        // report.
        if(listener != null && firstLoad) {
            listener.onItemSelected(response.getList().get(0), request.getChoosetype(), 0);
            firstLoad = false;
        }

        if (StringUtils.isSameNonEmpty("2", request.getChoosetype())) {
            buildings = response.getList();
        }
        return response.getList();
    }

    public void selectFilter(String choosetype, YqwyBuildingFilterTypeListResponse.ListBean item) {
        // The shared request is changed before refresh, so the next parseList sees the new level
        // and typeid.
        request.setChoosetype(choosetype);
        request.setTypeid(item.getMasterKey());
        selectedBuilding = item;
        refresh();
        adapter.setFilterType(choosetype);
    }

    public void backToBuildingList() {
        request.setChoosetype("2");
        // Index 0 of the cached list is its "全部" entry, whose master key is the typeid that level
        // was loaded with; no network request is made here.
        request.setTypeid(buildings.get(0).getMasterKey());
        adapter.setFilterType("2");
        adapter.setSelectedPosition(0);
        adapter.replaceItems(buildings);

        if (listener != null) {
            listener.onItemSelected(buildings.get(0), "2", 0);
        }
    }

    private boolean firstLoad = true;

    public void filterByTypeId(String typeId) {
        request.setChoosetype("2");
        request.setTypeid(typeId);
        adapter.setFilterType("2");
        // Cleared before refresh so the coming parseList does not auto-report its first row.
        firstLoad = false;
        refresh();
    }
}
