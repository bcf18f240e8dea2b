/*
 * Binds the section_analytics layout: a ConstraintLayout root with an included header and a
 * RecyclerView. bind finds the header view and wraps it with SectionMainHeadBinding.bind, which
 * runs its own checks on the header's children, then finds recycler_analytics. Binding stops with
 * an exception at the first absent id in that order, or at a failure inside the header bind.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class SectionAnalyticsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view; its getRoot() gives the included header view.
   */
  @NonNull
  public final SectionMainHeadBinding head;

  @NonNull
  public final RecyclerView recyclerAnalytics;

  private SectionAnalyticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionMainHeadBinding head, @NonNull RecyclerView recyclerAnalytics) {
    this.rootView = rootView;
    this.head = head;
    this.recyclerAnalytics = recyclerAnalytics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_analytics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAnalyticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      // Looked up as a plain View because the typed wrapper comes from the nested bind on the next
      // lines.
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      // If the header is present but lacks one of its own children, the NullPointerException
      // thrown here names that inner id, and recycler_analytics is never checked.
      SectionMainHeadBinding binding_head = SectionMainHeadBinding.bind(head);

      id = R.id.recycler_analytics;
      RecyclerView recyclerAnalytics = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAnalytics == null) {
        break missingId;
      }

      // rootView is cast only here, so a non-ConstraintLayout root fails with ClassCastException
      // only after all lookups pass.
      return new SectionAnalyticsBinding((ConstraintLayout) rootView, binding_head,
          recyclerAnalytics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
