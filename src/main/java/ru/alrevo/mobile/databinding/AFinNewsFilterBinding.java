/*
 * Holds a typed reference to the single RecyclerView of the fin-news filter layout. inflate
 * creates the layout, optionally attaches it, and passes its root to bind. bind finds the list by
 * id or throws.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class AFinNewsFilterBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final RecyclerView rvFilterFinNews;

  private AFinNewsFilterBinding(CoordinatorLayout rootView,
      RecyclerView rvFilterFinNews) {
    this.rootView = rootView;
    this.rvFilterFinNews = rvFilterFinNews;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static AFinNewsFilterBinding inflate(LayoutInflater inflater) {
    // With no parent given, the layout is inflated unattached and returned without being added
    // anywhere.
    return inflate(inflater, null, false);
  }

  public static AFinNewsFilterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so that root stays the layout's own top view. It is
    // added to parent only when asked, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.a_fin_news_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AFinNewsFilterBinding bind(View rootView) {
    int id;
    // If the lookup returns null, the break skips construction, and id is left holding
    // rv_filter_fin_news for the error message.
    missingId: {
      id = R.id.rv_filter_fin_news;
      RecyclerView rvFilterFinNews = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterFinNews == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new AFinNewsFilterBinding((CoordinatorLayout) rootView, rvFilterFinNews);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view's resource entry rather than its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
