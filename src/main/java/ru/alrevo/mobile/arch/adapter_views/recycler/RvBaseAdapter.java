package ru.alrevo.mobile.arch.adapter_views.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.alrevo.mobile.arch.adapter_views.recycler.vh.RvBaseViewHolder;

/**
 * A list of items of type D, each row inflated from getItemLayoutId and shown by the holder that
 * getViewHolder makes. setItems does not notify; the caller does.
 */
public abstract class RvBaseAdapter<D, VH extends RvBaseViewHolder<D>> extends RecyclerView.Adapter<VH> {

    protected final List<D> itemList = new ArrayList<>();

    @LayoutRes
    public abstract int getItemLayoutId();

    public abstract VH getViewHolder(View itemView);

    public void setItems(List<? extends D> items) {
        itemList.clear();
        itemList.addAll(items);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false);
        return getViewHolder(itemView);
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
