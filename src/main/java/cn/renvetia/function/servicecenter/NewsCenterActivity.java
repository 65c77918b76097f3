/*
 * Shows notices and news in one container, switched by a two-segment control. onCreate shows the
 * notice list first, then setupSegment labels the segments and swaps fragments on click. Each list
 * is a NewsListFragment created with "1" for notices or "2" for news.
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
 * Function : 增补-公告资讯
 */

public class NewsCenterActivity extends BaseYqActivity {
    private ServiceNewsCenterActivityBinding binding;
    private NewsListFragment noticeFragment;
    private NewsListFragment newsFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, NewsCenterActivity.class);
    }

    protected void setupSegment() {
        binding.toolBarSegmentView.setVisibility(View.VISIBLE);
        binding.toolBarSegmentView.setSegmentText("公告管理", 0);
        binding.toolBarSegmentView.setSegmentText("资讯管理", 1);
        // Segment 0 is the default so the selection matches the notice list onCreate has already
        // shown.
        binding.toolBarSegmentView.setSegmentDefault(0);
        binding.toolBarSegmentView.setOnSegmentViewClickListener(new SegmentView.OnSegmentClickListener() {
            @Override
            public void onSegmentClick(View view, int position) {
                switch (position) {
                    case 0:
                        // Each fragment is created once and reused, so switching back puts the
                        // same instance into the container.
                        if (noticeFragment == null) noticeFragment = NewsListFragment.newInstance("1");
                        getFragmentManager().beginTransaction().replace(R.id.content_list_wrap, noticeFragment).commit();
                        break;
                    case 1:
                        if (newsFragment == null) newsFragment = NewsListFragment.newInstance("2");
                        getFragmentManager().beginTransaction().replace(R.id.content_list_wrap, newsFragment).commit();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is set, so this call comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_news_center_activity);
        // Created before setupSegment, so the null check for segment 0 finds it and reuses this
        // instance.
        noticeFragment = NewsListFragment.newInstance("1");
        getFragmentManager().beginTransaction().replace(R.id.content_list_wrap, noticeFragment).commit();
        setupSegment();
    }
}
