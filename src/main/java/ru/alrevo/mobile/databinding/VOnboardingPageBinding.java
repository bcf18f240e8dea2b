/*
 * Binds an onboarding page layout whose content is inflated directly into a container supplied by
 * the caller, giving typed access to two material buttons, an image and two text views. inflate
 * adds the layout's views to parent and binds parent itself, so getRoot returns the caller's
 * container. bind searches the given view's children for the five ids in a fixed order and either
 * returns the binding or throws a NullPointerException naming the first missing id.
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

import com.google.android.material.button.MaterialButton;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VOnboardingPageBinding implements ViewBinding {
  /**
   * Held as a plain View because the root is whatever container the caller supplied, so bind makes
   * no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton btnPrimaryAction;

  @NonNull
  public final MaterialButton btnSecondaryAction;

  @NonNull
  public final ImageView imageScreenPage;

  @NonNull
  public final TextView tvPageSubTitle;

  @NonNull
  public final TextView tvPageTitle;

  private VOnboardingPageBinding(@NonNull View rootView,
      @NonNull MaterialButton btnPrimaryAction, @NonNull MaterialButton btnSecondaryAction,
      @NonNull ImageView imageScreenPage, @NonNull TextView tvPageSubTitle,
      @NonNull TextView tvPageTitle) {
    this.rootView = rootView;
    this.btnPrimaryAction = btnPrimaryAction;
    this.btnSecondaryAction = btnSecondaryAction;
    this.imageScreenPage = imageScreenPage;
    this.tvPageSubTitle = tvPageSubTitle;
    this.tvPageTitle = tvPageTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VOnboardingPageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated content to parent. That is why parent cannot
    // be null, and why the binding is built from parent and not from a separate view.
    inflater.inflate(R.layout.v_onboarding_page, parent);
    return bind(parent);
  }

  @NonNull
  public static VOnboardingPageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in this order: primary button, secondary button, image, subtitle, title. The
    // message names the first of these that is absent.
    missingId: {
      id = R.id.btnPrimaryAction;
      MaterialButton btnPrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimaryAction == null) {
        break missingId;
      }

      id = R.id.btnSecondaryAction;
      MaterialButton btnSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondaryAction == null) {
        break missingId;
      }

      id = R.id.imageScreenPage;
      ImageView imageScreenPage = ViewBindings.findChildViewById(rootView, id);
      if (imageScreenPage == null) {
        break missingId;
      }

      id = R.id.tvPageSubTitle;
      TextView tvPageSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSubTitle == null) {
        break missingId;
      }

      id = R.id.tvPageTitle;
      TextView tvPageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPageTitle == null) {
        break missingId;
      }

      return new VOnboardingPageBinding(rootView, btnPrimaryAction, btnSecondaryAction,
          imageScreenPage, tvPageSubTitle, tvPageTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
