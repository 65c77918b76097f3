/*
 * Shows the department tree in a ListView next to a half-width list of the selected department's
 * persons. bindData fills rootNode on an io thread with the root department and its first-level
 * sub-departments. On the main thread it then expands the first-level node that matches the user's
 * parent department and loads that department's persons. Row clicks add or remove a node's
 * children, flatten the tree again with collectNodes and hand the rows to the adapter. rootNode
 * and selectNode are shared by these steps, and selectNode keeps repeated clicks on the same
 * department from reloading its persons.
 */
package cn.telvobex.feep.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.telvobex.feep.addressbook.adapter.DepartmentTreeAdapter;
import cn.telvobex.feep.addressbook.adapter.PersonAdapter;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.addressbook.util.AddressBookLauncher;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.DepartmentNode;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.dialog.LoadingDialog;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.data.LocalDataManager;
import cn.telvobex.feep.core.ui.PersonItemDecoration;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OrganizationStructureActivity extends BaseActivity {

    // 部门树
    private FrameLayout departmentLayout;
    private ListView departmentListView;
    /**
     * Receives the flattened rows from collectNodes and the id of the highlighted department.
     */
    private DepartmentTreeAdapter adapter;
    // 根部门节点
    private final DepartmentNode rootNode = new DepartmentNode();
    // 当前选中的部门
    private DepartmentNode selectNode;
    /**
     * Id of the department preselected on first load. It stays null when getUserDepartment returns
     * nothing.
     */
    private String departmentId;
    // 人员列表
    private RecyclerView personsListView;
    private PersonAdapter personAdapter;

    /**
     * At most one dialog is kept; showLoading replaces any open one and hideLoading clears it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization_structure);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.organizational_structure);
        toolbar.setRightIcon(R.drawable.icon_search);
        // The right toolbar icon opens ContactSearchActivity.
        toolbar.setRightImageClickListener(view -> startActivity(new Intent(OrganizationStructureActivity.this, ContactSearchActivity.class)));
    }

    @Override
    public void bindView() {
        departmentLayout = (FrameLayout) findViewById(R.id.layoutDepartment);
        departmentListView = (ListView) findViewById(R.id.listViewDepartment);
        adapter = new DepartmentTreeAdapter();
        departmentListView.setAdapter(adapter);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int w_screen = dm.widthPixels;
        // The persons list is given half the screen width, for example 540 pixels on a screen 1080
        // pixels wide.
        int width = w_screen / 2;
        String baseUrl = CoreConfig.getInstance().getLogger();

        personsListView = (RecyclerView) findViewById(R.id.listViewPersons);
        ViewGroup.LayoutParams lp = personsListView.getLayoutParams();
        lp.width = width;
        String color = LocalDataManager.getInstance().getDividerColor();
        personsListView.addItemDecoration(new PersonItemDecoration(color));
        personsListView.setLayoutParams(lp);
        personsListView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        personsListView.setLayoutManager(layoutManager);
        personAdapter = new PersonAdapter(this, baseUrl);
        personsListView.setAdapter(personAdapter);
    }

    /**
     * Departments are compared by deptId rather than by node object, so a rebuilt node for the
     * selected department still counts. A null value on either node throws inside the try and
     * yields false.
     */
    private boolean isSelected(DepartmentNode node) {
        try {
            return selectNode != null && TextUtils.equals(selectNode.value.deptId, node.value.deptId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void bindData() {
        String context = String.valueOf(CoreConfig.getContext());
        // When the context value reads as the string "4", the address book is opened through
        // AddressBookLauncher instead and no tree is loaded.
        if (TextUtils.equals(context, "4")) {
            AddressBookLauncher.launch(this);
            return;
        }
        showLoading();
        Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            // 查找上级部门
            String userId = CoreConfig.getUserSession().getUserId();
            // departmentId becomes the parent of the user's own department, not the department
            // itself, and stays null when either lookup returns null.
            Department dept = AddressBookManager.getInstance().getUserDepartment(userId);
            if (dept != null) {
                Department parent = AddressBookManager.getInstance().getParentDepartment(dept.deptId);
                departmentId = parent == null ? null : parent.deptId;
            }
            Department root = AddressBookManager.getInstance().getRootDepartment();
            // 加入根部门
            DepartmentNode rootDepartmentNode = DepartmentNode.build(root, true);
            rootNode.addChild(rootDepartmentNode);
            List<Department> children = AddressBookManager.getInstance().getSubDepartments(root.deptId);
            // 加入子部门
            for (Department d : children) {
                // Each child costs two lookups through isLeafDepartment to decide whether it can
                // expand.
                boolean isLeaf = isLeafDepartment(d.deptId);
                DepartmentNode node = DepartmentNode.build(d, isLeaf);
                rootNode.addChild(node);
            }
            // The emitted 200 only triggers the concatMap step; its value is not used.
            subscriber.onNext(200);
            subscriber.onCompleted();
        })
                // 在线程池中提前遍历加载的节点列表
                .concatMap(i -> this.flattenNodes())
                // 在线程池中完成加载
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dns -> {
                    // 在主线程中显示部门列表
                    hideLoading();
                    // Only first-level nodes are searched for departmentId; the root, whose
                    // children are never shown, is skipped. A deeper match is never preselected.
                    DepartmentNode matchedNode = null;
                    List<DepartmentNode> nodes = rootNode.getChildren();
                    if (MiscUtils.isCollectionNotEmpty(nodes)) {
                        for (DepartmentNode firstLevelNode : nodes) {
                            // Rows without a department or at level 0 are skipped, the same rule
                            // the click handler applies.
                            if (firstLevelNode.value == null || firstLevelNode.value.level == 0) {
                                continue;
                            }
                            if (TextUtils.equals(firstLevelNode.value.deptId, departmentId)) {
                                matchedNode = firstLevelNode;
                                break;
                            }
                        }
                    }
                    if (matchedNode != null) {
                        // This lookup runs on the main thread, since the subscriber observes
                        // there.
                        List<Department> subDepartments = AddressBookManager.getInstance().getSubDepartments(matchedNode.value.deptId);
                        // 加入子部门
                        for (Department d : subDepartments) {
                            boolean isLeaf = isLeafDepartment(d.deptId);
                            DepartmentNode node = DepartmentNode.build(d, isLeaf);
                            matchedNode.addChild(node);
                        }
                        // Marking it expanded means the next click on this row collapses it.
                        matchedNode.isExpand = true;
                        selectNode = matchedNode;
                    }
                    adapter.setSelectedDeptId(departmentId);
                    // The list flattened upstream is discarded and the tree is flattened again,
                    // because the matched node has just gained children.
                    flattenNodes().subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(flatNodes -> {
                                adapter.setNodes(flatNodes);
                                LocalDataManager.getInstance().setEmptyView(departmentLayout, departmentListView);
                            }, Throwable::printStackTrace);
                    // Persons are loaded for departmentId even if no row matched it; a null or
                    // empty id skips the load.
                    if (!TextUtils.isEmpty(departmentId)) {
                        loadPersons(departmentId);
                    }
                }, throwable -> {
                    // On failure the dialog is closed and a toast reports it; rootNode keeps
                    // whatever nodes were added before the error.
                    hideLoading();
                    throwable.printStackTrace();
                    ToastUtil.showToast(getResources().getString(R.string.message_operation_fail));
                });
    }

    /**
     * Returns a cold Observable that walks rootNode when subscribed, on the subscribing scheduler,
     * and emits a fresh pre-order list of rows each time.
     */
    private Observable<List<DepartmentNode>> flattenNodes() {
        return Observable.create(new Observable.OnSubscribe<List<DepartmentNode>>() {
            @Override
            public void call(Subscriber<? super List<DepartmentNode>> subscriber) {
                List<DepartmentNode> nodes = new ArrayList<>();
                collectNodes(rootNode, nodes);
                subscriber.onNext(nodes);
                subscriber.onCompleted();
            }
        });
    }

    @Override
    public void bindListener() {
        departmentListView.setOnItemClickListener((adapterView, view, i, l) -> {
            // The highlight is cleared first, so clicking a level-0 or empty row leaves no
            // department highlighted.
            adapter.setSelectedDeptId(null);
            DepartmentNode node = (DepartmentNode) adapter.getItem(i);
            if (node == null || node.value == null || node.value.level == 0) {
                return;
            }
            adapter.setSelectedDeptId(node.value.deptId);
            // A leaf row never expands. It only loads persons and redraws the highlight when it
            // names a department other than selectNode.
            if (node.isLeafNode()) {
                if (!isSelected(node)) {
                    loadPersons(node.value.deptId);
                    selectNode = node;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            // 展开或收起下级部门
            DepartmentNode treeNode = findNode(rootNode, node.value.deptId);
            if (node.isExpand) {
                if (treeNode != null) {
                    // Collapsing drops the children, so the next expand queries the
                    // sub-departments again.
                    treeNode.removeChildren();
                }
            } else {
                List<Department> children = AddressBookManager.getInstance().getSubDepartments(node.value.deptId);
                // 加入子部门
                for (Department d : children) {
                    boolean isLeaf = isLeafDepartment(d.deptId);
                    DepartmentNode child = DepartmentNode.build(d, isLeaf);
                    treeNode.addChild(child);
                }
            }
            // The flag is set on the tree node from the clicked row's old value, so each click
            // toggles it, for example from collapsed to expanded.
            treeNode.isExpand = !node.isExpand;
            flattenNodes().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(nodes -> {
                        adapter.setNodes(nodes);
                        LocalDataManager.getInstance().setEmptyView(departmentLayout, departmentListView);
                    }, Throwable::printStackTrace);
            // Persons load only on the first click on a department; later clicks on the same row
            // just expand or collapse it.
            if (!isSelected(node)) {
                loadPersons(node.value.deptId);
                selectNode = node;
            }
        });
        personAdapter.setClickListener((view, person) -> {
            Intent intent = new Intent(OrganizationStructureActivity.this, AddressBookDetailActivity.class);
            // The detail screen receives the person's user and department ids as extras.
            intent.putExtra("user_id", person.userId);
            intent.putExtra("department_id", person.deptId);
            startActivity(intent);
        });
    }

    /**
     * A department counts as a leaf when it has neither persons nor sub-departments.
     */
    private static boolean isLeafDepartment(String deptId) {
        // By this rule a department with three persons and no sub-departments is not a leaf, so
        // clicking it takes the expand path.
        return MiscUtils.isCollectionEmpty(AddressBookManager.getInstance().getPersonsByDeptId(deptId))
                && MiscUtils.isCollectionEmpty(AddressBookManager.getInstance().getSubDepartments(deptId));
    }

    /**
     * Fetches the department's persons on an io thread, then replaces the adapter's list and
     * scrolls back to the top. On error only the dialog is closed and the old list stays.
     */
    private void loadPersons(String deptId) {
        showLoading();
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            List persons = AddressBookManager.getInstance().getPersonsByDeptId(deptId);
            subscriber.onNext(persons);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            hideLoading();
            // A null result is passed on as a null list.
            List persons = value == null ? null : (List) value;
            personAdapter.setPersons(persons);
            personsListView.scrollToPosition(0);
        }, throwable -> {
            hideLoading();
            throwable.printStackTrace();
        });
    }

    /**
     * Adds nodes depth-first, with each parent before its children. Nodes without a department,
     * such as rootNode, are skipped but their children are still visited, while children of leaf
     * nodes are never visited.
     */
    private void collectNodes(DepartmentNode node, List<DepartmentNode> nodes) {
        if (node == null) {
            return;
        }
        if (node.isLeafNode()) {
            if (node.value != null) {
                nodes.add(node);
            }
        } else {
            if (node.value != null) {
                nodes.add(node);
            }
            List<DepartmentNode> children = node.getChildren();
            if (!MiscUtils.isCollectionEmpty(children)) {
                for (DepartmentNode d : children) {
                    collectNodes(d, nodes);
                }
            }
        }
    }

    private void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The dialog can be cancelled by the user.
        loadingDialog = new LoadingDialog.Builder(this)
                .setMessage(getResources().getString(com.hyphenate.easeui.R.string.core_loading_wait))
                .setCancelable(true).build();
        loadingDialog.show();
    }

    private void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.removeOnDismissListener();
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Searches depth-first and returns the first node whose deptId matches, or null. Unlike
     * collectNodes, it also looks below leaf nodes.
     */
    private DepartmentNode findNode(DepartmentNode node, String deptId) {
        if (node == null) {
            return null;
        }
        if (node.value != null) {
            if (TextUtils.equals(node.value.deptId, deptId)) {
                return node;
            }
        }
        List<DepartmentNode> children = node.getChildren();
        if (!MiscUtils.isCollectionEmpty(children)) {
            for (DepartmentNode n : children) {
                DepartmentNode found = findNode(n, deptId);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the layout that setEmptyView registered for the department list.
        LocalDataManager.getInstance().release(departmentLayout);
    }
}
