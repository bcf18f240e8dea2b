/*
 * Binds a fragment-backed pager adapter to a ViewPager and a PageIndicatorView when it is
 * constructed. It passes one shared event handler into each page fragment that emits events, and
 * it keeps the indicator's dot count in step with data changes. The handler reaches a fragment
 * only when getItem builds that fragment, so addOnEventHandler must run before the pages are
 * created.
 */
package ru.alrevo.mobile.commons.ui.vp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.rd.PageIndicatorView;

import ru.alrevo.mobile._old_realisation.tools.bus_event.EventEmitter;
import ru.alrevo.mobile._old_realisation.tools.bus_event.OnEventHandler;
import ru.alrevo.mobile.arch.adapter_views.view_pager.BaseViewPagerAdapter;

public abstract class ViewPagerIndicatorAdapter<D> extends BaseViewPagerAdapter<D>
        implements EventEmitter {
    private OnEventHandler eventHandler;
    private PageIndicatorView pageIndicator;

    public ViewPagerIndicatorAdapter(ViewPager viewPager, PageIndicatorView pageIndicator, FragmentManager fragmentManager, Class<? extends Fragment> fragmentClass) {
        super(fragmentManager, fragmentClass);
        this.pageIndicator = pageIndicator;
        init(viewPager, pageIndicator);
    }

    private void init(ViewPager viewPager, PageIndicatorView pageIndicator) {
        viewPager.setAdapter(this);
        viewPager.setOffscreenPageLimit(5);
        pageIndicator.setViewPager(viewPager);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment item = super.getItem(position);
        if (item != null && item instanceof EventEmitter) {
            ((EventEmitter) item).addOnEventHandler(eventHandler);
        }
        return item;
    }

    public D getItemData(int position) {
        // Returns null instead of throwing when the list is null, empty or too short; with three
        // items, position 3 fails the check 3 > 3 and yields null.
        if (getItemsData() != null && !getItemsData().isEmpty() && getItemsData().size() > position) {
            return getItemsData().get(position);
        }
        return null;
    }

    @Override
    public void addOnEventHandler(OnEventHandler onEventHandler) {
        eventHandler = onEventHandler;
    }

    @Override
    public void removeOnEventHandler(OnEventHandler onEventHandler) {
        // Clears the stored handler whatever argument is passed.
        eventHandler = null;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        pageIndicator.setCount(getCount());
        // Every data change moves the indicator back to the first dot.
        pageIndicator.setSelection(0);
    }
}
