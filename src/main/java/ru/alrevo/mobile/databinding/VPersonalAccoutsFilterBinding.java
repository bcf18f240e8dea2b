/*
 * Binds an accounts filter layout holding two chips, inflating its content into a container given
 * by the caller and binding that container as the root. bind succeeds only when both chip ids are
 * found among the given view's children, checked demo first and then live; otherwise it throws,
 * naming the missing one.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;

import java.util.Objects;

import ru.alrevo.mobile.R;

public final class VPersonalAccoutsFilterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Chip chipDemo;

  @NonNull
  public final Chip chipLive;

  private VPersonalAccoutsFilterBinding(@NonNull View rootView, @NonNull Chip chipDemo,
      @NonNull Chip chipLive) {
    this.rootView = rootView;
    this.chipDemo = chipDemo;
    this.chipLive = chipLive;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VPersonalAccoutsFilterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message parent, because the content is attached into
    // it and it becomes the binding's root.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.v_personal_accouts_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static VPersonalAccoutsFilterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.chip_demo;
      Chip chipDemo = ViewBindings.findChildViewById(rootView, id);
      if (chipDemo == null) {
        break missingId;
      }

      id = R.id.chip_live;
      Chip chipLive = ViewBindings.findChildViewById(rootView, id);
      if (chipLive == null) {
        break missingId;
      }

      // No cast is needed here, because the root is kept as a plain View, whatever container the
      // caller passed.
      return new VPersonalAccoutsFilterBinding(rootView, chipDemo, chipLive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
