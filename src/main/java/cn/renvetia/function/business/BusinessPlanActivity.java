/*
 * Hosts two plan lists, register and lease, behind a two-segment control that swaps which fragment
 * fills the detail container. The register fragment is created and shown in onCreate, while the
 * lease fragment is built on its first selection and reused afterwards.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.support.view.SegmentView;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PlanActivityBinding;

public class BusinessPlanActivity extends BaseYqActivity {

    PlanActivityBinding binding;
    RegisterPlanFragment registerFragment;

    LeasePlanFragment leaseFragment;

    /**
     * Index of the segment on screen; a click on it is ignored so the same fragment is not
     * replaced with itself.
     */
    private int currentSegment = 0;

    public static Intent createIntent(Context context) {
        return new Intent(context, BusinessPlanActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_plan_activity);
        // initSegment runs after binding is assigned, since it reads binding.segmentView.
        initSegment();
        registerFragment = RegisterPlanFragment.newInstance();
        getFragmentManager().beginTransaction().replace(R.id.show_detail, registerFragment).commit();
    }

    protected void initSegment() {
        binding.segmentView.setVisibility(View.VISIBLE);
        binding.segmentView.setSegmentText("注册类", 0);
        binding.segmentView.setSegmentText("租赁类", 1);
        binding.segmentView.setSegmentDefault(0);
        binding.segmentView.setOnSegmentViewClickListener(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View v, int position) {
                if (position != currentSegment) {
                    if (position == 0) {
                        getFragmentManager().beginTransaction().replace(R.id.show_detail, registerFragment).commit();
                    } else {
                        // Created once and kept, so switching back and forth reuses the same lease
                        // fragment instance instead of building a new one.
                        if (leaseFragment == null) {
                            leaseFragment = LeasePlanFragment.newInstance();
                        }
                        getFragmentManager().beginTransaction().replace(R.id.show_detail, leaseFragment).commit();
                    }
                    currentSegment = position;
                }
            }
        });
    }
}
