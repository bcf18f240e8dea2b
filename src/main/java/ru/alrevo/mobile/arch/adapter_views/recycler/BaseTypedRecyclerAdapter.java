package ru.alrevo.mobile.arch.adapter_views.recycler;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder;

/**
 * Rows of several view types: each item's type is its view type, and the subclass makes the
 * holder for it. setItems does not notify; the caller does.
 */
public abstract class BaseTypedRecyclerAdapter<D, VH extends RvBaseViewHolder<TypedData<D>>> extends RecyclerView.Adapter<VH> {

    protected final List<TypedData<D>> itemList = new ArrayList<>();

    public void setItems(List<? extends TypedData<D>> items) {
        itemList.clear();
        itemList.addAll(items);
    }

    @Override
    public int getItemViewType(int position) {
        return itemList.get(position).getType();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bind(itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
