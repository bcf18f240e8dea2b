/*
 * Caps how many items a recycler adapter reports by clamping the base count to a maximum set from
 * outside.
 */
package ru.alrevo.mobile.content.pages.today.sections.base.adapter;

import ru.alrevo.mobile.arch.adapter_views.recycler.RvBaseAdapter;
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder;

public abstract class BaseRestrictedAdapter<T, VH extends RvBaseViewHolder<T>> extends RvBaseAdapter<T, VH> {

    /**
     * Starts at 0, so getItemCount returns 0 until setMaxCount is called.
     */
    private int maxCount;

    public void setMaxCount(int count) {
        maxCount = count;
    }

    @Override
    public int getItemCount() {
        int count = super.getItemCount();
        // For example, 7 items with maxCount 3 gives 3, and 2 items with maxCount 3 gives 2.
        return count > maxCount ? maxCount : count;
    }

}
