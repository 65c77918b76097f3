package cn.telvobex.feep.utils;

import android.app.Activity;

import cn.telvobex.feep.knowledge.KnowledgeSearchActivity;
import cn.telvobex.feep.workplan.NewWorkPlanActivity;

import java.util.Map;

/**
 * 应用模块的路由表：路由名与 @Route 标注的界面。
 */
public class RouteTable implements cn.squirtlez.frouter.RouteTable {

    @Override
    public void handleActivityTable(Map<String, Class<? extends Activity>> map) {
        map.put("/plan/create", NewWorkPlanActivity.class);
        map.put("/knowledge/search", KnowledgeSearchActivity.class);
    }
}
