/*
 * Lets the user enter meter readings by hand, area by area. onCreate requests the area list; its
 * response stores the list in areaList and calls clickTitle on the toolbar captured in
 * styleToolbar, whose title tap listener opens a popup listing those areas. Tapping an area puts
 * the area's name in the toolbar title, puts an AreaFragment for its master key into the type pane
 * and dismisses the popup; a later non-empty area selection puts a MeterReadingFragment into the
 * data pane. Edit, delete and save act on meter reading items, and each save or delete response
 * refreshes the current meter list fragment, so one must have been loaded first.
 */
package cn.renvetia.function.property;

import android.app.AlertDialog;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseYqActivity;
import cn.renvetia.function.property.adapter.MeterReadingAdapter;
import cn.renvetia.function.property.adapter.PropertyAreaAdapter;
import cn.renvetia.model.protocol.property.PropertyAmmeterDeleteRequest;
import cn.renvetia.model.protocol.property.PropertyAreaRequest;
import cn.renvetia.model.protocol.property.PropertyAreaResponse;
import cn.renvetia.model.protocol.property.PropertyMeterBoxSaveDataRequest;
import cn.renvetia.model.protocol.property.PropertyMeterBoxSaveDataResponse;
import cn.renvetia.model.protocol.property.PropertyMeterReadingResponse;
import cn.renvetia.support.util.StringUtils;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.popup.PopupDialog;
import cn.renvetia.support.view.toolbar.YQToolbar;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.PropertyAreaCenterTypeItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 手动录入electric
 */

public class PropertyHandActivity extends BaseYqActivity implements PropertyAreaAdapter.OnAreaSelectListener, MeterReadingAdapter.OnMeterReadingClickListener {

    /**
     * Filled by the area list response and read by AreaAdapter, by position, at bind and click
     * time; null until that response arrives.
     */
    private List<PropertyAreaResponse.ListBean> areaList;

    /**
     * Set each time an area is tapped in the popup; the back step in onAreaSelected calls
     * backToFirstLevel on it.
     */
    private AreaFragment typeListFragment;

    /**
     * The meter list currently shown: replaced on every non-empty selection, removed on the back
     * step, and refreshed after save and delete responses.
     */
    private MeterReadingFragment dataListFragment;

    /**
     * Kept so loadTypeFragment can dismiss the popup after a row tap; showAreaPopup overwrites it
     * each time it opens.
     */
    private PopupDialog popupWindow;

    public static Intent createIntent(Context context) {
        return new Intent(context, PropertyHandActivity.class);
    }

    /**
     * Captured in styleToolbar and used later to trigger the title click after loading and to show
     * the chosen area's name.
     */
    YQToolbar toolbar; // 公共头


    @Override
    protected void styleToolbar(YQToolbar yqToolbar) {
        super.styleToolbar(yqToolbar);

        toolbar = yqToolbar;

        yqToolbar.setTitle("选择区域");

        yqToolbar.setTitleIcons(new int[]{R.drawable.yq_checkdown_icon, R.drawable.yq_location_while_icon}, new int[]{2, 0});
        // Each tap builds a fresh popup and adapter, so the popup shows whatever areaList holds at
        // that moment.
        yqToolbar.setTitleTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAreaPopup(v);
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DataBindingUtil.setContentView(this, R.layout.yq_property_hand_activity);



        PropertyAreaRequest propertyAreaRequest= new PropertyAreaRequest();
        propertyAreaRequest.setChoosetype("0");
        sendRequest(propertyAreaRequest, PropertyAreaResponse.class);
    }

    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        if (request instanceof PropertyAreaRequest){

            PropertyAreaResponse propertyAreaResponse = (PropertyAreaResponse)response;
            if (areaList == null) {
                areaList = new ArrayList<>();
            }


            // The response list replaces the field outright; the adapter holds no copy of its own,
            // so the next popup shows this list.
            areaList = propertyAreaResponse.getList();
            // Called only after areaList is set, so a popup it leads to already has the areas to
            // show.
            toolbar.clickTitle();

        }else if (request instanceof PropertyMeterBoxSaveDataRequest){

            // A save response reloads the current meter list and confirms the reading with a
            // toast.
            dataListFragment.refresh();
            ToastUtils.showToast("抄表成功");

        }else if (request instanceof PropertyAmmeterDeleteRequest){

            dataListFragment.refresh();

        }
    }

    /**
     * Builds a new AreaFragment for the master key and replaces whatever sits in the type_list
     * container; it is reached only from a popup row, so popupWindow is already set when it is
     * dismissed here.
     */
    private void loadTypeFragment(String masterKey){

        typeListFragment = AreaFragment.newInstance(masterKey);

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.type_list, typeListFragment);
        fragmentTransaction.commit();

        popupWindow.dismiss();
    }

    @Override
    public void onAreaSelected(PropertyAreaResponse.ListBean data) {

        Log.d("dd","activity");

 

        // An empty master key is the back step: the area pane goes back to its first level and the
        // meter list is removed. A non-empty key swaps in a new meter list for that area.
        if (StringUtils.isEmpty(data.getMasterKey())) {
            Log.d("dd","点击返回");
            typeListFragment.backToFirstLevel();

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.remove(dataListFragment);
            fragmentTransaction.commit();
        } else {
            // Each non-empty key gets a fresh fragment, which then becomes the one refreshed after
            // save and delete responses.
            dataListFragment = MeterReadingFragment.newInstance(data.getMasterKey());

            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.data_list, dataListFragment);
            fragmentTransaction.commit();
        }

    }
    /**
     * Shows the edit dialog for this item as a dialog fragment, added with a fade transition under
     * the tag df2.
     */
    @Override
    public void onEdit(final PropertyMeterReadingResponse.ListBean item) {

        HandEditDialog df = HandEditDialog.newInstance(item);

        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        df.show(ft, "df2");

    }

    /**
     * Asks for confirmation first; only the confirm button sends the delete request, keyed by the
     * item's ZWMR00 and ZWMR08, and its response refreshes the meter list in onResponse. Cancel
     * only closes the dialog.
     */
    @Override
    public void onDelete(final PropertyMeterReadingResponse.ListBean item) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确认删除吗？");

        builder.setTitle("提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                PropertyAmmeterDeleteRequest deleteRequest = new PropertyAmmeterDeleteRequest();
                deleteRequest.setZWMR00(item.getZWMR00());
                deleteRequest.setZWMR08(item.getZWMR08());

                sendRequest(deleteRequest, ResponseContent.class);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Builds a save request from the item's ZWMR01, ZWMR02, ZWMR03, ZWMR08 and ZWMR09, with the
     * entered value placed in ZWMR04; the response refreshes the list and shows a toast.
     */
    public void saveMeterReading(PropertyMeterReadingResponse.ListBean item, String data){

        PropertyMeterBoxSaveDataRequest propertyMeterBoxSaveDataRequest = new PropertyMeterBoxSaveDataRequest();

        propertyMeterBoxSaveDataRequest.setZWMR01(item.getZWMR01());
        propertyMeterBoxSaveDataRequest.setZWMR02(item.getZWMR02());
        propertyMeterBoxSaveDataRequest.setZWMR03(item.getZWMR03());
        propertyMeterBoxSaveDataRequest.setZWMR04(data);
        propertyMeterBoxSaveDataRequest.setZWMR08(item.getZWMR08());
        propertyMeterBoxSaveDataRequest.setZWMR09(item.getZWMR09());

        sendRequest(propertyMeterBoxSaveDataRequest, PropertyMeterBoxSaveDataResponse.class);

    }


    /**
     * Inflates a fresh popup view on every call, fills it with the area list, and shows it full
     * width and content high below the tapped view, offset 20 down, with background alpha set to
     * 0.7.
     */
    private void showAreaPopup(View v) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.yq_property_area_center_layout, null);

        initAreaList(contentView);

        popupWindow = new PopupDialog.PopupBuilder(this)
                .setView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setFocusable(true)
                .setBackgroundAlpha(0.7f)
                .create().showAsDropDown(v, 0, 20);

    }

    /**
     * Gives the list a vertical linear layout and a new AreaAdapter that reads areaList directly.
     */
    private void initAreaList(View view) {

        RecyclerView typeRecyclerView = (RecyclerView) view.findViewById(R.id.yq_area_ly);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 指定RecycleView为垂直滚动方式
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 添加布局管理器到RecycleView
        typeRecyclerView.setLayoutManager(layoutManager);

        AreaAdapter typeAdapter = new AreaAdapter();
        typeRecyclerView.setAdapter(typeAdapter);
        typeAdapter.notifyDataSetChanged();
    }

    /**
     * Adapter over the activity's areaList field rather than a copy, so it sees whatever list the
     * latest area response stored.
     */
    class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.AreaViewHolder> {

        @Override
        public AreaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The binding is kept on the holder so onBindViewHolder can set the item and reach the
            // row root.
            PropertyAreaCenterTypeItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.yq_property_area_center_type_item, parent, false);
            AreaViewHolder viewHolder = new AreaViewHolder(binding.getRoot());
            viewHolder.binding = binding;
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(AreaViewHolder holder, final int position) {
            holder.binding.setItem(areaList.get(position));

            // The click uses the position captured at bind time to read both the area name for the
            // title and the master key for the type pane.
            holder.binding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toolbar.setTitle(areaList.get(position).getName());
                    loadTypeFragment(areaList.get(position).getMasterKey());
                }
            });
        }

        @Override
        public int getItemCount() {
            // the list is not loaded yet when the title is tapped before the response
            return areaList == null ? 0 : areaList.size();
        }

        /**
         * Holds the row binding, which onCreateViewHolder sets right after construction.
         */
        class AreaViewHolder extends RecyclerView.ViewHolder {
            public PropertyAreaCenterTypeItemBinding binding;

            public AreaViewHolder(View v) {
                super(v);
            }
        }
    }

}
