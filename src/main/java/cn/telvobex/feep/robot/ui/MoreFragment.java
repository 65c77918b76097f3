/*
 * Shows a titled list of detail strings and forwards taps on its header to a Listener. Content
 * arrives in two ways. A MoreDetail passed to setDetail before initListeners runs is applied when
 * the adapter is created. Any MoreDetail posted later on the default EventBus replaces the title
 * and list. The fragment registers for events when its view is created and unregisters when it is
 * destroyed.
 */
package cn.telvobex.feep.robot.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feep.commonality.list.BaseFragment;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.robot.adapter.MoreDetailAdapter;
import cn.telvobex.feep.robot.detail.MoreDetail;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private MoreDetailAdapter adapter;
    private MoreDetail detail;
    private TextView titleView;
    private LinearLayout headLayout;

    private Listener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // onCreateView can run again for the same instance when its view is recreated, and
        // EventBus rejects a second registration of the same subscriber, so the check keeps this
        // to one registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        View view = inflater.inflate(R.layout.robot_more_fragment_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        titleView = (TextView) view.findViewById(me.iwf.photopicker.R.id.title);
        headLayout = (LinearLayout) view.findViewById(R.id.head_layout);
        return view;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        adapter = new MoreDetailAdapter();
        recyclerView.setAdapter(adapter);

        // Only a detail stored before this point is shown here; a later setDetail call changes
        // nothing on screen until an event arrives.
        if (detail != null) {
            titleView.setText(detail.title);
            adapter.setDetails(detail.items);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        headLayout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onMoreClick();
            }
        });
    }

    /**
     * MAIN delivery runs this on the UI thread, so the views can be updated directly. The title is
     * always replaced, but a null or empty item list leaves the previous rows in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMoreDetail(MoreDetail moreDetail) {
        titleView.setText(moreDetail.title);
        if (!MiscUtils.isCollectionEmpty(moreDetail.items)) {
            adapter.setDetails(moreDetail.items);
        }
    }

    public void setDetail(MoreDetail detail) {
        this.detail = detail;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering on destroy rather than when the view goes away matches the single
        // registration kept by the guard in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public interface Listener {
        void onMoreClick();
    }
}
