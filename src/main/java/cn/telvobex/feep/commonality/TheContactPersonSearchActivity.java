package cn.telvobex.feep.commonality;

import android.content.Intent;
import android.net.Uri;

import cn.telvobex.android.library.view.addressbooklistview.been.AddressBookListItem;
import cn.telvobex.android.protocol.model.AddressBookItem;
import cn.telvobex.feep.addressbook.AddressBookDetailActivity;
import cn.telvobex.feep.commonality.adapter.ContactSearchAdapter;
import cn.telvobex.feep.commonality.addressbook.AddressBookListPresenter;
import cn.telvobex.feep.core.base.component.FESearchListActivity;

import com.renvetia.parksonline.R;

/**
 * Searches the people of the address book on the server, 15 a page; a row opens the person, the
 * phone mark dials.
 */
public class TheContactPersonSearchActivity extends FESearchListActivity<AddressBookListItem> {

    private AddressBookListPresenter presenter;
    private ContactSearchAdapter adapter;

    @Override
    public void bindData() {
        et_Search.setHint(R.string.contact_search_hint);
        presenter = new AddressBookListPresenter(this);
        adapter = new ContactSearchAdapter();
        listView.setAdapter(adapter);
        super.setAdapter(adapter);
        super.setPresenter(presenter);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        adapter.setOnPhoneClickListener(tel -> startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel))));
        adapter.setOnItemClickListener((view, item) -> {
            Intent intent = new Intent(this, AddressBookDetailActivity.class);
            intent.putExtra("user_id", ((AddressBookItem) item).getId());
            startActivity(intent);
        });
    }

    @Override
    public void searchData(String keyword) {
        presenter.refreshListData(keyword);
    }
}
