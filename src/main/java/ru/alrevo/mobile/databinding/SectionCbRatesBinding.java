/*
 * Binds section_cb_rates: a ConstraintLayout root with an included header, a RecyclerView, an
 * included skeleton container and three header text views. bind looks up head,
 * rv_section_cb_rates, skg_container, tv_head_from, tv_head_to_today and tv_head_to_tomorrow in
 * that order. Each included view is wrapped by its own binding's bind right after it is found. A
 * missing id raises a NullPointerException with the id's resource name, and nested binds may throw
 * first, so a constructed binding has every field set.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class SectionCbRatesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included header; its button and title are reached through this object rather than as
   * fields here.
   */
  @NonNull
  public final SectionMainHeadBinding head;

  @NonNull
  public final RecyclerView rvSectionCbRates;

  /**
   * Nested binding for the skg_container include; its views are reached only through
   * VSkeletonBinding.
   */
  @NonNull
  public final VSkeletonBinding skgContainer;

  @NonNull
  public final TextView tvHeadFrom;

  @NonNull
  public final TextView tvHeadToToday;

  @NonNull
  public final TextView tvHeadToTomorrow;

  private SectionCbRatesBinding(@NonNull ConstraintLayout rootView, @NonNull SectionMainHeadBinding head,
      @NonNull RecyclerView rvSectionCbRates, @NonNull VSkeletonBinding skgContainer,
      @NonNull TextView tvHeadFrom, @NonNull TextView tvHeadToToday,
      @NonNull TextView tvHeadToTomorrow) {
    this.rootView = rootView;
    this.head = head;
    this.rvSectionCbRates = rvSectionCbRates;
    this.skgContainer = skgContainer;
    this.tvHeadFrom = tvHeadFrom;
    this.tvHeadToToday = tvHeadToToday;
    this.tvHeadToTomorrow = tvHeadToTomorrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionCbRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionCbRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_cb_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionCbRatesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // The nested bind reads the header's children, so a fault inside the header is reported
      // before the rest of this layout is checked.
      SectionMainHeadBinding binding_head = SectionMainHeadBinding.bind(head);

      id = R.id.rv_section_cb_rates;
      RecyclerView rvSectionCbRates = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionCbRates == null) {
        break missingId;
      }

      id = R.id.skg_container;
      // Found as a plain View and then wrapped, the same way as head above.
      View skgContainer = ViewBindings.findChildViewById(rootView, id);
      if (skgContainer == null) {
        break missingId;
      }
      VSkeletonBinding binding_skgContainer = VSkeletonBinding.bind(skgContainer);

      id = R.id.tv_head_from;
      TextView tvHeadFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadFrom == null) {
        break missingId;
      }

      id = R.id.tv_head_to_today;
      TextView tvHeadToToday = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToToday == null) {
        break missingId;
      }

      id = R.id.tv_head_to_tomorrow;
      TextView tvHeadToTomorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToTomorrow == null) {
        break missingId;
      }

      // The root is cast only after all six lookups, so its type is checked last.
      return new SectionCbRatesBinding((ConstraintLayout) rootView, binding_head, rvSectionCbRates,
          binding_skgContainer, tvHeadFrom, tvHeadToToday, tvHeadToTomorrow);
    }
    // For example, with tv_head_from absent, id still holds R.id.tv_head_from when the block is
    // left, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
