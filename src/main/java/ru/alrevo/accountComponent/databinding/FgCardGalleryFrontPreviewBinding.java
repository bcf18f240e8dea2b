/*
 * Binds the fg_card_gallery_front_preview layout to typed references for its seven views. inflate
 * builds the tree and passes it to bind. bind resolves each required child by id in a fixed order
 * and returns a binding whose final fields all point into the tree returned by getRoot. If any
 * lookup fails, bind throws instead, naming that id.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.alrevo.accountComponent.R;

public final class FgCardGalleryFrontPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  /**
   * Same object as the root view, obtained by a cast rather than an id lookup.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final AppCompatImageView ivCardFrontPreview;

  @NonNull
  public final TextView llRetakePhoto;

  @NonNull
  public final Toolbar toolbarPreview;

  @NonNull
  public final TextView tvErrorLabel;

  @NonNull
  public final TextView tvLabelCheckPhoto;

  private FgCardGalleryFrontPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull ConstraintLayout clView,
      @NonNull AppCompatImageView ivCardFrontPreview, @NonNull TextView llRetakePhoto,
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgCardGalleryFrontPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgCardGalleryFrontPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_card_gallery_front_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgCardGalleryFrontPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break leaves the block with id still set to the lookup that failed. So if
    // iv_card_front_preview is absent, tv_error_label and later ids are never checked, and only
    // the first gap is reported.
    missingId: {
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      // The root is not matched by findChildViewById, which searches descendants only, so it is
      // cast here. A non-ConstraintLayout root throws ClassCastException.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.iv_card_front_preview;
      AppCompatImageView ivCardFrontPreview = ViewBindings.findChildViewById(rootView, id);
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

      return new FgCardGalleryFrontPreviewBinding((ConstraintLayout) rootView, btnContinue, clView,
          ivCardFrontPreview, llRetakePhoto, toolbarPreview, tvErrorLabel, tvLabelCheckPhoto);
    }
    // Runs only after a break. getResourceName expands the id into its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
