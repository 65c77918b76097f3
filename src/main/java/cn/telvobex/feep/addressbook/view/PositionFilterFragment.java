/*
 * Filter panel that lists the positions of the most specific chosen department, always headed by a
 * shared all-positions entry. The list is loaded on creation and reloaded by updatePositions when
 * the department choice changes. Picking a row posts a PositionEvent with the choice and whether
 * it changed, then a DismissEvent.
 */
package cn.telvobex.feep.addressbook.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.greenrobot.eventbus.EventBus;

import cn.telvobex.feep.addressbook.adapter.PositionAdapter;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.DismissEvent;
import cn.telvobex.feep.addressbook.model.Position;
import cn.telvobex.feep.addressbook.model.PositionEvent;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class PositionFilterFragment extends BaseFilterFragment {
    /**
     * This single instance is the same object at the top of every list this class builds.
     */
    public static final Position ALL_POSITION = new Position("-10086", "全部岗位");

    private String departmentId;
    private List<Position> positions;
    private Position position;
    private ListView listView;
    private PositionAdapter adapter;

    public static PositionFilterFragment newInstance(Department firstDepartment, Department secondDepartment,
                                                     Department thirdDepartment, Position position) {
        final PositionFilterFragment fragment = new PositionFilterFragment();
        fragment.initPositions(firstDepartment, secondDepartment, thirdDepartment, position);
        return fragment;
    }

    private void initPositions(Department firstDepartment, Department secondDepartment, Department thirdDepartment,
                       Position position) {
        String departmentId = null;
        // The deepest non-null department wins: with the third null and the second present, the
        // second's deptId is used. With all three null, the lookup receives a null id.
        if (thirdDepartment != null) {
            departmentId = thirdDepartment.deptId;
        } else if (secondDepartment != null) {
            departmentId = secondDepartment.deptId;
        } else if (firstDepartment != null) {
            departmentId = firstDepartment.deptId;
        }

        this.position = position;
        this.departmentId = departmentId;
        positions = AddressBookManager.getInstance().getPositions(departmentId);
        // Prepends ALL_POSITION, so index 0 is always that entry and real positions start at 1.
        addAllOption();
    }

    public void updatePositions(Department firstDepartment, Department secondDepartment, Department thirdDepartment,
                                Position position) {
        String departmentId = null;
        if (thirdDepartment != null) {
            departmentId = thirdDepartment.deptId;
        } else if (secondDepartment != null) {
            departmentId = secondDepartment.deptId;
        } else if (firstDepartment != null) {
            departmentId = firstDepartment.deptId;
        }

        this.departmentId = departmentId;
        // Uses the same deepest-department rule as initPositions, then fetches the list again.
        positions = AddressBookManager.getInstance().getPositions(this.departmentId);
        addAllOption();

        this.position = position;

        // Before the view exists, only the fields change, and setupList picks them up when the
        // view is built.
        if (adapter != null) {
            adapter.setSelectedItem(this.position);
            adapter.setItems(positions);
            adapter.notifyDataSetChanged();
        }
    }

    @Override public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_ab_filter_base, container, false);
        listView = (ListView) view.findViewById(com.hyphenate.easeui.R.id.listView);

        listView = (ListView) view.findViewById(com.hyphenate.easeui.R.id.listView);
        applyPanelHeight(listView);

        setupList();

        return view;
    }


    private void setupList() {
        if (adapter == null) {
            adapter = new PositionAdapter();
        }
        adapter.setSelectedItem(position);
        adapter.setItems(positions);
        listView.setAdapter(adapter);

        // The lambda's position parameter is the row index and hides the field, hence
        // this.position for the selection.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            final Position p = (Position) adapter.getItem(position);
            // Changes are judged by the position text, compared null-safely; a first pick always
            // counts as a change.
            boolean isChanged = this.position == null || !TextUtils.equals(this.position.position, p.position);
            this.position = p;

            EventBus.getDefault().post(new PositionEvent(this.position, isChanged));
            EventBus.getDefault().post(new DismissEvent());
        });
    }

    private void addAllOption() {
        // A null lookup result becomes an empty list, so the panel still shows the all entry.
        if (positions == null) positions = new ArrayList<>();
        positions.add(0, ALL_POSITION);
    }
}
