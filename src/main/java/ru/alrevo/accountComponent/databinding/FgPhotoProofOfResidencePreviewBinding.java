/*
 * Wraps the fg_photo_proof_of_residence_preview layout in an object whose final fields point at
 * its views. It uses the same field names and child ids as the passport preview binding. inflate
 * creates the view tree and always ends in bind, and bind can also be called on its own for a root
 * inflated elsewhere. bind resolves the children one by one in a fixed order and stops at the
 * first absent id with an exception. As a result, every instance it returns has all ten view
 * references set.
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

public final class FgPhotoProofOfResidencePreviewBinding implements ViewBinding {
  /**
   * The layout's top view, also stored in clView because bind casts the root for that field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Holds the same object as rootView, not a separate child.
   */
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

  private FgPhotoProofOfResidencePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout clView,
      @NonNull CardView cvPreviewUploadProgressPassport, @NonNull AppCompatImageView ivPassportPreview,
      @NonNull TextView llRetakePhoto, @NonNull ProgressBar pbPhotoUpload,
      @NonNull Toolbar toolbarPreview, @NonNull TextView tvErrorLabel,
      @NonNull TextView tvLabelCheckPhoto, @NonNull TextView tvLabelPassport) {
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
    // Hands out the root, typed as ConstraintLayout, for the host to attach or show.
    return rootView;
  }

  @NonNull
  public static FgPhotoProofOfResidencePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes cannot be resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPhotoProofOfResidencePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root instead of the parent,
    // while the parent, if given, still provides layout params.
    View root = inflater.inflate(R.layout.fg_photo_proof_of_residence_preview, parent, false);
    if (attachToParent) {
      // When this is true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPhotoProofOfResidencePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // A break from this labelled block carries the failing id out to the error path, and a
    // completed pass returns from inside the block.
    missingId: {
      id = R.id.btn_continue;
      // Yields null if no descendant of the root has this id, which triggers the break below.
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException before
      // any later lookup runs.
      ConstraintLayout clView = (ConstraintLayout) rootView;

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

      // All nine lookups passed, so each argument is non-null here.
      return new FgPhotoProofOfResidencePreviewBinding((ConstraintLayout) rootView, btnContinue,
          clView, cvPreviewUploadProgressPassport, ivPassportPreview, llRetakePhoto, pbPhotoUpload,
          toolbarPreview, tvErrorLabel, tvLabelCheckPhoto, tvLabelPassport);
    }
    // Turns the numeric id into a readable name such as "<package>:id/tv_error_label" when
    // tv_error_label was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast rather than returning a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
