/*
 * Hosts two tabs, consultation questions and tutors, that swap fragments into one content
 * container. onCreate shows the questions fragment first, then initSegments adds both segments
 * with segment 0 selected. Each click creates that tab's fragment on first use and reuses it
 * afterwards.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.support.view.SegmentView;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceNewsCenterActivityBinding;

/**
 * 服务中心-创业咨询
 */

public class TutorCenterActivity extends BaseYqActivity {

    private ServiceNewsCenterActivityBinding binding;

    private TutorAskListFragment consultFragment;
    private TutorListFragment partnerFragment;

    public static Intent newIntent(Context context) {
        return new Intent(context, TutorCenterActivity.class);
    }

    /**
     * The segment ids 0 and 1 given here must match the switch cases below; a click with any other
     * id does nothing.
     */
    protected void initSegments() {
        binding.segmentView.setVisibility(View.VISIBLE);
        binding.segmentView.addSegment("创业咨询", 0);
        binding.segmentView.addSegment("创业导师", 1);

        binding.segmentView.setSegmentDefault(0);
        binding.segmentView.setOnSegmentViewClickListener(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View v, int segmentId) {
                switch (segmentId) {
                    case 0:
                        if (consultFragment == null) {
                            consultFragment = TutorAskListFragment.newInstance();
                        }
                        // Uses the platform getFragmentManager, so both fragments must be platform
                        // fragments; replace swaps out whichever fragment is in the container.
                        getFragmentManager().beginTransaction().replace(R.id.content_list_wrap, consultFragment).commit();
                        break;
                    case 1:
                        if (partnerFragment == null) {
                            partnerFragment = TutorListFragment.newInstance();
                        }
                        getFragmentManager().beginTransaction().replace(R.id.content_list_wrap, partnerFragment).commit();
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The no-title feature is requested before setContentView, which window features require.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_news_center_activity);

        // Segment 0 reuses this instance, because the click listener creates a new fragment only
        // when the field is null.
        consultFragment = TutorAskListFragment.newInstance();
        getFragmentManager().beginTransaction().replace(R.id.content_list_wrap, consultFragment).commit();

        initSegments();
    }

}
