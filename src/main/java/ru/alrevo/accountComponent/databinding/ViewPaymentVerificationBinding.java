/*
 * Exposes the arrow icon, document icon and ListContentView of the payment-verification layout,
 * inflated into a caller-supplied parent. inflate attaches the views to that parent and binds
 * against it, so the parent serves as root. bind resolves the three views in the order arrow,
 * document, list content and throws as soon as one is missing, so a binding is only returned with
 * every field set.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

import view.ListContentView;

public final class ViewPaymentVerificationBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * Both icons share the AppCompatImageView type, so only their ids tell them apart during
     * lookup.
     */
    @NonNull
    public final AppCompatImageView ivArrow;
    @NonNull
    public final AppCompatImageView ivDocument;
    @NonNull
    public final ListContentView tvListContentView;

    private ViewPaymentVerificationBinding(@NonNull View rootView,
            @NonNull AppCompatImageView ivArrow, @NonNull AppCompatImageView ivDocument,
            @NonNull ListContentView tvListContentView) {
        this.rootView = rootView;
        this.ivArrow = ivArrow;
        this.ivDocument = ivDocument;
        this.tvListContentView = tvListContentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewPaymentVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_payment_verification, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewPaymentVerificationBinding bind(@NonNull View rootView) {
        int id;
        // Each successful lookup advances id before the next search; if ivArrow and ivDocument are
        // found but tvListContentView is not, id is R.id.tvListContentView when the block is left
        // and the exception reports that name.
        missingId: {
            id = R.id.ivArrow;
            AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow != null) {
                id = R.id.ivDocument;
                AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
                if (ivDocument != null) {
                    id = R.id.tvListContentView;
                    ListContentView tvListContentView = ViewBindings.findChildViewById(rootView, id);
                    if (tvListContentView != null) {
                        return new ViewPaymentVerificationBinding((View) rootView, ivArrow, ivDocument, tvListContentView);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
