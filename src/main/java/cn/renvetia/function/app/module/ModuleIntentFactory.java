/*
 * Builds the Intent that opens a module tile, choosing the target from the YqModuleVO's module
 * type, directed type and directed URL. When the module type is "0", createIntent maps the
 * directed URL through a code-to-index table to one of the app's main screens. Otherwise
 * resolveDirectedType turns the numeric directed type into a label. The item then either launches
 * another installed app, checked first with isPackageInstalled, or opens a web address, or maps
 * one of a few fixed codes to a screen. A null result means no target matched, and the caller must
 * handle it.
 */
package cn.renvetia.function.app.module;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import cn.telvobex.feep.core.common.util.PreferenceHelper;
import cn.renvetia.function.app.FeAppActivity;
import cn.renvetia.function.asset.AssetMainActivity;
import cn.renvetia.function.business.BusinessMainActivity;
import cn.renvetia.function.cockpit.CockpitMainActivity;
import cn.renvetia.function.hatch.HatchMainActivity;
import cn.renvetia.function.industry.IndustryMainActivity;
import cn.renvetia.function.industry.RecordMainActivity;
import cn.renvetia.function.property.PropertyMainActivity;
import cn.renvetia.function.servicecenter.ServiceCenterMainActivity;
import cn.renvetia.function.watchdog.WatchDogListActivity;
import cn.renvetia.function.webview.YqWebViewActivity;
import cn.renvetia.function.yqwy.YqwyMainActivity;
import cn.renvetia.model.entity.vo.YqModuleVO;
import cn.renvetia.project.ga.GaBusinessMainActivity;

public class ModuleIntentFactory {

    /**
     * A switch on a String throws NullPointerException when the value is null. Items reaching a
     * branch that switches on getDirectedUrl() or getDirectedType() must therefore carry that
     * value.
     */
    public static Intent createIntent(Context context, YqModuleVO item) {
        Intent intent = null;
        if ("0".equals(item.getModuleType())) {
            // Works in two steps: the code becomes an index, then the index picks the screen. An
            // unknown code keeps -1, which matches no case and leaves the intent null. Example:
            // "0_003" gives i = 2, which builds the IndustryMainActivity intent.
            int i = -1;
            switch (item.getDirectedUrl()) {
                case "0_001":
                    i = 0;
                    break;
                case "0_002":
                    i = 1;
                    break;
                case "0_003":
                    i = 2;
                    break;
                case "0_004":
                    i = 3;
                    break;
                case "0_005":
                    i = 4;
                    break;
                case "0_006":
                    i = 5;
                    break;
                case "0_007":
                    i = 6;
                    break;
                case "0_008":
                    i = 7;
                    break;
                case "0_009":
                    i = 8;
                    break;
                case "0_011":
                    i = 9;
                    break;
                case "0_040":
                    i = 10;
                    break;
            }
            switch (i) {
                case 0:
                    intent = FeAppActivity.newIntent(context);
                    break;
                case 1:
                    intent = BusinessMainActivity.createIntent(context, item);
                    break;
                case 2:
                    intent = IndustryMainActivity.createIntent(context, item);
                    break;
                case 3:
                    intent = PropertyMainActivity.createIntent(context, item);
                    break;
                // Index 4, from "0_005", has no case here, so that code also returns null.
                case 5:
                    intent = CockpitMainActivity.createIntent(context);
                    break;
                case 6:
                    intent = ServiceCenterMainActivity.newIntent(context, item);
                    break;
                case 7:
                    intent = HatchMainActivity.newIntent(context, item);
                    break;
                case 8:
                    intent = AssetMainActivity.createIntent(context, item);
                    break;
                case 9:
                    intent = YqwyMainActivity.createIntent(context, item);
                    break;
                case 10:
                    intent = WatchDogListActivity.createIntent(context);
                    break;
            }
        } else if ("OUT_INTENT".equals(resolveDirectedType(item.getDirectedType()))) {
            // For this type the directed URL holds a package name. If that app is not installed
            // the intent stays null. getLaunchIntentForPackage can itself return null when the
            // package has no launchable activity.
            boolean installed = isPackageInstalled(context, item.getDirectedUrl());
            if (installed) {
                intent = context.getPackageManager().getLaunchIntentForPackage(item.getDirectedUrl());
            }
        } else if ("URL".equals(resolveDirectedType(item.getDirectedType()))) {
            // When MOBILE_RE_OUT is "1", the address goes to whatever external app handles
            // ACTION_VIEW for it. Any other value, including null, opens it inside
            // YqWebViewActivity together with the module name.
            if ("1".equals(item.getMOBILE_RE_OUT())) {
                intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(item.getDirectedUrl());
                intent.setData(content_url);
            } else {
                intent = YqWebViewActivity.newIntent(context, item.getDirectedUrl(), item.getModule());
            }
        } else {
            // Reached for directed type "0" and for any type that resolveDirectedType does not
            // recognise. Only "ga_001" and "tsxz_001" produce an intent here; any other code
            // returns null.
            int i = -1;
            switch (item.getDirectedUrl()) {
                case "tsxz_001":
                    i = 1;
                    break;
                case "ga_001":
                    i = 0;
                    break;
            }
            switch (i) {
                case 0:
                    // The preference is written before the intent is built, so it is stored even
                    // if the caller never starts the activity.
                    PreferenceHelper.put("yq_project_name", "yq_project_name_ga");
                    intent = GaBusinessMainActivity.newIntent(context, item.getModule());
                    break;
                case 1:
                    intent = RecordMainActivity.createIntent(context);
                    break;
            }
        }
        return intent;
    }

    /**
     * Turns "0", "1" and "2" into "INTENT", "URL" and "OUT_INTENT". Any other value gives an empty
     * string, which none of createIntent's tests match. A null type throws NullPointerException
     * from the switch.
     */
    public static String resolveDirectedType(String type) {
        String result = "";
        switch (type) {
            case "0":
                result = "INTENT";
                break;
            case "1":
                result = "URL";
                break;
            case "2":
                result = "OUT_INTENT";
                break;
        }
        return result;
    }

    /**
     * Starts from true and sets it to false only when getPackageInfo reports the name unknown.
     * Flags of 0 ask for no extra package details, and any other exception propagates to the
     * caller.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean result = true;
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }
}
