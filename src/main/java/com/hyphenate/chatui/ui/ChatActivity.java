package com.hyphenate.chatui.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chatui.R;
import com.hyphenate.chatui.adapter.ChatRecordSearchAdapter;

/**
 * A chat with one user: the conversation's messages, oldest first, and a text box to send more.
 */
public class ChatActivity extends BaseActivity {

    public static final String EXTRA_USER_ID = "userId";

    private String toChatUsername;
    private RecyclerView recyclerView;
    private EditText contentEdit;
    private ChatRecordSearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toChatUsername = getIntent().getStringExtra(EXTRA_USER_ID);
        setContentView(R.layout.em_activity_chat);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(toChatUsername);
    }

    @Override
    public void bindView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        contentEdit = (EditText) findViewById(R.id.etContent);
        adapter = new ChatRecordSearchAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername);
        adapter.setDataList(conversation == null ? null : conversation.getAllMessages());
        if (adapter.getItemCount() > 0) {
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void bindListener() {
        findViewById(R.id.btnSend).setOnClickListener(v -> {
            String content = contentEdit.getText().toString();
            if (TextUtils.isEmpty(content.trim())) {
                return;
            }
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, toChatUsername));
            contentEdit.setText("");
            bindData();
        });
    }
}
