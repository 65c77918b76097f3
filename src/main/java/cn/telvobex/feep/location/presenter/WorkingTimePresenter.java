/*
 * Holds the sign-in state for the location screen and fills it from the server's working-time
 * response. loadLocus records the request type and fetches working times. The callback either
 * tells the view to start plain location, or takes the first working-time entry, derives the
 * time-limit, subordinate and multi-sign flags, keeps the locus response for the place getters,
 * saves a sign status and notifies the view. Later calls such as getWorkTimeText, checkRange and
 * applyLocationItem read and overwrite the same LocationState, so their results depend on which
 * calls ran before.
 */
package cn.telvobex.feep.location.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.protocol.entity.LocationLocusResponse;
import cn.telvobex.android.shared.utility.DateUtils2;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.location.contract.SignStateManager;
import cn.telvobex.feep.location.bean.LocationItem;
import cn.telvobex.feep.location.bean.LocationState;
import cn.telvobex.feep.location.bean.LocationWorkingTimes;
import cn.telvobex.feep.location.bean.LocusLoader;
import cn.telvobex.feep.location.bean.SignStatus;
import cn.telvobex.feep.location.util.LocationStore;

import com.amap.api.maps.model.LatLng;
import com.renvetia.parksonline.R;

import java.text.SimpleDateFormat;

public class WorkingTimePresenter implements SignStateManager {
    private Context context;
    private SignStateCallback view;
    /**
     * Mutable flags and geofence shared by every getter and check below, created once per
     * presenter.
     */
    private LocationState locationState;
    /**
     * Set only when a working-time response is applied; while null the place getters return empty
     * strings and isInRange reports out of range.
     */
    private LocationLocusResponse locusResponse;
    /**
     * First entry of the response's working-time list, or null until one is applied.
     */
    private LocationWorkingTimes workingTimes;
    /**
     * Request type from the latest loadLocus, read when the response arrives.
     */
    private int requestType;

    public WorkingTimePresenter(Context context, SignStateManager.SignStateCallback view) {
        this.context = context;
        this.view = view;
        this.locationState = new LocationState();
    }

    @Override
    public boolean isSignable() {
        return locationState.signable;
    }

    @Override
    public void setSignable(boolean signable) {
        locationState.signable = signable;
    }

    @Override
    public int getRange() {
        return locationState.range;
    }

    @Override
    public LatLng getCenter() {
        return locationState.center;
    }

    @Override
    public boolean isTimeLimited() {
        return locationState.timeLimited;
    }

    @Override
    public boolean isMultiSign() {
        return locationState.signMany;
    }

    @Override
    public boolean needsConfirm() {
        // After working times are applied, needLocate can be true only together with subordinate,
        // so this then follows the subordinate flag.
        return locationState.subordinate || locationState.needLocate;
    }

    @Override
    public boolean isOutside() {
        return locationState.outside;
    }

    @Override
    public boolean isForced() {
        // Only the forced value "2" counts, and no loaded entry gives false.
        return "2".equals(getForced());
    }

    @Override
    public boolean isWorkingTimeUnavailable() {
        // Unavailable when no entry is loaded, when the entry's times string is null, or when
        // multiple signs are allowed.
        return isWorkingTimesEmpty() || getWorkingTimesString() == null || isMultiSign();
    }

    @Override
    public boolean isWorkingTimesEmpty() {
        return workingTimes == null;
    }

    public String getWorkingTimesString() {
        // Returns "" with no entry, but returns null when the entry has no times;
        // isWorkingTimeUnavailable depends on that null.
        return isWorkingTimesEmpty() ? "" : workingTimes.getTimes();
    }

    @Override
    public String getForced() {
        return workingTimes == null ? "" : workingTimes.getForced();
    }

    @Override
    public String getWorkingType() {
        return workingTimes == null ? "" : workingTimes.getType();
    }

    @Override
    public String getServiceTime() {
        return isWorkingTimesEmpty() ? "" : workingTimes.getServiceTime();
    }

    @Override
    public String getPname() {
        return locusResponse == null ? "" : locusResponse.getPname();
    }

    @Override
    public String getPaddress() {
        return locusResponse == null ? "" : locusResponse.getPaddress();
    }

    @Override
    public String getLatitude() {
        return locusResponse == null ? "" : locusResponse.getLatitude();
    }

    @Override
    public String getLongitude() {
        return locusResponse == null ? "" : locusResponse.getLongitude();
    }

    @Override
    public String getIsOutsign() {
        return locusResponse == null ? "" : locusResponse.getIsoutsign();
    }

    @Override
    public void loadLocus(int type) {
        // Stored before the asynchronous request so the callback can act on it; a second call
        // before the first answer overwrites it.
        requestType = type;
        LocusLoader loader = new LocusLoader(context);
        loader.setListener(locationCallback);
        loader.requestWorkingTime();
    }

    private final LocusLoader.LocusCallback locationCallback = new LocusLoader.LocusCallback() {
        @Override
        public void onLocusLoaded(LocationLocusResponse response, FEEnum.LocationType type) {
            if (LoadingDialog.isShowing()) {
                LoadingDialog.dismiss();
            }
            // A response of another location type, or one without a working-time list, falls back
            // to plain location and updates no state.
            if (type != FEEnum.LocationType.LocationWorkingTime) {
                view.startLocation();
            } else if (response.getWorkingTimes() == null) {
                view.startLocation();
            } else {
                applyWorkingTimes(response);
            }
        }

        @Override
        public void onLocusFailed(Throwable e, String message) {
            // A failed load clears both confirmation flags, so needsConfirm reports false before
            // location starts.
            locationState.needLocate = false;
            locationState.subordinate = false;
            view.startLocation();
        }
    };

    private void applyWorkingTimes(LocationLocusResponse response) {
        // An empty list is handled like a missing one.
        if (MiscUtils.isCollectionEmpty(response.getWorkingTimes())) {
            view.startLocation();
        } else {
            // Only the first entry is used, and later entries are ignored.
            workingTimes = response.getWorkingTimes().get(0);
            if (hasWorkingTimes()) {
                locationState.needLocate = false;
                locationState.timeLimited = true;
            } else {
                locationState.needLocate = true;
            }
            // Combined result: times present give timeLimited with no needLocate, and having no
            // subordinate clears needLocate again, so needLocate stays true only when times are
            // empty and hasSubordinate is "1".
            if (hasSubordinate()) {
                locationState.subordinate = true;
            } else {
                locationState.subordinate = false;
                locationState.needLocate = false;
            }

            applyLocusResponse(response);
        }
    }

    private void applyLocusResponse(LocationLocusResponse response) {
        if (workingTimes != null) {
            locationState.signMany = isSignMany();
            applyLocationFields(response);
            notifyWorkingTimes();
            // Only type 602 sets signable here and starts the location service; other types leave
            // signable to getWorkTimeText.
            if (requestType == 602) {
                locationState.signable = true;
                view.startLocationService();
            }
        }
    }

    private boolean hasWorkingTimes() {
        return workingTimes != null && !TextUtils.isEmpty(workingTimes.getTimes());
    }

    private boolean hasSubordinate() {
        // True only for the exact string "1".
        return (workingTimes != null ? workingTimes.getHasSubordinate() : null) != null && "1".equals(workingTimes.getHasSubordinate());
    }

    private boolean isSignMany() {
        // An exact "1" turns on multi-sign, which makes the work time unavailable and skips
        // enabling the sign button in notifyWorkingTimes.
        return workingTimes.getSignMany() != null && TextUtils.equals("1", workingTimes.getSignMany());
    }

    @Override
    public String getWorkTimeText(long currentTime) {
        String workTimeText = "";
        if (workingTimes != null && workingTimes.getTimes() != null) {
            // Times are read as "start,end"; with fewer than two parts the text is empty and
            // signable is left unchanged.
            String[] times = workingTimes.getTimes().split(",");
            if (times.length < 2) {
                return workTimeText;
            }
            String start = times[0];
            String end = times[1];
            // Worked example: a start 90.5 s ahead gives mss 90500, minutes 1 and seconds 30, so
            // signing is not allowed. A start 0.4 s ahead gives 0 and 0, which allows signing. Any
            // start in the past clamps both to 0, which also allows signing.
            long mss = DateUtils2.parse(start).getTime() - currentTime;
            long minutes = mss / (1000 * 60);
            long seconds = mss % (1000 * 60) / 1000;
            minutes = minutes <= 0 ? 0 : minutes;
            seconds = seconds <= 0 ? 0 : seconds;
            locationState.signable = (minutes == 0 && seconds == 0) ? true : false;

            long endTime = DateUtils2.parse(end).getTime();
            // Past the end time signing is turned off again and the over-time text replaces the
            // window.
            if (currentTime > endTime) {
                locationState.signable = false;
                workTimeText = context.getResources().getString(R.string.location_time_over);
            } else {
                // Shows the start as month, day and time and the end as time only, giving the
                // label followed by "MM-dd HH:mm:ss-HH:mm:ss".
                String startFormat = new SimpleDateFormat("MM-dd HH:mm:ss").format(DateUtils2.parse(start));
                String endFormat = new SimpleDateFormat("HH:mm:ss").format(DateUtils2.parse(end));
                workTimeText = context.getResources().getString(R.string.location_worktime) + startFormat + "-" + endFormat;
            }
        }
        return workTimeText;
    }

    private void applyLocationFields(LocationLocusResponse response) {
        this.locusResponse = response;
        // outside is false only for exactly "N"; empty and every other value set it true.
        if (TextUtils.isEmpty(response.getIsoutsign())) {
            locationState.outside = true;
        } else if (TextUtils.equals("N", response.getIsoutsign())) {
            locationState.outside = false;
        } else {
            locationState.outside = true;
        }
        LatLng center = null;
        int range = 0;
        // Any parse failure marks outside. If only the range fails, for instance because it is
        // null, the center already built is kept and the range stays 0.
        try {
            if (!TextUtils.isEmpty(response.getLatitude()) && !TextUtils.isEmpty(response.getLongitude())) {
                float latitude = Float.valueOf(response.getLatitude());
                float longitude = Float.valueOf(response.getLongitude());
                center = new LatLng(latitude, longitude);
                range = Integer.valueOf(response.getRange());
            }
        } catch (Exception e) {
            e.printStackTrace();
            locationState.outside = true;
        }
        // The sign status is saved whenever the response carries an out-sign flag or a usable
        // place.
        if (!TextUtils.isEmpty(response.getIsoutsign()) || center != null || range > 0) {
            saveLocationInfo();
        }
        // A missing center leaves the previous one, for example one set by applyLocationItem, in
        // place, and a negative range is likewise ignored.
        if (center != null) {
            locationState.center = center;
        }
        if (range >= 0) {
            locationState.range = range;
        }
        view.onSignStarted();
    }

    private void saveLocationInfo() {
        String token = CoreConfig.getUserSession().getUserId();
        SignStatus status = LocationStore.getInstance().loadCurrentLocation();
        SignStatus signStatus = new SignStatus();
        signStatus.deviceToken = token;
        signStatus.needLocate = false;
        // Keeps the stored subordinate flag, or true when nothing is stored; needLocate is reset
        // to false and no other stored field is carried over.
        signStatus.subordinate = status == null || status.subordinate;
        LocationStore.getInstance().saveCurrentLocation(signStatus);
    }

    @Override
    public void applyLocationItem(int requestType, LocationItem item) {
        // Only type 606 with both coordinates non-zero replaces the geofence, using that item and
        // a fixed range of 500.
        if (requestType == 606 && item != null
                && item.latitude != 0 && item.longitude != 0) {
            locationState.center = new LatLng(item.latitude, item.longitude);
            locationState.range = 500;
        }
    }

    @Override
    public boolean checkRange(float distance, int requestType) {
        // Returns true when out of range, not when in range, and stores the same value in the
        // outside flag.
        locationState.outside = !isInRange(distance, requestType);
        return locationState.outside;
    }

    private boolean isInRange(float distance, int requestType) {
        boolean inRange = true;
        // Type 606 counts as in range at any distance.
        if (requestType == 606) {
            // a manually chosen location always counts as in range
        } else if (locusResponse == null) {
            inRange = false;
        } else if (!TextUtils.isEmpty(locusResponse.getLatitude())
                && !TextUtils.isEmpty(locusResponse.getLongitude())) {
            // With coordinates present, a missing place name, address or range means out of range.
            // After that, "N" is in range at any distance, while "Y" is in range only for a
            // distance of zero or less.
            if (TextUtils.isEmpty(locusResponse.getPname()) || TextUtils.isEmpty(locusResponse.getPaddress())) {
                inRange = false;
            } else if (TextUtils.isEmpty(locusResponse.getRange())) {
                inRange = false;
            } else if (TextUtils.equals("Y", locusResponse.getIsoutsign())
                    && distance <= 0) {
                inRange = true;
            } else if (TextUtils.equals("N", locusResponse.getIsoutsign())) {
                inRange = true;
            } else {
                inRange = false;
            }
        } else {
            // A locus without coordinates means out of range.
            inRange = false;
        }
        return inRange;
    }

    private void notifyWorkingTimes() {
        // Nothing is shown while times is null; eachTime is given "0" when it is absent.
        if (workingTimes.getTimes() != null) {
            if (workingTimes.getEachTime() == null) {
                workingTimes.setEachTime("0");
            }
            view.showLocationHint();
            // An empty times string shows the hint but sets no search keyword.
            if (!"".equals(workingTimes.getTimes())) {
                view.setSearchKeyword(workingTimes.getServiceTime());
            }
            // The sign button is enabled here only for single-sign entries.
            if (!locationState.signMany) {
                view.setSignButtonEnabled();
            }
        }
    }
}
