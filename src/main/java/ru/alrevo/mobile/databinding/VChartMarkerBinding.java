/*
 * Binds a RelativeLayout chart marker with two TextViews, tvContent and tv_x_content, from
 * R.layout.v_chart_marker. Either inflate overload creates the root and passes it to bind, which
 * finds both text views and then casts the root to RelativeLayout.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class VChartMarkerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Its layout ID is spelled tvContent in camel case, unlike tv_x_content, and the lookup in bind
   * must use that exact spelling.
   */
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvXContent;

  private VChartMarkerBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvXContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvXContent = tvXContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params only; attaching is a separate step that needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.v_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VChartMarkerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_x_content;
      TextView tvXContent = ViewBindings.findChildViewById(rootView, id);
      if (tvXContent == null) {
        break missingId;
      }

      return new VChartMarkerBinding((RelativeLayout) rootView, tvContent, tvXContent);
    }
    // For example, a layout lacking tv_x_content passes the first lookup and lands here with id
    // set to tv_x_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
