/*
 * Shows an enterprise's base information from an IndustryEnterpriseBaseVO handed over in the
 * intent. createIntent stores the object as a parcelable under "vo". onCreate reads it back, gives
 * it to an IndustryBaseAdapter as base info, appends its details list as rows and hides the
 * footer.
 */
package cn.renvetia.function.industry;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.industry.adapter.IndustryBaseAdapter;
import cn.renvetia.model.entity.industry.IndustryEnterpriseBaseVO;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.EnterpriseBaseBinding;

public class BaseInfoActivity extends BaseYqActivity {

    private EnterpriseBaseBinding binding;
    public static Intent createIntent(Context context, IndustryEnterpriseBaseVO detail){
        Intent intent = new Intent(context, BaseInfoActivity.class);
        // Stored as a Parcelable extra; onCreate reads it back under the same key.
        intent.putExtra("vo", detail);
        return intent;
    }
    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.industry_enterprise_baseinfo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_industry_enterprise_base_activity);
        // If the extra is missing this is null, and vo.getDetailsList() below throws
        // NullPointerException.
        IndustryEnterpriseBaseVO vo = getIntent().getParcelableExtra("vo");
        IndustryBaseAdapter adapter = new IndustryBaseAdapter(this);
        adapter.setBaseInfo(vo);
        binding.baseList.setLayoutManager(new LinearLayoutManager(this));
        binding.baseList.setAdapter(adapter);
        adapter.appendItems(vo.getDetailsList());
        adapter.hideFooter();
    }
}
