package cn.telvobex.feep.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.adapter.ContactListAdapter;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.services.model.ContactInfo2;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the local address book by name, pinyin, position or phone, 50 people a page; a tap
 * opens the person.
 */
public class ContactSearchActivity extends BaseActivity implements ContactListContract.ContactListView {

    private ContactListContract.ContactListPresenter presenter;
    private ContactListAdapter adapter;
    private EditText searchText;
    private TextView moreText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_search);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.contact_search_title);
    }

    @Override
    public void bindView() {
        searchText = (EditText) findViewById(R.id.etContactSearch);
        moreText = (TextView) findViewById(R.id.tvLoadMore);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ContactListAdapter(this);
        adapter.setEmptyView(findViewById(R.id.tvContactEmpty));
        recyclerView.setAdapter(adapter);
        presenter = new ContactListPresenterImpl(this, new Handler());
    }

    @Override
    public void bindListener() {
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                presenter.refresh(s.toString().trim());
            }
        });
        moreText.setOnClickListener(v -> presenter.loadMore(searchText.getText().toString().trim()));
        adapter.setClickListener((contact, position) -> {
            Intent intent = new Intent(this, AddressBookDetailActivity.class);
            intent.putExtra("user_id", contact.userId);
            startActivity(intent);
        });
    }

    @Override
    public void showContacts(List<ContactInfo2> contacts) {
        adapter.setContacts(new ArrayList<>(contacts));
    }

    @Override
    public void appendContacts(List<ContactInfo2> contacts) {
        adapter.appendContacts(contacts);
    }

    @Override
    public void showLoading() {
        moreText.setVisibility(View.VISIBLE);
        moreText.setText(R.string.contact_search_more);
    }

    @Override
    public void showNoMore() {
        moreText.setVisibility(View.GONE);
    }
}
