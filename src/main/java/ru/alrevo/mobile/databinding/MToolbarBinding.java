/*
 * Gives typed fields for a toolbar layout: an AppBarLayout root holding a Toolbar. The inflate
 * overloads create the tree and call bind. bind casts the root and requires the Toolbar by id.
 * MFgBlankBinding also calls bind directly on an included view to build its nested toolbar
 * binding.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.mobile.R;

public final class MToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, published under its own field name.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar tbMain;

  private MToolbarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Toolbar tbMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and then attaches only on request; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(R.layout.m_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of the wrong type throws ClassCastException,
      // not the missing-view error.
      AppBarLayout appBarLayout = (AppBarLayout) rootView;
      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      // Both AppBarLayout arguments are the same object: one sets the private root and one sets
      // the public appBar field.
      return new MToolbarBinding((AppBarLayout) rootView, appBarLayout, tbMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The only id that can be reported here is R.id.tb_main.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
