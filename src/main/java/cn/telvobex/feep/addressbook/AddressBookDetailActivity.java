package cn.telvobex.feep.addressbook;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feep.addressbook.repository.AddressBookManager;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.image.transform.ImageLoader;
import cn.telvobex.feep.dbmodul.table.AddressBookTable;

import com.hyphenate.chatui.utils.IMHuanXinHelper;
import com.renvetia.parksonline.R;

/**
 * One person of the local address book: details, call, chat and the attention mark. Opening
 * someone else makes them a frequent contact.
 */
public class AddressBookDetailActivity extends BaseActivity {

    private String userId;
    private AddressBookTable person;
    private Button attentionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        userId = getIntent().getStringExtra("user_id");
        person = AddressBookManager.getInstance().queryPersonRow(userId);
        setContentView(R.layout.activity_address_book_detail);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.contact_detail_title);
    }

    @Override
    public void bindView() {
        attentionButton = (Button) findViewById(R.id.btnAttention);
        if (person == null) {
            ToastUtil.showToast(getString(R.string.contact_not_found));
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tvUserName)).setText(person.name);
        ((TextView) findViewById(R.id.tvUserDepartment)).setText(person.departmentName);
        ((TextView) findViewById(R.id.tvUserPosition)).setText(person.position);
        ((TextView) findViewById(R.id.tvUserPhone)).setText(person.phone);
        ((TextView) findViewById(R.id.tvUserTel)).setText(person.tel);
        ((TextView) findViewById(R.id.tvUserEmail)).setText(person.email);
        ((TextView) findViewById(R.id.tvUserAddress)).setText(person.address);
        ImageLoader.loadAvatar(this, (ImageView) findViewById(R.id.ivUserIcon),
                CoreConfig.getInstance().getLogger() + person.imageHref, person.userID, person.name);
        if (!TextUtils.equals(userId, CoreConfig.getUserSession().getUserId())) {
            AddressBookManager.getInstance().addFrequentContact(userId);
        }
        showAttention();
    }

    @Override
    public void bindListener() {
        if (person == null) {
            return;
        }
        attentionButton.setOnClickListener(v -> {
            AddressBookManager manager = AddressBookManager.getInstance();
            manager.setAttention(userId, !manager.isAttention(userId));
            showAttention();
        });
        findViewById(R.id.btnCall).setOnClickListener(v -> {
            String number = TextUtils.isEmpty(person.phone) ? person.tel : person.phone;
            if (TextUtils.isEmpty(number)) {
                ToastUtil.showToast(getString(R.string.contact_no_phone));
                return;
            }
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
        });
        findViewById(R.id.btnChat).setOnClickListener(v -> IMHuanXinHelper.startChatActivity(this, userId));
    }

    private void showAttention() {
        attentionButton.setText(AddressBookManager.getInstance().isAttention(userId)
                ? R.string.contact_attention_cancel : R.string.contact_attention_add);
    }
}
