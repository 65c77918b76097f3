/*
 * Shows a tabbed list of business projects whose tabs come from the project types returned by
 * EnterpriseTypeRequest, with an extra all tab first. The projectStyle extra picks the mode: 0 and
 * 1 select the title and the follow flag given to each tab's FollowProjectListFragment, and any
 * other value gives the link variant. In modes 0 and 1 the toolbar popup starts with an entry that
 * reopens this screen in the other mode. The types carrying a form URL follow and open
 * NewFormActivity. parseList fills both the popup list and the tab list from one response.
 */
package cn.renvetia.function.business;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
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
import cn.renvetia.base.BaseTabActivity;
import cn.renvetia.function.business.adapter.IntentionAdapter2;
import cn.renvetia.model.entity.business.BusinessTypeVO;
import cn.renvetia.model.protocol.business.EnterpriseTypeRequest;
import cn.renvetia.model.protocol.business.EnterpriseTypeResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目中心
 */
public class BusinessProjectCenterActivity extends BaseTabActivity {

    private EnterpriseTypeResponse response;
    private PopupWindow popupWindow;
    private ListView listView;
    private IntentionAdapter2 adapter;

    /**
     * Popup rows: in modes 0 and 1 a switch entry is added in onCreate, then parseList appends the
     * types that have a form URL.
     */
    private ArrayList<BusinessTypeVO> typeList = new ArrayList<>();

    /**
     * projectStyle is read back in toolBar, onCreate, the item clicks and createTabFragment; "0"
     * and "1" are the two named modes.
     */
    public static Intent createIntent(Context context, String projectStyle) {
        Intent intent = new Intent(context, BusinessProjectCenterActivity.class);
        intent.putExtra("projectStyle", projectStyle);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        // Mode 0 uses the fixed follow title, mode 1 the app_title extra or the center title, and
        // both show the plus icon that toggles the popup.
        if ("0".equals(getIntent().getStringExtra("projectStyle"))) {
            toolbar.setTitle(getString(R.string.business_my_follow));
            toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
        } else if ("1".equals(getIntent().getStringExtra("projectStyle"))) {
            toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title")) ? getString(R.string.business_project_center) : getIntent().getStringExtra("app_title"));
            toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
        } else {
            toolbar.setTitle(getString(R.string.business_project_link));
        }
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(view);
                }
            }
        });
        // Toolbar colours and the hidden divider line are applied only on KitKat and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            toolbar.setTitleTextColor(getResources().getColor(R.color.yq_toolbar_text_color));
            toolbar.setBackgroundColor(getResources().getColor(R.color.yq_primary));
            toolbar.setLineVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //我的关注
        if ("0".equals(getIntent().getStringExtra("projectStyle"))) {
            // The entry's label names the mode it switches to, the opposite of the current one.
            BusinessTypeVO vo = new BusinessTypeVO();
            vo.setSI02("项目中心");
            typeList.add(vo);
        }
        //项目中心
        else if ("1".equals(getIntent().getStringExtra("projectStyle"))) {
            BusinessTypeVO vo = new BusinessTypeVO();
            vo.setSI02("我的关注");
            typeList.add(vo);
        }

        initPopup();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                switch (position) {
                    // In modes 0 and 1 position 0 is the switch entry from onCreate, and its
                    // handler starts this activity with the other style, 0 becoming 1 and 1
                    // becoming 0.
                    case 0:
                        popupWindow.dismiss();
                        if ("0".equals(getIntent().getStringExtra("projectStyle"))) {
                            startActivity(BusinessProjectCenterActivity.createIntent(BusinessProjectCenterActivity.this, "1"));
                        } else {
                            startActivity(BusinessProjectCenterActivity.createIntent(BusinessProjectCenterActivity.this, "0"));
                        }
                        break;
                    default:
                        popupWindow.dismiss();
                        Intent intent = new Intent(BusinessProjectCenterActivity.this, NewFormActivity.class);
                        // Other rows come from parseList and supply SI02 as the form title and
                        // FORMURL as its address.
                        intent.putExtra("TITLE_DATA_KEY", typeList.get(position).getSI02());
                        intent.putExtra("URL_DATA_KEY", typeList.get(position).getFORMURL());
                        intent.putExtra("yqtype", "BUS_INTENTION");
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public RequestContent createRequest() {
        return new EnterpriseTypeRequest();
    }

    @Override
    public Class<? extends ResponseContent> getResponseClass() {
        return EnterpriseTypeResponse.class;
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        response = (EnterpriseTypeResponse) responseContent;
        // Only types with a non-empty FORMURL join the popup, behind the switch entry already
        // there; an empty response leaves the adapter untouched.
        if (response.getList().size() != 0) {
            for (BusinessTypeVO item : response.getList()) {
                if (StringUtils.isNotEmpty(item.getFORMURL())) {
                    typeList.add(item);
                }
            }
            adapter.setItems(typeList);
        }
        // The all entry, with SI01 "0", is inserted at index 0 of the returned tab list after the
        // popup was filled, so it becomes the first tab but is not a popup row.
        BusinessTypeVO vo = new BusinessTypeVO();
        vo.setSI01("0");
        vo.setSI02("全部");
        response.getList().add(0, vo);
        return response.getList();
    }

    @Override
    public String getTabTitle(Object item, int position) {
        // Tab titles are SI02, so the all entry shows its own label.
        return ((BusinessTypeVO) item).getSI02();
    }

    @Override
    public Fragment createTabFragment(Object item, int position) {
        // Each tab's SI01 is passed as the type key, "0" for the all tab; mode 0 passes true, mode
        // 1 false, and any other mode gets the link variant.
        if ("0".equals(getIntent().getStringExtra("projectStyle"))) {
            return FollowProjectListFragment.newInstance(true, ((BusinessTypeVO) item).getSI01());
        } else if ("1".equals(getIntent().getStringExtra("projectStyle"))) {
            return FollowProjectListFragment.newInstance(false, ((BusinessTypeVO) item).getSI01());
        } else {
            return FollowProjectListFragment.newInstanceWithLink(false, true, ((BusinessTypeVO) item).getSI01());
        }
    }

    private void initPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.yq_com_pop_listwrap, null);
        adapter = new IntentionAdapter2(this, typeList);
        listView = (ListView) view.findViewById(com.hyphenate.easeui.R.id.listView);
        listView.setAdapter(adapter);

        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
    }
}
