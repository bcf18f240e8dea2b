/*
 * Gives typed access to the page_content LinearLayout inside the storybook_page_view layout, whose
 * root is a NestedScrollView. The inflate overloads pass the inflated root to bind, which returns
 * a binding holding that container or throws when the id is absent.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.tradingplatform.R;

public final class StorybookPageViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout pageContent;

  /**
   * Only bind calls this, after page_content has been found.
   */
  private StorybookPageViewBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout pageContent) {
    this.rootView = rootView;
    this.pageContent = pageContent;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static StorybookPageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorybookPageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. If attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.storybook_page_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorybookPageViewBinding bind(@NonNull View rootView) {
    // id holds the id being searched, so that after a break the exception can name it.
    int id;
    missingId: {
      id = R.id.page_content;
      // The lookup's generic return type is assigned to LinearLayout, so a view with this id of
      // another type throws ClassCastException here.
      LinearLayout pageContent = ViewBindings.findChildViewById(rootView, id);
      if (pageContent == null) {
        break missingId;
      }

      // rootView must be a NestedScrollView, or this cast throws ClassCastException.
      return new StorybookPageViewBinding((NestedScrollView) rootView, pageContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
