/*
 * Exposes typed references to the open-account button, icon and title of the
 * v_personal_empty_accounts layout. inflate adds the layout's views directly into the caller's
 * parent and then passes that parent to bind, so the parent becomes the binding's root. bind looks
 * up each child by id in a fixed order and either builds an instance holding all three views or
 * throws, naming the first view it cannot find.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VPersonalEmptyAccountsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonOpenAcc;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final TextView textViewTitle;

  private VPersonalEmptyAccountsBinding(@NonNull View rootView, @NonNull Button buttonOpenAcc,
      @NonNull AppCompatImageView imageViewIcon, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonOpenAcc = buttonOpenAcc;
    this.imageViewIcon = imageViewIcon;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalEmptyAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views go straight into it and it becomes the root,
    // so a null parent fails here with the message "parent" instead of deeper in the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the inflated views to that parent,
    // so the views are searched from parent rather than from the inflater's return value.
    inflater.inflate(R.layout.v_personal_empty_accounts, parent);
    return bind(parent);
  }

  @NonNull
  public static VPersonalEmptyAccountsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.buttonOpenAcc;
      Button buttonOpenAcc = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenAcc == null) {
        break missingId;
      }

      id = R.id.imageViewIcon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new VPersonalEmptyAccountsBinding(rootView, buttonOpenAcc, imageViewIcon,
          textViewTitle);
    }
    // Reached only by a break. For example, if buttonOpenAcc is found but R.id.imageViewIcon is
    // not, id still holds R.id.imageViewIcon, and getResourceName turns it into the full
    // package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
