/*
 * Shows the project application list together with a toolbar popup of application types fetched
 * from the server. onCreate picks the list fragment from the iscenter extra, builds the popup and
 * sends EnterpriseApplyUrlListRequest, and onResponse stores the returned list and hands it to the
 * popup adapter. Picking a popup row opens NewFormActivity with that row's name and URL, so the
 * list behind the adapter and the one indexed on click must be the same object.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.form.NewFormActivity;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.adapter.IntentionAdapter;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.protocol.business.EnterpriseApplyUrlListRequest;
import cn.renvetia.model.protocol.business.EnterpriseApplyUrlListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ProjectApplyActivityBinding;

import java.util.ArrayList;

/**
 * 项目申请
 */
public class BusinessProjectApplyActivity extends BaseYqActivity {

    private ProjectApplyActivityBinding binding;

    private PopupWindow popupWindow;
    private ListView listView;
    private IntentionAdapter adapter;

    /**
     * Starts empty so the adapter built in initPopup has a list before the response arrives; the
     * toolbar ignores taps while it stays empty.
     */
    private ArrayList<EnterpriseApplyUrlListResponse.ListBean> applyList = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, BusinessProjectApplyActivity.class);
    }

    /**
     * Used when opening from the project center: iscenter true together with the vo extra makes
     * onCreate build the list fragment with that vo.
     */
    public static Intent createCenterIntent(Context context, boolean isCenter, BusinessMyFollowVO vo) {
        Intent intent = new Intent(context, BusinessProjectApplyActivity.class);
        intent.putExtra("vo", vo);
        intent.putExtra("iscenter", isCenter);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_project_apply_activity);

        //加载列表
        ApplyListFragment fragment = (getIntent().getBooleanExtra("iscenter", false)) ? ApplyListFragment.newInstanceWithVo(true, (BusinessMyFollowVO) getIntent().getParcelableExtra("vo")) : ApplyListFragment.newInstance();
        getFragmentManager().beginTransaction().replace(R.id.list_wrap, fragment).commit();

        // initPopup has to run before listView is used below, since it creates the list view, the
        // adapter and the popup.
        initPopup();
        //请求申请地址列表
        sendRequest(new EnterpriseApplyUrlListRequest(), EnterpriseApplyUrlListResponse.class);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                try {
                    popupWindow.dismiss();
                    Intent intent = new Intent(BusinessProjectApplyActivity.this, NewFormActivity.class);
                    // The clicked position indexes applyList, the same list last handed to the
                    // adapter, so the row and the form data line up.
                    intent.putExtra("TITLE_DATA_KEY", applyList.get(position).getApplyName());
                    intent.putExtra("URL_DATA_KEY", applyList.get(position).getApplyUrl());
                    intent.putExtra("yqtype", "BUS_APPLY");
                    startActivity(intent);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.business_project_request) : getIntent().getStringExtra("app_title"));
        toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no application types there is nothing to pick, so the popup is not shown;
                // otherwise the icon toggles it open beneath itself or closed.
                if (applyList == null || applyList.size() == 0) return;
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(view);
                }
            }
        });
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if (request instanceof EnterpriseApplyUrlListRequest) {
            // The field is replaced by the response list and the adapter is given that same
            // reference, keeping click positions and rows in step.
            applyList = (ArrayList<EnterpriseApplyUrlListResponse.ListBean>) ((EnterpriseApplyUrlListResponse) response).getList();
            adapter.setItems(applyList);
        }
    }

    private void initPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.yq_com_pop_listwrap, null);
        adapter = new IntentionAdapter(this, applyList);
        listView = (ListView) view.findViewById(com.hyphenate.easeui.R.id.listView);
        listView.setAdapter(adapter);

        // The popup is focusable and outside-touchable with a background drawable set, the
        // combination that lets a touch outside it dismiss it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
    }
}
