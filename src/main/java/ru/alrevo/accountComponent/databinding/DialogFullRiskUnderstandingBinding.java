/*
 * Turns a dialog_full_risk_understanding view tree into typed references. Both inflate overloads
 * build the tree and pass its root to bind, and callers holding an existing view call bind
 * directly. bind resolves three required children by ID and the private constructor stores them
 * with the root, so every path ends in the same lookup and fails the same way when an ID is
 * absent. The fields are final and set once.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

/**
 * Binds dialog_full_risk_understanding: the question title and the layout the answer buttons are
 * added to, laid out by flow_buttons.
 */
public final class DialogFullRiskUnderstandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Flow flowButtons;

  @NonNull
  public final ConstraintLayout layoutButtons;

  @NonNull
  public final TextView tvTitle;

  private DialogFullRiskUnderstandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Flow flowButtons, @NonNull ConstraintLayout layoutButtons,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flowButtons = flowButtons;
    this.layoutButtons = layoutButtons;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullRiskUnderstandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullRiskUnderstandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the parent only supplies layout params; the root is
    // added on the next line only when asked. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_full_risk_understanding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullRiskUnderstandingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Labelled block: each break skips the return and leaves id set to the failed lookup, so
    // falling through to the return is the only success path.
    missingId: {
      id = R.id.flow_buttons;
      Flow flowButtons = ViewBindings.findChildViewById(rootView, id);
      if (flowButtons == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      ConstraintLayout layoutButtons = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all three children were found.
      return new DialogFullRiskUnderstandingBinding((ConstraintLayout) rootView, flowButtons,
          layoutButtons, tvTitle);
    }
    // id still holds the lookup that failed. If layout_buttons is absent, flow_buttons was found
    // first, id is left at layout_buttons, and that full resource name goes into the message;
    // tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
