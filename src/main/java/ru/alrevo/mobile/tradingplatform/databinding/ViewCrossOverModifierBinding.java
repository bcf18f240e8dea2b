/*
 * Binds the views of a chart cross over modifier layout: a cross icon, a tooltip TextView and two
 * DottedLineView children for the horizontal and vertical lines. inflate attaches the layout's
 * views to the given parent and then binds that parent, so the binding's root is the caller's
 * container. bind looks up the four children under whatever view it receives and builds a binding
 * only when all of them are present.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.components.instrumentchart.crossovermodifier.DottedLineView;

/**
 * A view binding for the cross over modifier view layout.
 */
public final class ViewCrossOverModifierBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView crossIcon;

  @NonNull
  public final DottedLineView horizontalLine;

  @NonNull
  public final TextView tooltip;

  /**
   * Has the same type as horizontalLine, and the two lines are told apart only by their ids,
   * horizontal_line and vertical_line.
   */
  @NonNull
  public final DottedLineView verticalLine;

  private ViewCrossOverModifierBinding(@NonNull View rootView, @NonNull ImageView crossIcon,
      @NonNull DottedLineView horizontalLine, @NonNull TextView tooltip,
      @NonNull DottedLineView verticalLine) {
    this.rootView = rootView;
    this.crossIcon = crossIcon;
    this.horizontalLine = horizontalLine;
    this.tooltip = tooltip;
    this.verticalLine = verticalLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCrossOverModifierBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // A non-null root makes the inflater attach the views to parent, which bind then searches.
    inflater.inflate(R.layout.view_cross_over_modifier, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCrossOverModifierBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Each found view takes the type of its local variable, so a view whose id matches but whose
    // class differs fails with a ClassCastException at that assignment.
    missingId: {
      id = R.id.cross_icon;
      ImageView crossIcon = ViewBindings.findChildViewById(rootView, id);
      if (crossIcon == null) {
        break missingId;
      }

      id = R.id.horizontal_line;
      DottedLineView horizontalLine = ViewBindings.findChildViewById(rootView, id);
      if (horizontalLine == null) {
        break missingId;
      }

      id = R.id.tooltip;
      TextView tooltip = ViewBindings.findChildViewById(rootView, id);
      if (tooltip == null) {
        break missingId;
      }

      id = R.id.vertical_line;
      DottedLineView verticalLine = ViewBindings.findChildViewById(rootView, id);
      if (verticalLine == null) {
        break missingId;
      }

      return new ViewCrossOverModifierBinding(rootView, crossIcon, horizontalLine, tooltip,
          verticalLine);
    }
    // id still holds the last id tried, which is the missing one, because each assignment comes
    // before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
