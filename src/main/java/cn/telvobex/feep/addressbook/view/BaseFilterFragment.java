/*
 * Base class for drop-down filter panels: a subclass builds the content view, and any click that
 * reaches that root view posts a DismissEvent on the default EventBus so the host can close the
 * panel. The host sets the panel height, which subclasses use to size their list.
 */
package cn.telvobex.feep.addressbook.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import cn.telvobex.feep.addressbook.model.DismissEvent;
import cn.telvobex.feep.core.common.Logger;

public abstract class BaseFilterFragment extends Fragment {
    /**
     * Set through setPanelHeight before the view is created; while it is still zero,
     * applyPanelHeight gives the list zero height.
     */
    protected int panelHeight;

    public void setPanelHeight(int height){
        panelHeight = height;
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container, savedInstanceState);
        view.setOnClickListener(v -> {
            Logger.logVerbose("onCreate View content view click...");
            EventBus.getDefault().post(new DismissEvent());
        });

        return view;
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    // The list takes three quarters of the panel height.
    public void applyPanelHeight(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // The cast truncates, so a panel of 801 pixels gives 600.75, stored as 600.
        lp.height = (int) (panelHeight * 0.75f);
        view.setLayoutParams(lp);
    }
}
