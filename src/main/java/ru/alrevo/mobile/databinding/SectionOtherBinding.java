/*
 * Binds section_other: a LinearLayout root with an included header and two included route-link
 * views, each exposed as a nested binding rather than a view. bind finds each include by id and
 * wraps it at once with SectionMainHeadBinding.bind or VRouteLinkBinding.bind. A returned binding
 * therefore has all three nested bindings built. inflate inflates without attaching, attaches on
 * request, and passes the root to the same bind.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class SectionOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionMainHeadBinding head;

  /**
   * Both route-link fields use the same binding class but are bound from two different include
   * views, s_alrevo_news and s_interest_rates.
   */
  @NonNull
  public final VRouteLinkBinding sAlrevoNews;

  @NonNull
  public final VRouteLinkBinding sInterestRates;

  private SectionOtherBinding(@NonNull LinearLayout rootView, @NonNull SectionMainHeadBinding head,
      @NonNull VRouteLinkBinding sAlrevoNews, @NonNull VRouteLinkBinding sInterestRates) {
    this.rootView = rootView;
    this.head = head;
    this.sAlrevoNews = sAlrevoNews;
    this.sInterestRates = sInterestRates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.section_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run head, s_alrevo_news, s_interest_rates; the first missing id is named in the
    // NullPointerException.
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      SectionMainHeadBinding binding_head = SectionMainHeadBinding.bind(head);

      id = R.id.s_alrevo_news;
      // Kept as a View because only the nested binding built from it is stored.
      View sAlrevoNews = ViewBindings.findChildViewById(rootView, id);
      if (sAlrevoNews == null) {
        break missingId;
      }
      // Each nested bind runs right after its own lookup, so a fault inside s_alrevo_news is
      // reported before s_interest_rates is checked.
      VRouteLinkBinding binding_sAlrevoNews = VRouteLinkBinding.bind(sAlrevoNews);

      id = R.id.s_interest_rates;
      View sInterestRates = ViewBindings.findChildViewById(rootView, id);
      if (sInterestRates == null) {
        break missingId;
      }
      VRouteLinkBinding binding_sInterestRates = VRouteLinkBinding.bind(sInterestRates);

      // The root is cast to LinearLayout only after every nested bind has succeeded.
      return new SectionOtherBinding((LinearLayout) rootView, binding_head, binding_sAlrevoNews,
          binding_sInterestRates);
    }
    // id still holds the lookup that returned null, so the message names that include.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
