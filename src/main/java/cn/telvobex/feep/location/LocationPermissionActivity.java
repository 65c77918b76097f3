/*
 * Requests fine location permission with a rationale under request code 114, and once it is
 * granted starts LocationService with action 103 and closes. onRequestPermissionsResult closes the
 * screen at once when the permission is still missing and otherwise hands the result to
 * PermissionHelper; the shared code 114 ties that result to the @PermissionGranted method.
 */
package cn.telvobex.feep.location;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;

import cn.telvobex.feep.core.base.component.BaseActivity;
import cn.telvobex.feep.core.premission.PermissionGranted;
import cn.telvobex.feep.core.premission.PermissionHelper;
import cn.telvobex.feep.location.service.LocationService;

import com.renvetia.parksonline.R;

public class LocationPermissionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_permission);

        PermissionHelper.with(this)
                .permissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION})
                .rationaleMessage(getResources().getString(cn.telvobex.feep.core.R.string.permission_rationale_location))
                .requestCode(114)
                .request();
    }

    @PermissionGranted(114)
    public void onLocationermissionGrated() {
        LocationService.startWithAction(this, 103);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A denial ends the activity without starting the service.
        if (!PermissionHelper.isPermissionGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            finish();
        } else {
            PermissionHelper.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }
}
