/*
 * Builds a holder for one plot_variant_item_view row: a LinearLayout root with an ImageView
 * (plot_variant_icon) and a TextView (plot_variant_name). inflate creates a standalone root, adds
 * it to a parent only when asked and then binds that root. bind resolves the icon first, then the
 * name, and throws an exception naming the first id it cannot find.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.tradingplatform.R;

/**
 * Ui components for one item of list of trading terminal plot variants.
 */
public final class PlotVariantItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView plotVariantIcon;

  @NonNull
  public final TextView plotVariantName;

  private PlotVariantItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView plotVariantIcon, @NonNull TextView plotVariantName) {
    this.rootView = rootView;
    this.plotVariantIcon = plotVariantIcon;
    this.plotVariantName = plotVariantName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlotVariantItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached row with no parent layout params, for example for a caller that
    // attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlotVariantItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though nothing is attached at this point. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.plot_variant_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlotVariantItemViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it identifies the missing view used in the
    // message.
    int id;
    missingId: {
      id = R.id.plot_variant_icon;
      ImageView plotVariantIcon = ViewBindings.findChildViewById(rootView, id);
      if (plotVariantIcon == null) {
        break missingId;
      }

      id = R.id.plot_variant_name;
      TextView plotVariantName = ViewBindings.findChildViewById(rootView, id);
      if (plotVariantName == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both children are found. A root of another class
      // fails with ClassCastException instead of the missing-view exception.
      return new PlotVariantItemViewBinding((LinearLayout) rootView, plotVariantIcon,
          plotVariantName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
