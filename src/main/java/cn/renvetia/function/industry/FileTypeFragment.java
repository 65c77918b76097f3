/*
 * Shows the list of file types and keeps a selection in the host activity. onAttach takes the
 * activity as a FileTypeAdapter.OnItemSelectedListener, and createAdapter gives that listener to a
 * FileTypeAdapter. parseList marks the first type as selected and reports it to the listener, so
 * the host gets an initial choice without a tap. Loading more is switched off in onPreCreate, and
 * the request carries no parameters.
 */
package cn.renvetia.function.industry;

import android.app.Activity;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.industry.adapter.FileTypeAdapter;
import cn.renvetia.model.protocol.industry.IndustryFileTypeRequest;
import cn.renvetia.model.protocol.industry.IndustryFileTypeResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * 文件目录列表
 *
 */

public class FileTypeFragment extends BaseRecyclerViewFragment {
    private IndustryFileTypeRequest request;
    private IndustryFileTypeResponse response;

    private FileTypeAdapter.OnItemSelectedListener listener;
    private FileTypeAdapter adapter;

    public static FileTypeFragment newInstance() {
        return new FileTypeFragment();
    }

    @Override
    protected void onPreCreate() {
        super.onPreCreate();
        setLoadMoreEnabled(false);
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // The background colour comes from a resource rather than the plain white used by other
        // lists in this package.
        getRecyclerView().setBackgroundColor(getResources().getColor(R.color.yq_type_bg));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A host that lacks the interface fails here with a ClassCastException naming the
            // activity.
            this.listener = (FileTypeAdapter.OnItemSelectedListener) activity;
        } catch (ClassCastException ex) {
            throw new ClassCastException(activity.toString() + " must implement DocTypeAdapter.OnItemClickListener");
        }
    }

    @Override
    public RequestContent createListRequest() {
        if (request == null) {
            request = new IndustryFileTypeRequest();
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return IndustryFileTypeResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new FileTypeAdapter(getActivity());
        adapter.setOnItemSelectedListener(listener);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (IndustryFileTypeResponse) response;

        // 默认选中第一个类型
        if (this.response.getList().size() != 0) {
            // Status 1 marks the chosen row. This runs on every parsed response, so each load
            // selects and reports its own first type again. An empty list selects nothing and does
            // not call the listener.
            this.response.getList().get(0).setStatus(1);
            if (listener != null)
                listener.onItemSelected(this.response.getList().get(0));
        }
        return this.response.getList();
    }
}
