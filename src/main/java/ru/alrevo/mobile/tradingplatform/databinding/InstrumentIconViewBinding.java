/*
 * Binds the three ShapeableImageViews of an instrument icon: a "from" image, a "to" image and a
 * single image. Inflate adds the layout's views to a required parent and roots the binding on that
 * parent. Bind fails with a NullPointerException that names the first of the three ids it cannot
 * find.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class InstrumentIconViewBinding implements ViewBinding {
  private final View rootView;

  public final ShapeableImageView instrumentIconFrom;

  public final ShapeableImageView instrumentIconTo;

  public final ShapeableImageView instrumentSingleIcon;

  private InstrumentIconViewBinding(@NonNull View rootView,
      @NonNull ShapeableImageView instrumentIconFrom,
      @NonNull ShapeableImageView instrumentIconTo,
      @NonNull ShapeableImageView instrumentSingleIcon) {
    this.rootView = rootView;
    this.instrumentIconFrom = instrumentIconFrom;
    this.instrumentIconTo = instrumentIconTo;
    this.instrumentSingleIcon = instrumentSingleIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent may not be null, and the inflated icons become its children; the binding's root is
   * parent itself.
   */
  @NonNull
  public static InstrumentIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // The views are attached here, so the three lookups in bind can find them under parent.
    inflater.inflate(R.layout.instrument_icon_view, parent);
    return bind(parent);
  }

  @NonNull
  public static InstrumentIconViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing required view; id then names that view.
    int id;
    // The lookups run in a fixed order: from, to, then single. When several ids are missing, the
    // error names the first one in that order.
    missingId: {
      id = R.id.instrument_icon_from;
      ShapeableImageView instrumentIconFrom = ViewBindings.findChildViewById(rootView, id);
      if (instrumentIconFrom == null) {
        break missingId;
      }

      id = R.id.instrument_icon_to;
      ShapeableImageView instrumentIconTo = ViewBindings.findChildViewById(rootView, id);
      if (instrumentIconTo == null) {
        break missingId;
      }

      id = R.id.instrument_single_icon;
      ShapeableImageView instrumentSingleIcon = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSingleIcon == null) {
        break missingId;
      }

      return new InstrumentIconViewBinding(rootView, instrumentIconFrom, instrumentIconTo,
          instrumentSingleIcon);
    }
    // Id still holds the failed lookup's id. For example, if only instrument_single_icon is
    // absent, that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
