/*
 * Abstract BaseAdapter whose subclasses receive their data through bindInfo with an FEListInfo.
 */
package cn.telvobex.feep.commonality.adapter;

import android.widget.BaseAdapter;

import cn.telvobex.feep.commonality.bean.FEListInfo;

public abstract class ListInfoAdapter extends BaseAdapter {

    public abstract void bindInfo(FEListInfo listInfo);
}
