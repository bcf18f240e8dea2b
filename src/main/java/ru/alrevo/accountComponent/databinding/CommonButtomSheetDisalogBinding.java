/*
 * Inflates the bottom sheet dialog layout into a caller's parent and returns a binding whose
 * fields point at its icon, title, subtitle and button container. inflate adds the views to the
 * parent, then bind searches beneath that parent for each ID in a fixed order. The binding's root
 * is the parent itself, not a view from the layout, so getRoot hands back whatever the caller
 * passed in.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

/**
 * Wraps the parent the layout was inflated into; the icon, title, subtitle and the container
 * the buttons are added to are all required.
 */
public final class CommonButtomSheetDisalogBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout buttonsContainer;

  public final ImageView dialogIcon;

  public final TextView tvSubTitle;

  public final TextView tvTitle;

  /**
   * The constructor only stores what bind found and checks nothing itself, so bind is the path
   * that guarantees every field is non-null.
   */
  private CommonButtomSheetDisalogBinding(View rootView, LinearLayout buttonsContainer,
      ImageView dialogIcon, TextView tvSubTitle, TextView tvTitle) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.dialogIcon = dialogIcon;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * The two-argument inflate attaches the layout to parent, and parent then becomes the root that
   * bind searches, so a null parent is rejected with the message "parent" before anything is
   * inflated.
   */
  public static CommonButtomSheetDisalogBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.common_buttom_sheet_disalog, parent);
    return bind(parent);
  }

  public static CommonButtomSheetDisalogBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each break leaves id holding the ID that was not found. If the buttons container is present
    // but the icon is missing, id ends as R.id.dialog_icon, the subtitle and title are never
    // looked up, and the error names dialog_icon.
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      ImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CommonButtomSheetDisalogBinding(rootView, buttonsContainer, dialogIcon, tvSubTitle,
          tvTitle);
    }
    // getResourceName turns the int ID back into its package:id/entry name, so the thrown message
    // names the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
