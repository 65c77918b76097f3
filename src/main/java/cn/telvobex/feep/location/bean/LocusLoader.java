/*
 * Sends location requests of three kinds through the shared NetworkManager and passes each reply
 * to one registered LocusCallback. Each request method builds a LocationLocusRequest, tags it with
 * a FEEnum.LocationType, and pairs it with a fresh callback from createCallback. That callback
 * funnels both completion overloads into handleResponse, which turns the response's request type
 * back into a LocationType and reports success or failure. The listener is read when the reply
 * arrives, so setListener should run before any request; without a listener, results reach no one
 * apart from the failure toast.
 */
package cn.telvobex.feep.location.bean;

import android.content.Context;

import cn.telvobex.android.protocol.entity.LocationLocusRequest;
import cn.telvobex.android.protocol.entity.LocationLocusResponse;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;

public class LocusLoader {
    /**
     * onLocusLoaded gets the response and the type parsed from it, which may be null;
     * onLocusFailed gets a throwable that is null for a null response or a network failure.
     */
    public interface LocusCallback {
        void onLocusLoaded(LocationLocusResponse response, FEEnum.LocationType type);
        void onLocusFailed(Throwable throwable, String msg);
    }

    private Context loadContext;

    public LocusLoader(Context context) {
        this.loadContext = context;
    }

    private LocusCallback locusListener;
    /**
     * Asks for the LocationPerson type with no user id or date set.
     */
    public  void requestPerson() {
        LocationLocusRequest request = new LocationLocusRequest();
        request.setRequestType(FEEnum.LocationType.LocationPerson);
        NetworkManager.getInstance().request(request, createCallback());
    }

    /**
     * Asks for the LocationLocus type for the given user and date; both are passed on unchecked.
     */
    public void requestLocus(String userId, String date) {
        LocationLocusRequest request = new LocationLocusRequest();
        request.setRequestType(FEEnum.LocationType.LocationLocus);
        request.setDate(date);
        request.setUserId(userId);
        NetworkManager.getInstance().request(request, createCallback());
    }

    /**
     * Each call returns a new anonymous callback bound to loadContext; it reads locusListener only
     * at delivery, so a listener replaced in the meantime gets the result.
     */
    private ContentCallback<LocationLocusResponse> createCallback() {
        return new ContentCallback(loadContext) {

            @Override
            public void onCompleted(ResponseContent responseContent) {
                // The cast runs before handleResponse, so handleResponse's try block does not
                // cover it; the same holds in the other overload.
                LocationLocusResponse response = (LocationLocusResponse) responseContent;
                handleResponse(response);
            }

            @Override
            public void onCompleted(Object o) {
                LocationLocusResponse locationLocusResponse = (LocationLocusResponse) o;
                handleResponse(locationLocusResponse);
            }

            public  void handleResponse(LocationLocusResponse response){
                try {
                    if (response == null) {
                        if (locusListener != null) {
                            locusListener.onLocusFailed(null, "异常出错");
                        }
                        return;
                    }
                    // If converting the request type throws, the inner catch only logs it, type
                    // stays null and the response is still delivered as loaded.
                    FEEnum.LocationType type = null;
                    try {
                        type = FEEnum.toLocationType(Integer.valueOf(response.getRequestType()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (locusListener != null) {
                        locusListener.onLocusLoaded(response, type);
                    }
                } catch (Exception e) {
                    if (locusListener != null) {
                        locusListener.onLocusFailed(e, "异常出错");
                    }
                    e.printStackTrace();
                }
            }

            // A network failure shows a toast and is reported to the listener with a null throwable.
            @Override
            public void onFailure(RequestError error) {
                ToastUtil.showToast(error.getErrorMessage());
                if (locusListener != null) {
                    locusListener.onLocusFailed(null, error.getErrorMessage());
                }
            }
        };
    }

    /**
     * 设置监听
     *
     * @param locusListener locusListener
     */
    public void setListener(final LocusCallback locusListener) {
        this.locusListener = locusListener;
    }
    /**
     * Asks for the LocationWorkingTime type with no other fields set; like the other requests it
     * relies on a listener already being set.
     */
    public void requestWorkingTime(){
        LocationLocusRequest request = new LocationLocusRequest();
        request.setRequestType(FEEnum.LocationType.LocationWorkingTime);
        NetworkManager.getInstance().request(request, createCallback());
    }
}
