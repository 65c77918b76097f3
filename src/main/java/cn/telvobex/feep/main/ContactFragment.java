/*
 * Shows the contacts tab as a list of navigation rows (organization, own and part-time
 * departments, all contacts, attention, and optionally external contacts and group chat), plus
 * frequent contacts loaded in the background. onCreateView binds the views first, then
 * setupContent reads the session's address book state and either shows a loading or retry panel or
 * builds the list. In states 0, 1 and 4 it registers a receiver for the download broadcast, and
 * that receiver reruns setupContent. Taps are routed by item type in onItemClick. onDestroyView
 * cancels the frequent-contacts subscription, detaches from LocalDataManager and unregisters the
 * receiver, so the receiver and subscription fields are shared across the whole view lifetime.
 */
package cn.telvobex.feep.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.telvobex.feep.addressbook.MineAttentionActivity;
import cn.telvobex.feep.addressbook.OrganizationStructureActivity;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.addressbook.ContactPicker;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.processor.AddressBookDownloadServices;
import cn.telvobex.feep.commonality.TheContactPersonSearchActivity;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.DeviceUtils;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.data.LocalDataManager;
import cn.telvobex.feep.main.adapter.ContactItem;
import cn.telvobex.feep.main.adapter.ContactListAdapter;
import cn.telvobex.feep.utils.ModuleRegister;

import com.hyphenate.chatui.utils.IMHuanXinHelper;
import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;

public class ContactFragment extends Fragment {

    /**
     * Set at most once per view by the null checks in setupContent; onDestroyView unregisters it
     * and sets it back to null so a recreated view can register again.
     */
    private ContactDownloadReceiver receiver;
    /**
     * Frequent-contacts load started by buildContactItems; any earlier one is unsubscribed before
     * it is replaced, so only the latest result reaches the adapter.
     */
    private Subscription subscription;

    private ContactListAdapter adapter;
    private RecyclerView recyclerView;

    private ViewGroup contentView;
    private View progressView;

    private View loadingView;
    private ImageView failedImage;
    private TextView loadingText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_main_contact, container, false);
        initViews(contentView);
        setupContent();
        return contentView;
    }

    /**
     * Picks the screen for the address book state. 0 shows the progress panel and waits for a
     * broadcast. 1 builds the list from current data and also listens. 2 and 3 build the list
     * without registering. 4 shows the retry panel and listens. Any other value changes nothing,
     * so the layout stays as inflated. The receiver calls this again on every broadcast, so a
     * switch to state 2 or 3 then builds the list. The receiver stays registered until
     * onDestroyView.
     */
    private void setupContent() {
        // Address book download state
        switch (CoreConfig.getUserSession().getAddressBookState()) {
            case 0:
                showLoadingState(true);

                // Re-entry from the receiver while the state is still 0 finds the field set, so
                // the same receiver is never registered twice.
                if (receiver == null) {
                    receiver = new ContactDownloadReceiver();
                    getActivity().registerReceiver(receiver, new IntentFilter("fly_rise_address_book_download_action"));
                }
                break;
            case 1:
                if (receiver == null) {
                    receiver = new ContactDownloadReceiver();
                    getActivity().registerReceiver(receiver, new IntentFilter("fly_rise_address_book_download_action"));
                }

                buildContactItems();
                break;
            case 2:
            case 3:
                buildContactItems();
                break;
            case 4:
                showLoadingState(false);
                if (receiver == null) {
                    receiver = new ContactDownloadReceiver();
                    getActivity().registerReceiver(receiver, new IntentFilter("fly_rise_address_book_download_action"));
                }
                break;

        }
    }

    public FEToolbar toolbar;

    /**
     * Must run before setupContent, because showLoadingState, showItems and the async callback
     * dereference the views and adapter stored here. The title and status-bar padding are applied
     * only when the string is non-empty and a toolbar view was found.
     */
    public void initViews(View contentView) {
        String title = getResources().getString(R.string.the_contact_title);
        this.toolbar = contentView.findViewById(R.id.toolBar);

        if(!TextUtils.isEmpty(title) && this.toolbar != null) {
            this.toolbar.setTitle(title);
            this.toolbar.setNavigationVisibility(View.GONE);
            // 顶部根布局填充系统状态栏的高度
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && !DeviceUtils.isStatusBarPaddingDisabled()){
                int statusBarHeight = DeviceUtils.getStatusBarHeight(getActivity());
                toolbar.setPadding(0, statusBarHeight, 0, 0);
            }
        }

        contentView.findViewById(R.id.layoutContactSearch).setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), TheContactPersonSearchActivity.class);
            startActivity(intent);
        });

        this.contentView = contentView.findViewById(R.id.layoutContentView);

        this.loadingView = contentView.findViewById(R.id.layoutLoading);
        this.loadingText = contentView.findViewById(R.id.tvContactLoading);
        this.failedImage = contentView.findViewById(R.id.ivFailed);
        this.progressView = contentView.findViewById(R.id.progress_view);
        this.recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setTag("FeiLaoMian");
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // One adapter per view, kept in a field so showItems and the frequent-contacts callback
        // both update the same instance.
        recyclerView.setAdapter(adapter = new ContactListAdapter(getContext()));
        adapter.setOnItemClickListener(this::onItemClick);
    }


    /**
     * Builds the rows in group order: header, company, the user's department, part-time
     * departments (only when module filter 11 is registered), all contacts, my attention, external
     * contacts (filter 13), then group chat (filter 14). The list is shown at once, and frequent
     * contacts are then queried asynchronously and added through the adapter.
     */
    private void buildContactItems() {
        List<ContactItem> items = new ArrayList<>();

        Department department = AddressBookManager.getInstance().getRootDepartment();
        // A missing root department gives an empty company name, not null, and the same rule
        // applies to the user's department below.
        String companyName = department == null ? "" : department.name;
        AnalyticsHelper.recordDepartmentOnce(getActivity(), companyName);

        String userId = CoreConfig.getUserSession().getUserId();
        Department userDepartment = AddressBookManager.getInstance().getUserDepartment(userId);

        items.add(new ContactItem.ContactItemBuilder().setHeader(getResources().getString(R.string.organizational_structure)).build());
        items.add(new ContactItem.ContactItemBuilder()
                .setIcon(R.drawable.iocn_address_department)
                .setName(companyName)
                .setType(1)
                .setDescription(getResources().getString(R.string.organizational_structure))
                .setNavigable(true)
                .build());

        List<Department> departmentList;
        // Without filter 11 the list stays null, so the user's department row becomes last in its
        // group and the part-time block below is skipped.
        boolean isOpenPart = ModuleRegister.getInstance().containsFilterId(11);
        if(isOpenPart){
            departmentList = AddressBookManager.getInstance().getPartTimeDepartments(userId);
        }else{
            departmentList = null;
        }
        // Marked last in group only when no part-time department rows will follow it.
        items.add(new ContactItem.ContactItemBuilder()
                .setIcon(R.drawable.the_contact_dept_iocn_vh)
                .setName(userDepartment == null ? "" : userDepartment.name)
                .setType(2)
                .setDescription(getResources().getString(R.string.organizational_mine_department))
                .setNavigable(true)
                .setLastInGroup(MiscUtils.isCollectionEmpty(departmentList))
                .build());

        if (MiscUtils.isCollectionNotEmpty(departmentList)) {
            // All part-time departments except the last are added in the loop, and the last one is
            // added afterwards with the last-in-group flag. For example, with three departments
            // the loop bound is 2, so indices 0 and 1 are added here and index 2 closes the group.
            int i = 0;
            for (int size = departmentList.size() - 1; i < size; i++) {
                Department tempDepartment = departmentList.get(i);
                items.add(new ContactItem.ContactItemBuilder()
                        .setIcon(R.drawable.the_contact_dept_iocn_vh)
                        .setName(tempDepartment.name)
                        .setType(2)
                        .setDeptId(tempDepartment.deptId)
                        .setDescription(getResources().getString(R.string.organizational_part_time_department))
                        .setNavigable(true)
                        .build());
            }

            Department tempDepartment = departmentList.get(departmentList.size() - 1);
            items.add(new ContactItem.ContactItemBuilder()
                    .setIcon(R.drawable.the_contact_dept_iocn_vh)
                    .setName(tempDepartment.name)
                    .setType(2)
                    .setDeptId(tempDepartment.deptId)
                    .setDescription(getResources().getString(R.string.organizational_part_time_department))
                    .setNavigable(true)
                    .setLastInGroup(true)
                    .build());
        }

        items.add(new ContactItem.ContactItemBuilder()
                .setIcon(R.drawable.all_contact)
                .setType(3)
                .setName(getResources().getString(R.string.all_contact))
                .setNavigable(true)
                .build());

        // My attention closes the group only when the external contacts row is not added after it.
        boolean showExternalContacts = ModuleRegister.getInstance().containsFilterId(13);
        ContactItem.ContactItemBuilder builder = new ContactItem.ContactItemBuilder()
                .setIcon(R.drawable.my_attention)
                .setName(getResources().getString(R.string.my_attention))
                .setType(4)
                .setNavigable(true);
        if(!showExternalContacts){
            builder.setLastInGroup(true);
        }

        items.add(builder.build());
        if(showExternalContacts){
            items.add(new ContactItem.ContactItemBuilder()
                    .setIcon(R.drawable.icon_external_contact)
                    .setName(getString(R.string.external_contact))
                    .setType(8)
                    .setNavigable(true)
                    .setLastInGroup(true)
                    .build());
        }

        boolean showGroupChat = ModuleRegister.getInstance().containsFilterId(14);
        if(showGroupChat) {
            items.add(new ContactItem.ContactItemBuilder()
                    .setIcon(R.drawable.em_groups_icon)
                    .setName(getString(R.string.external_group_chat))
                    .setType(6)
                    .setNavigable(true)
                    .setLastInGroup(true)
                    .build());
        }

        // Shown before the frequent contacts query, so the navigation rows appear without waiting
        // for it.
        showItems(items);

        String serverAddress = CoreConfig.getUserSession().getServerAddress();

        // A broadcast can rebuild the list while an earlier query is running. Cancelling that
        // query stops its older result from arriving after the new one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Each record is flattened out of the list and mapped to a non-navigable type 5 row, then
        // collected back into one list. The work runs on the io scheduler and the result is
        // applied on the main thread.
        subscription = AddressBookManager.getInstance()
                .getFrequentContacts()
                .flatMap(Observable::from)
                .map(info -> {
                    // The description is "dept-position" when a department name exists, otherwise
                    // just the position. The avatar URL is the server address joined directly to
                    // imageHref.
                    String deptPrefix = TextUtils.isEmpty(info.deptName) ? "" : info.deptName + "-";
                    String avatarUrl = serverAddress + info.imageHref;
                    return new ContactItem.ContactItemBuilder()
                            .setNavigable(false)
                            .setType(5)
                            .setName(info.name)
                            .setDescription(deptPrefix + info.position)
                            .setImageUrl(avatarUrl)
                            .setUserId(info.userId)
                            .build();
                })
                .toList()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // An empty result leaves the adapter's frequent section untouched. Otherwise a
                    // header row is inserted at index 0 before the list is handed over. Errors are
                    // only printed.
                    if (MiscUtils.isCollectionNotEmpty(it)) {
                        it.add(0, new ContactItem.ContactItemBuilder().setHeader(getResources().getString(R.string.frequent_contacts)).build());
                        adapter.setFrequentContacts(it);
                        // Repeats the attach that showItems does, now that the adapter content has
                        // changed again.
                        LocalDataManager.getInstance().attach(contentView, recyclerView);
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Replaces all adapter rows, refreshes the whole list, then swaps the loading panel for the
     * list.
     */
    public void showItems(List<ContactItem> contactItems) {
        adapter.setItems(contactItems);
        adapter.notifyDataSetChanged();

        LocalDataManager.getInstance().attach(contentView, recyclerView);

        this.loadingView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * With progress, shows the spinner and loading text and makes the panel ignore taps. Without
     * progress, shows the failure icon and retry text, and a tap starts
     * AddressBookDownloadServices and switches back to the progress look. The list itself appears
     * only when a later broadcast reruns setupContent.
     */
    private void showLoadingState(boolean progress) {
        this.loadingView.setVisibility(View.VISIBLE);
        if (progress) {
            failedImage.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);

            loadingText.setText(getResources().getString(R.string.contact_loading));
            // Removing the retry listener stops taps during loading from starting the service
            // again.
            loadingView.setOnClickListener(null);

        } else {
            failedImage.setVisibility(View.VISIBLE);
            progressView.setVisibility(View.GONE);

            loadingText.setText(getResources().getString(R.string.contact_download_failed_retry));
            loadingView.setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), AddressBookDownloadServices.class);
                getActivity().startService(intent);
                showLoadingState(true);
            });
        }
    }

    /**
     * Dispatches on the type values set in buildContactItems. 1 opens the organization structure,
     * 2 a department picker, 3 the all-contacts picker, 4 my attention, 5 the detail page for the
     * row's user id, 6 the group list and 8 external contacts. Any other type does nothing.
     */
    public void onItemClick(ContactItem contactItem) {
        if (contactItem.type == 1) {
            Intent intent = new Intent(getActivity(), OrganizationStructureActivity.class);
            getActivity().startActivity(intent);

        } else if (contactItem.type == 2) {
            // The user's own department row carries no dept id, so the picker opens under the
            // organization title without one. Part-time rows pass their dept id along.
            if (TextUtils.isEmpty(contactItem.deptId)) {
                new ContactPicker(getActivity())
                        .setTitle(MiscUtils.getStringById(R.string.organizational_structure))
                        .show();

            } else {
                new ContactPicker(getActivity())
                        .setTitle(MiscUtils.getStringById(R.string.organizational_part_time_department))
                        .setDeptId(contactItem.deptId)
                        .show();
            }

        } else if (contactItem.type == 3) {
            new ContactPicker(getActivity())
                    .setAllContacts()
                    .show();
        } else if (contactItem.type == 4) {
            Intent intent = new Intent(getActivity(), MineAttentionActivity.class);
            getActivity().startActivity(intent);

        } else if (contactItem.type == 5) {
            Intent intent = new Intent(getActivity(), AddressBookDetailActivity.class);
            intent.putExtra("user_id", contactItem.userId);
            getActivity().startActivity(intent);

        } else if(contactItem.type == 6){
            IMHuanXinHelper.startGroupListActivity(getActivity());

        } else if(contactItem.type == 8){
            Intent intent = new Intent(getActivity(), ExternalContactListActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Releases what setupContent and buildContactItems took. Unsubscribing keeps the async
     * callback from touching the adapter after the view is gone, and nulling both fields lets a
     * new view subscribe and register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        LocalDataManager.getInstance().detach(contentView);
        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    /**
     * Any broadcast matching the filter reruns setupContent, which reads the address book state
     * again.
     */
    private class ContactDownloadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) { setupContent(); }
    }
}
