/*
 * Binds the passport photo preview screen layout, fg_passport_gallery_preview, to ten public
 * fields under a ConstraintLayout root. Nine fields come from id lookups. clView is the root view
 * itself, so rootView, clView and getRoot all refer to one object. inflate builds the tree and
 * calls bind, which fills the fields in order, stops at the first missing id and throws naming it.
 * Otherwise the constructor stores everything it is given.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FgPassportGalleryPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final CardView cvPreviewUploadProgressPassport;

  @NonNull
  public final AppCompatImageView ivPassportPreview;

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
  public final TextView tvLabelPassport;

  private FgPassportGalleryPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout clView,
      @NonNull CardView cvPreviewUploadProgressPassport,
      @NonNull AppCompatImageView ivPassportPreview, @NonNull TextView llRetakePhoto,
      @NonNull ProgressBar pbPhotoUpload, @NonNull Toolbar toolbarPreview,
      @NonNull TextView tvErrorLabel, @NonNull TextView tvLabelCheckPhoto,
      @NonNull TextView tvLabelPassport) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.clView = clView;
    this.cvPreviewUploadProgressPassport = cvPreviewUploadProgressPassport;
    this.ivPassportPreview = ivPassportPreview;
    this.llRetakePhoto = llRetakePhoto;
    this.pbPhotoUpload = pbPhotoUpload;
    this.toolbarPreview = toolbarPreview;
    this.tvErrorLabel = tvErrorLabel;
    this.tvLabelCheckPhoto = tvLabelCheckPhoto;
    this.tvLabelPassport = tvLabelPassport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPassportGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPassportGalleryPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind sees the layout's own root; attaching, if asked for,
    // comes next.
    View root = inflater.inflate(R.layout.fg_passport_gallery_preview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPassportGalleryPreviewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks with id still naming that view. The exception therefore reports
    // only the first missing view in lookup order, from btn_continue through tv_label_passport.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // clView is not looked up: the root is cast directly, so no id check guards it. A root that
      // is not a ConstraintLayout fails here with ClassCastException, after btn_continue has been
      // found and before any later lookup.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      // The lookups continue from here. id still holds R.id.btn_continue until this assignment,
      // but no break can occur in between.
      id = R.id.cv_preview_upload_progress_passport;
      CardView cvPreviewUploadProgressPassport = ViewBindings.findChildViewById(rootView, id);
      if (cvPreviewUploadProgressPassport == null) {
        break missingId;
      }

      id = R.id.iv_passport_preview;
      AppCompatImageView ivPassportPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPassportPreview == null) {
        break missingId;
      }

      id = R.id.ll_retake_photo;
      // Typed as TextView, so whatever view the layout places under ll_retake_photo must be a
      // TextView, or the assignment throws ClassCastException.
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

      id = R.id.tv_label_passport;
      TextView tvLabelPassport = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelPassport == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through clView, as a field, so the binding holds
      // the same ConstraintLayout twice.
      return new FgPassportGalleryPreviewBinding((ConstraintLayout) rootView, btnContinue, clView,
          cvPreviewUploadProgressPassport, ivPassportPreview, llRetakePhoto, pbPhotoUpload,
          toolbarPreview, tvErrorLabel, tvLabelCheckPhoto, tvLabelPassport);
    }
    // Turns the id left by the break into a resource name, so the NullPointerException names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
