/*
 * Static wrappers that report page views, session resume/pause and a department event to Umeng's
 * MobclickAgent. Each page-with-session helper pairs a page start with a session resume, or a page
 * end with a session pause, so callers must call start and end in matching pairs for the same page
 * name. Module helpers map an integer id to a fixed page name and delegate to those pairs.
 * Department helpers read the current department from the address book repository and use a stored
 * preference to decide whether to send the event.
 */
package cn.telvobex.android.shared.utility;

import android.content.Context;
import android.text.TextUtils;

import cn.telvobex.feep.addressbook.source.AddressBookRepository;
import cn.telvobex.feep.addressbook.model.Department;
import cn.telvobex.feep.core.common.util.PreferenceHelper;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

    ///////////////////////////////////////////////////////////////////////////////////
    //
    // Page View
    //====================================================//

    public static void startPageWithSession(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
        MobclickAgent.onResume(context);
    }

    public static void endPageWithSession(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
        MobclickAgent.onPause(context);
    }

    public static void resumeSession(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void pauseSession(Context context) {
        MobclickAgent.onPause(context);
    }

    public static void startPage(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void endPage(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    ///////////////////////////////////////////////////////////////////////////////////
    //
    // Module Page View
    //====================================================//

    public static void endModulePage(Context context, int moduleId) {
        // Ids 0 to 4 map to page names, and any other id reports nothing. This mapping must stay
        // identical to the one in startModulePage, or a page start is left without a matching end.
        switch (moduleId) {
            case 0:
                endPageWithSession(context, "Knowledge");
                break;
            case 1:
                endPageWithSession(context, "Vote");
                break;
            case 2:
                endPageWithSession(context, "Schedule");
                break;
            case 3:
                endPageWithSession(context, "Activity");
                break;
            case 4:
                endPageWithSession(context, "Yunger");
                break;
        }
    }

    public static void startModulePage(Context context, int moduleId) {
        switch (moduleId) {
            case 0:
                startPageWithSession(context, "Knowledge");
                break;
            case 1:
                startPageWithSession(context, "Vote");
                break;
            case 2:
                startPageWithSession(context, "Schedule");
                break;
            case 3:
                startPageWithSession(context, "Activity");
                break;
            case 4:
                startPageWithSession(context, "Yunger");
                break;
        }
    }


    ///////////////////////////////////////////////////////////////////////////////////
    //
    // Department
    //====================================================//

    public static void recordDepartmentOnce(Context context, String tag) {
        // Only an empty stored value triggers the save and the event. If no department is current,
        // "" is saved, so the next call logs again. Once a non-empty name is stored, later calls
        // do nothing, even after the department changes.
        String deptName = PreferenceHelper.get("depertment_name", "");
        if (TextUtils.isEmpty(deptName)) {
            PreferenceHelper.put("depertment_name", getDepartmentName());
            logDepartmentEvent(context, tag);
        }
    }

    public static void logDepartmentEvent(Context context, String tag) {
        Map<String, String> deptInfo = new HashMap<>();
        // Reads the department again instead of using the stored preference, so the event carries
        // the current name.
        deptInfo.put("deptName", getDepartmentName());
        MobclickAgent.onEvent(context, tag, deptInfo);
    }

    private static String getDepartmentName() {
        Department department = AddressBookRepository.getInstance().getCurrentDepartment();
        // A missing department yields an empty name rather than null, which is the value
        // recordDepartmentOnce tests for.
        if (department == null) {
            return "";
        } else {
            return department.name;
        }
    }


}
