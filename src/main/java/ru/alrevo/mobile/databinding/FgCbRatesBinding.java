/*
 * Binds fg_cb_rates, a CoordinatorLayout root with a LoadingLayout, a RecyclerView, a
 * SwipeRefreshLayout and a toolbar held as a nested MToolbarBinding. inflate builds the tree from
 * that layout and passes it to bind, which checks the four ids in order and throws a
 * NullPointerException naming the first missing one.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;

public final class FgCbRatesBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final LoadingLayout llCbRates;

    @NonNull
    public final RecyclerView rvCbRates;

    @NonNull
    public final SwipeRefreshLayout swrLayout;

    /**
     * Nested binding, created last in bind from the view with R.id.toolbar once the other three
     * views are found.
     */
    @NonNull
    public final MToolbarBinding toolbar;

    private FgCbRatesBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LoadingLayout llCbRates, @NonNull RecyclerView rvCbRates,
            @NonNull SwipeRefreshLayout swrLayout, @NonNull MToolbarBinding toolbar) {
        this.rootView = rootView;
        this.llCbRates = llCbRates;
        this.rvCbRates = rvCbRates;
        this.swrLayout = swrLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgCbRatesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgCbRatesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies LayoutParams only; attachment is left to the addView below, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.fg_cb_rates, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgCbRatesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ll_cb_rates;
            LoadingLayout llCbRates = ViewBindings.findChildViewById(rootView, id);
            if (llCbRates == null) {
                break missingId;
            }

            id = R.id.rv_cb_rates;
            // A view with this id that is not a RecyclerView fails with ClassCastException at this
            // assignment instead of reaching the null check.
            RecyclerView rvCbRates = ViewBindings.findChildViewById(rootView, id);
            if (rvCbRates == null) {
                break missingId;
            }

            id = R.id.swr_layout;
            SwipeRefreshLayout swrLayout = ViewBindings.findChildViewById(rootView, id);
            if (swrLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The toolbar comes last, so a layout missing both rv_cb_rates and toolbar reports
            // rv_cb_rates and never reaches the nested bind.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            MToolbarBinding binding_toolbar = MToolbarBinding.bind(toolbar);

            // The cast requires a CoordinatorLayout root; any other root class fails here after
            // all four lookups passed.
            return new FgCbRatesBinding((CoordinatorLayout) rootView, llCbRates, rvCbRates,
                    swrLayout, binding_toolbar);
        }
        // E.g. "ru.alrevo.mobile:id/swr_layout" when the refresh container is the first absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
