/*
 * Shows one followed project's overview: followers, tracking entries, competitors and attached
 * files, plus links to its detail screens. It opens either from a followed-project item or from a
 * message id; in the second case it first fetches basic info, builds the item, stores it back into
 * the launching Intent under "item", and only then loads the main page. Every navigation method
 * and the follow-event handler read that "item" extra, so they depend on it being present. The
 * main-page request is kept in a field so pull-to-refresh can resend it. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy.
 */
package cn.renvetia.function.business;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.android.shared.bean.UserBean;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.dbmodul.utils.UserInfoTableUtils;
import cn.telvobex.feep.media.attachments.AttachmentFragment;
import cn.telvobex.feep.media.attachments.bean.NetworkAttachment;
import cn.telvobex.feep.media.common.ThumbnailIcons;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.business.adapter.BusinessTrackAdapter;
import cn.renvetia.function.business.adapter.CompetitorListAdapter;
import cn.renvetia.function.business.adapter.FocusAdapter;
import cn.renvetia.model.entity.business.BusinessFileVO;
import cn.renvetia.model.entity.business.BusinessMyFollowVO;
import cn.renvetia.model.entity.eventbus.FollowProjectEvent;
import cn.renvetia.model.protocol.business.EnterpriseProMainPageRequest;
import cn.renvetia.model.protocol.business.EnterpriseProMainPageResponse;
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoRequest;
import cn.renvetia.model.protocol.business.EnterpriseProjectBasicInfoResponse;
import cn.renvetia.project.ga.GaBusinessBaseInfoActivity;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BusinessFollowBaseBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:项目全景
 */
public class BusinessProjectPanoramaActivity extends BaseYqActivity {

    /**
     * Data binding for the layout; its item variable drives the header and is reset whenever the
     * project item changes.
     */
    BusinessFollowBaseBinding binding;

    /**
     * 适配器
     */
    FocusAdapter focusUserAdapter;
    /**
     * Fills the tracking list from the main-page response.
     */
    BusinessTrackAdapter trackInfoAdapter;
    /**
     * Fills the competitor list from the main-page response.
     */
    CompetitorListAdapter competitorAdapter;

    /**
     * Latest main-page result, set in onResponse; goUserListCenter and showAttachments read it, so
     * they need a main-page response to have arrived.
     */
    EnterpriseProMainPageResponse mainPageResponse;
    /**
     * Null until a project id is known, either at once from the item extra or after the basic-info
     * response; pull-to-refresh uses null here to mean there is nothing to reload yet.
     */
    EnterpriseProMainPageRequest mainPageRequest;

    /**
     * Entry used when the project item is already at hand; onCreate reads it back under the same
     * "item" key.
     */
    public static Intent createIntent(Context context, BusinessMyFollowVO vo) {
        Intent intent = new Intent(context, BusinessProjectPanoramaActivity.class);
        intent.putExtra("item", vo);
        return intent;
    }

    /**
     * Entry from a message: only the id is passed, under "MEGID", which onCreate reads when no
     * "item" extra exists.
     */
    public static Intent createIntentWithMsgId(Context context, String msgId) {
        Intent intent = new Intent(context, BusinessProjectPanoramaActivity.class);
        intent.putExtra("MEGID", msgId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_bus_project_panorama_activity);
        // The item path can request the main page at once; without an item, the project must first
        // be looked up by message id.
        if (getIntent().getExtras().get("item") != null) {
            binding.setItem((BusinessMyFollowVO) getIntent().getExtras().get("item"));
            BusinessMyFollowVO parcelableExtra = getIntent().getParcelableExtra("item");
            mainPageRequest = new EnterpriseProMainPageRequest();
            mainPageRequest.setProjectType(parcelableExtra.getProjecttype());
            mainPageRequest.setIntentionId(parcelableExtra.getId());
            sendRequest(mainPageRequest, EnterpriseProMainPageResponse.class);
        } else {
            EnterpriseProjectBasicInfoRequest request = new EnterpriseProjectBasicInfoRequest();
            request.setMsgId(getIntent().getStringExtra("MEGID"));
            request.setQueryType("1");
            sendRequest(request, EnterpriseProjectBasicInfoResponse.class);
        }

        // Registered here and unregistered in onDestroy, so follow events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);

        // The scroll wrapper can take focus and takes it ahead of its children, so the wrapper
        // rather than a nested list holds the initial focus.
        binding.scrollWrap.setFocusableInTouchMode(true);
        binding.scrollWrap.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        //适配器生成
        focusUserAdapter = new FocusAdapter(BusinessProjectPanoramaActivity.this);
        binding.focusGridView.setAdapter(focusUserAdapter);
        trackInfoAdapter = new BusinessTrackAdapter(BusinessProjectPanoramaActivity.this);
        binding.trackList.setAdapter(trackInfoAdapter);
        competitorAdapter = new CompetitorListAdapter(BusinessProjectPanoramaActivity.this);
        binding.competitorList.setAdapter(competitorAdapter);

        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Still in the message-id path with no basic-info answer yet, so the spinner is
                // stopped instead of sending a request.
                if (mainPageRequest == null) {
                    binding.refreshLayout.setRefreshing(false);
                    return;
                }
                sendRequest(mainPageRequest, EnterpriseProMainPageResponse.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread, so the binding can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FollowProjectEvent event) {
        // Uses the item kept in the Intent; when the screen came from a message id and the basic
        // info has not returned yet, there is none and the event is ignored.
        BusinessMyFollowVO businessMyFollowVO = (BusinessMyFollowVO) getIntent().getExtras().get("item");
        if (businessMyFollowVO == null) {
            return;
        }

        businessMyFollowVO.setIsFollow(event.getIsFollow());

        // Rebinding and executing now makes the follow state shown in the header update
        // immediately.
        binding.setItem(businessMyFollowVO);
        binding.executePendingBindings();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        //toolbar修改
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.business_project_panorama));
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if (request instanceof EnterpriseProMainPageRequest) {
            // Each list adapter is replaced rather than appended to, so a refresh shows fresh data
            // and no duplicates.
            mainPageResponse = (EnterpriseProMainPageResponse) response;
            focusUserAdapter.replaceItems(mainPageResponse.getFocusUserList());
            trackInfoAdapter.replaceItems(mainPageResponse.getTrackInfoList());
            competitorAdapter.replaceItems(mainPageResponse.getCompetitorList());
            showAttachments();
            // Both the refresh spinner and the loading mask are cleared here, after the first load
            // and after every refresh.
            binding.refreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
        } else if (request instanceof EnterpriseProjectBasicInfoRequest) {
            EnterpriseProjectBasicInfoResponse infoResponse = (EnterpriseProjectBasicInfoResponse) response;
            // An empty project id means the message points to a record that no longer exists: the
            // user sees a toast and the screen closes.
            if (StringUtils.isEmpty(infoResponse.getProjectId())) {
                ToastUtils.showToast("记录已经被删除");
                finish();
                return;
            }
            BusinessMyFollowVO myFollowVO = new BusinessMyFollowVO();
            myFollowVO.setId(infoResponse.getProjectId());
            myFollowVO.setProjecttype(infoResponse.getProjectType());
            myFollowVO.setZir03(infoResponse.getProjectName());
            myFollowVO.setMilestoneName(infoResponse.getMilestoneName());
            myFollowVO.setDyntime(infoResponse.getDyntime());
            myFollowVO.setIsFollow(infoResponse.getIsFollow());

            // Storing the rebuilt item in the Intent lets the navigation methods and
            // onMessageEvent find it as if the screen had been opened with an item.
            getIntent().putExtra("item", myFollowVO);
            binding.setItem(myFollowVO);
            binding.executePendingBindings();
            // A refresh cannot happen before this point, so the request is created here and filled
            // in from the basic info.
            if (mainPageRequest == null) {
                mainPageRequest = new EnterpriseProMainPageRequest();
            }
            mainPageRequest.setProjectType(infoResponse.getProjectType());
            mainPageRequest.setIntentionId(infoResponse.getProjectId());
            sendRequest(mainPageRequest, EnterpriseProMainPageResponse.class);
        }
    }

    /**
     * Turns each file record into a NetworkAttachment; for example a record named "plan" of type
     * "pdf" becomes fileName "plan.pdf", with its type code from ThumbnailIcons and its download
     * URL. An empty docs list yields an empty attachment fragment.
     */
    private void showAttachments() {
        List<NetworkAttachment> networkFileList = new ArrayList<>();
        List<BusinessFileVO> docsList = mainPageResponse.getDocsList();

        for (BusinessFileVO vo : docsList) {
            NetworkAttachment networkAttachment = new NetworkAttachment();
            networkAttachment.setCode(vo.getAttaName());
            networkAttachment.fileName = vo.getAttaName() + "." + vo.getAttaType();
            networkAttachment.downloadUrl = vo.getAttaUrlPath();
            networkAttachment.contentType = ThumbnailIcons.getTypeCode(vo.getAttaType());
            networkFileList.add(networkAttachment);
        }

        // replace() swaps out the fragment put in by the previous response, so repeated refreshes
        // do not stack attachment views.
        AttachmentFragment fragment = AttachmentFragment.newInstance(networkFileList, null);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.home_file_wrap, fragment)
                .show(fragment)
                .commit();
    }

    //基础信息
    public void goBaseInfoCenter(View view) {
        // A stored project name of "yq_project_name_ga" selects the GA base-info screen; any other
        // value, including the default "", selects the standard one.
        if ("yq_project_name_ga".equals(PreferenceHelper.get("yq_project_name", ""))) {
            startActivity(GaBusinessBaseInfoActivity.newIntent(this, (BusinessMyFollowVO) getIntent().getExtras().get("item")));
        } else {
            startActivity(BusinessBaseInfoActivity.createIntent(this, (BusinessMyFollowVO) getIntent().getExtras().get("item")));
        }
    }

    //竞争对手
    public void goCompetitor(View view) {
        // The same wrap activity serves the competitor, risk and contact sections, told apart by
        // the key string passed.
        startActivity(BusinessBaseWrapActivity.newIntentWithVo(this, "competitor", (BusinessMyFollowVO) getIntent().getExtras().get("item")));
    }

    //风险管理
    public void goRisk(View view) {
        startActivity(BusinessBaseWrapActivity.newIntentWithVo(this, "risk", (BusinessMyFollowVO) getIntent().getExtras().get("item")));
    }

    //联系人
    public void goContact(View view) {
        startActivity(BusinessBaseWrapActivity.newIntentWithVo(this, "contact", (BusinessMyFollowVO) getIntent().getExtras().get("item")));
    }

    //申请中心
    public void goApplyCenter(View view) {
        startActivity(BusinessProjectApplyActivity.createCenterIntent(this, true, (BusinessMyFollowVO) getIntent().getExtras().get("item")));
    }

    //文件中心
    public void goFileCenter(View view) {
        startActivity(BusinessFileCenterActivity.newIntent(this, (BusinessMyFollowVO) getIntent().getExtras().get("item")));
    }

    //更多用户
    public void goUserListCenter(View view) {
        // The user-list screen is told whether the logged-in user is the project manager, by
        // comparing the user's id with the manager id from the main-page response.
        UserBean userBean = UserInfoTableUtils.find();
        startActivity(BusinessUsereListActivity.newIntent(BusinessProjectPanoramaActivity.this, (BusinessMyFollowVO) getIntent().getExtras().get("item"),
                userBean.getUserID().equals(mainPageResponse.getManagerId())));
    }

    //进展动态
    public void goProjectTrackCenter(View view) {
        // Opens the same tracking screen as goTrackTimeLine, with the same item.
        startActivity(TrackCenterActivity.newIntent(this, (BusinessMyFollowVO) getIntent().getExtras().get("item")));
    }

    //更多轨迹
    public void goTrackTimeLine(View view) {
        startActivity(TrackCenterActivity.newIntent(this, (BusinessMyFollowVO) getIntent().getExtras().get("item")));
    }

    //跟踪备忘
    public void goSingleMemorandum(View view) {
        startActivity(SingleMemorandumActivity.newIntent(this, (BusinessMyFollowVO) getIntent().getExtras().get("item")));
    }

}
