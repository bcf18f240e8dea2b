/*
 * Binds the i_fg_rates_vp layout: a ConstraintLayout root holding a content LinearLayout, a
 * RecyclerView, an error TextView and an included header. bind resolves the children in order and
 * wraps the header view in its own IRatesRvHeaderBinding. It then passes everything to the private
 * constructor. The root is exposed both by getRoot() and as llRates.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class IFgRatesVpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ConstraintLayout llRates;

  @NonNull
  public final RecyclerView rvRates;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final IRatesRvHeaderBinding vHeaders;

  private IFgRatesVpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout llRates,
      @NonNull RecyclerView rvRates, @NonNull TextView tvError, @NonNull IRatesRvHeaderBinding vHeaders) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.llRates = llRates;
    this.rvRates = rvRates;
    this.tvError = tvError;
    this.vHeaders = vHeaders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IFgRatesVpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IFgRatesVpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_fg_rates_vp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IFgRatesVpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // llRates is the root itself, so it is cast instead of looked up. This cast comes after the
      // content_layout check, so a missing content_layout is reported before a wrong root type
      // would show.
      ConstraintLayout llRates = (ConstraintLayout) rootView;

      id = R.id.rv_rates;
      RecyclerView rvRates = ViewBindings.findChildViewById(rootView, id);
      if (rvRates == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The header is an included layout. It is fetched as a plain View and only then bound, so
      // the null check here covers only its presence, and its inner views are left to
      // IRatesRvHeaderBinding.bind.
      id = R.id.v_headers;
      View vHeaders = ViewBindings.findChildViewById(rootView, id);
      if (vHeaders == null) {
        break missingId;
      }
      IRatesRvHeaderBinding binding_vHeaders = IRatesRvHeaderBinding.bind(vHeaders);

      return new IFgRatesVpBinding((ConstraintLayout) rootView, contentLayout, llRates, rvRates,
          tvError, binding_vHeaders);
    }
    // This is reached only through a break, when id still holds the last id tried. For example, it
    // holds R.id.tv_error if content_layout and rv_rates were found but tv_error was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
