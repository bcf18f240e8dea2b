/*
 * Binds section_fin_news: a ConstraintLayout root holding an included header, a RecyclerView and
 * an included skeleton container. bind finds head, recycler_news and skg_container in that order,
 * wrapping each include in its own binding straight after its lookup. It throws a
 * NullPointerException naming the first absent id. inflate only inflates and optionally attaches
 * the view before calling the same bind.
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

public final class SectionFinNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SectionMainHeadBinding head;

  /**
   * Stored exactly as found; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerNews;

  @NonNull
  public final VSkeletonBinding skgContainer;

  private SectionFinNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionMainHeadBinding head, @NonNull RecyclerView recyclerNews,
      @NonNull VSkeletonBinding skgContainer) {
    this.rootView = rootView;
    this.head = head;
    this.recyclerNews = recyclerNews;
    this.skgContainer = skgContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionFinNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionFinNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the flag is applied only by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.section_fin_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionFinNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head;
      View head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }
      SectionMainHeadBinding binding_head = SectionMainHeadBinding.bind(head);

      id = R.id.recycler_news;
      RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNews == null) {
        break missingId;
      }

      id = R.id.skg_container;
      View skgContainer = ViewBindings.findChildViewById(rootView, id);
      if (skgContainer == null) {
        break missingId;
      }
      // Wrapping right after the lookup means a fault inside the skeleton include surfaces before
      // the root cast below.
      VSkeletonBinding binding_skgContainer = VSkeletonBinding.bind(skgContainer);

      // The root is cast only after all three lookups and both nested binds succeed.
      return new SectionFinNewsBinding((ConstraintLayout) rootView, binding_head, recyclerNews,
          binding_skgContainer);
    }
    // Names the id of the lookup that returned null, such as skg_container when only that include
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
