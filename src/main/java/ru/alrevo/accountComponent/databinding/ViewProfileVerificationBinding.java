/*
 * Binds the profile-verification layout, inflated into a caller-supplied parent: a container,
 * document and status icons, a ListContentView and a message text. inflate attaches the views to
 * parent and passes parent to bind, so getRoot returns the parent. bind resolves the five views in
 * declaration order, returning a fully populated binding or throwing with the first id that could
 * not be found.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.alrevo.accountComponent.R;

import view.ListContentView;

public final class ViewProfileVerificationBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    /**
     * clContainer is looked up as a child like the other views, so it is a view inside the parent,
     * not the root.
     */
    @NonNull
    public final ConstraintLayout clContainer;
    @NonNull
    public final AppCompatImageView ivDocument;
    @NonNull
    public final AppCompatImageView ivStatus;
    @NonNull
    public final ListContentView tvListContentView;
    @NonNull
    public final MaterialTextView tvMessage;

    private ViewProfileVerificationBinding(@NonNull View rootView,
            @NonNull ConstraintLayout clContainer, @NonNull AppCompatImageView ivDocument,
            @NonNull AppCompatImageView ivStatus, @NonNull ListContentView tvListContentView,
            @NonNull MaterialTextView tvMessage) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivDocument = ivDocument;
        this.ivStatus = ivStatus;
        this.tvListContentView = tvListContentView;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileVerificationBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejecting null here makes failure immediate; without a parent there is nowhere to attach
        // the inflated views and no view to search.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.view_profile_verification, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewProfileVerificationBinding bind(@NonNull View rootView) {
        int id;
        // Lookups nest five deep so each runs only after the previous one succeeded; a miss at any
        // depth falls through to the break with id still set to that view's id, for example
        // R.id.ivStatus if the container and document icon exist but the status icon does not.
        missingId: {
            id = R.id.clContainer;
            ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
            if (clContainer != null) {
                id = R.id.ivDocument;
                AppCompatImageView ivDocument = ViewBindings.findChildViewById(rootView, id);
                if (ivDocument != null) {
                    id = R.id.ivStatus;
                    AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
                    if (ivStatus != null) {
                        id = R.id.tvListContentView;
                        ListContentView tvListContentView = ViewBindings.findChildViewById(rootView, id);
                        if (tvListContentView != null) {
                            id = R.id.tvMessage;
                            MaterialTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
                            if (tvMessage != null) {
                                return new ViewProfileVerificationBinding((View) rootView,
                                        clContainer, ivDocument, ivStatus, tvListContentView,
                                        tvMessage);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the numeric id into its full resource name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
