/*
 * Binds a LinearLayout section holding an included header and a RecyclerView, exposing the header
 * as its own nested SectionMainHeadBinding. Inflation goes through R.layout.section_rates and then
 * bind, which binds the header subtree first and then finds the list.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class SectionRatesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by SectionMainHeadBinding.bind on the view with ID head, so the header's children are
   * reached through this nested binding rather than directly.
   */
  @NonNull
  public final SectionMainHeadBinding head;

  @NonNull
  public final RecyclerView recyclerRates;

  private SectionRatesBinding(@NonNull LinearLayout rootView, @NonNull SectionMainHeadBinding head,
      @NonNull RecyclerView recyclerRates) {
    this.rootView = rootView;
    this.head = head;
    this.recyclerRates = recyclerRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionRatesBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // Header children are resolved here, before recycler_rates is looked up, so any failure
      // raised by the nested bind comes before a missing list is reported.
      SectionMainHeadBinding binding_head = SectionMainHeadBinding.bind(head);

      id = R.id.recycler_rates;
      RecyclerView recyclerRates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRates == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type makes this cast throw even after both
      // lookups have succeeded.
      return new SectionRatesBinding((LinearLayout) rootView, binding_head, recyclerRates);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
