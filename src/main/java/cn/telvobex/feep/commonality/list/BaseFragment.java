/*
 * Calls three empty hooks once the host activity is created, always in the order views, listeners,
 * data, so a subclass overrides only what it needs.
 */
package cn.telvobex.feep.commonality.list;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initListeners();
        initData();
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected View findView(int id) {
        // Returns null rather than throwing while the fragment has no view, before onCreateView or
        // after the view is destroyed.
        return getView() == null ? null : getView().findViewById(id);
    }
}
