/*
 * Binds a list item layout's icon ImageView and four TextViews, a leading and trailing pair each
 * for title and subtitle. inflate attaches the layout's views into the given parent and passes
 * that parent to bind, making it the root. bind looks up the icon, then the subtitles, then the
 * titles. The first null lookup breaks out of the labelled block with id still set, and the code
 * after the block throws a NullPointerException carrying that id's resource name. A binding is
 * built only when all five views are found.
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

/**
 * Every field is final and set only through bind, so an instance always holds five found views
 * plus the root.
 */
public final class ListItem4x4ViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView subtitleLeading;

  @NonNull
  public final TextView subtitleTrailing;

  @NonNull
  public final TextView titleLeading;

  @NonNull
  public final TextView titleTrailing;

  private ListItem4x4ViewBinding(@NonNull View rootView, @NonNull ImageView itemIcon,
      @NonNull TextView subtitleLeading, @NonNull TextView subtitleTrailing,
      @NonNull TextView titleLeading, @NonNull TextView titleTrailing) {
    this.rootView = rootView;
    this.itemIcon = itemIcon;
    this.subtitleLeading = subtitleLeading;
    this.subtitleTrailing = subtitleTrailing;
    this.titleLeading = titleLeading;
    this.titleTrailing = titleTrailing;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItem4x4ViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // This attaching form of inflate adds the layout's views under parent, so nothing from its
    // return value is needed.
    inflater.inflate(R.layout.list_item_4x4_view, parent);
    return bind(parent);
  }

  @NonNull
  public static ListItem4x4ViewBinding bind(@NonNull View rootView) {
    // The first child view that is missing breaks out with its id.
    int id;
    missingId: {
      // The order of checks matters only for the error: if both itemIcon and titleLeading are
      // missing, the message names itemIcon, because the block exits at the first failure.
      id = R.id.itemIcon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.subtitleLeading;
      TextView subtitleLeading = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLeading == null) {
        break missingId;
      }

      id = R.id.subtitleTrailing;
      TextView subtitleTrailing = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTrailing == null) {
        break missingId;
      }

      id = R.id.titleLeading;
      TextView titleLeading = ViewBindings.findChildViewById(rootView, id);
      if (titleLeading == null) {
        break missingId;
      }

      id = R.id.titleTrailing;
      TextView titleTrailing = ViewBindings.findChildViewById(rootView, id);
      if (titleTrailing == null) {
        break missingId;
      }

      return new ListItem4x4ViewBinding(rootView, itemIcon, subtitleLeading, subtitleTrailing,
          titleLeading, titleTrailing);
    }
    // For example, a missing subtitleTrailing gives "Missing required view with ID:
    // ru.alrevo.mobile.tradingplatform:id/subtitleTrailing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
