/*
 * Shows the collaboration menus registered in ModuleRegister as ViewPager tabs, one
 * MenuListFragment per menu, and keeps the visible tab's list type in searchType. bindData builds
 * the pager and tabs, then may jump to the tab whose list type matches the "request_type" intent
 * extra. The toolbar's add button opens MainMenuRecyclerViewActivity with the current searchType.
 */
package cn.telvobex.feep.commonality;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.telvobex.feep.commonality.adapter.FragmentTitleAdapter;
import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.commonality.list.MenuListFragment;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class ApprovalCollaborationListActivity extends BaseActivity {

    /**
     * List type value of the tab now shown. It starts as the first menu's type, is updated on each
     * page change, and is passed on by the add button.
     */
    int searchType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_collaboration_list);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setLineVisibility(View.GONE);
        toolbar.setRightIcon(R.drawable.add_btn);
        toolbar.setTitle(R.string.approval_title_string);
        // The listener reads searchType when tapped, so it sends the tab selected at that moment
        // rather than the one at setup.
        toolbar.setRightImageClickListener(v -> {
            Intent intent = new Intent(this,MainMenuRecyclerViewActivity.class);
            intent.putExtra("menu_dialog_type", "appoval_dialog_menu");
            intent.putExtra("search_TYPE", searchType);
            intent.putExtra("search_titlebar_name", getResources().getString(R.string.approval_title_string));
            startActivity(intent);
        });
    }

    @Override
    public void bindData() {
        List<String> titles = new ArrayList<>();
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        List<Fragment> fragments = new ArrayList<>();
        List<MenuInfo> menuList = ModuleRegister.getInstance().getCollaborationMenus();
        if (MiscUtils.isCollectionNotEmpty(menuList)) {
            searchType = menuList.get(0).getListType().getValue();
        }
        for (MenuInfo menuInfo : menuList) {
            titles.add(menuInfo.getName());
            fragments.add(MenuListFragment.newInstance(menuInfo));
        }
        for (String str : titles) {
            tabLayout.newTab().setText(str);
        }
        ViewPager viewPager = findViewById(com.hyphenate.chatui.R.id.viewPager);
        FragmentTitleAdapter adapter = new FragmentTitleAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(titles);
        viewPager.setAdapter(adapter);
        // A limit equal to the page count keeps every page alive, so switching tabs does not
        // recreate the fragments.
        viewPager.setOffscreenPageLimit(menuList.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new EmptyPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The fragment the adapter gives for the new position supplies the list type that
                // later searches use.
                MenuListFragment fragment = (MenuListFragment) adapter.getItem(position);
                searchType = fragment.getListTypeValue();
            }
        });
        selectRequestedPage(viewPager, menuList);
    }

    /**
     * Selects the first tab whose list type equals the "request_type" extra. A missing or negative
     * extra, or no match, leaves the pager where it is. For menus of types 3, 5 and 8, a request
     * of 5 selects index 1.
     */
    private void selectRequestedPage(ViewPager viewPager, List<MenuInfo> menuList) {
        if (getIntent() == null) return;
        int requestType = getIntent().getIntExtra("request_type", -1);
        if (requestType < 0 || menuList == null || menuList.size() < 0) return;
        int i = 0;
        boolean find = false;
        for (MenuInfo info : menuList) {
            if (requestType == info.getListType().getValue()) {
                find = true;
                break;
            }
            i++;
        }
        if (i > menuList.size() || !find) return;
        viewPager.setCurrentItem(i);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Implements all three callbacks as no-ops, so the pager listener above overrides only
     * onPageSelected.
     */
    class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
