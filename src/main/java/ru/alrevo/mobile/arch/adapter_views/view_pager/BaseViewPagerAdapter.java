package ru.alrevo.mobile.arch.adapter_views.view_pager;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per item: each page is a new fragmentClass instance whose arguments getArguments makes
 * from the item. setItems redraws every page.
 */
public abstract class BaseViewPagerAdapter<D> extends FragmentStatePagerAdapter {

    private final Class<? extends Fragment> fragmentClass;

    private final List<D> itemsData = new ArrayList<>();

    public BaseViewPagerAdapter(FragmentManager fragmentManager, Class<? extends Fragment> fragmentClass) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentClass = fragmentClass;
    }

    protected abstract Bundle getArguments(D itemData);

    @Nullable
    public List<D> getItemsData() {
        return itemsData;
    }

    public void setItems(List<D> items) {
        itemsData.clear();
        itemsData.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        try {
            Fragment fragment = fragmentClass.newInstance();
            fragment.setArguments(getArguments(itemsData.get(position)));
            return fragment;
        } catch (IllegalAccessException | InstantiationException e) {
            throw new IllegalStateException("cannot create page " + fragmentClass.getName(), e);
        }
    }

    @Override
    public int getCount() {
        return itemsData.size();
    }

    /**
     * Pages are rebuilt on every data change, since the items behind them may have changed.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
