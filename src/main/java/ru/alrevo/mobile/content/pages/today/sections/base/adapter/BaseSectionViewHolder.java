/*
 * Base view holder for section rows. It keeps the OnEventHandler passed at construction in a
 * protected field, so subclasses can forward events through it.
 */
package ru.alrevo.mobile.content.pages.today.sections.base.adapter;

import android.view.View;

import ru.alrevo.mobile._old_realisation.tools.bus_event.OnEventHandler;
import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder;

public abstract class BaseSectionViewHolder<T> extends RvBaseViewHolder<T> {
    /**
     * Holds exactly what the constructor received, null included. It is not final, so subclasses
     * may reassign it.
     */
    protected OnEventHandler eventHandler;

    public BaseSectionViewHolder(View itemView, final OnEventHandler eventHandler) {
        super(itemView);
        this.eventHandler = eventHandler;
    }
}
