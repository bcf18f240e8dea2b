/*
 * Binds the three image views and two text views of the personal document layout to typed fields.
 * inflate puts the layout's views into the given parent, then bind searches beneath that parent
 * for each id in a fixed order. bind either returns a binding whose fields are all non-null or
 * throws a NullPointerException that names the missing id.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalDocumentBinding implements ViewBinding {
    /**
     * This is the view passed to bind, which after inflate is the caller's parent rather than a
     * new view.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final ImageView ivUpload;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLabel;

    private VPersonalDocumentBinding(@NonNull View rootView, @NonNull ImageView ivCamera,
            @NonNull ImageView ivDone, @NonNull ImageView ivUpload,
            @NonNull TextView tvDescription, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.ivCamera = ivCamera;
        this.ivDone = ivDone;
        this.ivUpload = ivUpload;
        this.tvDescription = tvDescription;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static VPersonalDocumentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before inflating, because bind needs a view to search from.
        Objects.requireNonNull(parent, "parent");
        // The views are added to parent as its children, so their ids must be unique within
        // parent's subtree for the lookups below to pick the right ones.
        inflater.inflate(R.layout.v_personal_document, parent);
        return bind(parent);
    }

    @NonNull
    public static VPersonalDocumentBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the error code, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.iv_camera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.iv_upload;
            ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
            if (ivUpload == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // All five views were found, so the binding is complete.
            return new VPersonalDocumentBinding(rootView, ivCamera, ivDone, ivUpload, tvDescription,
                    tvLabel);
        }
        // For example, if only iv_upload is missing, the loop of checks stops at it and the
        // message names R.id.iv_upload.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
