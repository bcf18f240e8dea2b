/*
 * Keeps two parallel lists, pages and their titles. Only addFragment and clear change them, and
 * both act on the two lists together, so one index picks a page and its matching title.
 */
package ru.alrevo.mobile.commons.ui.vp.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages added with a tab title each, shown in the order they were added. Changes show after
 * notifyDataSetChanged.
 */
public class TabsFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    private final List<String> titles = new ArrayList<>();

    public TabsFragmentPagerAdapter(FragmentManager fragmentManager) {
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the selected page reaches the resumed
        // state; its neighbours stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void clear() {
        fragments.clear();
        titles.clear();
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
        return titles.get(position);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // A page still held reports its current index. One no longer in the list gets
        // POSITION_NONE, so the pager drops it. For example, after clear and new addFragment
        // calls, an old page not added again gives -1 and is removed.
        int position = fragments.indexOf(object);
        return position >= 0 ? position : POSITION_NONE;
    }
}
