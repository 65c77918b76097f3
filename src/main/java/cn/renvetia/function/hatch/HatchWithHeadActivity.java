/*
 * Shows a header describing one incubation item above either its base information or its dynamics
 * list. createIntent packs the header bean, the item id and a type string into the intent. The
 * type decides both the toolbar title and which fragment fills list_wrap: "type_base" picks
 * BaseInfoFragment, anything else, including null, picks ProjectDynamicFragment. onCreate binds
 * the header, picks a status icon from the bean's status id, adds the fragment and then hides the
 * loading mask.
 */
package cn.renvetia.function.hatch;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.protocol.hatch.HatchHeadResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchWithHeadActivityBinding;

public class HatchWithHeadActivity extends BaseYqActivity {
    private HatchWithHeadActivityBinding binding;

    /**
     * The head bean travels as a Parcelable extra; onCreate reads it back with getParcelableExtra
     * under the same "head" key.
     */
    public static Intent createIntent(Context context, HatchHeadResponse.DetailBean head, String id, String type) {
        Intent intent = new Intent(context, HatchWithHeadActivity.class);
        intent.putExtra("head", head);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar feToolbar) {
        super.toolBar(feToolbar);
        // Constant-first equals keeps a missing "type" extra from throwing; it simply falls to the
        // dynamics title.
        if ("type_base".equals(getIntent().getStringExtra("type"))) {
            feToolbar.setTitle(getString(R.string.hatch_detail_info));
        } else {
            feToolbar.setTitle(getString(R.string.hatch_detail_dynamic));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_hatch_with_head_activity);
        // The header is bound to the included layout before the status icon is chosen from it.
        HatchHeadResponse.DetailBean bean = getIntent().getParcelableExtra("head");
        binding.includedHead.setDetail(bean);
        // Only ids "1", "2", "3", "4", "6" and "7" map to icons; any other value, for example "5",
        // leaves the icon background as the layout defines it.
        switch (bean.getStatusId()) {
            case "1":
                binding.includedHead.statusIcon.setBackgroundResource(R.drawable.yq_hatch_nursery_icon);
                break;
            case "2":
                binding.includedHead.statusIcon.setBackgroundResource(R.drawable.yq_hatch_incubated_icon);
                break;
            case "3":
                binding.includedHead.statusIcon.setBackgroundResource(R.drawable.yq_hatch_graduate_icon);
                break;
            case "4":
                binding.includedHead.statusIcon.setBackgroundResource(R.drawable.yq_hatch_accelerate_icon);
                break;
            case "6":
                binding.includedHead.statusIcon.setBackgroundResource(R.drawable.yq_hatch_quit_icon);
                break;
            case "7":
                binding.includedHead.statusIcon.setBackgroundResource(R.drawable.yq_hatch_eliminate_icon);
                break;
        }

        // Same test as in toolBar, so the title and the fragment shown always agree.
        if ("type_base".equals(getIntent().getStringExtra("type"))) {
            BaseInfoFragment baseInfoFragment = BaseInfoFragment.newInstance(getIntent().getStringExtra("id"));
            getFragmentManager().beginTransaction().replace(R.id.list_wrap, baseInfoFragment).commit();
        } else {
            ProjectDynamicFragment projectDynamicFragment = ProjectDynamicFragment.newInstance(getIntent().getStringExtra("id"));
            getFragmentManager().beginTransaction().replace(R.id.list_wrap, projectDynamicFragment).commit();
        }
        // Hidden right after the fragment transaction is committed; the mask does not wait for the
        // fragment's data.
        binding.loadingMaskView.hide();
    }
}
