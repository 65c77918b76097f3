/*
 * Serves a list of fragments to a ViewPager, with optional page titles set through setTitles. Each
 * title is looked up by the same position as its page.
 */
package cn.telvobex.feep.commonality.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.telvobex.feep.core.common.util.MiscUtils;

import java.util.List;

public class FragmentTitleAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public FragmentTitleAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return MiscUtils.isCollectionEmpty(fragments) ? null : fragments.get(i);
    }

    @Override
    public int getCount() {
        return MiscUtils.isCollectionEmpty(fragments) ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles, the superclass's title is used. With titles, there must be one at each
        // page position.
        return MiscUtils.isCollectionEmpty(titles) ? super.getPageTitle(position) : titles.get(position);
    }
}
