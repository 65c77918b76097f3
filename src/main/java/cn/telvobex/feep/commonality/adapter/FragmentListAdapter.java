/*
 * Serves a fixed list of GuideFragment pages to a ViewPager. A null list gives zero pages.
 */
package cn.telvobex.feep.commonality.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.telvobex.feep.more.GuideFragment;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<GuideFragment> fragments;

    public FragmentListAdapter(FragmentManager fm, List<GuideFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns null only when the list is null. Otherwise the position must be within the list.
        return fragments == null ? null : fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
