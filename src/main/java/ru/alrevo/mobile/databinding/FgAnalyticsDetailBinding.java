/*
 * Binds fg_analytics_detail: a CoordinatorLayout root whose three post text views, scroll
 * container, LoadingLayout, MWebView, placeholder frame and a nested MToolbarBinding toolbar are
 * pulled out by id. inflate builds the tree from that layout, optionally attaches it, and calls
 * bind; bind checks the eight ids in field order and throws a NullPointerException naming the
 * first absent one, so every field of a returned binding is non-null.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;
import ru.alrevo.mobile.commons.ui.web_view.MWebView;

public final class FgAnalyticsDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final NestedScrollView contentLayout;

    @NonNull
    public final LoadingLayout llAnalytics;

    @NonNull
    public final TextView postCategory;

    @NonNull
    public final TextView postTime;

    @NonNull
    public final TextView postTitle;

    /**
     * Holds a binding for the included toolbar rather than the toolbar view; it is built from the
     * view found with R.id.toolbar.
     */
    @NonNull
    public final MToolbarBinding toolbar;

    @NonNull
    public final MWebView webView;

    /**
     * A FrameLayout kept apart from webView; bind only requires both to exist and sets up no link
     * between them.
     */
    @NonNull
    public final FrameLayout webViewPlaceHolder;

    private FgAnalyticsDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull NestedScrollView contentLayout, @NonNull LoadingLayout llAnalytics,
            @NonNull TextView postCategory, @NonNull TextView postTime, @NonNull TextView postTitle,
            @NonNull MToolbarBinding toolbar, @NonNull MWebView webView,
            @NonNull FrameLayout webViewPlaceHolder) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.llAnalytics = llAnalytics;
        this.postCategory = postCategory;
        this.postTime = postTime;
        this.postTitle = postTitle;
        this.toolbar = toolbar;
        this.webView = webView;
        this.webViewPlaceHolder = webViewPlaceHolder;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgAnalyticsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root's layout_* attributes get no parent LayoutParams and the caller
        // must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgAnalyticsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching; parent, when given, only shapes the root's
        // LayoutParams.
        View root = inflater.inflate(R.layout.fg_analytics_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgAnalyticsDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.content_layout;
            NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.ll_analytics;
            // The generic lookup casts to LoadingLayout here, so a view of another class under
            // this id gives ClassCastException at this line, not the NullPointerException below;
            // the same holds for MWebView further down.
            LoadingLayout llAnalytics = ViewBindings.findChildViewById(rootView, id);
            if (llAnalytics == null) {
                break missingId;
            }

            id = R.id.post_category;
            TextView postCategory = ViewBindings.findChildViewById(rootView, id);
            if (postCategory == null) {
                break missingId;
            }

            id = R.id.post_time;
            TextView postTime = ViewBindings.findChildViewById(rootView, id);
            if (postTime == null) {
                break missingId;
            }

            id = R.id.post_title;
            TextView postTitle = ViewBindings.findChildViewById(rootView, id);
            if (postTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View because it is passed on to MToolbarBinding.bind, and that
            // nested call runs before web_view and web_view_place_holder are checked.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            MToolbarBinding binding_toolbar = MToolbarBinding.bind(toolbar);

            id = R.id.web_view;
            MWebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_place_holder;
            FrameLayout webViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (webViewPlaceHolder == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root; any other root class fails here after
            // all eight lookups passed.
            return new FgAnalyticsDetailBinding((CoordinatorLayout) rootView, contentLayout,
                    llAnalytics, postCategory, postTime, postTitle, binding_toolbar, webView,
                    webViewPlaceHolder);
        }
        // Reports the id left by the failed check, e.g. "ru.alrevo.mobile:id/web_view" when the
        // web view is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
