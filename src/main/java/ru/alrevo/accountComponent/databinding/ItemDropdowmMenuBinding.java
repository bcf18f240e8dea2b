/*
 * Wraps the item_dropdowm_menu layout, a lone TextView root with no named children, so the binding
 * exposes nothing beyond getRoot. inflate creates the view, and bind only null-checks and casts
 * it.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.alrevo.accountComponent.R;

public final class ItemDropdowmMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemDropdowmMenuBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropdowmMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropdowmMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false, so the returned view is the TextView itself and not the parent. Adding
    // happens below when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dropdowm_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropdowmMenuBinding bind(@NonNull View rootView) {
    // Rejects null up front, since the cast alone would let null pass through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDropdowmMenuBinding((TextView) rootView);
  }
}
