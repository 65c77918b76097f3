/*
 * Loads the list of industry types as a single page and puts a synthetic "全部" entry at the top.
 * The hosting activity must implement IndustryRecordTypeAdapter.OnItemSelectListener, and onAttach
 * stores it. createAdapter passes it on to the adapter, and parseList calls it straight away with
 * the inserted entry, so the host starts with that entry selected. onAttach must therefore run
 * before createAdapter and parseList.
 */
package cn.renvetia.function.industry;

import android.app.Activity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.IndustryRecordTypeAdapter;
import cn.renvetia.model.entity.industry.IndustryVO;
import cn.renvetia.model.protocol.industry.IndustryTypeRequest;
import cn.renvetia.model.protocol.industry.IndustryTypeResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class IndustryTypeFragment extends BaseRecyclerViewFragment {

    private IndustryTypeRequest typeRequest;
    private IndustryTypeResponse typeResponse;
    private IndustryRecordTypeAdapter adapter;
    /**
     * Set in onAttach from the host activity; it is both passed to the adapter and called by
     * parseList.
     */
    private IndustryRecordTypeAdapter.OnItemSelectListener listener;

    public IndustryTypeFragment() {

    }

    public static IndustryTypeFragment newInstance() {
        return new IndustryTypeFragment();
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        // Load-more is off, so the whole type list is expected in one response.
        setLoadMoreEnabled(false);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast doubles as a check that the host implements the listener interface.
            listener =  (IndustryRecordTypeAdapter.OnItemSelectListener) activity;
        } catch (ClassCastException e) {
            // The failure is rethrown with the activity's description, so a wrong host shows up at
            // attach time rather than at the first selection.
            throw new ClassCastException(activity.toString() + " must implement DocTypeAdapter.OnItemClickListener");
        }
    }


    @Override
    public RequestContent createListRequest() {
        if(typeRequest == null) {
            typeRequest = new IndustryTypeRequest();
        }
        return typeRequest;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryTypeResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new IndustryRecordTypeAdapter(getActivity());
        // The listener must already be set by onAttach, or the adapter receives null.
        adapter.setListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        typeResponse = (IndustryTypeResponse)responseContent;
        // 在列表首位插入"全部"选项并默认选中
        IndustryVO item = new IndustryVO();
        item.setID("");
        item.setNAME("全部");
        item.setCODE("");
        // Status 1 on the inserted entry matches the default-selected state the list should start
        // in.
        item.setStatus(1);
        // This mutates the response's own list. Each call to parseList adds one entry at index 0,
        // and the old first row shifts to index 1.
        typeResponse.getList().add(0, item);
        if(listener != null) {
            // The host gets the inserted entry right away, without waiting for a tap.
            listener.onSelect(typeResponse.getList().get(0));
        }
        return typeResponse.getList();
    }


}
