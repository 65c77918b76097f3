/*
 * Shows the door devices in a data-bound ListView and opens a door when a row that is in range is
 * tapped. Each row carries a status string. updateOnlineStatus sets it to "1" for devices whose
 * reader serial was seen in a scan and moves those devices to the front, and sets it to "0" for
 * the rest. Tapping a "0" row shows a toast, and tapping any other row turns its DeviceBean into
 * an open request sent through LibDevModel.openDoor. onlineDevices holds the matches from the last
 * scan, and getFirstOpenRequest reads it, so it reflects only the most recent updateOnlineStatus
 * call.
 */
package cn.renvetia.function.watchdog.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.renvetia.function.watchdog.utils.DeviceBean;
import cn.renvetia.function.watchdog.utils.DeviceOpenRequests;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.swiperefresh.BaseListAdapter;

import com.intelligoo.sdk.LibDevModel;
import com.intelligoo.sdk.LibInterface;
import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.DogDevListItemBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DeviceListAdapter extends BaseListAdapter<DeviceBean> {
    private Context context;
    /**
     * Both lists are rebuilt on each non-empty scan. onlineDevices keeps scan order and is what
     * getFirstOpenRequest reads, while offlineDevices is only used while rebuilding the items.
     */
    private List<DeviceBean> onlineDevices = new ArrayList<>();
    private List<DeviceBean> offlineDevices = new ArrayList<>();

    public DeviceListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        DeviceViewHolder viewHolder;
        // Rows are recycled: a binding is inflated only when no old view is handed in, and it is
        // kept in the view's tag so later calls can reuse it.
        if (convertView == null) {
            viewHolder = new DeviceViewHolder();
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            DogDevListItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.yq_dog_dev_list_item, parent, false);
            viewHolder.binding = binding;
            convertView = viewHolder.binding.getRoot();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeviceViewHolder) convertView.getTag();
        }

        // The listener is set again on every call so that a recycled row acts on its new position,
        // not the one it was first bound to.
        viewHolder.binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status "0", the DeviceBean default, means the last scan did not see this reader,
                // so no open request is sent.
                if (StringUtils.isSame("0", getItems().get(position).getStatus())) {
                    ToastUtils.showToast("该设备不在开门范围内");
                } else {
                    LibDevModel request = DeviceOpenRequests.toOpenRequest(getItems().get(position));
                    LibDevModel.openDoor(context, request, new LibInterface.ManagerCallback() {
                        @Override
                        public void setResult(int resultCode, Bundle bundle) {
                        }
                    });
                }
            }
        });
        // executePendingBindings applies the device now, so a recycled row does not briefly show
        // the previous device.
        viewHolder.binding.setDevice(items.get(position));
        viewHolder.binding.executePendingBindings();
        return viewHolder.binding.getRoot();
    }

    /**
     * Each map's first key is a reader serial, and the Integer values are not read here. Null or
     * empty input sets every item to "0". Otherwise matched items get "1" and move to the front in
     * scan order, and unmatched items follow in their old order with status "0". Example:
     * items [A, B, C] and a scan of C then A gives [C, A, B].
     */
    public void updateOnlineStatus(List<Map<String, Integer>> devices) {
        //扫描到的设备标记为可开门，并排在列表前面
        if (devices != null && devices.size() > 0) {

            Log.d("dd", "所有数据===" + getItems().toString());

            // Both lists are cleared before the empty-items check, so an empty adapter also leaves
            // getFirstOpenRequest returning null.
            onlineDevices.clear();
            offlineDevices.clear();

            if (getItems().size() == 0) {
                Log.d("dd", "数据被清空");
                return;
            }

            // One probe bean is reused for every lookup. Because DeviceBean equality uses only
            // readerSn, setting the serial is enough for contains and indexOf to find the real
            // item.
            DeviceBean bean = new DeviceBean();
            String readerSn = "";
            for (Map<String, Integer> map : devices) {
                Set<String> keys = map.keySet();
                Iterator<String> iterator = keys.iterator();

                // An empty map leaves readerSn as the serial read from the previous map.
                if (iterator.hasNext()) {
                    readerSn = iterator.next();
                }

                bean.setReaderSn(readerSn);
                if (getItems().contains(bean)) {

                    int position = getItems().indexOf(bean);
                    DeviceBean bean1 = getItems().get(position);
                    bean1.setStatus("1");
                    onlineDevices.add(bean1);
                    // Removing the match from the items keeps it out of the offline pass below,
                    // and a serial seen twice in one scan matches only the first time.
                    getItems().remove(position);
                }
            }
            for (DeviceBean bean2 : getItems()) {
                bean2.setStatus("0");
                offlineDevices.add(bean2);
            }

            Log.d("dd", "在线===" + onlineDevices.toString());
            Log.d("dd", "不在线===" + offlineDevices.toString());
            List<DeviceBean> beanList = new ArrayList<>();
            beanList.addAll(onlineDevices);
            beanList.addAll(offlineDevices);

            // Example: items [A, B, C] with a scan of only B gives onlineDevices [B],
            // offlineDevices [A, C] and new items [B, A, C].
            replaceItems(beanList);

            Log.d("dd", "显示后所有数据===" + getItems().toString());
        } else {
            //无在线的
            onlineDevices.clear();
            // Items keep their order here. notifyDataSetChanged runs once per item, so with no
            // items the list is not redrawn.
            for (int i = 0; i < getItems().size(); i++) {
                getItems().get(i).setStatus("0");
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A null or empty scan clears onlineDevices, so null is returned here after such a scan.
     */
    public LibDevModel getFirstOpenRequest() {

        // The first entry is the first matched device in scan order.
        if (onlineDevices.size() != 0) {
            return DeviceOpenRequests.toOpenRequest(onlineDevices.get(0));
        } else {
            return null;
        }
    }

    public static class DeviceViewHolder {
        public DogDevListItemBinding binding;
    }
}
