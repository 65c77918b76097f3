/*
 * Shows a contacts screen header where the user picks a company and then a department, and
 * broadcasts each choice on the default EventBus as an FdChooseEvent. The starting company and
 * department come from a StaffEvent, which takes effect only while no company is selected. One
 * popup window holds both a company list and a department list. A tap on the company or department
 * row either sends a request, whose response fills the matching list and opens the popup, or
 * reopens the popup with the list already loaded. The two lists' visibility is toggled so only one
 * shows at a time.
 */
package cn.renvetia.project.fd;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.telvobex.feep.addressbook.ContactSearchActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqSupportFragment;
import cn.renvetia.model.entity.fd.FdChooseEvent;
import cn.renvetia.model.entity.fd.FdCompanyVO;
import cn.renvetia.model.entity.fd.FdDeptVO;
import cn.renvetia.model.entity.fd.StaffEvent;
import cn.renvetia.model.protocol.fd.FdCompanyRequest;
import cn.renvetia.model.protocol.fd.FdCompanyResponse;
import cn.renvetia.model.protocol.fd.FdDeptRequest;
import cn.renvetia.model.protocol.fd.FdDeptResponse;
import cn.renvetia.project.fd.adapter.CompanyListAdapter;
import cn.renvetia.project.fd.adapter.DeptListAdapter;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.FdAddressBookFragmentBinding;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FdAddressBookFragment extends BaseYqSupportFragment implements
        View.OnClickListener, CompanyListAdapter.OnCompanyClickListener,
        DeptListAdapter.OnDeptClickListener {
    public FEToolbar toolbar;
    private FdAddressBookFragmentBinding binding;

    private PopupWindow popupWindow;
    private RecyclerView companyRecycler;
    private RecyclerView deptRecycler;

    private CompanyListAdapter companyAdapter;
    private DeptListAdapter deptAdapter;

    private FdCompanyRequest companyRequest;
    private FdDeptRequest deptRequest;

    /**
     * Empty until a StaffEvent or a company tap sets it; onInfoGet treats empty as no company
     * chosen yet.
     */
    private String selectedCompanyId = "";
    /**
     * Company id the department list was last requested for; compared with selectedCompanyId to
     * decide whether the loaded departments still match.
     */
    private String lastDeptQueryId = "";
    private String selectedDeptId = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so the bus keeps no reference to this fragment
        // after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.yq_fd_addressbook_fragment, container, false);

        //显示标题栏 标题栏
        toolbar = (FEToolbar) binding.getRoot().findViewById(
                com.hyphenate.chatui.R.id.toolBar
        );
        String title = getResources().getString(
                R.string.the_contact_title
        );
        if (!TextUtils.isEmpty(title) && toolbar != null) {
            toolbar.setTitle(title);
            toolbar.setNavigationVisibility(View.GONE);
            // On KitKat and later, unless DeviceUtils flags the device as special, the toolbar
            // gets top padding equal to the status bar height so its content starts below the
            // status bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                if (!DeviceUtils.isSpecialDevice()) {
                    int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
                    toolbar.setPadding(0, statusBarHeight, 0, 0);
                }
            }
        }

        //右侧搜索
        toolbar.setRightIcon(R.drawable.icon_search);
        // The search icon opens ContactSearchActivity from the fragment's context.
        toolbar.setRightImageClickListener((v) -> {
            Intent intent = new Intent(getContext(), ContactSearchActivity.class);
            getContext().startActivity(intent);
        });

        // Adapters start empty and must exist before initPopup, which attaches them to the popup's
        // lists; responses later replace their data.
        companyAdapter = new CompanyListAdapter(new ArrayList<FdCompanyVO>());
        companyAdapter.setOnCompanyClickListener(this);
        deptAdapter = new DeptListAdapter(new ArrayList<FdDeptVO>());
        deptAdapter.setOnDeptClickListener(this);

        initPopup();
        binding.staffCompWrap.setOnClickListener(this);
        binding.staffDeptWrap.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * 获取当前用户所属企业的信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInfoGet(StaffEvent event) {
        // Only a StaffEvent arriving while no company is set changes the selection, so a later
        // staff list refresh does not overwrite a company the user picked. Example: after the user
        // taps company "B", selectedCompanyId is "B", and a new StaffEvent leaves both labels
        // alone.
        if (StringUtils.isEmpty(selectedCompanyId)) {
            selectedCompanyId = event.getCurrUnitId();
            selectedDeptId = event.getCurrDeptId();

            binding.staffComp.setText(event.getCurrCompany());
            binding.staffDept.setText(event.getCurrDept());
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.staff_comp_wrap:
                // The company list is fetched only on the first tap, and the popup then opens from
                // onResponse; later taps reuse the loaded list without fetching again.
                if (companyRequest == null) {
                    companyRequest = new FdCompanyRequest();
                    sendRequest(companyRequest, FdCompanyResponse.class);
                } else  {
                    showCompanyPopup(v);
                }
                break;
            case R.id.staff_dept_wrap:
                if (deptRequest == null) {
                    deptRequest = new FdDeptRequest();
                }

                // Departments are fetched again only when the selected company differs from the
                // one last queried. Example: with selectedCompanyId "A" and lastDeptQueryId "", a
                // request for "A" is sent and lastDeptQueryId becomes "A"; the next tap finds them
                // equal and just shows the popup.
                if (StringUtils.isSame(selectedCompanyId, lastDeptQueryId)) {
                    showDeptPopup(v);
                } else {
                    deptRequest.setDeptOrUnitId(selectedCompanyId);
                    lastDeptQueryId = selectedCompanyId;
                    sendRequest(deptRequest, FdDeptResponse.class);
                }
                break;
        }
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        // Branches on the request type because both requests share this callback; each branch
        // loads its own adapter, shows only its own list, and anchors the popup under the row that
        // was tapped.
        if (request instanceof FdCompanyRequest) {          // 获得公司数据回调
            FdCompanyResponse res = (FdCompanyResponse) response;
            companyAdapter.setCompanies(res.getList());
            companyRecycler.setVisibility(View.VISIBLE);
            deptRecycler.setVisibility(View.GONE);
            popupWindow.showAsDropDown(binding.staffCompWrap, 0, 0);
        } else if (request instanceof FdDeptRequest) {
            FdDeptResponse res = (FdDeptResponse) response;
            deptAdapter.setDepts(res.getList());
            deptRecycler.setVisibility(View.VISIBLE);
            companyRecycler.setVisibility(View.GONE);
            popupWindow.showAsDropDown(binding.staffDeptWrap, 0, 0);
        }
    }

    /**
     * Reopens the popup with the company list already loaded, hiding the department list that
     * shares the popup.
     */
    private void showCompanyPopup(View source) {
        companyRecycler.setVisibility(View.VISIBLE);
        deptRecycler.setVisibility(View.GONE);
        popupWindow.showAsDropDown(binding.staffCompWrap, 0, 0);
    }

    private void showDeptPopup(View source) {
        companyRecycler.setVisibility(View.GONE);
        deptRecycler.setVisibility(View.VISIBLE);
        popupWindow.showAsDropDown(binding.staffDeptWrap, 0, 0);
    }


    private void initPopup() {
        // The popup content is inflated with a null parent because the PopupWindow hosts it, not
        // the fragment's view tree.
        View popupView = getActivity().getLayoutInflater().inflate(R.layout.yq_fd_popup_recycle, null);

        companyRecycler = (RecyclerView) popupView.findViewById(R.id.popup_company_list);
        companyRecycler.setAdapter(companyAdapter);
        companyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        deptRecycler = (RecyclerView) popupView.findViewById(R.id.popup_dept_list);
        deptRecycler.setAdapter(deptAdapter);
        deptRecycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Full width, a fixed height of 500 pixels, and focusable so it takes input while shown.
        popupWindow = new PopupWindow (popupView, ViewGroup.LayoutParams.MATCH_PARENT, 500, true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);

    }

    @Override
    public void onCompanyClick(FdCompanyVO company) {
        // Choosing a company updates selectedCompanyId, so the next department tap fetches
        // departments for it, and posts TYPE "0" with the company id so the staff list filters by
        // company. The department label resets to "全部" because no department of the new company is
        // picked yet.
        selectedCompanyId = company.getId();

        FdChooseEvent event = new FdChooseEvent();
        event.setCompanyID(selectedCompanyId);
        event.setTYPE("0");
        EventBus.getDefault().post(event);

        binding.staffComp.setText(company.getCompanyName());
        binding.staffDept.setText("全部");

        popupWindow.dismiss();
    }

    @Override
    public void onDeptClick(FdDeptVO dept) {
        // Posts TYPE "1" carrying only the department id, which the staff list uses as its filter,
        // then shows the department name and closes the popup.
        FdChooseEvent event = new FdChooseEvent();
        event.setDeptID(dept.getId());
        event.setTYPE("1");
        EventBus.getDefault().post(event);

        binding.staffDept.setText(dept.getDeptName());
        popupWindow.dismiss();
    }
}
