package cn.telvobex.feep.location.adapter;

import android.content.Context;

import cn.telvobex.feep.location.bean.LocusDates;

import java.util.List;

/**
 * Date picker of the locus screen; the selected row is highlighted.
 */
public class DateAdapter extends SelectableTextAdapter<LocusDates> {

    public DateAdapter(Context context, List<LocusDates> dates) {
        super(context, dates);
    }

    @Override
    protected String label(LocusDates date) {
        return date.getName() == null ? date.getDate() : date.getDate() + "  " + date.getName();
    }
}
