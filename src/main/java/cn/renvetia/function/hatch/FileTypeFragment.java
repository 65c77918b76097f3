/*
 * Lists archive file types and reports the selected type to its host activity. onAttach requires
 * the activity to implement FileTypeListener and stores it; createAdapter passes that listener to
 * the adapter for item clicks. When a non-empty list is parsed, the first entry is marked selected
 * with status 1 and the listener is told about it at once, so the host gets a default choice
 * before any tap. onViewReady also tints the recycler background.
 */
package cn.renvetia.function.hatch;

import android.app.Activity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.hatch.adapter.FileTypeListAdapter;
import cn.renvetia.model.protocol.hatch.HatchFileTypeListRequest;
import cn.renvetia.model.protocol.hatch.HatchFileTypeListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * 档案类型
 */
public class FileTypeFragment extends BaseRecyclerViewFragment {

    private HatchFileTypeListRequest request;
    private HatchFileTypeListResponse response;
    private FileTypeListAdapter adapter;
    /**
     * The hosting activity, set in onAttach; createAdapter passes on whatever value it holds at
     * that moment.
     */
    private FileTypeListAdapter.FileTypeListener listener;

    public static FileTypeFragment newInstance() {
        return new FileTypeFragment();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Runs after the base view setup, so the recycler view already exists.
        getRecyclerView().setBackgroundColor(getResources().getColor(R.color.yq_type_bg));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that does not implement the interface makes this cast fail, and the rethrown
            // exception puts the activity's toString() into the message.
            listener = (FileTypeListAdapter.FileTypeListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement HatchFileTypeListAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new HatchFileTypeListRequest();
        }

        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return HatchFileTypeListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new FileTypeListAdapter(getActivity());
        // Click events on rows go straight to the activity, not to this fragment.
        adapter.setOnItemClickListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (HatchFileTypeListResponse) responseContent;
        // The first type is selected by default
        if (response.getList() != null && !response.getList().isEmpty()) {
            ((HatchFileTypeListResponse.ListBean) response.getList().get(0)).setStatus(1);
            // Fires on every successful parse, so each reload resets the selection to the first
            // entry and notifies the host again.
            if (listener != null) {
                listener.onItemClick((HatchFileTypeListResponse.ListBean) response.getList().get(0));
            }
        }
        return response.getList();
    }
}
