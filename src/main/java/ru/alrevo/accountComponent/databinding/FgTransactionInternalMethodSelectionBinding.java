/*
 * Binds the eleven views of the fg_transaction_internal_method_selection layout to typed, non-null
 * fields. inflate creates the layout from its resource and passes the root to bind. bind checks
 * each id in turn and throws NullPointerException naming the first missing one; otherwise it
 * builds the instance through the private constructor. The ids in this layout are written in camel
 * case, so each lookup depends on the layout using exactly these spellings. The root must be a
 * ConstraintLayout, because bind casts it before construction.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.Chip;

import ru.alrevo.accountComponent.R;
import ru.alrevo.money_transaction_form.ui.component.ContentLoadErrorView;

public final class FgTransactionInternalMethodSelectionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Two Material chips are bound separately, each under its own id, and both are required for
     * bind to succeed.
     */
    @NonNull
    public final Chip chipTrading;

    @NonNull
    public final Chip chipTransitory;

    @NonNull
    public final ContentLoadErrorView contentLoadErrorView;

    /**
     * groupLoader is a ConstraintLayout Group, so changing its visibility changes the visibility
     * of every view it references at once.
     */
    @NonNull
    public final Group groupLoader;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final EpoxyRecyclerView rvAccounts;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Typed as plain View, so any view class under viewProgressBarBackground satisfies the lookup.
     */
    @NonNull
    public final View viewProgressBarBackground;

    /**
     * Private, so bind is the only entry point, and every instance has all eleven fields set.
     */
    private FgTransactionInternalMethodSelectionBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull Chip chipTrading, @NonNull Chip chipTransitory,
                                                        @NonNull ContentLoadErrorView contentLoadErrorView,
                                                        @NonNull Group groupLoader, @NonNull ImageView ivBack,
                                                        @NonNull ImageView ivDone, @NonNull ProgressBar progressBar,
                                                        @NonNull EpoxyRecyclerView rvAccounts,
                                                        @NonNull LinearLayout toolbar, @NonNull TextView tvTitle,
                                                        @NonNull View viewProgressBarBackground) {
        this.rootView = rootView;
        this.chipTrading = chipTrading;
        this.chipTransitory = chipTransitory;
        this.contentLoadErrorView = contentLoadErrorView;
        this.groupLoader = groupLoader;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.progressBar = progressBar;
        this.rvAccounts = rvAccounts;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.viewProgressBarBackground = viewProgressBarBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the top ConstraintLayout that holds every bound view; this is the view to place
        // in a container.
        return rootView;
    }

    @NonNull
    public static FgTransactionInternalMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgTransactionInternalMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater derive layout params while
        // still returning the layout root, which bind then expects as its argument.
        View root = inflater.inflate(R.layout.fg_transaction_internal_method_selection, parent, false);
        // A null parent combined with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgTransactionInternalMethodSelectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Any break skips the return, so control only reaches the lines after the block when a
        // lookup has failed.
        missingId:
        {
            // The lookup order fixes which id is reported. For example, with both ivDone and
            // tvTitle missing, the message names ivDone because it is checked first.
            id = R.id.chipTrading;
            Chip chipTrading = ViewBindings.findChildViewById(rootView, id);
            if (chipTrading == null) {
                break missingId;
            }

            id = R.id.chipTransitory;
            Chip chipTransitory = ViewBindings.findChildViewById(rootView, id);
            if (chipTransitory == null) {
                break missingId;
            }

            id = R.id.contentLoadErrorView;
            // The typed assignment casts the result, so a view of another class under
            // contentLoadErrorView throws ClassCastException instead of returning null.
            ContentLoadErrorView contentLoadErrorView = ViewBindings.findChildViewById(rootView, id);
            if (contentLoadErrorView == null) {
                break missingId;
            }

            id = R.id.groupLoader;
            Group groupLoader = ViewBindings.findChildViewById(rootView, id);
            if (groupLoader == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivDone;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            // This layout uses the id progressBar, which is a separate resource from the
            // progress_bar id in the other bindings. A layout that declares only progress_bar
            // fails this lookup.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rvAccounts;
            EpoxyRecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
            if (rvAccounts == null) {
                break missingId;
            }

            // toolbar is also the id name in other layouts. The search is limited to views under
            // rootView, so views with the same id in other layouts do not affect this lookup.
            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewProgressBarBackground;
            View viewProgressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewProgressBarBackground == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all eleven lookups pass, so a root of
            // another type throws here.
            return new FgTransactionInternalMethodSelectionBinding((ConstraintLayout) rootView,
                    chipTrading, chipTransitory, contentLoadErrorView, groupLoader, ivBack, ivDone,
                    progressBar, rvAccounts, toolbar, tvTitle, viewProgressBarBackground);
        }
        // getResourceName gives the full package:type/entry name, so a missing rvAccounts produces
        // a message ending in id/rvAccounts.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a NullPointerException, not a custom type, when the layout does not match.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
