/*
 * Binds the fg_personal_toolbar_with_recycler layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which can also take a root inflated elsewhere. bind resolves
 * app_bar into a nested MToolbarBinding, then finds rv_list, and either returns a binding with
 * every field set or throws.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class FgPersonalToolbarWithRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MToolbarBinding appBar;

  @NonNull
  public final RecyclerView rvList;

  private FgPersonalToolbarWithRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MToolbarBinding appBar, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalToolbarWithRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalToolbarWithRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false gives the root the parent's layout params
    // without adding it to the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_personal_toolbar_with_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalToolbarWithRecyclerBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      MToolbarBinding binding_appBar = MToolbarBinding.bind(appBar);

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FgPersonalToolbarWithRecyclerBinding((ConstraintLayout) rootView, binding_appBar,
          rvList);
    }
    // If app_bar was found but rv_list was not, id is still rv_list, so the message ends with its
    // name in the form package:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
