/*
 * Holds the root and six child views of the fg_photo_card_front_side_preview layout in final
 * fields, located once by id. The inflate overloads build the tree and pass it to bind, which
 * checks each child in order and creates the object only when all are present. The root doubles as
 * clView and must be a ConstraintLayout. After construction the fields stay fixed.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

/**
 * Layout: fg_photo_card_front_side_preview.xml
 */
public final class FgPhotoCardFrontSidePreviewBinding implements ViewBinding {

    /**
     * Returned by getRoot and the same object as clView, because bind casts a single root for
     * both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final ImageView ivCardFrontPreview;

    /**
     * Typed as TextView, so whatever view has this id must be a TextView or a subclass. Otherwise
     * bind throws a ClassCastException rather than reporting a missing view.
     */
    @NonNull
    public final TextView llRetakePhoto;

    @NonNull
    public final Toolbar toolbarPreview;

    @NonNull
    public final TextView tvErrorLabel;

    @NonNull
    public final TextView tvLabelCheckPhoto;

    /**
     * Only bind invokes this, once every child lookup has returned a view.
     */
    private FgPhotoCardFrontSidePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout clView,
            @NonNull ImageView ivCardFrontPreview, @NonNull TextView llRetakePhoto,
            @NonNull Toolbar toolbarPreview, @NonNull TextView tvErrorLabel,
            @NonNull TextView tvLabelCheckPhoto) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clView = clView;
        this.ivCardFrontPreview = ivCardFrontPreview;
        this.llRetakePhoto = llRetakePhoto;
        this.toolbarPreview = toolbarPreview;
        this.tvErrorLabel = tvErrorLabel;
        this.tvLabelCheckPhoto = tvLabelCheckPhoto;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgPhotoCardFrontSidePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is never told to attach, so the parent only provides layout parameters and
     * addView runs only on request. A null parent with attachToParent true therefore throws a
     * NullPointerException.
     */
    @NonNull
    public static FgPhotoCardFrontSidePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fg_photo_card_front_side_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgPhotoCardFrontSidePreviewBinding bind(@NonNull View rootView) {
        // Assigned before each lookup so that, after a break, it names the missing view for the
        // message below.
        int id;
        missingId: {
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // The root is this view, so it is cast rather than looked up. Any other root type
            // throws ClassCastException once btn_continue has been found.
            ConstraintLayout clView = (ConstraintLayout) rootView;

            id = R.id.iv_card_front_preview;
            ImageView ivCardFrontPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivCardFrontPreview == null) {
                break missingId;
            }
            id = R.id.ll_retake_photo;
            TextView llRetakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (llRetakePhoto == null) {
                break missingId;
            }
            id = R.id.toolbar_preview;
            Toolbar toolbarPreview = ViewBindings.findChildViewById(rootView, id);
            if (toolbarPreview == null) {
                break missingId;
            }
            id = R.id.tv_error_label;
            TextView tvErrorLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorLabel == null) {
                break missingId;
            }
            id = R.id.tv_label_check_photo;
            TextView tvLabelCheckPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvLabelCheckPhoto == null) {
                break missingId;
            }
            // A second cast of the same root fills the private field, so clView and getRoot()
            // return one object.
            return new FgPhotoCardFrontSidePreviewBinding((ConstraintLayout) rootView, btnContinue,
                    clView, ivCardFrontPreview, llRetakePhoto, toolbarPreview, tvErrorLabel,
                    tvLabelCheckPhoto);
        }
        // Reports only the first missing child, using the resource name of its id. For example, if
        // toolbar_preview and tv_label_check_photo are both absent, only toolbar_preview appears
        // in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
