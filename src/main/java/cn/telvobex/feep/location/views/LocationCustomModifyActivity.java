/*
 * Lets the user edit a cached list of custom locations, at most five of them. bindData loads the
 * list from LocationCache into a LocationCustomAdapter. The toolbar's right text opens
 * LocationSearchPoiActivity to add a location (request 1068), and the adapter's modify action
 * opens the same page to replace one (request 1067). onActivityResult turns the returned PoiItem
 * JSON into a LocationItem and either appends it or swaps it in at the remembered position. Edits
 * stay in memory until add_custom_tv saves the adapter's items to LocationCache and returns
 * RESULT_OK; leaving any other way may ask for confirmation first.
 */
package cn.telvobex.feep.location.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feep.core.base.component.BaseEditableActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.location.adapter.LocationCustomAdapter;
import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.util.LocationCache;

import com.amap.api.services.core.PoiItem;
import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.List;

public class LocationCustomModifyActivity extends BaseEditableActivity {

    private TextView addCustomText;

    private RecyclerView recyclerView;

    private LocationCustomAdapter adapter;

    /**
     * Working list behind the adapter, re-read from adapter.getItems() before each edit, save or
     * exit check so it follows what the adapter shows.
     */
    private List<LocationItem> poiList = new ArrayList<>();

    /**
     * Index of the row being replaced, set in onModify and used when the 1067 result arrives.
     */
    private int modifyPosition;

    /**
     * Whether the row being replaced was the default; copied onto the replacement item, then
     * cleared after the 1067 result.
     */
    private boolean isDefault;

    /**
     * poiId of the default item as loaded, compared in shouldConfirmExit to tell whether the
     * default moved.
     */
    private String defaultPoiId;

    /**
     * Set by a delete or an accepted search result; once true, leaving always asks for
     * confirmation.
     */
    private boolean dataChanged = false;

    private FEToolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_custom_modify_layout);
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        super.toolBar(toolbar);
        this.toolbar = toolbar;
    }

    @Override
    public void bindView() {
        super.bindView();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        addCustomText = (TextView) findViewById(R.id.add_custom_tv);
    }

    @Override
    public void bindData() {
        super.bindData();
        toolbar.setTitle(getResources().getString(R.string.location_custom_list_title));
        toolbar.setRightText(getResources().getString(R.string.location_custom_success));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Must run before findDefaultPoi and updateRightTextVisibility, which both read poiList.
        poiList = LocationCache.loadLocations();
        findDefaultPoi();
        updateRightTextVisibility();
        // adapter is created here, so bindListener relies on running after bindData when it sets
        // the item listener.
        adapter = new LocationCustomAdapter(poiList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        super.bindListener();
        toolbar.setNavigationOnClickListener(v -> handleBack());
        // 1068: add a new location
        toolbar.setRightTextClickListener(v -> {
            Intent intent = new Intent(this, LocationSearchPoiActivity.class);
            // 605 is read by the search page as its sign type, and under that type it keeps its
            // saved-history list hidden.
            intent.putExtra("location_type", 605);
            intent.putExtra("requst_code", 1068);
            // Current ids go to the search page as JSON; getPoiIds returns null for an empty list.
            intent.putExtra("requst_poi_ids", JsonHelper.getInstance().toJson(getPoiIds()));
            LocationCustomModifyActivity.this.startActivityForResult(intent, 1068);
        });

        addCustomText.setOnClickListener(v -> {
            Intent intent = new Intent();
            if (adapter != null) {
                poiList = adapter.getItems();
                // Tells the caller whether any saved item is marked default.
                intent.putExtra("location_save_exsit", hasDefaultPoi());
                LocationCache.saveLocations(poiList);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        adapter.setItemActionListener(new LocationCustomAdapter.ItemActionListener() {
            // 1067: replace the location at the given position
            @Override
            public void onModify(int position, boolean isCheckDefault) {
                modifyPosition = position;
                LocationCustomModifyActivity.this.isDefault = isCheckDefault;
                Intent intent = new Intent(LocationCustomModifyActivity.this, LocationSearchPoiActivity.class);
                intent.putExtra("location_type", 605);
                intent.putExtra("requst_code", 1067);
                intent.putExtra("requst_poi_ids", JsonHelper.getInstance().toJson(getPoiIds()));
                LocationCustomModifyActivity.this.startActivityForResult(intent, 1067);
            }

            @Override
            public void onDelete(int position, boolean isCheckDefault) {
                poiList = adapter.getItems();
                poiList.remove(position);
                // Deleting the default promotes whatever is now first; e.g. deleting default row 0
                // of 3 makes the former row 1 the default.
                if (isCheckDefault && poiList != null && poiList.size() >= 1) {
                    poiList.get(0).isDefault = true;
                }
                dataChanged = true;
                updateAdapter();
                updateRightTextVisibility();
            }
        });
    }

    private void handleBack() {
        if (shouldConfirmExit()) {
            showExitConfirmDialog();
        } else {
            finish();
        }
    }

    /**
     * Returns false with no adapter or an empty list, and true after any edit. Otherwise it
     * returns true unless some item is still default with the poiId recorded at load; a list that
     * loaded with no default therefore always asks.
     */
    private boolean shouldConfirmExit() {
        if (adapter == null) {
            return false;
        }
        if (dataChanged) {
            return true;
        }
        poiList = adapter.getItems();
        if (MiscUtils.isCollectionEmpty(poiList)) {
            return false;
        }
        if (TextUtils.isEmpty(defaultPoiId)) {
            return true;
        }
        for (LocationItem item : poiList) {
            if (item.isDefault && TextUtils.equals(item.poiId, defaultPoiId)) {
                return false;
            }
        }
        return true;
    }

    private void findDefaultPoi() {
        if (MiscUtils.isCollectionEmpty(poiList)) {
            return;
        }
        // There is no break, so if several items are flagged, the last one's id is kept.
        for (LocationItem item : poiList) {
            if (item.isDefault) {
                defaultPoiId = item.poiId;
            }
        }
    }

    private List<String> getPoiIds() {
        if (MiscUtils.isCollectionEmpty(poiList)) {
            return null;
        }
        List<String> poiIds = new ArrayList<>();
        for (LocationItem item : poiList) {
            poiIds.add(item.poiId);
        }
        return poiIds;
    }

    private boolean hasDefaultPoi() {
        if (!MiscUtils.isCollectionEmpty(poiList)) {
            for (LocationItem item : poiList) {
                if (item != null && item.isDefault) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            String poiString = data.getStringExtra("reuslt_data");
            if(!TextUtils.isEmpty(poiString)) {
                PoiItem poiItem = JsonHelper.getInstance().fromJson(poiString, PoiItem.class);
                if (poiItem != null) {
                    LocationItem item = new LocationItem();
                    item.poiId = poiItem.getPoiId();
                    item.title = poiItem.getTitle();
                    // City name and snippet are joined with no separator.
                    item.address = poiItem.getCityName() + poiItem.getSnippet();
                    // A POI without a LatLonPoint is stored at latitude and longitude 0.
                    item.latitude = poiItem.getLatLonPoint() == null ? 0 : poiItem.getLatLonPoint().getLatitude();
                    item.longitude = poiItem.getLatLonPoint() == null ? 0 : poiItem.getLatLonPoint().getLongitude();
                    // Only a replacement can inherit the default flag; an added item starts as not
                    // default.
                    item.isDefault = requestCode == 1067 && isDefault;

                    poiList = adapter.getItems();
                    if (requestCode == 1068) {
                        poiList.add(item);
                        // The first location added to an empty list becomes the default.
                        if (poiList != null && poiList.size() == 1) {
                            poiList.get(0).isDefault = true;
                        }
                        updateAdapter();
                        updateRightTextVisibility();
                    } else if (requestCode == 1067) {
                        // Removing and re-inserting at modifyPosition keeps the replacement at the
                        // old row.
                        poiList.remove(modifyPosition);
                        poiList.add(modifyPosition, item);
                        updateAdapter();
                        // Cleared so a later result does not inherit the flag.
                        isDefault = false;
                    }
                    dataChanged = true;
                }
            }
        }
    }

    private void updateAdapter() {
        if (adapter != null) {
            adapter.setItems(poiList);
        }
    }

    // At most 5 custom locations can be added
    private void updateRightTextVisibility() {
        if (poiList != null) {
            // At 5 or more items the add button is hidden; deleting back to 4 shows it again.
            toolbar.setRightTextVisbility(poiList.size() >= 5 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key goes through handleBack and is consumed by returning true.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        handleBack();
        return true;
    }
}
