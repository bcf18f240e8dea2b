/*
 * Gives typed access to the fg_alrevo_contacts layout: an app bar, a toolbar, a progress bar and a
 * RecyclerView under a ConstraintLayout root. inflate creates the tree and calls bind. bind checks
 * app_bar_contacts, progressBar, rv_contacts and tb_contacts in that order and throws, naming the
 * first id not found. The root itself needs no lookup.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.accountComponent.R;

/**
 * Holds typed references to the views of fg_alrevo_contacts. clRoot and getRoot() return the same
 * object.
 */
public final class FgAlrevoContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarContacts;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Bound only as a view; no adapter is set on it here.
   */
  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final Toolbar tbContacts;

  private FgAlrevoContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarContacts, @NonNull ConstraintLayout clRoot,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvContacts,
      @NonNull Toolbar tbContacts) {
    this.rootView = rootView;
    this.appBarContacts = appBarContacts;
    this.clRoot = clRoot;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.tbContacts = tbContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgAlrevoContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAlrevoContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflates without attaching; the code below attaches only on request, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fg_alrevo_contacts, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgAlrevoContactsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it names the view that came back null.
    int id;
    missingId: {
      id = R.id.app_bar_contacts;
      AppBarLayout appBarContacts = ViewBindings.findChildViewById(rootView, id);
      if (appBarContacts == null) {
        break missingId;
      }

      // Taken straight from the root by cast, with no id lookup and no null check, so it has no
      // failure path. A root that isn't a ConstraintLayout throws ClassCastException here, before
      // the remaining lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // This id is the camelCase name progressBar, unlike the snake_case ids around it, so the
      // layout must keep exactly that name.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_contacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.tb_contacts;
      Toolbar tbContacts = ViewBindings.findChildViewById(rootView, id);
      if (tbContacts == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed.
      return new FgAlrevoContactsBinding((ConstraintLayout) rootView, appBarContacts, clRoot,
          progressBar, rvContacts, tbContacts);
    }
    // Converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
