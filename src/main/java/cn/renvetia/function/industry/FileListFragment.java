/*
 * Lists files for a type and an enterprise id given to newInstance, and shares its adapter with
 * the host activity. onAttach requires the activity to implement OnFileListChangeListener.
 * createAdapter then builds a FileAdapter and passes it to attachAdapter before returning it, so
 * the activity holds the same adapter the list draws with. The request is built once from the
 * arguments, and the rows are read from each IndustryFileListResponse.
 */
package cn.renvetia.function.industry;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.FileAdapter;
import cn.renvetia.model.protocol.industry.IndustryFileListRequest;
import cn.renvetia.model.protocol.industry.IndustryFileListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * 产业文件列表
 *
 */

public class FileListFragment extends BaseRecyclerViewFragment {

    /**
     * The host activity implements this to receive the FileAdapter as soon as it is created.
     */
    public interface OnFileListChangeListener {
        void attachAdapter(FileAdapter adapter);
    }

    private OnFileListChangeListener listener;
    private IndustryFileListRequest request;
    private IndustryFileListResponse response;
    FileAdapter adapter;


    public static FileListFragment newInstance(String id, String enterId, String searchKey) {
        FileListFragment fragment = new FileListFragment();

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("eid", enterId);
        args.putString("searchKey", searchKey);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        // A host that does not implement the interface fails here with a ClassCastException naming
        // the activity.
        super.onAttach(activity);
        try {
            this.listener = (OnFileListChangeListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement changeListener");
        }
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        getRecyclerView().setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            // Note which key feeds which field: the "eid" argument becomes the eid and the "id"
            // argument becomes the type.
            request = new IndustryFileListRequest();
            request.setEid(getArguments().getString("eid"));
            request.setType(getArguments().getString("id"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryFileListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new FileAdapter(getActivity());
        // Requires onAttach to have set listener first.
        listener.attachAdapter(adapter);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (IndustryFileListResponse) response;
        return this.response.getList();
    }
}
