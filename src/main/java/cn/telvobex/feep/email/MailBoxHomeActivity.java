package cn.telvobex.feep.email;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;

import com.renvetia.parksonline.R;

/**
 * Module 46: the mail folders (inbox, sent, drafts) and the way to write a new mail.
 */
public class MailBoxHomeActivity extends BaseActivity {

    static final String[] FOLDERS = {"InBox/Inner", "Sent", "Draft"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mail_box_home);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.mail_box);
        toolbar.setRightText(R.string.lbl_message_title_new_mail);
        toolbar.setRightTextClickListener(v -> startActivity(new Intent(this, MailWriteActivity.class)));
    }

    @Override
    public void bindView() {
        final String[] names = {getString(R.string.mail_inbox), getString(R.string.mail_sent), getString(R.string.mail_draft)};
        ListView listView = findViewById(R.id.lvMailFolders);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) ->
                MailBoxActivity.start(this, names[position], FOLDERS[position]));
    }
}
