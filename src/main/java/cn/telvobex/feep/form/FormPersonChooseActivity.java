package cn.telvobex.feep.form;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.entity.AddressBookRequest;
import cn.telvobex.android.protocol.entity.AddressBookResponse;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.form.adapter.AddressBookAdapter;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the persons who handle the next step of a form. The picked ids and names go back as
 * comma-joined EXTRA_USER_IDS / EXTRA_USER_NAMES.
 */
public class FormPersonChooseActivity extends BaseActivity {

    public static final String EXTRA_USER_IDS = "userIds";
    public static final String EXTRA_USER_NAMES = "userNames";

    public interface SelectionListener {
        void onItemSelected(AddressBookListItem item, int selectMode);

        ArrayList<AddressBookListItem> getSelectedItems();

        boolean isSameItem(AddressBookListItem first, AddressBookListItem second);

        int indexOfItem(ArrayList<AddressBookListItem> items, AddressBookListItem item);
    }

    private final ArrayList<AddressBookListItem> selectedItems = new ArrayList<>();
    private AddressBookAdapter adapter;

    private final SelectionListener selectionListener = new SelectionListener() {
        @Override
        public void onItemSelected(AddressBookListItem item, int selectMode) {
            int index = indexOfItem(selectedItems, item);
            if (index == -1) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(index);
            }
        }

        @Override
        public ArrayList<AddressBookListItem> getSelectedItems() {
            return selectedItems;
        }

        @Override
        public boolean isSameItem(AddressBookListItem first, AddressBookListItem second) {
            AddressBookItem a = first.getAddressBookItem();
            AddressBookItem b = second.getAddressBookItem();
            return a != null && b != null && TextUtils.equals(a.getId(), b.getId());
        }

        @Override
        public int indexOfItem(ArrayList<AddressBookListItem> items, AddressBookListItem item) {
            for (int i = 0; items != null && i < items.size(); i++) {
                if (isSameItem(items.get(i), item)) {
                    return i;
                }
            }
            return -1;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_person_choose);
        loadPersons();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.form_choose_person);
        toolbar.setRightText(R.string.collaboration_recorder_ok);
        toolbar.setRightTextClickListener(v -> {
            if (selectedItems.isEmpty()) {
                ToastUtil.showToast(R.string.form_choose_person);
                return;
            }
            StringBuilder ids = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (AddressBookListItem item : selectedItems) {
                ids.append(ids.length() == 0 ? "" : ",").append(item.getAddressBookItem().getId());
                names.append(names.length() == 0 ? "" : ",").append(item.getAddressBookItem().getName());
            }
            Intent data = new Intent();
            data.putExtra(EXTRA_USER_IDS, ids.toString());
            data.putExtra(EXTRA_USER_NAMES, names.toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }

    @Override
    public void bindView() {
        ListView listView = findViewById(R.id.lvFormPersons);
        adapter = new AddressBookAdapter(this, 0, true, FEEnum.AddressBookItemType.AddressBookItemTypePerson, selectionListener);
        listView.setAdapter(adapter);
    }

    private void loadPersons() {
        AddressBookRequest request = new AddressBookRequest();
        request.setDataSourceType(FEEnum.AddressBookItemType.AddressBookItemTypePerson);
        request.setSearchKey("");
        request.setPage("1");
        request.setPerPageNums("100");
        NetworkManager.getInstance().sendRequest(request, new ContentCallback<AddressBookResponse>(this) {
            @Override
            public void onCompleted(AddressBookResponse response) {
                ArrayList<AddressBookListItem> items = new ArrayList<>();
                List<AddressBookItem> persons = response.getItems();
                if (persons != null) {
                    for (AddressBookItem person : persons) {
                        AddressBookListItem item = new AddressBookListItem();
                        item.setAddressBookItem(person);
                        items.add(item);
                    }
                }
                adapter.setListItems(items);
            }

            @Override
            public void onFailure(RequestError error) {
                ToastUtil.showToast(R.string.message_operation_fail);
            }
        });
    }
}
