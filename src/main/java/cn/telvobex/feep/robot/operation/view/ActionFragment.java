package cn.telvobex.feep.robot.operation.view;

import android.support.v4.app.Fragment;

public abstract class ActionFragment extends Fragment {

    public abstract void handleAction(int position);
}
