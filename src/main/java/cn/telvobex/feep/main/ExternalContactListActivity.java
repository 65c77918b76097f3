package cn.telvobex.feep.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The organisation's external contacts from the server; a tap dials the contact.
 */
public class ExternalContactListActivity extends BaseActivity {

    private final List<AddressBookItem> contacts = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView emptyText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_contact_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.external_contact);
    }

    @Override
    public void bindView() {
        ListView listView = (ListView) findViewById(R.id.listView);
        emptyText = (TextView) findViewById(R.id.tvContactEmpty);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            AddressBookItem item = contacts.get(position);
            String number = TextUtils.isEmpty(item.getPhone()) ? item.getTel() : item.getPhone();
            if (!TextUtils.isEmpty(number)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
            }
        });
    }

    @Override
    public void bindData() {
        ExternalContactListRequest request = new ExternalContactListRequest();
        request.setUserId(CoreConfig.getUserSession().getUserId());
        NetworkManager.getInstance().sendRequest(request, new ContentCallback<ExternalContactListResponse>(this) {
            @Override
            public void onCompleted(ExternalContactListResponse response) {
                if (!"0".equals(response.getErrorCode())) {
                    ToastUtil.showToast(response.getErrorMessage());
                    return;
                }
                contacts.clear();
                if (response.getList() != null) {
                    contacts.addAll(response.getList());
                }
                adapter.clear();
                for (AddressBookItem item : contacts) {
                    adapter.add(item.getName() + (TextUtils.isEmpty(item.getPosition()) ? "" : "  " + item.getPosition()));
                }
                emptyText.setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(RequestError error) {
                ToastUtil.showToast(getString(R.string.message_operation_fail));
                emptyText.setVisibility(View.VISIBLE);
            }
        });
    }
}
