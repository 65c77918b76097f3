package cn.renvetia.function.business;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.renvetia.model.entity.business.BusinessCommentVO;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.business.BusinessProjectTrackVO;
import cn.renvetia.model.entity.business.BusinessTrackInfoVO;
import cn.renvetia.model.entity.business.BusinessTrackWrapVO;
import cn.renvetia.support.view.toolbar.YQToolbar;
import cn.telvobex.feep.AppHost;
import cn.telvobex.feep.collaboration.model.FileInfo;
import cn.telvobex.feep.collaboration.model.FileManagerData;
import cn.telvobex.feep.collaboration.utility.DataStack;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.TrackInfoListItemBinding;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TrackCentreTest {

    @Rule
    public final AppHost.SignedIn signedIn = new AppHost.SignedIn();

    @Test
    public void eachTrackMethodIsATabListingItsTracks() throws Exception {
        final BusinessTrackCenterActivity activity = Robolectric.buildActivity(BusinessTrackCenterActivity.class).setup().get();
        final ViewPager pager = AppHost.find(activity.getWindow().getDecorView(), ViewPager.class);
        AppHost.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("拜访", pager.getAdapter().getPageTitle(1));

        pager.setCurrentItem(1, false);
        AppHost.until(() -> AppHost.visible(activity, MainTrackListFragment.class) != null);
        List<?> rows = AppHost.rows(AppHost.visible(activity, MainTrackListFragment.class));

        assertEquals(1, rows.size());
        assertEquals("t2", ((BusinessTrackInfoVO) rows.get(0)).getTrackId());
    }

    @Test
    public void aTrackPublishedWithAPhotoAndThePlaceListsUnderItsProjectAndOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.372000);
        fix.setLongitude(113.574040);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId("p1");
        project.setProjecttype("1");
        project.setMilestoneName("洽谈");

        TrackCenterActivity centre = Robolectric.buildActivity(TrackCenterActivity.class, TrackCenterActivity.newIntent(app, project)).setup().get();
        ViewPager pager = AppHost.find(centre.getWindow().getDecorView(), ViewPager.class);
        AppHost.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        pager.setCurrentItem(1, false);
        android.app.Fragment methods = centre.getFragmentManager().findFragmentById(R.id.track_list_wrap);
        AppHost.until(() -> visible(methods) != null);
        TrackInfoListFragment visits = visible(methods);

        ((YQToolbar) centre.findViewById(R.id.yq_toolBar)).getRightImageView().performClick();
        BusinessTrackPublishActivity publish = (BusinessTrackPublishActivity) AppHost.follow(centre);
        publish.findViewById(R.id.icon_location).performClick();
        TextView place = publish.findViewById(R.id.dress_des);
        AppHost.until(() -> place.getText().toString().contains("金凤路1号"));
        publish.findViewById(R.id.track_method).performClick();
        AppHost.text(((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "拜访").performClick();
        ((EditText) publish.findViewById(R.id.track_describe)).setText("带客户看厂房");
        File photo = File.createTempFile("site", ".jpg");
        Files.write(photo.toPath(), new byte[64]);
        AppHost.tap(AppHost.text(publish.findViewById(R.id.recycler_view), "+"));
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ((YQToolbar) publish.findViewById(R.id.yq_toolBar)).getRightTextView().performClick();
        AppHost.until(publish::isFinishing);

        AppHost.until(() -> AppHost.adapter(visits).getItems().size() == 1);
        BusinessTrackInfoVO made = (BusinessTrackInfoVO) AppHost.adapter(visits).getItems().get(0);
        assertEquals("带客户看厂房", made.getTrackContent());
        assertEquals(1, made.getAttaUrlList().size());
        assertEquals("华东精密智能制造项目", made.getProjectName());

        RecyclerView rows = visits.getRecyclerView().getListView();
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        ((TrackInfoListItemBinding) DataBindingUtil.getBinding(rows.findViewHolderForAdapterPosition(1).itemView)).rootLayout.performClick();
        Activity detail = AppHost.follow(visits.getActivity());
        AppHost.idle(10);
        assertTrue(!detail.isFinishing());
        assertTrue(AppHost.text(detail.getWindow().getDecorView(), "带客户看厂房") != null);
        assertTrue(AppHost.text(detail.getWindow().getDecorView(), "拜访 " + made.getUpdateDate()) != null);
        assertTrue(AppHost.text(detail.getWindow().getDecorView(), "洽谈") != null);
        BusinessTrackDetailFragment body = (BusinessTrackDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        body.getRecyclerView().getListView().scrollToPosition(1);
        AppHost.until(() -> AppHost.text(body.getView(), "下载附件(1)") != null);

        AppHost.tap(AppHost.text(centre.getWindow().getDecorView(), "跟踪全景"));
        AppHost.until(() -> centre.getFragmentManager().findFragmentById(R.id.track_list_wrap) instanceof ProjectTrackFragment);
        ProjectTrackFragment timeline = (ProjectTrackFragment) centre.getFragmentManager().findFragmentById(R.id.track_list_wrap);
        assertEquals(2, AppHost.rows(timeline).size());
        assertTrue(AppHost.text(timeline.getView(), "带客户看厂房") != null);
        TextView visitCount = (TextView) ((ViewGroup) AppHost.text(timeline.getView(), "拜访").getParent()).findViewById(R.id.track_account);
        assertEquals("1", visitCount.getText().toString());

        BusinessProjectPanoramaActivity panorama = AppHost.open(BusinessProjectPanoramaActivity.class, BusinessProjectPanoramaActivity.createIntent(app, project));
        AppHost.until(() -> AppHost.text(panorama.findViewById(R.id.home_track_list), "带客户看厂房") != null);
    }

    @Test
    public void aCommentSentOnATrackIsListedInItsDetail() {
        BusinessTrackDetailActivity detail = AppHost.open(BusinessTrackDetailActivity.class,
                BusinessTrackDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "t1", true));
        BusinessTrackDetailFragment rows = (BusinessTrackDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        EditText comment = detail.findViewById(R.id.reply_edt);
        comment.setText("请补充用地红线图");
        AppHost.tap(detail.findViewById(R.id.reply_btn));
        AppHost.until(() -> comment.length() == 0 && AppHost.adapter(rows).getItems().size() == 3);
        rows.getRecyclerView().getListView().scrollToPosition(3);
        AppHost.until(() -> AppHost.text(rows.getView(), "请补充用地红线图") != null);
        assertTrue(AppHost.text(rows.getView(), "评论(1)") != null);

        BusinessTrackCenterActivity centre = Robolectric.buildActivity(BusinessTrackCenterActivity.class).setup().get();
        AppHost.until(() -> AppHost.visible(centre, MainTrackListFragment.class) != null);
        BusinessTrackInfoVO t1 = (BusinessTrackInfoVO) AppHost.rows(AppHost.visible(centre, MainTrackListFragment.class)).get(0);
        assertEquals("1", t1.getCommentCounts());
    }

    @Test
    public void aCommentSentAfterAReplyIsANewComment() {
        BusinessTrackDetailActivity detail = AppHost.open(BusinessTrackDetailActivity.class,
                BusinessTrackDetailActivity.newIntent(RuntimeEnvironment.getApplication(), "t1", true));
        BusinessTrackDetailFragment rows = (BusinessTrackDetailFragment) detail.getFragmentManager().findFragmentById(R.id.content);
        EditText comment = detail.findViewById(R.id.reply_edt);
        comment.setText("请补充用地红线图");
        AppHost.tap(detail.findViewById(R.id.reply_btn));
        AppHost.until(() -> AppHost.adapter(rows).getItems().size() == 3);
        detail.onCommentClick(((BusinessTrackWrapVO) AppHost.adapter(rows).getItems().get(2)).getCommentVO());
        comment.setText("已补充");
        AppHost.tap(detail.findViewById(R.id.reply_btn));
        AppHost.until(() -> AppHost.adapter(rows).getItems().size() == 4);

        comment.setText("请补充环评报告");
        AppHost.tap(detail.findViewById(R.id.reply_btn));
        AppHost.until(() -> AppHost.adapter(rows).getItems().size() == 5);
        String comments = "";
        for (Object row : AppHost.adapter(rows).getItems()) {
            BusinessCommentVO vo = ((BusinessTrackWrapVO) row).getCommentVO();
            comments += vo == null ? "" : vo.getComment() + ";";
        }
        assertEquals("请补充环评报告;请补充用地红线图;", comments);
    }

    @Test
    public void aRecordingSavedWithOneTrackIsNotUploadedAgainWithTheNext() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId("p1");
        project.setProjecttype("1");
        File voice = File.createTempFile("voice", ".amr");
        Files.write(voice.toPath(), new byte[64]);
        for (String content : new String[]{"录音回访", "电话回访"}) {
            BusinessTrackPublishActivity publish = AppHost.open(BusinessTrackPublishActivity.class, BusinessTrackPublishActivity.newIntent(app, project));
            if (content.equals("录音回访")) {
                publish.onRecordPermissionGranted();
                FileManagerData recorded = new FileManagerData();
                recorded.getCheckedFiles().add(new FileInfo(voice.getPath()));
                DataStack.getInstance().put("YUANQUAN_RECORD", recorded);
                shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
            }
            AppHost.until(() -> publish.methodListResponse != null);
            publish.findViewById(R.id.track_method).performClick();
            AppHost.text(((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "电话").performClick();
            ((EditText) publish.findViewById(R.id.track_describe)).setText(content);
            ((YQToolbar) publish.findViewById(R.id.yq_toolBar)).getRightTextView().performClick();
            AppHost.until(publish::isFinishing);
        }

        TrackInfoListFragment calls = AppHost.show(TrackInfoListFragment.newInstance("p1", "1", "1"));
        AppHost.until(() -> AppHost.rows(calls).size() == 3);
        for (Object row : AppHost.rows(calls)) {
            BusinessTrackInfoVO track = (BusinessTrackInfoVO) row;
            assertEquals(track.getTrackContent(), "录音回访".equals(track.getTrackContent()) ? "1" : "0", track.getAttaCounts());
        }
    }

    @Test
    public void theTimelineOutsideTheCentreListsTheGivenProjectsTracks() {
        BusinessMyFollowVO project = new BusinessMyFollowVO();
        project.setId("p2");
        project.setProjecttype("1");

        CenterProjectTrackFragment timeline = AppHost.show(CenterProjectTrackFragment.newInstance(project, false));
        List<?> rows = AppHost.rows(timeline);
        assertEquals(1, rows.size());
        assertEquals("t2", ((BusinessProjectTrackVO) rows.get(0)).getTrackId());
    }

    private static TrackInfoListFragment visible(android.app.Fragment tabs) {
        for (android.app.Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (page instanceof TrackInfoListFragment && page.getUserVisibleHint() && page.getView() != null) {
                return (TrackInfoListFragment) page;
            }
        }
        return null;
    }
}
