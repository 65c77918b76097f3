/*
 * Shows a user's location track on an AMap map as markers joined by a polyline, with pickers for
 * the date and, when other people are listed, for the person whose track is shown. bindData starts
 * the first load through LocusLoader. Its response fills latLngList, addressList and timeList, the
 * date and person adapters, and the name and phone used by the info window. Picking a date or
 * person clears the map, and loadOtherLocus requests that user's track for that date, replacing
 * the shared point lists before drawLocations redraws them. The date and person buttons share one
 * list panel, tracked by dateFilterState and personFilterState; marker taps, map taps, back and
 * onResume close it. The camera starts at defaultLatLng, which a single device location fix
 * replaces when it succeeds.
 */
package cn.telvobex.feep.location;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.android.protocol.entity.LocationLocusResponse;
import cn.telvobex.android.shared.utility.AnalyticsHelper;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.base.views.FEToolbar;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.DensityUtils;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.location.adapter.DateAdapter;
import cn.telvobex.feep.location.adapter.PersonAdapter;
import cn.telvobex.feep.location.bean.LocationLists;
import cn.telvobex.feep.location.bean.LocusDates;
import cn.telvobex.feep.location.bean.LocusLoader;
import cn.telvobex.feep.location.bean.LocusPersonLists;
import cn.telvobex.feep.location.util.LocationHelper;
import cn.telvobex.feep.location.util.PersonLocusComparator;
import cn.telvobex.feep.location.util.PinyinHelper;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.renvetia.parksonline.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocationLocusActivity extends BaseActivity {

    private Button dateButton;
    private Button personButton;
    private LinearLayout buttonLayout;
    private ListView selectListView;
    private LinearLayout selectLayout;

    private AMap aMap;
    /**
     * Index of the point addMarker is handling. drawLocations advances it per point and resets it
     * to 0, so the title and snippet lookups and the first-point colour line up with list
     * positions.
     */
    private int markerIndex = 0;
    /**
     * Position of the selected entry in the first response's date list; 0 matches the first date
     * shown on the button after loading.
     */
    private int dateIndex = 0;
    /**
     * Position of the selected entry in the person list, read only while isPersonMode is true.
     */
    private int personIndex = 0;
    /**
     * Camera target used when there is nothing to show; the location fix can replace it.
     */
    private LatLng defaultLatLng;

    private LocusLoader locusRequest;
    /**
     * locusResponse holds the first load and feeds both pickers; otherLocusResponse holds the
     * latest reload for a picked date or person.
     */
    private LocationLocusResponse locusResponse, otherLocusResponse;
    /**
     * userName and phone feed the info window and follow whichever response was parsed last;
     * currentUserName is the signed-in user, compared in setupPersonList.
     */
    private String userName, phone, currentUserName;
    /**
     * latLngList, addressList and timeList are parallel: index i of each describes the same point.
     */
    private List<LatLng> latLngList;
    private List<String> timeList, addressList;
    private DateAdapter dateAdapter;
    private PersonAdapter personAdapter;
    /**
     * 1 means this button's panel is closed and 2 means open; opening one button resets the other
     * to 1, so at most one is 2.
     */
    private int dateFilterState = 1;
    private int personFilterState = 1;
    private Marker selectedMarker;
    /**
     * Set by the first person pick and never cleared, so later date picks reload the picked person
     * rather than the response's own user.
     */
    private boolean isPersonMode = false;

    /**
     * Alternates between 1 and 2 across marker taps to decide when a tap hides an open info
     * window.
     */
    private int markerClickState = 1;
    private LocationHelper locationHelper;

    private List<LocusPersonLists> personList;

    {
        // Fallback camera target until a location fix arrives; onLocationFailed restores the same
        // coordinates.
        defaultLatLng = new LatLng(22.371993, 113.574035);
    }

    /**
     * Closes the panel, records the picked date, labels the button with its name (the generic
     * label when the name is null or empty) and reloads the track. Example: tapping row 3 sets
     * dateIndex to 3, and loadOtherLocus asks for getDateList().get(3).getDate().
     */
    private final AdapterView.OnItemClickListener dateItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            dateFilterState = 1;
            personFilterState = 1;
            dateButton.setSelected(false);
            personButton.setSelected(false);
            selectLayout.setVisibility(View.GONE);

            dateIndex = position;
            String text = locusResponse.getDateList().get(position).getName();
            if (text != null && !"".equals(text)) {
                dateButton.setText(locusResponse.getDateList().get(position).getName());
            } else {
                dateButton.setText(getResources().getString(R.string.location_date));
            }

            // Keeps the highlighted row in step, so showDateList scrolls to it on the next open.
            dateAdapter.setSelectedPosition(dateIndex);
            String selectedUserName;
            if (isPersonMode) {
                selectedUserName = locusResponse.getPersonList().get(personIndex).getUserName();
            } else {
                selectedUserName = locusResponse.getUserName();
            }

            // Removes the old markers and polyline; without this the reloaded track would be drawn
            // over the previous one.
            if (aMap != null) {
                aMap.clear();
            }
            loadOtherLocus();
        }
    };


    /**
     * Switches to person mode, records the picked index, relabels both buttons and reloads that
     * person's track for the current date.
     */
    private final AdapterView.OnItemClickListener personItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            isPersonMode = true;
            dateFilterState = 1;
            personFilterState = 1;
            dateButton.setSelected(false);
            personButton.setSelected(false);
            selectLayout.setVisibility(View.GONE);
            selectLayout.setVisibility(View.GONE);

            personIndex = position;
            personAdapter.setSelectedPosition(position);

            if (aMap != null) {
                aMap.clear();
            }

            if (locusResponse != null) {
                personButton.setText(locusResponse.getPersonList().get(personIndex).getUserName());
                List<LocusDates> dates = locusResponse.getDateList();
                // Guards dateIndex against a missing date list or one shorter than the index.
                if (dates != null && dateIndex < dates.size()) {
                    dateButton.setText(dates.get(dateIndex).getName());
                }
            }

            loadOtherLocus();
        }
    };

    /**
     * The first tap on a marker moves the state from 1 to 2 and returns false, so AMap opens the
     * window. A later tap finds state 2 with the window shown, hides it, resets to 1 and returns
     * true.
     */
    private final AMap.OnMarkerClickListener markerClickListener = new AMap.OnMarkerClickListener() {

        @Override
        public boolean onMarkerClick(Marker marker) {
            // Remembered so a map tap can hide its window and addMarker can show it again after a
            // redraw.
            selectedMarker = marker;

            if (markerClickState == 1) {
                markerClickState = 2;
            }

            boolean hidden = false;
            if (markerClickState == 2) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                    markerClickState = 1;
                    hidden = true;
                }
            }


            // A marker tap also closes an open picker panel and deselects both buttons.
            if (selectLayout.getVisibility() == View.VISIBLE) {
                selectLayout.setVisibility(View.GONE);
                dateFilterState = 1;
                personFilterState = 1;
                dateButton.setSelected(false);
                personButton.setSelected(false);
                selectLayout.setVisibility(View.GONE);
            }

            // Returning false keeps AMap's default marker handling, which shows the info window;
            // after a hide, returning true keeps the window closed.
            return hidden;
        }
    };

    /**
     * Supplies the whole info window through getInfoWindow, so getInfoContents has nothing to add
     * and returns null.
     */
    private final AMap.InfoWindowAdapter infoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            View infoWindow = LayoutInflater.from(LocationLocusActivity.this).inflate(R.layout.tag_detils, null);
            fillInfoWindow(infoWindow, marker);
            return infoWindow;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

        // Fills the window from the marker's title (address) and snippet (time) set in addMarker,
        // plus the activity-wide userName and phone, so every marker of one track shows the same
        // person.
        private void fillInfoWindow(View infoWindow, Marker marker) {
            TextView infoTile = (TextView) infoWindow.findViewById(R.id.username);
            TextView infoPhone = (TextView) infoWindow.findViewById(R.id.userphoto);
            TextView infoAddress = (TextView) infoWindow.findViewById(R.id.useraddress);
            TextView infoTime = (TextView) infoWindow.findViewById(R.id.usertimes);
            RelativeLayout layout = (RelativeLayout) infoWindow.findViewById(R.id.userPhotoLayout);
            LinearLayout phoneLayout = (LinearLayout) infoWindow.findViewById(R.id.photoimage);
            // Fixes the address field at 180 dp, converted to pixels for this screen.
            infoAddress.setWidth(DensityUtils.dp2px(180.0F));

            String address = marker.getTitle();
            String time = marker.getSnippet();
            String id = marker.getId();

            if (address != null && !"".equals(address)) {
                infoAddress.setText(address);
            }


            if (userName != null) {
                infoTile.setText(userName);
            }

            // The phone row is shown and made tappable only when a phone number is known.
            if (phone != null && !"".equals(phone)) {
                layout.setVisibility(View.VISIBLE);
                infoPhone.setText(phone);
                phoneLayout.setOnClickListener(phoneClickListener);
            } else {
                layout.setVisibility(View.GONE);
            }

            if (time != null && !"".equals(time)) {
                infoTime.setText(time);
            }
        }
    };

    /**
     * Tapping an open info window closes it.
     */
    private final AMap.OnInfoWindowClickListener infoWindowClickListener = marker -> {
        if (marker.isInfoWindowShown()) {
            marker.hideInfoWindow();
        }
    };

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call.
     */
    private final View.OnClickListener phoneClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!TextUtils.isEmpty(phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        }
    };

    /**
     * A tap on empty map closes an open picker panel and the last tapped marker's window.
     */
    private final AMap.OnMapClickListener mapClickListener = new AMap.OnMapClickListener() {
        @Override
        public void onMapClick(LatLng latLng) {
            if (selectLayout.getVisibility() == View.VISIBLE) {
                selectLayout.setVisibility(View.GONE);
                dateFilterState = 1;
                personFilterState = 1;
                dateButton.setSelected(false);
                personButton.setSelected(false);
                selectLayout.setVisibility(View.GONE);
            }

            if (selectedMarker != null && selectedMarker.isInfoWindowShown()) {
                selectedMarker.hideInfoWindow();
            }
        }
    };


    /**
     * Starts a single device location fix and records the signed-in user name that setupPersonList
     * compares person names against.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.location_locus);
        initLocationHelper();

        currentUserName = CoreConfig.getUserSession().getUserName();
    }

    @Override
    protected void toolBar(FEToolbar toolbar) {
        toolbar.setTitle(R.string.location_locus);
    }

    @Override
    public void bindView() {
        // The map comes from the texture fragment in the layout; initMap skips all setup when
        // getMap returns null.
        TextureMapFragment mapFragment = ((TextureMapFragment) getFragmentManager().findFragmentById(R.id.texture_map_fragment));
        aMap = mapFragment.getMap();
        initMap();

        dateButton = (Button) findViewById(R.id.dateselect);
        personButton = (Button) findViewById(R.id.personselect);

        selectLayout = (LinearLayout) findViewById(R.id.location_select_list_layout);
        selectListView = (ListView) findViewById(R.id.location_select_listview);
        buttonLayout = (LinearLayout) findViewById(R.id.buttonlayout);
    }

    private void initMap() {
        if (aMap != null) {
            initMapSettings();
        }
    }

    @Override
    public void bindData() {
        super.bindData();
        loadLocus();
    }

    @Override
    public void bindListener() {
        super.bindListener();
        // When the date panel is closed, a tap opens it and deselects the person button; when it
        // is open, a tap closes it. showDateList runs in both cases, so the list's adapter is set
        // even as the panel closes.
        dateButton.setOnClickListener(view -> {
            if (dateFilterState == 1) {
                dateFilterState = 2;
                personFilterState = 1;
                dateButton.setSelected(true);
                personButton.setSelected(false);
                selectLayout.setVisibility(View.VISIBLE);
            } else if (dateFilterState == 2) {
                dateFilterState = 1;
                dateButton.setSelected(false);
                personButton.setSelected(false);
                selectLayout.setVisibility(View.GONE);
            }

            showDateList();
        });

        // Mirrors the date button: the first tap opens the panel with people, the next closes it,
        // and showPersonList runs either way.
        personButton.setOnClickListener(view -> {
            if (personFilterState == 1) {
                personFilterState = 2;
                dateFilterState = 1;
                dateButton.setSelected(false);
                personButton.setSelected(true);
                selectLayout.setVisibility(View.VISIBLE);
            } else if (personFilterState == 2) {
                personFilterState = 1;
                dateButton.setSelected(false);
                personButton.setSelected(false);
                selectLayout.setVisibility(View.GONE);
            }

            showPersonList();
        });
    }


    /**
     * Does nothing until the first response has arrived, because the adapters are built from it.
     */
    private void showDateList() {
        if (selectListView != null && locusResponse != null) {
            selectListView.setOnItemClickListener(dateItemClickListener);
            selectListView.setAdapter(dateAdapter);
            selectListView.setSelection(dateAdapter.getSelectedPosition());
        }
    }

    private void showPersonList() {
        if (selectListView != null && locusResponse != null) {
            selectListView.setAdapter(personAdapter);
            selectListView.setOnItemClickListener(personItemClickListener);
            selectListView.setSelection(personAdapter.getSelectedPosition());
        }
    }

    /**
     * Requests the default track with no user or date; the callback keeps the response, fills the
     * lists and pickers and draws the points.
     */
    private void loadLocus() {

        locusRequest = new LocusLoader(this);
        locusRequest.requestLocus(null, null);
        locusRequest.setListener(new LocusLoader.LocusCallback() {
            @Override
            public void onLocusLoaded(LocationLocusResponse response, FEEnum.LocationType locusType) {
                // Only a response whose request type is "0" is stored; any other type leaves
                // locusResponse unchanged, and the earlier one is processed again.
                if ("0".equals(response.getRequestType())) {
                    locusResponse = response;
                }
                if (locusResponse != null) {
                    handleLocusResponse();
                    drawLocations();
                    // Overrides the visibility set in setupDateList. For example, with 3 dates
                    // setupDateList hides the button and this branch shows it again, labelled with
                    // the first date to match dateIndex 0.
                    if (locusResponse.getDateList() == null || locusResponse.getDateList().size() == 0) {
                        dateButton.setVisibility(View.GONE);
                    } else {
                        dateButton.setVisibility(View.VISIBLE);
                        dateButton.setText(locusResponse.getDateList().get(0).getName());
                    }
                    // The person button starts out labelled with the response's own user.
                    if (locusResponse.getPersonList() != null && locusResponse.getPersonList().size() != 0) {
                        personButton.setText(locusResponse.getUserName());
                    }
                } else {
                    dateButton.setVisibility(View.GONE);
                    personButton.setVisibility(View.GONE);
                    showEmptyHint();
                }

            }

            @Override
            public void onLocusFailed(Throwable throwable, String mess) {
                // Hides the buttons and shows the empty hint only when no person list was loaded
                // before; a failure after a good load keeps the pickers.
                if (buttonLayout != null && !MiscUtils.isCollectionNotEmpty(personList)) {
                    showEmptyHint();
                    buttonLayout.setVisibility(View.GONE);
                }
            }
        });

        // Moves the camera to the fallback right away; addMarker later recentres on the first
        // point.
        moveToDefaultPosition();
    }

    /**
     * Parses points first, so the empty-hint check inside parseLocations sees the new list, then
     * copies the user fields and builds both adapters.
     */
    private void handleLocusResponse() {
        parseLocations();
        userName = locusResponse.getUserName();
        phone = locusResponse.getPhone();

        setupPersonList();
        setupDateList();
    }

    /**
     * The person button shows only when someone other than the signed-in user is listed. Example:
     * a list holding just the signed-in user hides it; adding a second person shows it. Each entry
     * is then tagged with a first letter and sorted before the adapter is built; a null list
     * returns early, leaving personAdapter as it was.
     */
    private void setupPersonList() {
        personList = locusResponse.getPersonList();
        if (personList == null) {
            return;
        }

        if (personList.isEmpty() || (personList.size() <= 1 && personList.get(0).getUserName().equals(currentUserName))) {
            personButton.setVisibility(View.GONE);
        } else if (personList.size() > 1 || !personList.get(0).getUserName().equals(currentUserName)) {
            personButton.setVisibility(View.VISIBLE);
        }

        PinyinHelper pinyinHelper = PinyinHelper.getInstance();
        PersonLocusComparator comparator = new PersonLocusComparator();
        for (LocusPersonLists person : personList) {
            // The upper-cased first letter of the pinyin of the name's first character;
            // substring(0, 1) requires every name to be non-empty.
            String pinyin = pinyinHelper.getPinyin(person.getUserName().substring(0, 1));
            person.setIsChar(pinyin.substring(0, 1).toUpperCase());
        }
        Collections.sort(personList, comparator);
        personAdapter = new PersonAdapter(this, personList);
    }

    /**
     * Fewer than 7 dates hide the button and exactly 7 show it; more than 7 leave its visibility
     * unchanged.
     */
    private void setupDateList() {
        if (locusResponse == null || locusResponse.getDateList() == null) {
            return;
        }

        List<LocusDates> dateList = locusResponse.getDateList();
        if (dateList.size() < 7) {
            dateButton.setVisibility(View.GONE);
        } else if (dateList.size() == 7) {
            dateButton.setVisibility(View.VISIBLE);
        }

        dateAdapter = new DateAdapter(this, dateList);
    }

    /**
     * Rebuilds the three parallel lists from the first response, skipping null entries so the
     * indexes stay aligned.
     */
    private void parseLocations() {
        latLngList = new ArrayList<>();
        addressList = new ArrayList<>();
        timeList = new ArrayList<>();

        if (locusResponse.getLocationList() != null) {
            for (LocationLists point : locusResponse.getLocationList()) {
                if (point == null) continue;

                // Coordinates arrive as strings; Double.valueOf throws NumberFormatException on
                // one that does not parse.
                double latitude = Double.valueOf(point.getLatitude());
                double longitude = Double.valueOf(point.getLongitude());
                String address = point.getAddress();
                String time = point.getTime();
                timeList.add(time);
                addressList.add(address);
                LatLng latLng = new LatLng(latitude, longitude);
                latLngList.add(latLng);
            }
            // With zero parsed points this recentres on the fallback and shows the empty toast.
            showEmptyHint();
        }
    }

    /**
     * Requests the picked person's id in person mode, otherwise the response's own user id, for
     * the date at dateIndex, or a null date when that index is out of range. Example: person mode
     * with personIndex 2 and dateIndex 0 asks for person 2 on the first date.
     */
    private void loadOtherLocus() {
        if (locusResponse == null) return;
        String userId;
        if (isPersonMode) {
            userId = locusResponse.getPersonList().get(personIndex).getUserId();
        } else {
            userId = locusResponse.getUserId();
        }
        List<LocusDates> dateList = locusResponse.getDateList();
        String date = (dateList != null && dateIndex < dateList.size()) ? dateList.get(dateIndex).getDate() : null;
        locusRequest = new LocusLoader(this);
        locusRequest.requestLocus(userId, date);
        locusRequest.setListener(new LocusLoader.LocusCallback() {
            @Override
            public void onLocusLoaded(LocationLocusResponse locusResponse, FEEnum.LocationType locusType) {
                // The parameter shadows the field, hence the explicit LocationLocusActivity.this;
                // a type other than "0" keeps the previous reload, which is then parsed and drawn
                // again.
                if ("0".equals(locusResponse.getRequestType())) {
                    LocationLocusActivity.this.otherLocusResponse = locusResponse;
                }
                if (LocationLocusActivity.this.otherLocusResponse != null) {
                    parseOtherLocations();
                    drawLocations();

                } else {
                    showEmptyHint();
                }

            }

            @Override
            public void onLocusFailed(Throwable throwable, String mess) {
                showEmptyHint();
            }
        });
    }

    /**
     * Acts only when there are no points to draw, so every parse step can call it unconditionally.
     */
    private void showEmptyHint() {
        if (latLngList == null || latLngList.isEmpty()) {
            moveToDefaultPosition();
            ToastUtil.showToast(getResources().getString(R.string.location_null));
        }
    }

    /**
     * Works like parseLocations on the reload and also replaces userName and phone, so the info
     * windows show the reloaded person; when the reload has no location list, the lists stay empty
     * and the user fields keep their old values.
     */
    private void parseOtherLocations() {
        latLngList = new ArrayList<>();
        addressList = new ArrayList<>();
        timeList = new ArrayList<>();

        if (otherLocusResponse.getLocationList() != null) {
            for (LocationLists point : otherLocusResponse.getLocationList()) {
                if (point == null) continue;

                double latitude = Double.valueOf(point.getLatitude());
                double longitude = Double.valueOf(point.getLongitude());
                String address = point.getAddress();
                String time = point.getTime();
                timeList.add(time);
                addressList.add(address);
                LatLng latLng = new LatLng(latitude, longitude);
                latLngList.add(latLng);
            }

            userName = otherLocusResponse.getUserName();
            phone = otherLocusResponse.getPhone();

            if (latLngList.isEmpty()) {
                moveToDefaultPosition();
                showEmptyHint();
            }
        }
    }

    /**
     * Adds one marker per point, then a polyline through all points in list order. It does not
     * clear the map itself; the pickers clear it before each reload.
     */
    private void drawLocations() {
        if (latLngList == null) {
            showEmptyHint();
            return;
        }

        for (LatLng pointLatLng : latLngList) {
            addMarker(pointLatLng);
            markerIndex++;
        }
        markerIndex = 0;

        addPolyline(latLngList);
    }

    /**
     * Reads the marker's title and snippet at markerIndex, skipping either when its list is
     * shorter. Point 0 gets the green marker and moves the camera to itself; later points get the
     * azure one.
     */
    private void addMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        options.setFlat(true);
        if (addressList != null && addressList.size() > markerIndex) {
            options.title(addressList.get(markerIndex));
        }
        if (timeList != null && timeList.size() > markerIndex) {
            options.snippet(timeList.get(markerIndex));
        }
        // The first point centres the camera and gets its own colour
        if (markerIndex == 0) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        } else {
            options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_AZURE));
        }
        aMap.addMarker(options);

        // Shows the last tapped marker's window again after each marker is added.
        if (selectedMarker != null) {
            selectedMarker.showInfoWindow();
        }
    }

    private void addPolyline(List<LatLng> latLngList) {
        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.addAll(latLngList);
        polylineOptions.width(8);
        polylineOptions.color(Color.parseColor("#3f51b5"));
        aMap.addPolyline(polylineOptions);
    }

    /**
     * Enables the scale control and disables rotate and tilt gestures, registers every map
     * listener, and sets a starting zoom of 14; later camera moves change only the centre.
     */
    private void initMapSettings() {
        aMap.getUiSettings().setScaleControlsEnabled(true);
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setOnMarkerClickListener(markerClickListener);
        aMap.setInfoWindowAdapter(infoWindowAdapter);
        aMap.setOnInfoWindowClickListener(infoWindowClickListener);
        aMap.setOnMapClickListener(mapClickListener);

        float zoom = 14.0f;
        aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    /**
     * Requests one device fix. On success the fix becomes the fallback and the camera moves there;
     * on failure the fallback goes back to the initial coordinates.
     */
    private void initLocationHelper() {
        if (locationHelper == null) {
            locationHelper = new LocationHelper(getApplicationContext());
        }

        locationHelper.startSingleLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationSuccess(AMapLocation location) {
                defaultLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                moveToDefaultPosition();
            }

            @Override
            public void onLocationFailed() {
                defaultLatLng = new LatLng(22.371993, 113.574035);
            }
        });
    }

    /**
     * The screen always resumes with the picker panel closed; the null check skips this when the
     * views are not bound.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (selectLayout != null) {
            dateFilterState = 1;
            personFilterState = 1;
            dateButton.setSelected(false);
            personButton.setSelected(false);
            selectLayout.setVisibility(View.GONE);
        }
        // Opens the analytics page session that onPause ends under the same name.
        AnalyticsHelper.startPageWithSession(this, "LocationLocus");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsHelper.endPageWithSession(this, "LocationLocus");
    }

    /**
     * Resets the picked indexes and stops the pending location request.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dateIndex = 0;
        personIndex = 0;
        if (locationHelper != null) {
            locationHelper.stopSingleLocation();
        }
    }

    /**
     * changeLatLng moves only the centre and keeps the current zoom.
     */
    private void moveToDefaultPosition() {
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(defaultLatLng));
    }

    /**
     * While the list is open, back closes it and the event is consumed. Otherwise the default
     * handling runs, so back leaves the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK && selectLayout.getVisibility() == View.VISIBLE) {
            selectLayout.setVisibility(View.GONE);
            dateFilterState = 1;
            personFilterState = 1;
            dateButton.setSelected(false);
            personButton.setSelected(false);

        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

}
