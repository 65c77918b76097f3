/*
 * Filter panel that lists departments and highlights the current one. Picking a row posts a
 * CompanyEvent carrying the choice, whether it changed and the all-option flag, followed by a
 * DismissEvent. The list is built once in newInstance, and setDepartment can move the highlight
 * later.
 */
package cn.telvobex.feep.addressbook.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import cn.telvobex.feep.addressbook.adapter.DepartmentSelectAdapter;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.addressbook.model.CompanyEvent;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.DismissEvent;

import com.renvetia.parksonline.R;

import java.util.List;

public class DepartmentFilterFragment extends BaseFilterFragment {

    private boolean includeAllOption;
    private String filterKeyword;
    private Department department;
    private List<Department> departments;
    private ListView listView;

    private DepartmentSelectAdapter adapter;

    public static DepartmentFilterFragment newInstance(Department department, String filterKeyword, boolean includeAllOption) {
        DepartmentFilterFragment fragment = new DepartmentFilterFragment();
        // Both fields must be set before loadDepartments runs, since it reads them.
        fragment.filterKeyword = filterKeyword;
        fragment.includeAllOption = includeAllOption;
        fragment.loadDepartments(department);
        return fragment;
    }

    private void loadDepartments(Department department) {
        this.department = department;
        List<Department> allDepartment = AddressBookManager.getInstance().getAllDepartments();
        // A null or empty keyword shows every department; otherwise only keyword matches are
        // shown.
        departments = TextUtils.isEmpty(filterKeyword) ? allDepartment : AddressBookManager.getInstance().getDepartments(filterKeyword);

        // With the all option, the keyword result is discarded. The list becomes the
        // sub-departments of the given department's fatherId, with the first entry of the full
        // list at the top. This path needs a non-null department and a non-empty full list.
        if (includeAllOption) {
            departments = AddressBookManager.getInstance().getSubDepartments(department.fatherId);
            departments.add(0, allDepartment.get(0));
        }
    }

    public void setDepartment(Department department) {
        this.department = department;

        // Before the view exists, only the field changes; setupList applies it later.
        if (adapter != null) {
            adapter.setSelectedItem(this.department);
            adapter.notifyDataSetChanged();
        }
    }

    @Override public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ab_filter_base, container, false);
        listView = (ListView) view.findViewById(com.hyphenate.easeui.R.id.listView);
        applyPanelHeight(listView);

        setupList();

        return view;
    }


    private void setupList() {
        // The adapter outlives view re-creation, so only its items and selection are reset.
        if (adapter == null) {
            adapter = new DepartmentSelectAdapter();
        }
        adapter.setSelectedItem(department);
        adapter.setItems(departments);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener((parent, view1, position, id) -> {
            Department selectDepartment = (Department) adapter.getItem(position);
            // A first pick always counts as a change; otherwise equals decides, so re-picking the
            // same department posts false.
            boolean isChanged = department == null || !department.equals(selectDepartment);
            department = selectDepartment;

            EventBus.getDefault().post(new CompanyEvent(department, isChanged, includeAllOption));
            EventBus.getDefault().post(new DismissEvent());
        });

    }

}
