/*
 * Binds the nine views of the fg_transaction_external_method_selection layout to typed fields.
 * inflate builds the layout and passes its root to bind. bind resolves each id in a fixed order,
 * throws on the first one that is missing, and only then constructs the instance. Several fields
 * use app-specific view classes, ContentLoadErrorView, AutoCenterRecyclerView and
 * EpoxyRecyclerView, so the layout must declare those classes, or subclasses of them, under these
 * ids, or the typed lookups fail with ClassCastException.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.accountComponent.R;
import ru.alrevo.money_transaction_form.ui.component.ContentLoadErrorView;
import ru.alrevo.uicore.AutoCenterRecyclerView;

public final class FgTransactionExternalMethodSelectionBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind requires the top view to be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final ContentLoadErrorView errorView;

    @NonNull
    public final AutoCenterRecyclerView filters;

    @NonNull
    public final ImageView icDone;

    @NonNull
    public final EpoxyRecyclerView methodList;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    /**
     * On this screen toolbar is a LinearLayout, so the Toolbar widget API is not available through
     * this field.
     */
    @NonNull
    public final LinearLayout toolbar;

    /**
     * Private, so only bind creates instances, and each one arrives with all nine views resolved.
     */
    private FgTransactionExternalMethodSelectionBinding(@NonNull ConstraintLayout rootView,
                                                        @NonNull ImageView backIcon, @NonNull Button btnUpdate,
                                                        @NonNull ContentLoadErrorView errorView,
                                                        @NonNull AutoCenterRecyclerView filters, @NonNull ImageView icDone,
                                                        @NonNull EpoxyRecyclerView methodList,
                                                        @NonNull ProgressBar progressBar, @NonNull TextView title,
                                                        @NonNull LinearLayout toolbar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.btnUpdate = btnUpdate;
        this.errorView = errorView;
        this.filters = filters;
        this.icDone = icDone;
        this.methodList = methodList;
        this.progressBar = progressBar;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgTransactionExternalMethodSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching; the caller adds getRoot where it
        // belongs.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgTransactionExternalMethodSelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params; attachToRoot stays
        // false so the returned view is the layout root and not the parent.
        View root = inflater.inflate(R.layout.fg_transaction_external_method_selection, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgTransactionExternalMethodSelectionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break leaves the block with id set to the failing lookup and skips the return, so the
        // lines after the block only run on failure.
        missingId:
        {
            // The checks run in this order, so when several views are missing only the earliest
            // one in this sequence is reported.
            id = R.id.back_icon;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.btn_update;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.error_view;
            ContentLoadErrorView errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }

            id = R.id.filters;
            // The assignment casts to AutoCenterRecyclerView, so a plain RecyclerView under
            // filters would throw ClassCastException rather than return null.
            AutoCenterRecyclerView filters = ViewBindings.findChildViewById(rootView, id);
            if (filters == null) {
                break missingId;
            }

            id = R.id.ic_done;
            ImageView icDone = ViewBindings.findChildViewById(rootView, id);
            if (icDone == null) {
                break missingId;
            }

            id = R.id.method_list;
            EpoxyRecyclerView methodList = ViewBindings.findChildViewById(rootView, id);
            if (methodList == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only after every id is found, so a non-ConstraintLayout root still
            // throws here.
            return new FgTransactionExternalMethodSelectionBinding((ConstraintLayout) rootView,
                    backIcon, btnUpdate, errorView, filters, icDone, methodList, progressBar, title,
                    toolbar);
        }
        // Produces the full resource name, so a missing method_list yields a message ending in
        // id/method_list.
        String missingId = rootView.getResources().getResourceName(id);
        // Failures surface as NullPointerException, which is the type a caller has to catch to
        // handle a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
