/*
 * Splits the screen into an asset type list and an asset info list, with two toolbar segments
 * choosing the set to list. The type list fragment is placed once in onCreate. Each type click,
 * and each segment click using the last clicked type, replaces the info list with a new fragment
 * built from the current segment code and that type's code.
 */
package cn.renvetia.function.asset;

import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.asset.adapter.AssetTypeAdapter;
import cn.renvetia.model.entity.asset.AssetTypeVO;
import cn.renvetia.support.view.SegmentView;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseTwoFragmentActivityBinding;

public class AssetInfoMainActivity extends BaseYqActivity
        implements AssetTypeAdapter.OnItemClickListener {
    private BaseTwoFragmentActivityBinding binding;
    private AssetTypeVO selectedType;
    AssetInfoListFragment listFragment;

    /**
     * "1" for the first segment and "0" for the second. It starts at "1" to match the segment that
     * styleToolbar selects at index 0.
     */
    private String segmentType = "1";

    public static Intent createIntent(Context context) {
        return new Intent(context, AssetInfoMainActivity.class);
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);
        toolbar.showSegments(getString(R.string.asset_permanent), getString(R.string.asset_non_permanent), 0);
        toolbar.setSegmentViewClick(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View view, int position) {
                if (position == 0) {
                    segmentType = "1";
                } else {
                    segmentType = "0";
                }
                // Re-running the type click rebuilds the info list for the new segment; before any
                // type is chosen, selectedType is null and nothing is replaced.
                onItemClick(selectedType);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_base_two_fragment_activity);
        AssetTypeListFragment fragment = AssetTypeListFragment.newInstance();
        FragmentTransaction transactionOne = getFragmentManager().beginTransaction();
        transactionOne.replace(R.id.type_list, fragment);
        transactionOne.commit();

    }

    /**
     * A null type is stored but replaces nothing, so the current info list stays on screen.
     */
    @Override
    public void onItemClick(AssetTypeVO type) {
        selectedType = type;
        if (selectedType != null) {
            listFragment = AssetInfoListFragment.newInstance(segmentType, selectedType.getTypeCode());
            FragmentTransaction transactionTwo = getFragmentManager().beginTransaction();
            transactionTwo.replace(R.id.data_list, listFragment);
            transactionTwo.commit();
        }
    }
}
