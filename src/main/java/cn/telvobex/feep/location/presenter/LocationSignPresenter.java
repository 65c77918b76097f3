/*
 * Drives the on-site sign flow for a view. It sends location requests and passes the server's
 * error code and message back to the view. It opens the sign activity with a JSON-encoded sign
 * entity built from a state manager and a chosen place. It also fetches the current month's
 * location history and hands the newest entry either to the view or to the event bus. The context
 * must be an Activity for the launch and history paths, since both cast it.
 */
package cn.telvobex.feep.location.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.telvobex.android.library.util.LoadingDialog;
import cn.telvobex.android.protocol.entity.LocationRequest;
import cn.telvobex.feep.event.LocationHistoryEvent;
import cn.telvobex.feep.commonality.bean.FEListItem;
import cn.telvobex.feep.commonality.support.ListDataLoader;
import cn.telvobex.feep.core.CoreConfig;
import cn.telvobex.feep.core.common.FEEnum;
import cn.telvobex.feep.core.common.ToastUtil;
import cn.telvobex.feep.core.common.util.JsonHelper;
import cn.telvobex.feep.core.common.util.MiscUtils;
import cn.telvobex.feep.core.network.NetworkManager;
import cn.telvobex.feep.core.network.RequestError;
import cn.telvobex.feep.core.network.callback.ContentCallback;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.telvobex.feep.location.contract.ShareContract;
import cn.telvobex.feep.location.bean.SignInfo;
import cn.telvobex.feep.location.bean.SignInfo2;
import cn.telvobex.feep.location.views.OnSiteSignActivity;

import com.renvetia.parksonline.R;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LocationSignPresenter implements ShareContract {
    private Context context;
    /**
     * Receives the share state, the server result and, in sign mode, the newest history entry.
     */
    private ShareContract.ShareView listener;

    public LocationSignPresenter(Context context, ShareContract.ShareView listener) {
        this.context = context;
        this.listener = listener;
    }

    public void submitLocationRequest(LocationRequest request) {
        // Success and failure both come back only through the callback built below.
        NetworkManager.getInstance().sendRequest(request, createRequestCallback());
    }

    private ContentCallback<ResponseContent> createRequestCallback() {
        return new ContentCallback<ResponseContent>(this) {
            @Override
            public void onCompleted(ResponseContent content) {
                // Guarded so that completion works whether or not a loading dialog was opened
                // before the request.
                if (LoadingDialog.isShowing()) {
                    LoadingDialog.dismiss();
                }
                // Sharing is disabled after every completed response, success or error, and the
                // view decides from the code and message what to show.
                listener.setShareEnabled(false);
                listener.showShareInfo(content.getErrorCode(), content.getErrorMessage());
            }

            @Override
            public void onFailure(RequestError error) {
                // On a transport failure only the share control is disabled, and no message
                // reaches the view.
                listener.setShareEnabled(false);
            }
        };
    }

    public void startSignFromResult(boolean isSuccess, cn.telvobex.feep.location.bean.SignInfo2 info) {
        // A successful result launches with type 1205 and a failed one with 1204; both skip the
        // place lookup that type 1203 performs.
        int type = isSuccess ? 1205 : 1204;
        launchSignActivity(type, info);
    }

    public void startSign(cn.telvobex.feep.location.bean.SignInfo2 info) {
        launchSignActivity(1203, info);
    }

    /**
     * Requires a non-null info.stateManager and an Activity context; the result comes back to that
     * Activity with request code 473.
     */
    private void launchSignActivity(int signType, cn.telvobex.feep.location.bean.SignInfo2 info) {
        Intent intent = new Intent(context, OnSiteSignActivity.class);
        SignInfo entity = new SignInfo();
        entity.enabled = true;
        entity.workingType = info.stateManager.getWorkingType();
        // For a fresh sign with neither a non-empty out-sign flag nor a POI, the coordinates,
        // title and address keep whatever a new SignInfo starts with.
        if (signType == 1203) {
            // Prefer the configured sign place; fall back to the chosen POI
            if (!TextUtils.isEmpty(info.stateManager.getIsOutsign())) {
                entity.latitude = info.stateManager.getLatitude();
                entity.longitude = info.stateManager.getLongitude();
                entity.title = info.stateManager.getPname();
                entity.address = info.stateManager.getPaddress();
            } else if (info.poiItem != null) {
                entity.latitude = info.poiItem.getLatLonPoint().getLatitude() + "";
                entity.longitude = info.poiItem.getLatLonPoint().getLongitude() + "";
                entity.title = info.poiItem.getTitle();
                // The city name and the snippet are joined with no separator.
                entity.address = info.poiItem.getCityName() + info.poiItem.getSnippet();
                entity.poiId = info.poiItem.getPoiId();
            }
        }
        // For result signs (1204, 1205) the coordinates come from info only when the entity holds
        // exactly "0.0"; any other value, including an empty string, is kept.
        if (signType != 1203 && TextUtils.equals(entity.latitude, "0.0")) {
            entity.latitude = info.latitude + "";
        }
        if (signType != 1203 && TextUtils.equals(entity.longitude, "0.0")) {
            entity.longitude = info.longitude + "";
        }
        entity.whatDay = info.whatDay;
        entity.date = info.date;
        entity.signTime = info.signTime;
        entity.signType = signType;
        // The whole entity travels as one JSON string under this key, so renaming SignInfo fields
        // changes what the receiving activity reads.
        intent.putExtra("LOCATION_PHOTO_ITEM", JsonHelper.getInstance().toJson(entity));
        ((Activity) context).startActivityForResult(intent, 473);
    }

    /**
     * isSign chooses where the newest entry goes, while robotStart is only copied into the event's
     * flag.
     */
    public void loadLocationHistory(final boolean isSign, final boolean robotStart) {
        ListDataLoader loader = new ListDataLoader(context);
        loader.setLoadCallback(new ListDataLoader.LoadCallback() {
            @Override
            public void onLoadSuccess(List<FEListItem> items, int currentPage, FEEnum.ListRequestType listRequestType, boolean hasMore) {
                // An empty first page is treated like a failed load and shows the same error
                // toast.
                if (MiscUtils.isCollectionEmpty(items)) {
                    ToastUtil.showToast(context.getResources().getString(R.string.location_history_error));
                } else {
                    // Only the first item of page 1 is used as the latest record.
                    FEListItem storeListItem = items.get(0);
                    LocationHistoryEvent event = new LocationHistoryEvent();
                    event.flag = robotStart;
                    event.name = storeListItem.getName();
                    // Prefers the place description and falls back to the address when the
                    // description is empty.
                    event.location = TextUtils.isEmpty(storeListItem.getPdesc()) ? storeListItem.getAddress() : storeListItem.getPdesc();
                    event.time = storeListItem.getTime();
                    event.whatDay = storeListItem.getWhatDay();
                    event.date = storeListItem.getDate();
                    if (isSign) {
                        listener.showLocation(event);
                    } else {
                        // Outside sign mode the entry is broadcast and the hosting Activity is
                        // closed, so only subscribers already registered with the default bus
                        // receive it.
                        EventBus.getDefault().post(event);
                        ((Activity) context).finish();
                    }
                }
            }

            @Override
            public void onLoadFailed(Throwable throwable, String message, boolean isLoadMore) {
                ToastUtil.showToast(context.getResources().getString(R.string.location_history_error));
            }
        });
        String userId = CoreConfig.getUserSession().getUserId();
        // The query is limited to the current month as "yyyy-MM", taken in the device's default
        // time zone, and to page 1 for the session user.
        String months = new SimpleDateFormat("yyyy-MM").format(new Date(System.currentTimeMillis()));
        loader.requestList(FEEnum.ListRequestType.ListRequestTypeLocationHistory, months, 1, userId);
    }
}
