/*
 * Exposes the views of the fg_proof_of_residence_photo layout, which holds a CameraView, a shutter
 * ImageView, a toolbar, a progress bar and a PhotoView, through final fields. inflate creates the
 * tree and passes its root to bind. bind resolves six children by id in order and throws at the
 * first one it cannot find. As a result, a returned instance has every reference non-null, with
 * clView being the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import io.fotoapparat.view.CameraView;

import ru.alrevo.accountComponent.R;
import ru.alrevo.payment.widget.PhotoView;

public final class FgProofOfResidencePhotoBinding implements ViewBinding {
  /**
   * The top view; bind stores the same object in clView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain ImageView, not a button class, so only ImageView methods are available on
   * it.
   */
  @NonNull
  public final ImageView btnTakePhoto;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final Toolbar payToolbarPhoto;

  @NonNull
  public final ProgressBar pbPhotoProcess;

  @NonNull
  public final PhotoView pvPassportPhoto;

  @NonNull
  public final TextView textView2;

  private FgProofOfResidencePhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnTakePhoto, @NonNull CameraView cameraView,
      @NonNull ConstraintLayout clView, @NonNull Toolbar payToolbarPhoto,
      @NonNull ProgressBar pbPhotoProcess, @NonNull PhotoView pvPassportPhoto,
      @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnTakePhoto = btnTakePhoto;
    this.cameraView = cameraView;
    this.clView = clView;
    this.payToolbarPhoto = payToolbarPhoto;
    this.pbPhotoProcess = pbPhotoProcess;
    this.pvPassportPhoto = pvPassportPhoto;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgProofOfResidencePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes are ignored and it is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgProofOfResidencePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns the layout root. The optional
    // attach happens next.
    View root = inflater.inflate(R.layout.fg_proof_of_residence_photo, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgProofOfResidencePhotoBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Breaking out leaves id pointing at the first view that failed, and the return inside runs
    // only when all succeed.
    missingId: {
      id = R.id.btn_take_photo;
      ImageView btnTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnTakePhoto == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // The root is cast here, between the camera and toolbar lookups. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.pay_toolbar_photo;
      Toolbar payToolbarPhoto = ViewBindings.findChildViewById(rootView, id);
      if (payToolbarPhoto == null) {
        break missingId;
      }

      id = R.id.pb_photo_process;
      ProgressBar pbPhotoProcess = ViewBindings.findChildViewById(rootView, id);
      if (pbPhotoProcess == null) {
        break missingId;
      }

      id = R.id.pv_passport_photo;
      PhotoView pvPassportPhoto = ViewBindings.findChildViewById(rootView, id);
      if (pvPassportPhoto == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // All six lookups succeeded, so every argument passed here is non-null.
      return new FgProofOfResidencePhotoBinding((ConstraintLayout) rootView, btnTakePhoto,
          cameraView, clView, payToolbarPhoto, pbPhotoProcess, pvPassportPhoto, textView2);
    }
    // For example, a missing camera_view becomes "<package>:id/camera_view" in the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
