// Stand-in for squirtlez FRouter RouteTable: a module's route names and the activities they open.
package cn.squirtlez.frouter;

import android.app.Activity;

import java.util.Map;

public interface RouteTable {
    void handleActivityTable(Map<String, Class<? extends Activity>> map);
}
