package ru.alrevo.mobile.arch.adapter_views.recycler;

/**
 * An item together with the view type it is shown with.
 */
public interface TypedData<D> {

    D getData();

    int getType();
}
