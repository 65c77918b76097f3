/*
 * Lists memos for a calendar-style screen and tells the host activity which days have memos. The
 * request is cached and shared: createListRequest fills it from the dateStr and id arguments, and
 * loadDayList and loadMonthList change its type and date before calling refresh. The id argument
 * chooses both the adapter and the host activity. An id of "0" uses MemorandumAdapter and
 * BusinessMemorandumMainActivity, while any other id uses MemorandumAdapter2 with tap-to-delete
 * and SingleMemorandumActivity. A delete goes out as an EnterpriseNotepadManageRequest, and its
 * reply reloads the list.
 */
package cn.renvetia.function.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.MemorandumAdapter;
import cn.renvetia.function.business.adapter.MemorandumAdapter2;
import cn.renvetia.model.entity.business.MemorandumVO;
import cn.renvetia.model.protocol.business.EnterpriseNotepadListRequest;
import cn.renvetia.model.protocol.business.EnterpriseNotepadListResponse;
import cn.renvetia.model.protocol.business.EnterpriseNotepadManageRequest;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

/**
 * @Description 备忘录
 */
public class NotepadListFragment extends BaseRecyclerViewFragment implements MemorandumAdapter2.OnMemorandumClickListener {

    /**
     * Stores the date string and id under the keys dateStr and id, which createListRequest,
     * createAdapter and onResponse all read back.
     */
    public static NotepadListFragment onInitError(String dataStr, String id) {
        NotepadListFragment fragment = new NotepadListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("dateStr", dataStr);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private EnterpriseNotepadListRequest request;

    @Override
    public RequestContent createListRequest() {
        // Only the first call reads the arguments. Later calls return the request as last changed
        // by loadDayList or loadMonthList.
        if (null == request) {
            request = new EnterpriseNotepadListRequest();
            request.setRequestType("1");
            request.setDateStr(getArguments().getString("dateStr"));
            request.setIntentionId(getArguments().getString("id"));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseNotepadListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        BaseRecyclerAdapter adapter;
        // Only the MemorandumAdapter2 branch gets this fragment as its click listener, so taps
        // offer deletion only when id is not "0".
        if ("0".equals(getArguments().getString("id"))) {
            adapter =  new MemorandumAdapter(getActivity());
        } else {
            adapter = new MemorandumAdapter2(getActivity());
            ((MemorandumAdapter2) adapter).setListener(this);
        }
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        return ((EnterpriseNotepadListResponse) response).getNotepadList();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        // Turned off before the base handling runs, for every reply this fragment receives.
        setEmptyViewEnabled(false);
        super.onResponse(request, response);
        if (request instanceof EnterpriseNotepadListRequest) {
            // 设置带有备忘录的时间
            if ("1".equals(this.request.getRequestType())) {
                // Casts to the host activity chosen by the id argument. The same id that picked
                // the adapter also decides which activity type must host this fragment.
                if ("0".equals(getArguments().getString("id"))) {
                    ((BusinessMemorandumMainActivity) getActivity()).markDays(((EnterpriseNotepadListResponse) response).getDaysList());
                } else {
                    ((SingleMemorandumActivity) getActivity()).markDays(((EnterpriseNotepadListResponse) response).getDaysList());
                }
            }
        } else if (request instanceof EnterpriseNotepadManageRequest) {
            // 刷新页面
            refresh();
        }
    }

    /**
     * Sets type "1" and the date on the shared request, then reloads. Because createListRequest
     * returns the existing request, these new values are what the next load sends.
     */
    public void loadDayList(String date) {
        if (request == null) {
            request = new EnterpriseNotepadListRequest();
            request.setRequestType("1");
            request.setDateStr(date);
        } else {
            request.setRequestType("1");
            request.setDateStr(date);
        }

        refresh();
    }

    /**
     * Works like loadDayList but sets type "0", so onResponse skips markDays for the resulting
     * reply.
     */
    public void loadMonthList(String date) {
        if (request == null) {
            request = new EnterpriseNotepadListRequest();
            request.setRequestType("0");
            request.setDateStr(date);
        } else {
            request.setRequestType("0");
            request.setDateStr(date);
        }

        refresh();
    }

    @Override
    public void onMemorandumClick(final MemorandumVO memorandum) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 发送删除请求
                EnterpriseNotepadManageRequest request = new EnterpriseNotepadManageRequest();
                request.setRequestType("1");
                request.setMasterKey(memorandum.getMasterKey());
                sendRequest(request, ResponseContent.class);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();
    }
}
