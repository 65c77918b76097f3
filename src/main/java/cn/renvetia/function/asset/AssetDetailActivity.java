/*
 * Shows one asset's details as a header filled from a single server request plus four tabbed
 * fragments that each receive the same asset id. onCreate sends the header request and links the
 * pager to the tab layout. onResponse binds the reply to the header and hides the loading mask.
 * getStatusDrawable maps a status text to a circle background; it uses the global context from
 * CoreConfig, so it is static and needs no activity instance.
 */
package cn.renvetia.function.asset;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;

import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.asset.adapter.TabPagerAdapter;
import cn.renvetia.model.protocol.asset.AssetDetailHeadRequest;
import cn.renvetia.model.protocol.asset.AssetDetailHeadResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.AssetDetailActivityBinding;

public class AssetDetailActivity extends BaseYqActivity {
    private AssetDetailActivityBinding binding;
    private String assetId;

    public static Intent createIntent(Context context, String id) {
        Intent intent = new Intent(context, AssetDetailActivity.class);
        intent.putExtra("id", id);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.asset_detail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_asset_detail_activity);
        // The same id is passed to the header request and to every tab fragment, so all views
        // describe one asset.
        assetId = getIntent().getStringExtra("id");
        sendRequest(new AssetDetailHeadRequest(assetId), AssetDetailHeadResponse.class);

        TabPagerAdapter adapter = new TabPagerAdapter(getFragmentManager());
        adapter.addFragment(AssetDetailMessageFragment.newInstance(assetId), getString(R.string.asset_detail_message));
        adapter.addFragment(AssetDetailDynamicFragment.newInstance(assetId), getString(R.string.asset_detail_dynamic));
        adapter.addFragment(AssetDetailCardFragment.newInstance(assetId), getString(R.string.asset_detail_card));
        adapter.addFragment(AssetDetailCycleFragment.newInstance(assetId), getString(R.string.asset_detail_period));
        binding.viewPager.setAdapter(adapter);
        // Keeping as many offscreen pages as there are tabs (four here) keeps every tab fragment
        // alive while the user swipes between them.
        binding.viewPager.setOffscreenPageLimit(adapter.getCount());


        // setupWithViewPager links tab selection and page swiping in both directions, so it needs
        // the pager adapter already set above.
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onResponse(RequestContent requestContent, ResponseContent responseContent) {
        super.onResponse(requestContent, responseContent);
        AssetDetailHeadResponse response = (AssetDetailHeadResponse) responseContent;
        binding.headItem.setItem(response.getDetail());
        // The loading mask stays up until this reply arrives.
        binding.loadingMaskView.hide();
    }

    /**
     * A null status gives null. The four known status texts each pick their own circle drawable,
     * and any other text falls back to the same drawable as the first case.
     */
    public static Drawable getStatusDrawable(String status) {
        Drawable drawable = null;
        if (status == null) {
            drawable = null;
        } else {
            switch (status) {
                case "使用中":
                    drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_asset_use_circle_bg);
                    break;
                case "已报废":
                    drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_asset_scrap_circle_bg);
                    break;
                case "维修中":
                    drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_asset_repair_circle_bg);
                    break;
                case "已捐出":
                    drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_asset_donate_circle_bg);
                    break;
                default:
                    drawable = CoreConfig.getContext().getResources().getDrawable(R.drawable.yq_asset_use_circle_bg);
                    break;
            }
        }
        return drawable;
    }
}
