/*
 * Lists the entries loaded by MoreConfigLoader and, when one is tapped, turns its title and items
 * into a MoreDetail. That detail goes first to the Callback2 set through setCallback, then to any
 * EventBus subscriber, such as MoreFragment. Nothing is sent when no callback is set or the entry
 * has no items.
 */
package cn.telvobex.feep.robot.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.commonality.list.BaseFragment;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.adapter.MoreAdapter;
import cn.telvobex.feep.robot.parser.MoreConfigLoader;
import cn.telvobex.feep.robot.detail.MoreDetail;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RobotListFragment extends BaseFragment implements MoreAdapter.MoreClickListener{

    private RecyclerView recyclerView;
    private Callback2 callback;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.robot_more_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    protected void initListeners() {
        super.initListeners();

        // The adapter gets this fragment as its click listener, so taps arrive in onMoreClick.
        MoreAdapter adapter = new MoreAdapter(new MoreConfigLoader(getActivity()).getMoreEntries(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onMoreClick(String title, List<String> items) {
        //将结果传递出去，谁感兴趣谁去收
        if (callback == null) {
            // Without a callback the event is not posted either, so subscribers also get nothing.
            return;
        }

        // An entry with a null or empty item list is ignored, so tapping it produces no detail.
        if (!MiscUtils.isCollectionEmpty(items)) {
            MoreDetail moreDetail = new MoreDetail();
            moreDetail.title = title;
            moreDetail.items = items;

            callback.onDetailReady(moreDetail);
            // The callback runs before the post, so subscribers receive the same object only after
            // the callback has returned.
            EventBus.getDefault().post(moreDetail);
        }
    }

    public void setCallback(Callback2 callback) {
        this.callback = callback;
    }

    public interface Callback2 {
        void onDetailReady(MoreDetail moreDetail);
    }
}
