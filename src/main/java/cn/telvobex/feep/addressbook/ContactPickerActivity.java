package cn.telvobex.feep.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.adapter.ContactIndexAdapter;
import cn.telvobex.feep.addressbook.model.CompanyEvent;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.addressbook.model.DismissEvent;
import cn.telvobex.feep.addressbook.model.Position;
import cn.telvobex.feep.addressbook.model.PositionEvent;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.addressbook.view.BaseFilterFragment;
import cn.telvobex.feep.addressbook.view.ContactPreviewDialog;
import cn.telvobex.feep.addressbook.view.ContactsConfirmView;
import cn.telvobex.feep.addressbook.view.DepartmentFilterFragment;
import cn.telvobex.feep.addressbook.view.PositionFilterFragment;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.WeakObjectCache;
import cn.telvobex.feep.core.services.model.ContactInfo2;

import com.hyphenate.chatui.utils.IMHuanXinHelper;
import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The contact list opened by ContactPicker: one department or everyone, narrowed by a search key
 * and the department and position filters. It browses (a tap opens the person), starts a chat, or
 * picks people (single tap, or check and confirm with a preview of the chosen ones).
 */
public class ContactPickerActivity extends BaseActivity {

    public static final String EXTRA_TITLE = "extra_title";
    public static final String EXTRA_DEPT_ID = "extra_dept_id";
    public static final String EXTRA_ALL = "extra_all_contacts";
    public static final String EXTRA_SELECT = "extra_select";
    public static final String EXTRA_MULTI = "extra_multi_select";
    public static final String EXTRA_CHAT = "extra_chat";
    public static final String EXTRA_EXCLUDE_SELF = "extra_exclude_self";
    public static final String EXTRA_SHOW_SELECTED = "extra_show_selected";
    public static final String EXTRA_DATA_KEY = "extra_data_key";

    private static List<ContactInfo2> picked;

    private boolean selectMode;
    private boolean multiSelect;
    private boolean chatMode;
    private int dataKey;

    private ContactIndexAdapter adapter;
    private ContactsConfirmView confirmView;
    private TextView departmentFilterText;
    private TextView positionFilterText;
    private View filterPanel;

    private final List<ContactInfo2> contacts = new ArrayList<>();
    private Department department;
    private Position position;
    private String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        selectMode = intent.getBooleanExtra(EXTRA_SELECT, false);
        multiSelect = intent.getBooleanExtra(EXTRA_MULTI, false);
        chatMode = intent.getBooleanExtra(EXTRA_CHAT, false);
        dataKey = intent.getIntExtra(EXTRA_DATA_KEY, -1);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_contact_picker);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        toolbar.setTitle(TextUtils.isEmpty(title) ? getString(R.string.all_contact) : title);
        if (selectMode && multiSelect) {
            toolbar.setRightText(getString(R.string.contact_picker_confirm));
            toolbar.setRightTextClickListener(v -> returnSelection(adapter.getSelectedContacts()));
        }
    }

    @Override
    public void bindView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactIndexAdapter(this);
        adapter.setMultiSelectMode(selectMode && multiSelect);
        adapter.setEmptyView(findViewById(R.id.tvContactEmpty));
        recyclerView.setAdapter(adapter);
        confirmView = (ContactsConfirmView) findViewById(R.id.contactsConfirmView);
        confirmView.setVisibility(selectMode && multiSelect ? View.VISIBLE : View.GONE);
        departmentFilterText = (TextView) findViewById(R.id.tvFilterDepartment);
        positionFilterText = (TextView) findViewById(R.id.tvFilterPosition);
        filterPanel = findViewById(R.id.layoutFilterPanel);
    }

    @Override
    public void bindData() {
        AddressBookManager manager = AddressBookManager.getInstance();
        String userId = CoreConfig.getUserSession().getUserId();
        if (getIntent().getBooleanExtra(EXTRA_ALL, false) || selectMode || chatMode) {
            contacts.addAll(manager.getAllContacts());
        } else {
            String deptId = getIntent().getStringExtra(EXTRA_DEPT_ID);
            Department start = TextUtils.isEmpty(deptId) ? manager.getUserDepartment(userId) : null;
            department = start;
            contacts.addAll(manager.getAllContacts());
            if (!TextUtils.isEmpty(deptId)) {
                for (Department d : manager.getAllDepartments()) {
                    if (TextUtils.equals(d.deptId, deptId)) {
                        department = d;
                    }
                }
                contacts.clear();
                contacts.addAll(manager.getPersonsByDeptId(deptId));
            }
        }
        Collections.sort(contacts, (a, b) -> pinyinOf(a).compareTo(pinyinOf(b)));

        if (getIntent().getBooleanExtra(EXTRA_EXCLUDE_SELF, false)) {
            for (ContactInfo2 contact : contacts) {
                if (TextUtils.equals(contact.userId, userId)) {
                    adapter.addDisabledContact(contact);
                }
            }
        }
        Object kept = dataKey == -1 ? null : WeakObjectCache.getInstance().get(dataKey);
        if (kept instanceof List) {
            Set<String> keptIds = new HashSet<>();
            for (Object item : (List) kept) {
                if (item instanceof ContactInfo2) {
                    keptIds.add(((ContactInfo2) item).userId);
                }
            }
            List<ContactInfo2> selected = new ArrayList<>();
            for (ContactInfo2 contact : contacts) {
                if (keptIds.contains(contact.userId)) {
                    selected.add(contact);
                }
            }
            adapter.addSelectedContacts(selected);
        }
        showContacts();
    }

    @Override
    public void bindListener() {
        ((EditText) findViewById(R.id.etContactSearch)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = s.toString().trim().toLowerCase(Locale.ROOT);
                showContacts();
            }
        });
        adapter.setClickListener((contact, position) -> onContactClick(contact, position));
        departmentFilterText.setOnClickListener(v ->
                showFilter(DepartmentFilterFragment.newInstance(department, null, false)));
        positionFilterText.setOnClickListener(v ->
                showFilter(PositionFilterFragment.newInstance(department, null, null, position)));
        confirmView.setConfirmClickListener(v -> returnSelection(adapter.getSelectedContacts()));
        confirmView.setPreviewClickListener(v -> {
            ContactPreviewDialog dialog = ContactPreviewDialog.newInstance(
                    getResources().getDisplayMetrics().heightPixels / 2, 0);
            dialog.setContacts(adapter.getSelectedContacts());
            dialog.setRemoveListener((d, which) -> {
                adapter.notifyDataSetChanged();
                updateConfirm();
            });
            dialog.show(getSupportFragmentManager(), "contact_preview");
        });
    }

    private void onContactClick(ContactInfo2 contact, int position) {
        if (chatMode) {
            IMHuanXinHelper.startChatActivity(this, contact.userId);
            finish();
        } else if (selectMode && multiSelect) {
            adapter.toggleSelection(contact, position);
            updateConfirm();
        } else if (selectMode) {
            List<ContactInfo2> one = new ArrayList<>();
            one.add(contact);
            returnSelection(one);
        } else {
            Intent intent = new Intent(this, AddressBookDetailActivity.class);
            intent.putExtra("user_id", contact.userId);
            startActivity(intent);
        }
    }

    private void returnSelection(List<ContactInfo2> selected) {
        picked = new ArrayList<>(selected);
        WeakObjectCache.getInstance().put(dataKey, picked);
        setResult(RESULT_OK);
        finish();
    }

    private void showContacts() {
        Set<String> deptIds = department == null ? null : departmentAndBelow(department.deptId);
        List<ContactInfo2> shown = new ArrayList<>();
        for (ContactInfo2 contact : contacts) {
            if (deptIds != null && !deptIds.contains(contact.deptId)) {
                continue;
            }
            if (position != null && position != PositionFilterFragment.ALL_POSITION
                    && !TextUtils.equals(position.position, contact.position)) {
                continue;
            }
            if (!keyword.isEmpty() && !contains(contact.name, keyword) && !contains(contact.pinyin, keyword)) {
                continue;
            }
            shown.add(contact);
        }
        adapter.buildIndex(shown);
        adapter.setContacts(shown);
        departmentFilterText.setText(department == null ? getString(R.string.contact_filter_department) : department.name);
        positionFilterText.setText(position == null ? getString(R.string.contact_filter_position) : position.position);
        updateConfirm();
    }

    private Set<String> departmentAndBelow(String deptId) {
        Set<String> ids = new HashSet<>();
        List<String> pending = new ArrayList<>();
        pending.add(deptId);
        while (!pending.isEmpty()) {
            String id = pending.remove(0);
            if (ids.add(id)) {
                for (Department child : AddressBookManager.getInstance().getSubDepartments(id)) {
                    pending.add(child.deptId);
                }
            }
        }
        return ids;
    }

    private void updateConfirm() {
        confirmView.setPreviewText(getString(R.string.contact_picker_selected, adapter.getSelectedCount()));
    }

    private void showFilter(BaseFilterFragment fragment) {
        fragment.setPanelHeight(getResources().getDisplayMetrics().heightPixels / 2);
        getSupportFragmentManager().beginTransaction().replace(R.id.layoutFilterPanel, fragment).commitAllowingStateLoss();
        filterPanel.setVisibility(View.VISIBLE);
    }

    @Subscribe
    public void onCompanyEvent(CompanyEvent event) {
        if (event.isChanged) {
            department = event.department;
            position = null;
            showContacts();
        }
    }

    @Subscribe
    public void onPositionEvent(PositionEvent event) {
        if (event.isChanged) {
            position = event.position;
            showContacts();
        }
    }

    @Subscribe
    public void onDismissEvent(DismissEvent event) {
        filterPanel.setVisibility(View.GONE);
    }

    private static boolean contains(String value, String key) {
        return value != null && value.toLowerCase(Locale.ROOT).contains(key);
    }

    private static String pinyinOf(ContactInfo2 contact) {
        return contact.pinyin == null ? "" : contact.pinyin.toLowerCase(Locale.ROOT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
