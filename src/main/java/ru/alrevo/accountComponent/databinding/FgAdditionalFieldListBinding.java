/*
 * Gives typed access to the six child views of the fg_additional_field_list layout and its
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind resolves
 * field_list_title, method_list, next_button, progress_bar, progress_bar_background and toolbar in
 * that order. It constructs the binding only when none is missing; otherwise it throws an
 * exception naming the first missing id.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.accountComponent.R;

public final class FgAdditionalFieldListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fieldListTitle;

  @NonNull
  public final EpoxyRecyclerView methodList;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressBarBackground;

  /**
   * Typed as the AppCompat Toolbar. If the layout declares another class under this id, the
   * assignment from the generic lookup throws ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public final Toolbar toolbar;

  private FgAdditionalFieldListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fieldListTitle, @NonNull EpoxyRecyclerView methodList,
      @NonNull Button nextButton, @NonNull ProgressBar progressBar,
      @NonNull View progressBarBackground, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.fieldListTitle = fieldListTitle;
    this.methodList = methodList;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAdditionalFieldListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAdditionalFieldListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Passing false keeps the inflater from attaching the root. Attachment happens below only when
    // requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_additional_field_list, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAdditionalFieldListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.field_list_title;
      TextView fieldListTitle = ViewBindings.findChildViewById(rootView, id);
      if (fieldListTitle == null) {
        break missingId;
      }

      id = R.id.method_list;
      EpoxyRecyclerView methodList = ViewBindings.findChildViewById(rootView, id);
      if (methodList == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // progress_bar and toolbar reuse id names found in other layouts of this package. Lookups
      // search only this rootView's children, so they resolve to views of this tree.
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that isn't a ConstraintLayout throws
      // ClassCastException here, after all six children were found.
      return new FgAdditionalFieldListBinding((ConstraintLayout) rootView, fieldListTitle,
          methodList, nextButton, progressBar, progressBarBackground, toolbar);
    }
    // Turns the int id into its package:type/entry name, so the error names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
