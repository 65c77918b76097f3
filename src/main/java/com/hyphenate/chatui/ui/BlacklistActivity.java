package com.hyphenate.chatui.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chatui.R;

public class BlacklistActivity extends BaseActivity {

    private ListView listView;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_blacklist);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.em_blacklist);
    }

    @Override
    public void bindView() {
        listView = (ListView) findViewById(R.id.listView);
        listView.setEmptyView(findViewById(R.id.emptyView));
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        listView.setAdapter(adapter);
    }

    @Override
    public void bindData() {
        adapter.clear();
        adapter.addAll(EMClient.getInstance().contactManager().getBlackListUsernames());
    }

    @Override
    public void bindListener() {
        listView.setOnItemClickListener((parent, view, position, id) -> {
            final String username = adapter.getItem(position);
            new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.em_remove_from_blacklist, username))
                    .setNegativeButton(R.string.lay_cancel, null)
                    .setPositiveButton(R.string.lay_ok, (dialog, which) -> {
                        EMClient.getInstance().contactManager().removeUserFromBlackList(username);
                        bindData();
                    })
                    .show();
        });
    }
}
