package cn.telvobex.feep.userinfo.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.media.common.AttachmentFilterBase;
import cn.telvobex.feep.media.files.FileSelectionActivity;
import cn.telvobex.feep.media.images.ImageSelectionActivity;
import cn.telvobex.feep.userinfo.adapter.UserInfoAdapter;
import cn.telvobex.feep.userinfo.contract.ItemsContract;
import cn.telvobex.feep.userinfo.modle.UserInfoDetailItem;
import cn.telvobex.feep.userinfo.presenter.UserInfoPresenter;

import com.renvetia.parksonline.R;

import java.util.List;

public class UserInfoActivity extends BaseActivity implements ItemsContract.ItemsView {

    private static final int REQUEST_IMAGE = 1;
    private static final int REQUEST_CROP = 2;

    private UserInfoPresenter presenter;
    private UserInfoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.userinfo_activity);
        ((FEToolbar) findViewById(R.id.toolBar)).setTitle(R.string.userinfo_title);

        RecyclerView list = (RecyclerView) findViewById(R.id.userinfo_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserInfoAdapter(this, null);
        adapter.setOnItemClickListener(item -> {
            if (item.itemType == 701) {
                Intent intent = new Intent(this, ImageSelectionActivity.class);
                intent.putExtra(AttachmentFilterBase.EXTRA_SINGLE_CHOICE, true);
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
        list.setAdapter(adapter);

        presenter = new UserInfoPresenter(this);
        presenter.loadUserInfo();
    }

    @Override
    public void showItems(List<UserInfoDetailItem> items) {
        adapter.setItems(items);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            String path = data.getStringExtra(FileSelectionActivity.EXTRA_SELECTION_DATA);
            if (!TextUtils.isEmpty(path)) {
                startActivityForResult(new Intent(this, CropActivity.class).putExtra(CropActivity.EXTRA_IMAGE_PATH, path), REQUEST_CROP);
            }
        } else if (requestCode == REQUEST_CROP) {
            presenter.applyModifyResult(data);
        }
    }
}
