/*
 * Binds the confirm dialog layout to typed references for a title, a subtitle, positive and
 * negative buttons, and a progress bar. inflate adds the layout's views directly under the given
 * parent and binds that parent, so getRoot returns the parent rather than a dialog-specific root.
 * bind resolves the five ids in order. It either constructs the binding with all of them or throws
 * naming the first missing id.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;

public final class ConfirmDialogViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private ConfirmDialogViewBinding(@NonNull View rootView, @NonNull Button negativeButton,
      @NonNull Button positiveButton, @NonNull ProgressBar progressBar, @NonNull TextView subtitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.progressBar = progressBar;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with "parent" in the message, since the inflate call below needs a parent to
    // attach the views to.
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent, so calling this twice on the same parent adds a second set
    // of children; bind then takes the first match it finds for each id.
    inflater.inflate(R.layout.confirm_dialog_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ConfirmDialogViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported when that view is missing.
    int id;
    // Lookups follow negative, positive, progress, subtitle, title; e.g. with only title missing,
    // the four earlier views are found and the message names title.
    missingId: {
      id = R.id.negative_button;
      Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ConfirmDialogViewBinding(rootView, negativeButton, positiveButton, progressBar,
          subtitle, title);
    }
    // Reached only by a break, so id always holds a looked-up value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
