package cn.telvobex.feep.addressbook;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.telvobex.feep.addressbook.adapter.AttentionAdapter;
import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.services.model.ContactInfo2;

import com.renvetia.parksonline.R;

import java.util.List;

/**
 * The people the user marked for attention; a tap opens the person.
 */
public class MineAttentionActivity extends BaseActivity {

    private AttentionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_attention);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.my_attention);
    }

    @Override
    public void bindView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AttentionAdapter(this, CoreConfig.getInstance().getLogger());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        adapter.setClickListener(contact -> {
            Intent intent = new Intent(this, AddressBookDetailActivity.class);
            intent.putExtra("user_id", contact.userId);
            startActivity(intent);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<ContactInfo2> contacts = AddressBookManager.getInstance().getAttentionContacts();
        adapter.setContacts(contacts);
        adapter.notifyDataSetChanged();
        findViewById(R.id.tvContactEmpty).setVisibility(contacts.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
