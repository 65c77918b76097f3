/*
 * Home screen of the incubation module: a grid of sub-apps, a five-way project breakdown drawn as
 * charts with percentages, a three-item project list, and links to the other incubation screens.
 * onCreate sends a summary request and a project-list request, and pull-to-refresh sends both
 * again. onResponse separates them by request type, and only the summary reply stops the refresh
 * spinner, hides the loading mask and scrolls back to the top.
 */
package cn.renvetia.function.hatch;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ScrollView;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqAppActivity;
import cn.renvetia.function.hatch.adapter.HatchProjectListAdapter;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.model.protocol.hatch.HatchMainRequest;
import cn.renvetia.model.protocol.hatch.HatchMainResponse;
import cn.renvetia.model.protocol.hatch.HatchProjectListRequest;
import cn.renvetia.model.protocol.hatch.HatchProjectListResponse;
import cn.renvetia.support.util.StringUtils;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.HatchMainBinding;

import java.util.ArrayList;

public class HatchMainActivity extends BaseYqAppActivity {

    private HatchMainBinding binding;
    private HatchProjectListAdapter projectAdapter;
    HatchProjectListRequest projectListRequest;

    /**
     * Passes the module's sub-modules as a parcelable list under "extra_data" and its name as
     * "app_title"; the cast requires getSubModuleList to return an ArrayList of Parcelable items.
     */
    public static Intent newIntent(Context context, YqModuleVO module) {
        Intent intent = new Intent(context, HatchMainActivity.class);
        intent.putParcelableArrayListExtra("extra_data", (ArrayList<? extends Parcelable>) module.getSubModuleList());
        intent.putExtra("app_title", module.getModule());
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        // Falls back to the module string resource when "app_title" is empty.
        toolbar.setTitle(StringUtils.isEmpty(getIntent().getStringExtra("app_title"))?getString(R.string.hatch_module):getIntent().getStringExtra("app_title"));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.yq_hatch_main_activity);
        // The sub-module grid is set up by the inherited initAppGrid from the binding's two views.
        this.initAppGrid(binding.appsRecycler, binding.localApps);

        projectAdapter = new HatchProjectListAdapter(this);
        binding.lastAskList.setAdapter(projectAdapter);

        // A fresh summary request is built on each send since it carries no parameters, while the
        // list request object is kept and reused on refresh.
        this.sendRequest(new HatchMainRequest(), HatchMainResponse.class);
        projectListRequest = new HatchProjectListRequest();
        // The page size is sent as text and limits the list to three rows.
        projectListRequest.setPerPageNums("3");
        this.sendRequest(projectListRequest, HatchProjectListResponse.class);


        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                HatchMainActivity.this.sendRequest(new HatchMainRequest(), HatchMainResponse.class);

                sendRequest(projectListRequest, HatchProjectListResponse.class);
            }
        });
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent responseContent) {
        super.onResponse(request, responseContent);
        // Any other reply is taken to be the project list, the only other request sent.
        if (request instanceof HatchMainRequest) {
            HatchMainResponse hatchMainResponse = (HatchMainResponse) responseContent;
            HatchMainResponse.DetailBean detail = hatchMainResponse.getDetail();


            // Each share is count / totals * 100. For example, doing "12" of totals "48" gives
            // 25.0, shown as "25%". intValue truncates, so 33.9 shows as "33%". Totals "0"
            // gives every share as 0. parseFloat throws on
            // non-numeric text.
            float totals = Float.parseFloat(detail.getTotals());
            Float rotateWholeProject = totals == 0 ? 0f : Float.parseFloat(detail.getDoing()) / totals * 100;
            binding.centerChart.setValue(rotateWholeProject);
            binding.centerText.setText(rotateWholeProject.intValue() + "%");

            Float rotateSpeedupProject = totals == 0 ? 0f : Float.parseFloat(detail.getSpeedup()) / totals * 100;
            binding.leftTopChart.setValue(rotateSpeedupProject);
            binding.leftTopText.setText(rotateSpeedupProject.intValue() + "%");

            Float rotateOutOfProject = totals == 0 ? 0f : Float.parseFloat(detail.getOutof()) / totals * 100;
            binding.leftBottomChart.setValue(rotateOutOfProject);
            binding.leftBottomText.setText(rotateOutOfProject.intValue() + "%");

            Float rotateGraduateProject = totals == 0 ? 0f : Float.parseFloat(detail.getGraduate()) / totals * 100;
            binding.rightTopChart.setValue(rotateGraduateProject);
            binding.rightTopText.setText(rotateGraduateProject.intValue() + "%");

            Float rotateWeedoutProject = totals == 0 ? 0f : Float.parseFloat(detail.getWeedout()) / totals * 100;
            binding.rightBottomChart.setValue(rotateWeedoutProject);
            binding.rightBottomText.setText(rotateWeedoutProject.intValue() + "%");


            // The label shows the totals text as received, not the parsed float, so "48" stays
            // "48" rather than "48.0".
            binding.totalText.setText("全部项目 ：" + detail.getTotals());

            binding.refreshLayout.setRefreshing(false);
            binding.loadingMaskView.hide();
            // Posting runs the scroll after the current message on the UI thread, so it acts on
            // the views as updated above.
            binding.mainScroll.post(new Runnable() {
                @Override
                public void run() {
                    binding.mainScroll.fullScroll(ScrollView.FOCUS_UP);
                }
            });

        } else {
            HatchProjectListResponse listResponse = (HatchProjectListResponse) responseContent;
            // Replaces the whole list, so a refresh shows only the latest page of three.
            projectAdapter.replaceItems(listResponse.getList());
        }


    }


    //    项目中心
    public void goProjectCenter(View view) {
        startActivity(HatchProjectCenterActivity.newIntent(this));
    }

    //    成长情况
    public void goGrowth(View view) {
        startActivity(HatchGrowthActivity.newIntent(this));
    }

    //    项目入住
    public void goSettled(View view) {
        startActivity(HatchSettledActivity.createIntent(this));
    }

    //    项目分布
    public void goProjetcDistribute(View view) {
        startActivity(HatchProjectDistributeActivity.newIntent(this));
    }

    //    孵化阶段
    public void goPhase(View view) {
        // Phase and case screens get an empty id, as they are not opened for one project.
        startActivity(HatchBaseWrapActivity.createIntent(this, "phase", ""));
    }

    //    典型案例
    public void goCase(View view) {
        startActivity(HatchBaseWrapActivity.createIntent(this, "case", ""));
    }

}
