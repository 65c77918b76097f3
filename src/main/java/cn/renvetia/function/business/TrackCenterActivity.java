/*
 * Hosts two tracking fragments for one followed project in the same container and switches between
 * them from a two-segment toolbar. The project record travels in the intent extra vo. onCreate
 * shows the TrackMethodFragment; segment 0 shows it again and segment 1 shows a
 * ProjectTrackFragment. Each fragment is built from vo once and kept in a field for later
 * switches. The toolbar's right icon opens BusinessTrackPublishActivity for the same record.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.support.view.SegmentView;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackCenterBinding;

/**
 * @Description 追踪中心
 */
public class TrackCenterActivity extends BaseYqActivity {

    /**
     * The record is stored as a Parcelable extra under vo and read back with getParcelableExtra
     * wherever a fragment or the publish screen needs it.
     */
    public static Intent newIntent(Context context, BusinessMyFollowVO vo) {
        Intent intent = new Intent(context, TrackCenterActivity.class);
        intent.putExtra("vo", vo);
        return intent;
    }

    private TrackCenterBinding binding;
    private TrackMethodFragment projectTrackFragment;
    private ProjectTrackFragment panoramaFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_track_center_activity);

        projectTrackFragment = TrackMethodFragment.newInstance((BusinessMyFollowVO) getIntent().getParcelableExtra("vo"));
        // Shows segment 0's fragment at start, matching the 0 given as the initial segment in
        // styleToolbar.
        getFragmentManager().beginTransaction()
                .replace(R.id.track_list_wrap, projectTrackFragment).commit();
    }

    @Override
    protected void styleToolbar(YQToolbar toolbar) {
        super.styleToolbar(toolbar);

        toolbar.showSegments("项目跟踪", "跟踪全景", 0);
        toolbar.setSegmentViewClick(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View segment, int select) {
                // Both cases reuse the cached fragment if it exists and replace whatever is in
                // track_list_wrap. Any other index does nothing.
                switch (select) {
                    case 0:
                        if (projectTrackFragment == null) {
                            projectTrackFragment = TrackMethodFragment.newInstance((BusinessMyFollowVO) getIntent().getParcelableExtra("vo"));
                        }
                        getFragmentManager().beginTransaction()
                                .replace(R.id.track_list_wrap, projectTrackFragment).commit();
                        break;

                    case 1:
                        if (panoramaFragment == null) {
                            panoramaFragment = ProjectTrackFragment.newInstance((BusinessMyFollowVO) getIntent().getParcelableExtra("vo"));
                        }
                        getFragmentManager().beginTransaction()
                                .replace(R.id.track_list_wrap, panoramaFragment).commit();
                        break;

                    default:
                        break;
                }
            }
        });

        // 设置右边按钮
        toolbar.setRightIcon(getResources().getDrawable(R.drawable.yq_icon_add));
        toolbar.setRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = BusinessTrackPublishActivity.newIntent(TrackCenterActivity.this, (BusinessMyFollowVO) getIntent().getParcelableExtra("vo"));
                startActivity(intent);
            }
        });
    }
}
