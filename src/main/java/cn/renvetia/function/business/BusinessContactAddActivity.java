/*
 * Creates a project contact or edits one, sending the form as an EnterpriseProConManageRequest
 * tied to the project in the "vo" extra. When a BusinessContactVO arrives under "contact",
 * onCreate fills the form from it and saveContact sends an edit carrying its id. Without it, the
 * save creates a new contact. The toolbar's save text starts saveContact, which checks the
 * required fields before anything is sent.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.android.protocol.entity.CommonResponse;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.BusinessContactVO;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.eventbus.ContactAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseProConManageRequest;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusinessContactAddBinding;

import org.greenrobot.eventbus.EventBus;

public class BusinessContactAddActivity extends BaseYqActivity {
    BusinessContactAddBinding binding;
    /**
     * Null in add mode; whether it is set decides both the prefill in onCreate and the request
     * type in saveContact.
     */
    BusinessContactVO contact;

    /**
     * Add mode: with no contact extra, onCreate leaves the form blank.
     */
    public static Intent newIntent(Context context, BusinessMyFollowVO item) {
        Intent intent = new Intent(context, BusinessContactAddActivity.class);
        intent.putExtra("vo", item);
        return intent;
    }

    /**
     * Edit mode: the project supplies the intention id and type, and the contact supplies the
     * prefill values and the id to update.
     */
    public static Intent newIntentWithContact(Context context, BusinessMyFollowVO item,BusinessContactVO contact) {
        Intent intent = new Intent(context, BusinessContactAddActivity.class);
        intent.putExtra("vo", item);
        intent.putExtra("contact", contact);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar navigatorBar) {
        super.toolBar(navigatorBar);
        // The same title and save action appear in both add and edit mode.
        navigatorBar.setTitle(getString(R.string.business_contact_add));
        navigatorBar.setRightText(getResources().getString(R.string.yq_save));
        navigatorBar.setRightTextColor(getResources().getColor(R.color.yq_while));
        navigatorBar.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveContact();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_contact_add_activity);
        contact = getIntent().getParcelableExtra("contact");
        // An existing contact is being edited
        if (contact != null) {
            binding.nameInput.setText(contact.getContactName());
            binding.mobileInput.setText(contact.getContactPhone());
            binding.phoneInput.setText(contact.getOfficePhone());
            binding.companyNameInput.setText(contact.getContactCompany());
            binding.emailInput.setText(contact.getContactEmail());
            binding.positionInput.setText(contact.getContactPosition());
        }
    }

    private void saveContact() {
        // The request is built before validation, so an early return simply drops it; name, mobile
        // and company must be non-empty, while office phone, email and position may be sent empty.
        EnterpriseProConManageRequest request = new EnterpriseProConManageRequest();
        if (StringUtils.isEmpty(binding.nameInput.getText().toString())) {
            ToastUtils.showToast("请输入联系人姓名");
            return;
        }
        if (StringUtils.isEmpty(binding.mobileInput.getText().toString())) {
            ToastUtils.showToast("请输入联系人手机号码");
            return;
        }
        if (StringUtils.isEmpty(binding.companyNameInput.getText().toString())) {
            ToastUtils.showToast("请输入联系人公司名称");
            return;
        }
        if (contact != null) {
            // Type "2" is paired with the existing contact's id; a new contact is sent with type
            // "0" and no id.
            request.setRequestType("2");
            request.setContactId(contact.getContactId());
        } else {
            request.setRequestType("0");
        }
        request.setContactName(binding.nameInput.getText().toString());
        request.setContactPhone(binding.mobileInput.getText().toString());
        request.setOfficePhone(binding.phoneInput.getText().toString());
        request.setContactCompany(binding.companyNameInput.getText().toString());
        request.setContactEmail(binding.emailInput.getText().toString());
        request.setContactPosition(binding.positionInput.getText().toString());

        // Read at save time rather than in onCreate; both factories put it, and a launch without
        // it throws on getId.
        BusinessMyFollowVO project = getIntent().getParcelableExtra("vo");

        request.setIntentionId(project.getId());
        request.setProjectType(project.getProjecttype());
        sendRequest(request, CommonResponse.class);
    }

    /**
     * This screen sends only one kind of request, so any response is treated as a completed save.
     * A ContactAddEvent goes to EventBus.getDefault().post and the screen closes.
     */
    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        ContactAddEvent event = new ContactAddEvent();
        EventBus.getDefault().post(event);
        finish();
    }
}
