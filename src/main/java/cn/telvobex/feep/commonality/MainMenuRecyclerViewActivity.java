package cn.telvobex.feep.commonality;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import cn.telvobex.android.protocol.model.User;
import cn.telvobex.feep.commonality.adapter.MainMenuRecyclerAdapter;
import cn.telvobex.feep.commonality.bean.MainMenuRecyclerItem;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.location.LocationHistoryActivity;
import cn.telvobex.feep.location.LocationLocusActivity;
import cn.telvobex.feep.location.LocationSettingActivity;
import cn.telvobex.feep.utils.ModuleRegister;

import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Pop-up menu grid for the "+" and menu buttons: the collaboration actions, the attendance pages,
 * or the colleagues whose work plans can be shown (the chosen id comes back as
 * "workplan_user_id").
 */
public class MainMenuRecyclerViewActivity extends AppCompatActivity {

    private String mode;
    private final List<MainMenuRecyclerItem> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu_recyclerview);
        mode = getIntent().getStringExtra("menu_dialog_type");
        buildItems();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        MainMenuRecyclerAdapter adapter = new MainMenuRecyclerAdapter(this, recyclerView, items, mode);
        adapter.setOnMenuItemClickListener(this::onMenuItemClick);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ivMenuClose).setOnClickListener(v -> finish());
    }

    private void buildItems() {
        if ("workplan_dialog_menu".equals(mode)) {
            List<User> users = JsonHelper.getInstance().fromJson(getIntent().getStringExtra("workplan_users"),
                    new TypeToken<List<User>>() {}.getType());
            if (users != null) {
                for (User user : users) {
                    items.add(item(user.getName(), R.drawable.work_activity_wrokplan, user.getId()));
                }
            }
        } else if ("attendance_dialog_menu".equals(mode)) {
            items.add(item(getString(R.string.main_menu_location_setting), R.drawable.work_activity_pen, null));
            items.add(item(getString(R.string.main_menu_location_history), R.drawable.work_activity_pen, null));
            if (getIntent().getBooleanExtra("IS_LOCATION_SIGN_LEADER", false)) {
                items.add(item(getString(R.string.main_menu_location_locus), R.drawable.work_activity_pen, null));
            }
        } else {
            items.add(item(getString(R.string.main_menu_new_collaboration), R.drawable.work_activity_share, null));
            items.add(item(getString(R.string.main_menu_search), R.drawable.icon_search, null));
        }
    }

    private static MainMenuRecyclerItem item(String name, int icon, String userId) {
        MainMenuRecyclerItem item = new MainMenuRecyclerItem();
        item.menuName = name;
        item.menuIcon = icon;
        item.userId = userId;
        return item;
    }

    private void onMenuItemClick(MainMenuRecyclerItem item) {
        int position = items.indexOf(item);
        if ("workplan_dialog_menu".equals(mode)) {
            setResult(RESULT_OK, new Intent().putExtra("workplan_user_id", item.userId));
        } else if ("attendance_dialog_menu".equals(mode)) {
            Class<?> screen = position == 0 ? LocationSettingActivity.class
                    : position == 1 ? LocationHistoryActivity.class : LocationLocusActivity.class;
            Intent intent = new Intent(this, screen);
            intent.putExtra("IS_LOCATION_SIGN_TIME", getIntent().getBooleanExtra("IS_LOCATION_SIGN_TIME", false));
            intent.putExtra("IS_LOCATION_SIGN_LEADER", getIntent().getBooleanExtra("IS_LOCATION_SIGN_LEADER", false));
            startActivity(intent);
        } else if (position == 0) {
            startActivity(new Intent(this, ModuleRegister.getInstance().getModuleClass(FEEnum.ModuleItemType.ModuleItemTypeNewCollaboration.getValue())));
        } else {
            Intent intent = new Intent(this, MessageSearchActivity.class);
            intent.putExtra("request_type", getIntent().getIntExtra("search_TYPE", -1));
            intent.putExtra("request_NAME", getIntent().getStringExtra("search_titlebar_name"));
            startActivity(intent);
        }
        finish();
    }
}
