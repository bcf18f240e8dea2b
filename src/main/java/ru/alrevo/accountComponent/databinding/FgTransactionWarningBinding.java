/*
 * Binds the fg_transaction_warning layout's Toolbar and WebView to fields. inflate builds the
 * layout and passes its root to bind, which checks toolbar and then web_view. bind throws
 * NullPointerException naming the first id that is absent. The root must be a ConstraintLayout
 * because bind casts it before construction.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class FgTransactionWarningBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    /**
     * bind does no WebView setup; the field is the view exactly as inflated.
     */
    @NonNull
    public final WebView webView;

    private FgTransactionWarningBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
                                        @NonNull WebView webView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgTransactionWarningBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching; the caller places getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FgTransactionWarningBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and attachToRoot stays false so the layout
        // root comes back.
        View root = inflater.inflate(R.layout.fg_transaction_warning, parent, false);
        // attachToParent true with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgTransactionWarningBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break skips the return, so only a failed lookup reaches the lines after the block.
        missingId:
        {
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Checked after toolbar, so when both views are missing the message names toolbar.
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after both lookups succeed.
            return new FgTransactionWarningBinding((ConstraintLayout) rootView, toolbar, webView);
        }
        // The message carries the full package:type/entry name, for example one ending in
        // id/web_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
