package com.hyphenate.chatui.utils;

import android.app.Activity;

import cn.squirtlez.frouter.RouteTable;

import java.util.Map;

/**
 * 聊天模块的路由表：本工程中没有带 @Route 的聊天界面。
 */
public class HyphenateModuleRouteTable implements RouteTable {

    @Override
    public void handleActivityTable(Map<String, Class<? extends Activity>> map) {
    }
}
