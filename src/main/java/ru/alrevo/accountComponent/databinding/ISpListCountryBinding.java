/*
 * Wraps the i_sp_list_country layout, whose whole tree is a single TextView, so the binding's root
 * and its tvCountry field are the same object. inflate builds that view and passes it to bind,
 * which only checks it for null and casts it.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.accountComponent.R;

public final class ISpListCountryBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same instance as rootView, so setting text here changes the root itself.
   */
  @NonNull
  public final TextView tvCountry;

  private ISpListCountryBinding(@NonNull TextView rootView, @NonNull TextView tvCountry) {
    this.rootView = rootView;
    this.tvCountry = tvCountry;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ISpListCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ISpListCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_sp_list_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ISpListCountryBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null succeeds silently and would yield a
    // binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView tvCountry = (TextView) rootView;

    return new ISpListCountryBinding((TextView) rootView, tvCountry);
  }
}
