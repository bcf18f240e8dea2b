/*
 * Holds the root and nine child views of the fg_photo_card_back_side_preview layout in final
 * fields, found once by id. Either inflate overload builds the tree and passes it to bind, which
 * checks the children in a fixed order and builds the object only when all of them exist. The root
 * must be a ConstraintLayout, and it is stored twice: as the private root and as clView. Nothing
 * is reassigned after construction.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

/**
 * Layout: fg_photo_card_back_side_preview.xml
 */
public final class FgPhotoCardBackSidePreviewBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the same object as clView because bind casts one root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton btnContinue;

    @NonNull
    public final ConstraintLayout clView;

    @NonNull
    public final CardView cvPreviewUploadProgressCard;

    @NonNull
    public final ImageView ivCardBackPreview;

    /**
     * Declared as a TextView, so the view carrying this id must be a TextView or a subclass.
     * Otherwise the assignment in bind fails with a ClassCastException instead of reaching the
     * missing-view path.
     */
    @NonNull
    public final TextView llRetakePhoto;

    @NonNull
    public final ProgressBar pbPhotoUpload;

    @NonNull
    public final Toolbar toolbarPreview;

    @NonNull
    public final TextView tvErrorLabel;

    @NonNull
    public final TextView tvLabelCheckPhoto;

    @NonNull
    public final TextView tvUploadLabel;

    /**
     * Reached only from bind once every child has been found, so every argument is non-null.
     */
    private FgPhotoCardBackSidePreviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout clView,
            @NonNull CardView cvPreviewUploadProgressCard, @NonNull ImageView ivCardBackPreview,
            @NonNull TextView llRetakePhoto, @NonNull ProgressBar pbPhotoUpload,
            @NonNull Toolbar toolbarPreview, @NonNull TextView tvErrorLabel,
            @NonNull TextView tvLabelCheckPhoto, @NonNull TextView tvUploadLabel) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.clView = clView;
        this.cvPreviewUploadProgressCard = cvPreviewUploadProgressCard;
        this.ivCardBackPreview = ivCardBackPreview;
        this.llRetakePhoto = llRetakePhoto;
        this.pbPhotoUpload = pbPhotoUpload;
        this.toolbarPreview = toolbarPreview;
        this.tvErrorLabel = tvErrorLabel;
        this.tvLabelCheckPhoto = tvLabelCheckPhoto;
        this.tvUploadLabel = tvUploadLabel;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FgPhotoCardBackSidePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation always passes false for attaching, so the parent only supplies layout parameters
     * and the view is added with addView when requested. A null parent together with
     * attachToParent true makes addView throw a NullPointerException.
     */
    @NonNull
    public static FgPhotoCardBackSidePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fg_photo_card_back_side_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FgPhotoCardBackSidePreviewBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so after a break it names the view that caused the failure.
        int id;
        missingId: {
            id = R.id.btn_continue;
            MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
            if (btnContinue == null) {
                break missingId;
            }

            // Taken from the root by cast, not by lookup. A root of another type throws
            // ClassCastException at this point, so btn_continue is the only id checked before this
            // failure.
            ConstraintLayout clView = (ConstraintLayout) rootView;

            id = R.id.cv_preview_upload_progress_card;
            CardView cvPreviewUploadProgressCard = ViewBindings.findChildViewById(rootView, id);
            if (cvPreviewUploadProgressCard == null) {
                break missingId;
            }
            id = R.id.iv_card_back_preview;
            ImageView ivCardBackPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivCardBackPreview == null) {
                break missingId;
            }
            id = R.id.ll_retake_photo;
            TextView llRetakePhoto = ViewBindings.findChildViewById(rootView, id);
            if (llRetakePhoto == null) {
                break missingId;
            }
            id = R.id.pb_photo_upload;
            ProgressBar pbPhotoUpload = ViewBindings.findChildViewById(rootView, id);
            if (pbPhotoUpload == null) {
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
            id = R.id.tv_upload_label;
            TextView tvUploadLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvUploadLabel == null) {
                break missingId;
            }
            // The root is cast again for the private field. Both casts give the same object, so
            // clView and getRoot() refer to one view.
            return new FgPhotoCardBackSidePreviewBinding((ConstraintLayout) rootView, btnContinue,
                    clView, cvPreviewUploadProgressCard, ivCardBackPreview, llRetakePhoto,
                    pbPhotoUpload, toolbarPreview, tvErrorLabel, tvLabelCheckPhoto, tvUploadLabel);
        }
        // Builds the error text from the resource name of the first id that was not found, in
        // lookup order. If both tv_error_label and tv_upload_label are absent, only tv_error_label
        // is named, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
