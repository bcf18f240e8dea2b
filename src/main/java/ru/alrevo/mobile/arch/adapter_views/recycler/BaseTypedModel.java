/*
 * A fixed pairing of an item and its view type, which BaseTypedRecyclerAdapter reads to choose
 * each row's view type and to bind the row.
 */
package ru.alrevo.mobile.arch.adapter_views.recycler;

public class BaseTypedModel<D> implements TypedData<D> {

    private final D data;

    private final int type;

    public BaseTypedModel(D data, int type) {
        this.data = data;
        this.type = type;
    }

    @Override
    public D getData() {
        return data;
    }

    @Override
    public int getType() {
        return type;
    }
}
