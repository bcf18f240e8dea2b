/*
 * Binds an info card's views: a buttons container, close and info icons, a description and a
 * title. inflate attaches the layout into a non-null parent and binds that parent. bind looks up
 * the five IDs in the order buttons_container, close_icon, info_icon, tv_description, tv_title,
 * and throws naming the first one missing. The icons are AppCompatImageView, so the fields have
 * that type rather than plain ImageView.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

import ru.alrevo.accountComponent.R;

public final class VInfoCardBinding implements ViewBinding {
  private final View rootView;

  /**
   * Only the container is bound. Any buttons inside it are not exposed as fields and must be
   * reached through this view.
   */
  public final LinearLayout buttonsContainer;

  public final AppCompatImageView closeIcon;

  public final AppCompatImageView infoIcon;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private VInfoCardBinding(View rootView, LinearLayout buttonsContainer,
      AppCompatImageView closeIcon, AppCompatImageView infoIcon, TextView tvDescription,
      TextView tvTitle) {
    this.rootView = rootView;
    this.buttonsContainer = buttonsContainer;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is required and becomes the root, so getRoot returns the caller's container that holds
   * the card's views.
   */
  public static VInfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_info_card, parent);
    return bind(parent);
  }

  public static VInfoCardBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.close_icon;
      // The found view is assigned to an AppCompatImageView variable, so a view of another type
      // with this ID does not fit here.
      AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeeded, so every public field is
      // non-null.
      return new VInfoCardBinding(rootView, buttonsContainer, closeIcon, infoIcon, tvDescription,
          tvTitle);
    }
    // The numeric ID that failed is turned into its resource name, so the message identifies which
    // of the five views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
