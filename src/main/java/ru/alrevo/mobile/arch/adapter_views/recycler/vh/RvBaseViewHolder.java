package ru.alrevo.mobile.arch.adapter_views.recycler.vh;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A holder that shows one item of type D.
 */
public abstract class RvBaseViewHolder<D> extends RecyclerView.ViewHolder {

    public RvBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Null if the item view holds no view with this id.
     */
    protected <T extends View> T bindView(@IdRes int id) {
        return itemView.findViewById(id);
    }

    public abstract void bind(D item);
}
