/*
 * Lists doors from a WatchDogDoorListResponse in a RecyclerView with a header view, and sends a
 * door-open request through LibDevModel.openDoor when a row is tapped. The base adapter's hooks
 * create the header, create each row holder with its data binding, and bind a ListBean into the
 * row. The request sent on a tap comes from buildDoorRequest.
 */
package cn.renvetia.function.watchdog.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.model.protocol.watchdog.WatchDogDoorListResponse;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.DogDoorHeadItemBinding;
import com.renvetia.parksonline.databinding.DogDoorListItemBinding;

public class DoorListAdapter extends BaseRecyclerAdapter<WatchDogDoorListResponse.ListBean> {
    /**
     * Binding of the header view, kept from the last createSpacerView call so the header stays
     * reachable after inflation.
     */
    private DogDoorHeadItemBinding headBinding;
    /**
     * This context is passed to openDoor when a row is tapped.
     */
    private Context appContext;

    public DoorListAdapter(Context context) {
        super(context);
        appContext = context;
    }

    @Override
    protected View createSpacerView(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        headBinding = DataBindingUtil.inflate(inflater, R.layout.yq_dog_door_head_item, parent, false);
        return headBinding.getRoot();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        DogDoorListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.yq_dog_door_list_item, parent, false);
        DoorViewHolder viewHolder = new DoorViewHolder(binding.getRoot());
        viewHolder.binding = binding;
        return viewHolder;
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DoorViewHolder viewHolder = (DoorViewHolder) holder;
        viewHolder.binding.setItem(getItems().get(position));
        // The listener is set on each bind and reads getItems at click time, using the position
        // this row was bound with.
        viewHolder.binding.itemWrap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LibDevModel request = buildDoorRequest(getItems().get(position));
                LibDevModel.openDoor(appContext, request, new LibInterface.ManagerCallback() {
                    @Override
                    public void setResult(int resultCode, Bundle bundle) {

                    }
                });
            }
        });
        // Applies the new item at once, so a reused holder does not show the previous door for a
        // frame.
        viewHolder.binding.executePendingBindings();
    }

    /**
     * Every field is set from a fixed literal, so the request is the same whichever row's bean is
     * passed.
     */
    public LibDevModel buildDoorRequest(WatchDogDoorListResponse.ListBean bean) {
        LibDevModel doorRequest = new LibDevModel();
        doorRequest.devSn = "0159391885"; //编号
        doorRequest.devMac = "DF:21:09:80:20:8D"; //MAC
        doorRequest.devType = 1; //类型
        doorRequest.eKey = "DEVICE_EKEY_PLACEHOLDER"; //钥匙
        doorRequest.endDate = ""; //失效时间
        doorRequest.openType = 3;  //认证方式
        doorRequest.privilege = 1; //开门权限
        doorRequest.startDate = ""; //启效时间
        doorRequest.useCount = 0; //开门次数
        doorRequest.verified = 1; //校验方式
        doorRequest.cardno = "123";
        return doorRequest;
    }

    public static class DoorViewHolder extends RecyclerView.ViewHolder {
        private DogDoorListItemBinding binding;

        public DoorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
