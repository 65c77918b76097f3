/*
 * Loads the staff list for one company or department in a single request and keeps it in step with
 * the address book header through EventBus. An FdChooseEvent from the header puts the unit or
 * department id on the shared request and refreshes the list. Each response posts a StaffEvent
 * carrying the current company and department so the header can show them.
 */
package cn.renvetia.project.fd;

import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.model.entity.fd.FdChooseEvent;
import cn.renvetia.model.entity.fd.StaffEvent;
import cn.renvetia.model.protocol.fd.FdStaffListRequest;
import cn.renvetia.model.protocol.fd.FdStaffListResponse;
import cn.renvetia.project.fd.adapter.StaffListAdapter;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 *描述：通讯录 列表
 */
public class FdStaffListFragment extends BaseRecyclerViewFragment {

    private FdStaffListRequest request;
    private FdStaffListResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        // Load-more is off, so the list is the single page of up to 1000 rows that
        // createListRequest asks for.
        setLoadMoreEnabled(false);
    }

    /**
     * 相应点击的部门
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFilter(FdChooseEvent event) {
        // TYPE "0" means a company was chosen and any other value means a department; both ids go
        // into the same request field. This needs createListRequest to have run already so that
        // request exists.
        if ("0".equals(event.getTYPE())) {
            request.setDeptOrUnitId(event.getCompanyID());
        } else {
            request.setDeptOrUnitId(event.getDeptID());
        }
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // The request is created once and reused, so a filter id set by onFilter survives later
        // refreshes.
        if (request == null) {
            request = new FdStaffListRequest();
        }
        request.setPerPageNums("1000");
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return FdStaffListResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new StaffListAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (FdStaffListResponse) responseContent;
        return response.getDetail().getList();
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        this.response = (FdStaffListResponse) response;
        // After the base class handles the response, the current company and department it reports
        // are posted as a StaffEvent for the address book header, which applies them only while no
        // company is selected there.
        StaffEvent event = new StaffEvent(
                this.response.getDetail().getCurrDept(),
                this.response.getDetail().getCurrCompany()
        );
        event.setCurrUnitId(this.response.getDetail().getCurrUnitId());
        event.setCurrDeptId(this.response.getDetail().getCurrDeptId());
        EventBus.getDefault().post(event);
    }
}
