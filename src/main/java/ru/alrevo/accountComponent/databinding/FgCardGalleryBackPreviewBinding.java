/*
 * Binds the fg_card_gallery_back_preview layout to typed references for its ten views, so callers
 * skip repeated id lookups. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id in a fixed order, then either constructs the binding or throws with the
 * first id it could not find. Every field is final and points into the same tree that getRoot
 * returns, so the references stay valid for as long as that tree is used.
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

public final class FgCardGalleryBackPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Same object as the root view, taken by a cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final CardView cvPreviewUploadProgressCard;

  @NonNull
  public final AppCompatImageView ivCardBackPreview;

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

  private FgCardGalleryBackPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout clView,
      @NonNull CardView cvPreviewUploadProgressCard, @NonNull AppCompatImageView ivCardBackPreview,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCardGalleryBackPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes have nothing to build layout params from, and
    // the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCardGalleryBackPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; attaching is done
    // separately below, so attachToParent true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.fg_card_gallery_back_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCardGalleryBackPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
    // example, if pb_photo_upload and toolbar_preview are both absent, the checks stop at
    // pb_photo_upload, and only that name is reported.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, not the root itself, so the root's own
      // reference comes from a cast. A root that is not a ConstraintLayout throws
      // ClassCastException here, after btn_continue has already been found.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.cv_preview_upload_progress_card;
      CardView cvPreviewUploadProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (cvPreviewUploadProgressCard == null) {
        break missingId;
      }

      id = R.id.iv_card_back_preview;
      AppCompatImageView ivCardBackPreview = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when every lookup succeeded, so each argument is non-null, as the @NonNull
      // fields require.
      return new FgCardGalleryBackPreviewBinding((ConstraintLayout) rootView, btnContinue, clView,
          cvPreviewUploadProgressCard, ivCardBackPreview, llRetakePhoto, pbPhotoUpload,
          toolbarPreview, tvErrorLabel, tvLabelCheckPhoto, tvUploadLabel);
    }
    // Reached only through a break. getResourceName turns the integer id into its full
    // package:type/entry name, so the message names the missing view, for example ending in
    // id/tv_upload_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
