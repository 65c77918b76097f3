/*
 * Shows door-open records in the shared recycler-list fragment, filtered by a serial number passed
 * in at creation. When created it also asks for coarse location permission on API 23 and up, and
 * reports the answer in a toast.
 */
package cn.renvetia.function.watchdog;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.base.BaseRecyclerViewFragment;
import cn.renvetia.function.watchdog.adapter.OpenRecordAdapter;
import cn.renvetia.model.protocol.watchdog.WatchDogOpenRecordRequest;
import cn.renvetia.model.protocol.watchdog.WatchDogOpenRecordResponse;
import cn.renvetia.support.util.ToastUtils;
import cn.renvetia.support.view.swiperefresh.BaseRecyclerAdapter;

import java.util.List;

public class WatchDogRecordFragment extends BaseRecyclerViewFragment {


    private WatchDogOpenRecordRequest request;
    private WatchDogOpenRecordResponse response;
    /**
     * Despite its name, the value stored under this key is the id given to newInstance, later sent
     * as the request's serial number.
     */
    private static String TYPE_KEY = "type";

    public static WatchDogRecordFragment newInstance(String id) {

        Bundle arguments = new Bundle();
        arguments.putString(TYPE_KEY, id);

        WatchDogRecordFragment fragment = new WatchDogRecordFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Below API 23 the permission is granted at install, so no prompt appears.
        if (Build.VERSION.SDK_INT >= 23) {
            if (ContextCompat.checkSelfPermission(
                    getActivity(),
                    ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    ToastUtils.showToast("需要权限");
                }

                // Request code 1 is the case handled in onRequestPermissionsResult below.
                ActivityCompat.requestPermissions(
                        getActivity(),
                        new String[]{ACCESS_COARSE_LOCATION},
                        1);
            }
        }



    }

    @Override
    public RequestContent createListRequest() {
        // The request is built once and reused, while the serial number is set again on every
        // call.
        if (request == null) {
            request = new WatchDogOpenRecordRequest();
        }
        // With a null id the serial number is not set, so a new request stays without one and a
        // reused request keeps the value it had.
        if (getArguments().getString(TYPE_KEY) != null)
        {
            request.setSerialNo(getArguments().getString(TYPE_KEY));
        }
        return request;
    }

    @Override
    public Class<? extends ResponseContent> getListResponseClass() {
        return WatchDogOpenRecordResponse.class;
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new OpenRecordAdapter(getActivity());
    }

    @Override
    public List parseList(ResponseContent responseContent) {
        // The cast relies on the response matching getListResponseClass.
        response = (WatchDogOpenRecordResponse) responseContent;
        return response.getList();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {

            case 1:

                // Only the single coarse-location result is checked. Each outcome just shows a
                // toast, and nothing else depends on it.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.showToast("同意权限");
                } else {
                    ToastUtils.showToast("拒绝权限");
                }
                break;

        }

    }
}
