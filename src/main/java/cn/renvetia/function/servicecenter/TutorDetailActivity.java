/*
 * Shows one tutor's detail screen. The tutor key comes in through the intent built by newIntent,
 * and a detail request is sent on create and again on each pull to refresh. Each response binds
 * the detail, rebuilds the tag layout from the tutor's name list, and flattens questions with
 * their replies into one list of wrapped rows for the visitor adapter. It then scrolls back to the
 * top and stops the refresh spinner.
 */
package cn.renvetia.function.servicecenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.servicecenter.adapter.ServiceTutorVisitorAdapter;
import cn.renvetia.model.entity.servicecenter.ServiceTutorWrap;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorDetailRequest;
import cn.renvetia.model.protocol.servicecenter.ServiceTutorDetailResponse;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.ServiceTutorDetailBinding;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.List;

public class TutorDetailActivity extends BaseYqActivity {

    private ServiceTutorDetailBinding binding;
    private ServiceTutorVisitorAdapter tutorAdapter;

    public static Intent newIntent(Context context, String proKey) {
        Intent intent = new Intent(context, TutorDetailActivity.class);
        // The key is stored under "tutorid", the same extra that onCreate reads back.
        intent.putExtra("tutorid", proKey);
        return intent;
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        toolbar.setTitle(getString(R.string.service_tutor_detail_tip));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.yq_service_tutor_detail_activity);
        // Final so the refresh listener can send this same request again with the same tutor key.
        final ServiceTutorDetailRequest request = new ServiceTutorDetailRequest(getIntent().getStringExtra("tutorid"));
        sendRequest(request, ServiceTutorDetailResponse.class);
        tutorAdapter = new ServiceTutorVisitorAdapter(this);
        binding.askUserList.setAdapter(tutorAdapter);
        binding.refreshLayout.setColorSchemeResources(R.color.yq_primary);
        binding.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                sendRequest(request, ServiceTutorDetailResponse.class);
            }
        });
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        ServiceTutorDetailResponse res = (ServiceTutorDetailResponse) response;
        binding.setDetail(res.getDetail());
        // A new TagAdapter is built on every response, with one inflated text view for each name
        // from getProName.
        TagAdapter adapter = new TagAdapter<String>(this.binding.getDetail().getProName()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) getLayoutInflater().inflate(R.layout.yq_service_tutor_tip_item, null, false);
                tv.setText(s);
                return tv;
            }
        };
        binding.tagLayout.setAdapter(adapter);
        // With no questions the adapter is emptied, so rows from an earlier load are not shown.
        if(res.getDetail().getAskList().size() != 0){
            // Flatten each question and its replies into a single list
            List<ServiceTutorWrap> askList = new ArrayList<>();
            for(ServiceTutorDetailResponse.DetailBean.AskListBean ask : res.getDetail().getAskList()){
                ServiceTutorWrap wrap = new ServiceTutorWrap();
                // Type "0" marks a question row and type "1" a reply row, stored through setItem
                // or setSecond. For example, a first question with two replies and a second with
                // none gives four rows: 0, 1, 1, 0.
                wrap.setType("0");
                wrap.setItem(ask);
                askList.add(wrap);
                if(ask.getReplyList().size() != 0){
                    for(ServiceTutorDetailResponse.DetailBean.AskListBean.ReplyListBean reply : ask.getReplyList()){
                        ServiceTutorWrap secondWrap = new ServiceTutorWrap();
                        secondWrap.setType("1");
                        secondWrap.setSecond(reply);
                        askList.add(secondWrap);
                    }
                }
            }
            tutorAdapter.replaceItems(askList);
        } else {
            tutorAdapter.replaceItems(new ArrayList<ServiceTutorWrap>());
        }
        // Posted so the scroll runs on a later pass of the message loop, after the new rows have
        // been laid out.
        binding.wrapView.post(new Runnable() {
            @Override
            public void run() {
                binding.wrapView.fullScroll(ScrollView.FOCUS_UP);
            }
        });
        // Stops the spinner whether the load came from onCreate or from a pull to refresh.
        binding.refreshLayout.setRefreshing(false);
    }
}
