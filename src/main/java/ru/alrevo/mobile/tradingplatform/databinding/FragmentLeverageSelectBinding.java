/*
 * Binds the leverage selection screen: a FrameLayout root holding a FrameLayout container, a
 * leverage list and a Material toolbar. Inflation always goes through bind, which resolves all
 * three children by id before the constructor runs. As a result the fields are never null once an
 * instance exists, and getRoot returns the view that bind received.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import ru.alrevo.mobile.tradingplatform.R;

public final class FragmentLeverageSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both this field and the root are FrameLayouts, but only this one is looked up by id; the root
   * is the view passed to bind.
   */
  @NonNull
  public final FrameLayout confirmationCodeContainer;

  @NonNull
  public final EpoxyRecyclerView leverageList;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentLeverageSelectBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout confirmationCodeContainer, @NonNull EpoxyRecyclerView leverageList,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.confirmationCodeContainer = confirmationCodeContainer;
    this.leverageList = leverageList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeverageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeverageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is attached below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_leverage_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeverageSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run container, then list, then toolbar. A layout that has the list but no container
    // reports the container id, since the block is left before the list is checked.
    missingId: {
      id = R.id.confirmation_code_container;
      FrameLayout confirmationCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (confirmationCodeContainer == null) {
        break missingId;
      }

      id = R.id.leverageList;
      EpoxyRecyclerView leverageList = ViewBindings.findChildViewById(rootView, id);
      if (leverageList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root view to be a FrameLayout; any other root type fails with
      // ClassCastException.
      return new FragmentLeverageSelectBinding((FrameLayout) rootView, confirmationCodeContainer,
          leverageList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
