package cn.telvobex.feep.location.adapter;

import android.content.Context;

import cn.telvobex.feep.location.bean.LocusPersonLists;

import java.util.List;

/**
 * Person picker of the locus screens; the selected row is highlighted.
 */
public class PersonAdapter extends SelectableTextAdapter<LocusPersonLists> {

    public PersonAdapter(Context context, List<LocusPersonLists> persons) {
        super(context, persons);
    }

    @Override
    protected String label(LocusPersonLists person) {
        return person.getIsChar() == null ? person.getUserName() : person.getIsChar() + "  " + person.getUserName();
    }
}
