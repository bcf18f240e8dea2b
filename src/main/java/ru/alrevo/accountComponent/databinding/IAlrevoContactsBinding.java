/*
 * Gives typed access to i_alrevo_contacts, a ConstraintLayout root containing an
 * AppCompatImageView and two AppCompatTextViews. The constructor is private, so the static inflate
 * overloads and bind are the only ways to get an instance. bind searches the root's children in
 * the order icon, link text, title, and only returns once all three are found.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

/**
 * Binding for R.layout.i_alrevo_contacts. The icon, link text and title are all required.
 */
public final class IAlrevoContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivContacts;

  @NonNull
  public final AppCompatTextView tvLinkContacts;

  @NonNull
  public final AppCompatTextView tvTitleContacts;

  private IAlrevoContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivContacts, @NonNull AppCompatTextView tvLinkContacts,
      @NonNull AppCompatTextView tvTitleContacts) {
    this.rootView = rootView;
    this.ivContacts = ivContacts;
    this.tvLinkContacts = tvLinkContacts;
    this.tvTitleContacts = tvTitleContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout passed to the constructor. The covariant return type
    // spares callers a cast when they need ConstraintLayout methods.
    return rootView;
  }

  @NonNull
  public static IAlrevoContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IAlrevoContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.i_alrevo_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IAlrevoContactsBinding bind(@NonNull View rootView) {
    int id;
    // If iv_contacts is missing, id is already R.id.iv_contacts when the break happens, so the
    // exception names it and the two later lookups are never attempted.
    missingId: {
      id = R.id.iv_contacts;
      AppCompatImageView ivContacts = ViewBindings.findChildViewById(rootView, id);
      if (ivContacts == null) {
        break missingId;
      }

      id = R.id.tv_link_contacts;
      AppCompatTextView tvLinkContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkContacts == null) {
        break missingId;
      }

      id = R.id.tv_title_contacts;
      AppCompatTextView tvTitleContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContacts == null) {
        break missingId;
      }

      return new IAlrevoContactsBinding((ConstraintLayout) rootView, ivContacts, tvLinkContacts,
          tvTitleContacts);
    }
    // getResourceName throws Resources.NotFoundException instead if rootView's Resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
