package cn.telvobex.feep.media;

import android.app.Activity;

import cn.squirtlez.frouter.RouteTable;
import cn.telvobex.feep.media.images.ImageBrowserActivity;

import java.util.Map;

/**
 * 媒体模块的路由表。
 */
public class MediaRouteTable implements RouteTable {

    @Override
    public void handleActivityTable(Map<String, Class<? extends Activity>> map) {
        map.put("/media/image/browser", ImageBrowserActivity.class);
    }
}
