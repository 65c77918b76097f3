package cn.telvobex.feep.location.contract;

import cn.telvobex.feep.location.bean.LocationItem;

import com.amap.api.maps.model.LatLng;

/**
 * Sign state of the location screen: working times, sign place and range. SignStateCallback is
 * what the state reports back to the sign screen's presenter.
 */
public interface SignStateManager {
    boolean isSignable();
    void setSignable(boolean signable);
    int getRange();
    LatLng getCenter();
    boolean isTimeLimited();
    boolean isMultiSign();
    boolean needsConfirm();
    boolean isOutside();
    boolean isForced();
    boolean isWorkingTimeUnavailable();
    boolean isWorkingTimesEmpty();
    String getForced();
    String getWorkingType();
    String getServiceTime();
    String getPname();
    String getPaddress();
    String getLatitude();
    String getLongitude();
    String getIsOutsign();
    void loadLocus(int type);
    String getWorkTimeText(long currentTime);
    void applyLocationItem(int requestType, LocationItem item);
    boolean checkRange(float distance, int requestType);

    interface SignStateCallback {
        void startLocation();
        void startLocationService();
        void showLocationHint();
        void onSignStarted();
        void setSignButtonEnabled();
        void setSearchKeyword(String serviceTime);
    }
}
