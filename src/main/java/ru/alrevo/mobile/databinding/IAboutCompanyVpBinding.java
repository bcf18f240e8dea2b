/*
 * Binds a layout whose root is itself the single ImageView, so no child lookup is needed. inflate
 * inflates the view, attaches it only on request, and then calls bind, which only casts it.
 * getRoot and aboutCompanyImg return the same ImageView.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.mobile.R;

public final class IAboutCompanyVpBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView aboutCompanyImg;

  private IAboutCompanyVpBinding(@NonNull ImageView rootView, @NonNull ImageView aboutCompanyImg) {
    this.rootView = rootView;
    this.aboutCompanyImg = aboutCompanyImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IAboutCompanyVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IAboutCompanyVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_about_company_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IAboutCompanyVpBinding bind(@NonNull View rootView) {
    // An explicit null check is needed because there is no id lookup that could fail with a named
    // resource.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The image field is the root cast directly. A root that is not an ImageView throws
    // ClassCastException here.
    ImageView aboutCompanyImg = (ImageView) rootView;

    return new IAboutCompanyVpBinding((ImageView) rootView, aboutCompanyImg);
  }
}
