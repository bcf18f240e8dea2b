/*
 * Binds the fg_analytics layout, a CoordinatorLayout root holding a toolbar and vp_analytics, and
 * exposes the toolbar through a nested MToolbarTabsBinding instead of as a raw view. inflate
 * builds the tree and hands it to bind, which throws a NullPointerException naming the first
 * absent id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.vp.MViewPager;

public final class FgAnalyticsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds a nested binding made from the view with R.id.toolbar, not that view itself.
     */
    @NonNull
    public final MToolbarTabsBinding toolbar;

    @NonNull
    public final MViewPager vpAnalytics;

    private FgAnalyticsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull MToolbarTabsBinding toolbar, @NonNull MViewPager vpAnalytics) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.vpAnalytics = vpAnalytics;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here; attaching is left to the addView step, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fg_analytics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgAnalyticsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.toolbar;
            // Looked up as a plain View because the field keeps the nested binding built from it,
            // not the view.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The nested bind runs before vp_analytics is checked, so it is called even when that
            // later lookup fails.
            MToolbarTabsBinding binding_toolbar = MToolbarTabsBinding.bind(toolbar);

            id = R.id.vp_analytics;
            MViewPager vpAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (vpAnalytics == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root; any other root class fails here with
            // ClassCastException after both lookups passed.
            return new FgAnalyticsBinding((CoordinatorLayout) rootView, binding_toolbar, vpAnalytics);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
