/*
 * Fragment form of the tab base: one request yields a list, and each item becomes a child tab
 * fragment with a title. onCreateView inflates the layout, sends the request from createRequest at
 * once, and makes the mask's reload resend that same object. The subclass parses the reply, which
 * is then turned into pager pages and tab titles. An error only shows the mask's error state.
 */
package cn.renvetia.base;

import android.app.Fragment;
import android.app.FragmentManager;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v13.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feep.core.network.request.RequestContent;
import cn.telvobex.feep.core.network.request.ResponseContent;
import cn.renvetia.support.view.LoadingMaskView;

import com.renvetia.parksonline.R;
import com.renvetia.parksonline.databinding.BaseTabFragmentBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * tab View实体类
 */
public abstract class BaseTabFragment extends BaseYqFragment {

    public static String TAB_PARAM_KEY = "BASE_TAB_PRAM_1";

    private BaseTabFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.yq_base_tab_fragment, container, false);
        // Sent before the view is returned; the final local lets the reload listener reuse this
        // exact request.
        final RequestContent request = createRequest();
        sendRequest(request, getResponseClass());
        binding.loadingMaskView.setReloadListener(new LoadingMaskView.ReloadListener() {
            @Override
            public void onReload() {
                sendRequest(request, getResponseClass());
            }
        });
        return binding.getRoot();
    }

    public abstract RequestContent createRequest();

    public abstract String getTabTitle(Object data, int position);

    public abstract List parseList(ResponseContent response);

    public abstract Fragment createTabFragment(Object data, int position);

    public abstract Class<? extends ResponseContent> getResponseClass();


    @Override
    protected void onResponse(RequestContent request, ResponseContent response) {
        super.onResponse(request, response);
        binding.loadingMaskView.hide();
        List dataList = parseList(response);
        ViewPager viewPager = binding.viewPager;
        if (dataList != null) {
            // The limit equals the item count, for example 3 for 3 items, so no tab page is torn
            // down while switching tabs.
            viewPager.setOffscreenPageLimit(dataList.size());
        }
        setupPager(viewPager, dataList);
        binding.tabs.setupWithViewPager(binding.viewPager);

    }

    @Override
    protected void onRequestError(RequestContent request, String errorCode, String message) {
        // BaseYqFragment's handler is empty, so the mask's error view is the only feedback the
        // user gets.
        binding.loadingMaskView.showDefaultError();
    }

    private void setupPager(ViewPager viewPager, List dataList) {
        // Uses the child fragment manager, so the tab fragments are nested under this fragment
        // rather than under the activity.
        TabFragmentAdapter adapter = new TabFragmentAdapter(getChildFragmentManager());
        if (dataList != null) {
            Fragment f;
            String tabName;
            for (int i = 0; i < dataList.size(); i++) {
                f = createTabFragment(dataList.get(i), i);
                tabName = getTabTitle(dataList.get(i), i);
                adapter.addTab(f, tabName);
            }
            // Set only when dataList is non-null; a null list leaves the pager without an adapter.
            viewPager.setAdapter(adapter);
        }
    }

    /**
     * Two parallel lists kept the same length by addTab; getCount follows the fragment list.
     */
    static class TabFragmentAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public void addTab(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
