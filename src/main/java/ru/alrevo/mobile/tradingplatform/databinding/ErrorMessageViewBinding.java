/*
 * Wraps the error message layout so callers reach its close icon, image, title and description as
 * typed fields. inflate adds the layout's views straight into a caller's parent, and that parent
 * then becomes the root handed to bind. bind looks up each required child by id and either builds
 * the holder or throws, naming the first id it could not find.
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

public final class ErrorMessageViewBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, not a view created from the layout, so getRoot returns
   * that container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionClose;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private ErrorMessageViewBinding(@NonNull View rootView, @NonNull ImageView actionClose,
      @NonNull TextView description, @NonNull ImageView image, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionClose = actionClose;
    this.description = description;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails at once with the message "parent" before inflating, because the views are added into
    // parent and parent is then the view bind searches.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.error_message_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ErrorMessageViewBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.action_close;
      ImageView actionClose = ViewBindings.findChildViewById(rootView, id);
      if (actionClose == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ErrorMessageViewBinding(rootView, actionClose, description, image, title);
    }
    // Turns the numeric id into its resource name for the message; if description and title are
    // both missing, description is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
