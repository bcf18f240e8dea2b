/*
 * Gives typed access to the views of the activity_account layout: a LinearLayout root holding a
 * fragment container, a toolbar and the app bar around that toolbar. Both inflate overloads end in
 * bind, which looks up each child by id. bind either builds the holder from the views it found or
 * throws an error naming the first id it could not find. The holder only keeps the references it
 * was handed and does no further work.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.accountComponent.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView navHostFragmentActivityAccount;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppBarLayout toolbarContainer;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView navHostFragmentActivityAccount, @NonNull Toolbar toolbar,
      @NonNull AppBarLayout toolbarContainer) {
    this.rootView = rootView;
    this.navHostFragmentActivityAccount = navHostFragmentActivityAccount;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than the parent, so bind always receives the LinearLayout; attaching, when asked for, is
    // done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // A null lookup breaks out of this block to the error path below, so reaching the constructor
    // call means all three views exist; lookups run in this order, so if both toolbar and
    // toolbarContainer are absent the message names toolbar.
    missingId: {
      id = R.id.navHostFragmentActivityAccount;
      FragmentContainerView navHostFragmentActivityAccount = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentActivityAccount == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      AppBarLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ActivityAccountBinding((LinearLayout) rootView, navHostFragmentActivityAccount,
          toolbar, toolbarContainer);
    }
    // getResourceName gives the full package:type/entry name, so a failed toolbar lookup reports a
    // name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
