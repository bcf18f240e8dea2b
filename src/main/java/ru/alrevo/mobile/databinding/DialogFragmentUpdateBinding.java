/*
 * Holds direct references to the views of the dialog_fragment_update layout, so callers reach them
 * as typed fields instead of repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or passes an already inflated view straight to
 * bind. bind looks up each required child by id. It stops at the first one that is absent and
 * throws with that view's resource name; otherwise it hands every found view to the private
 * constructor. All fields are final and set once, so each inflated view tree needs its own binding
 * object.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import ru.alrevo.mobile.R;

/**
 * Each public field mirrors one id-carrying view of the layout, and the fields, the constructor
 * parameters and the lookups in bind must stay in step when the layout gains or loses a view.
 */
public final class DialogFragmentUpdateBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind casts the view it receives to ConstraintLayout, so the layout's
   * root element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout buttonsLayout;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView downloadCompletedIcon;

  @NonNull
  public final ConstraintLayout downloadCompletedLayout;

  @NonNull
  public final TextView downloadCompletedTitle;

  @NonNull
  public final ConstraintLayout downloadingLayout;

  @NonNull
  public final TextView downloadingTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button installButton;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final Button remindMeLaterButton;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final ConstraintLayout staticContentLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button updateButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here. Several
   * parameters share a type, such as five ConstraintLayouts counting the root, five Buttons and
   * four TextViews, so two swapped arguments would still compile and silently wire the wrong
   * views.
   */
  private DialogFragmentUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonsLayout, @NonNull Button cancelButton,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull TextView description, @NonNull ImageView downloadCompletedIcon,
      @NonNull ConstraintLayout downloadCompletedLayout,
      @NonNull TextView downloadCompletedTitle, @NonNull ConstraintLayout downloadingLayout,
      @NonNull TextView downloadingTitle, @NonNull ImageView imageView,
      @NonNull Button installButton, @NonNull LinearProgressIndicator linearProgress,
      @NonNull Button remindMeLaterButton, @NonNull Button retryButton,
      @NonNull ConstraintLayout staticContentLayout, @NonNull TextView title,
      @NonNull Button updateButton) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.cancelButton = cancelButton;
    this.circularProgressIndicator = circularProgressIndicator;
    this.description = description;
    this.downloadCompletedIcon = downloadCompletedIcon;
    this.downloadCompletedLayout = downloadCompletedLayout;
    this.downloadCompletedTitle = downloadCompletedTitle;
    this.downloadingLayout = downloadingLayout;
    this.downloadingTitle = downloadingTitle;
    this.imageView = imageView;
    this.installButton = installButton;
    this.linearProgress = linearProgress;
    this.remindMeLaterButton = remindMeLaterButton;
    this.retryButton = retryButton;
    this.staticContentLayout = staticContentLayout;
    this.title = title;
    this.updateButton = updateButton;
  }

  /**
   * Returns the same view that bind received, which is the view to attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no LayoutParams from a container, so its layout_ attributes have
   * nothing to apply to, and it is not attached anywhere.
   */
  @NonNull
  public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent produce matching LayoutParams for the
    // root without adding it. The add is done separately so that bind always receives the layout's
    // own root; with attachToRoot true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.dialog_fragment_update, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Either returns a binding with every field filled or throws; it never returns a partial
   * binding.
   */
  @NonNull
  public static DialogFragmentUpdateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labelled block and skips the return, while id still holds
    // the id that failed. For example, if cancelButton is absent, the break happens with id equal
    // to R.id.cancelButton, the lookups from circularProgressIndicator onward never run, and the
    // message names cancelButton.
    missingId: {
      id = R.id.buttonsLayout;
      // findChildViewById searches the views under rootView and yields null when none carries this
      // id. The result is assigned to the declared type, so a view of another class with this id
      // fails with a ClassCastException rather than at this null check.
      ConstraintLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.downloadCompletedIcon;
      ImageView downloadCompletedIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadCompletedIcon == null) {
        break missingId;
      }

      id = R.id.downloadCompletedLayout;
      ConstraintLayout downloadCompletedLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadCompletedLayout == null) {
        break missingId;
      }

      id = R.id.downloadCompletedTitle;
      TextView downloadCompletedTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadCompletedTitle == null) {
        break missingId;
      }

      id = R.id.downloadingLayout;
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.downloadingTitle;
      TextView downloadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (downloadingTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.installButton;
      Button installButton = ViewBindings.findChildViewById(rootView, id);
      if (installButton == null) {
        break missingId;
      }

      id = R.id.linearProgress;
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
        break missingId;
      }

      id = R.id.remindMeLaterButton;
      Button remindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterButton == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.staticContentLayout;
      ConstraintLayout staticContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (staticContentLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateButton;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // All lookups have passed by this point, but the cast still fails with a ClassCastException
      // if the root is not a ConstraintLayout.
      return new DialogFragmentUpdateBinding((ConstraintLayout) rootView, buttonsLayout,
          cancelButton, circularProgressIndicator, description, downloadCompletedIcon,
          downloadCompletedLayout, downloadCompletedTitle, downloadingLayout, downloadingTitle,
          imageView, installButton, linearProgress, remindMeLaterButton, retryButton,
          staticContentLayout, title, updateButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
