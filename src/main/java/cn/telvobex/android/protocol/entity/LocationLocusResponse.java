package cn.telvobex.android.protocol.entity;

import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.location.bean.LocationLists;
import cn.telvobex.feep.location.bean.LocationWorkingTimes;
import cn.telvobex.feep.location.bean.LocusDates;
import cn.telvobex.feep.location.bean.LocusPersonLists;

import java.util.List;

public class LocationLocusResponse extends ResponseContent {
    private String requestType;
    private String userId;
    private String userName;
    private String phone;
    private String pname;
    private String paddress;
    private String latitude;
    private String longitude;
    private String isoutsign;
    private String range;
    private List<LocusDates> dateList;
    private List<LocusPersonLists> personList;
    private List<LocationWorkingTimes> workingTimes;
    private List<LocationLists> locationList;

    public String getRequestType() {
        return requestType;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPname() {
        return pname;
    }

    public String getPaddress() {
        return paddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getIsoutsign() {
        return isoutsign;
    }

    public String getRange() {
        return range;
    }

    public List<LocusDates> getDateList() {
        return dateList;
    }

    public List<LocusPersonLists> getPersonList() {
        return personList;
    }

    public List<LocationWorkingTimes> getWorkingTimes() {
        return workingTimes;
    }

    public List<LocationLists> getLocationList() {
        return locationList;
    }
}
