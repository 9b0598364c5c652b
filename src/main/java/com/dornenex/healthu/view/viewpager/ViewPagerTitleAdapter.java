/*
 * Hands a ViewPager its pages from the fragment list and their tab titles from the body item list,
 * both read at the same index.
 */
package com.dornenex.healthu.view.viewpager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dornenex.healthu.entity.BodyItem;

import java.util.List;

/**
 * Pages of fragments whose tab titles are the names of the matching body items.
 */
public class ViewPagerTitleAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final List<BodyItem> bodyItems;

    public ViewPagerTitleAdapter(FragmentManager fm, List<Fragment> fragments, List<BodyItem> bodyItems) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the shown page's fragment reaches the
        // resumed state; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
        this.bodyItems = bodyItems;
    }

    @NonNull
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
        // getCount counts only the fragments, so bodyItems needs at least as many entries, else
        // this lookup throws.
        return bodyItems.get(position).getName();
    }
}
