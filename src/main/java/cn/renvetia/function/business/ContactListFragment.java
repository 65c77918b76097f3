/*
 * Lists the contacts of one project and lets the user edit or delete them. The list loads through
 * BaseRecyclerViewFragment, using a request cached from the type and id arguments, and a
 * ContactAddEvent on the default EventBus triggers a reload. The adapter forwards taps and long
 * presses back here. A tap opens BusinessContactAddActivity for that contact, and a long press
 * asks for confirmation and then sends an EnterpriseProConManageRequest. When that request's reply
 * arrives, onResponse calls refresh so the list reflects the change.
 */
package cn.renvetia.function.business;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.business.adapter.BusinessContactAdapter;
import cn.renvetia.model.entity.business.BusinessContactVO;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.eventbus.ContactAddEvent;
import cn.renvetia.model.protocol.business.EnterpriseProConInfoListRequest;
import cn.renvetia.model.protocol.business.EnterpriseProConInfoListResponse;
import cn.renvetia.model.protocol.business.EnterpriseProConManageRequest;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Description 联系人
 */
public class ContactListFragment extends BaseRecyclerViewFragment
        implements BusinessContactAdapter.ContactLongClickListener, BusinessContactAdapter.ContactClickListener {

    private static String KEY_TYPE = "type";
    private static String KEY_ID = "id";

    /**
     * The type and id saved here are read again by createListRequest and onContactClick, so both
     * depend on the fragment coming from this factory.
     */
    public static ContactListFragment onInitError(String type, String id) {
        ContactListFragment fragment = new ContactListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, type);
        bundle.putString(KEY_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private EnterpriseProConInfoListRequest request;
    private EnterpriseProConInfoListResponse response;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(ContactAddEvent event) {
        refresh();
    }

    @Override
    public RequestContent createListRequest() {
        // Created once and reused on each refresh; the arguments are read only on the first call.
        if (null == request) {
            request = new EnterpriseProConInfoListRequest();
            request.setIntentionId(getArguments().getString(KEY_ID));
            request.setProjectType(getArguments().getString(KEY_TYPE));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return EnterpriseProConInfoListResponse.class;
    }

    /**
     * Kept so the listeners can be attached; the fragment itself serves as both the click listener
     * and the long-click listener.
     */
    BusinessContactAdapter adapter;

    @Override
    public BaseRecyclerAdapter createAdapter() {
        adapter = new BusinessContactAdapter(getActivity());
        adapter.setLongClickListener(this);
        adapter.setClickListener(this);
        return adapter;
    }

    @Override
    public List parseList(ResponseContent response) {
        this.response = (EnterpriseProConInfoListResponse) response;
        return this.response.getList();
    }

    /**
     * Shows a confirm/cancel dialog, and only the positive button sends anything. The contact is
     * final so the button's listener can still read its id after this method returns.
     */
    @Override
    public void onContactLongClick(final BusinessContactVO contact) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("确认删除吗？");
        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 发送删除请求
                EnterpriseProConManageRequest request = new EnterpriseProConManageRequest();
                // Identifies the contact only by getContactId. The reply is parsed as plain
                // ResponseContent, and its arrival is what triggers the reload in onResponse.
                request.setRequestType("1");
                request.setContactId(contact.getContactId());
                sendRequest(request, ResponseContent.class);
            }
        });
        // The negative button does nothing beyond the dialog closing.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();
    }

    @Override
    public void onContactClick(BusinessContactVO contact) {
        // Rebuilds a follow record from this fragment's own arguments, id and project type, so the
        // next screen knows which project the contact belongs to.
        BusinessMyFollowVO followVo = new BusinessMyFollowVO();
        followVo.setId(getArguments().getString(KEY_ID));
        followVo.setProjecttype(getArguments().getString(KEY_TYPE));

        Intent intent = BusinessContactAddActivity.newIntentWithContact(getActivity(), followVo, contact);
        getActivity().startActivity(intent);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);

        if (request instanceof EnterpriseProConManageRequest) {
            refresh();
        }
    }
}
