/*
 * Binds the fragment_orders_active_details_information layout to a typed holder for its one
 * required child, an EpoxyRecyclerView, under a FrameLayout root. Callers either inflate through
 * inflate, which always ends in bind, or pass an already inflated root straight to bind. In both
 * routes a missing list view ends in a NullPointerException naming the absent id.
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

import ru.alrevo.mobile.tradingplatform.R;

public final class FragmentOrdersActiveDetailsInformationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView informationList;

  private FragmentOrdersActiveDetailsInformationBinding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView informationList) {
    this.rootView = rootView;
    this.informationList = informationList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersActiveDetailsInformationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersActiveDetailsInformationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // while leaving attaching to the flag below. A true flag with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.fragment_orders_active_details_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersActiveDetailsInformationBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.information_list;
      EpoxyRecyclerView informationList = ViewBindings.findChildViewById(rootView, id);
      if (informationList == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentOrdersActiveDetailsInformationBinding((FrameLayout) rootView,
          informationList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
