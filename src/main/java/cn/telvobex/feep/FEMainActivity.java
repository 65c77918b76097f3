package cn.telvobex.feep;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.renvetia.function.app.AppDynamicFragment;
import cn.telvobex.feep.addressbook.processor.AddressBookDownloadServices;
import cn.telvobex.feep.commonality.bean.MenuInfo;
import cn.telvobex.feep.commonality.support.FunctionModuleLoader;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.main.ContactFragment;
import cn.telvobex.feep.main.message.MessageFragment;
import cn.telvobex.feep.notification.NotificationRouter;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面：底部菜单来自 ModuleRegister.getBottomMenus()，每个菜单对应一个页面。
 */
public class FEMainActivity extends BaseActivity {

    private final List<MenuInfo> tabs = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<View> tabViews = new ArrayList<>();
    private ViewGroup bottomBar;
    private int currentIndex = -1;
    private FunctionModuleLoader moduleLoader;

    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                ToastUtil.showToast(getString(R.string.main_module_load_failed));
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fe_main);
        moduleLoader = new FunctionModuleLoader(this, handler);
        moduleLoader.loadModules();
        startService(new Intent(this, AddressBookDownloadServices.class));
        if (FEApplication.lastNotification != null) {
            NotificationRouter.dispatchNotification(this, FEApplication.lastNotification);
            FEApplication.lastNotification = null;
        }
    }

    @Override
    public void bindView() {
        bottomBar = (ViewGroup) findViewById(R.id.main_bottom_bar);
    }

    @Override
    public void bindData() {
        LayoutInflater inflater = LayoutInflater.from(this);
        for (MenuInfo menu : ModuleRegister.getInstance().getBottomMenus()) {
            Fragment fragment = createFragment(menu.mainMenuType);
            if (fragment == null) {
                continue;
            }
            View tabView = inflater.inflate(R.layout.item_main_tab, bottomBar, false);
            ((TextView) tabView.findViewById(R.id.tv_tab_name)).setText(menu.getName());
            final int index = tabs.size();
            tabView.setOnClickListener(v -> showTab(index));
            bottomBar.addView(tabView);
            tabs.add(menu);
            fragments.add(fragment);
            tabViews.add(tabView);
        }
        if (!tabs.isEmpty()) {
            showTab(0);
        }
    }

    private Fragment createFragment(String menuType) {
        if ("1001".equals(menuType)) {
            return new MessageFragment();
        }
        if ("1003".equals(menuType)) {
            return new AppDynamicFragment();
        }
        if ("1004".equals(menuType)) {
            return new ContactFragment();
        }
        if ("1005".equals(menuType)) {
            return new cn.telvobex.feep.more.MineFragment();
        }
        return null;
    }

    private void showTab(int index) {
        if (index == currentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0) {
            transaction.hide(fragments.get(currentIndex));
        }
        for (int i = 0; i < fragments.size(); i++) {
            Fragment existing = getSupportFragmentManager().findFragmentByTag(tabs.get(i).mainMenuType);
            if (existing != null) {
                fragments.set(i, existing);
            }
            if (i != index && fragments.get(i).isAdded()) {
                transaction.hide(fragments.get(i));
            }
        }
        Fragment fragment = fragments.get(index);
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.main_container, fragment, tabs.get(index).mainMenuType);
        }
        transaction.commitAllowingStateLoss();
        currentIndex = index;
        for (int i = 0; i < tabViews.size(); i++) {
            MenuInfo menu = tabs.get(i);
            View tabView = tabViews.get(i);
            tabView.setSelected(i == index);
            ((ImageView) tabView.findViewById(R.id.iv_tab_icon))
                    .setImageResource(i == index ? menu.getChooseOnImageRes() : menu.getImageRes());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentIndex >= 0) {
            fragments.get(currentIndex).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        moduleLoader.release();
    }
}
