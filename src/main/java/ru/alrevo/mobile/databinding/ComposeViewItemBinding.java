/*
 * Binds a layout whose views are inflated straight into a supplied parent and exposes its
 * ComposeView. Here the parent itself becomes the binding's root, and there is no form that
 * inflates without a parent.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class ComposeViewItemBinding implements ViewBinding {
  private final View rootView;

  public final ComposeView composeView;

  private ComposeViewItemBinding(View rootView, ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ComposeViewItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is required because the layout is attached to it and the parent is what bind
    // searches. A null parent fails immediately with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so its views end up inside parent.
    // That is why bind is given parent rather than the value inflate returns.
    inflater.inflate(R.layout.compose_view_item, parent);
    return bind(parent);
  }

  public static ComposeViewItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.composeView;
      // The lookup searches under rootView, which after inflate is the parent, so the ComposeView
      // must be among the views added there.
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, so any parent type is accepted.
      return new ComposeViewItemBinding(rootView, composeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown when no view with id composeView is found under the root. The message carries that
    // id's resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
