/*
 * Connects the fragment_orders_closed layout to typed fields for the closed-order list screen: an
 * error view, a header row, an EpoxyRecyclerView list, a filter background and title, and a
 * skeleton held as its own SkeletonOrdersPageBinding. inflate creates the view tree and always
 * ends in bind. bind looks up each required child by id in a fixed order and either builds the
 * binding or throws a NullPointerException naming the first id it failed to find. The root must be
 * a FrameLayout.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;

public final class FragmentOrdersClosedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ContentLoadErrorView closedOrderListContentError;

  @NonNull
  public final LinearLayout closedOrderListHeader;

  @NonNull
  public final EpoxyRecyclerView closedOrdersList;

  @NonNull
  public final View filterBlockBackground;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final SkeletonOrdersPageBinding skeleton;

  private FragmentOrdersClosedBinding(@NonNull FrameLayout rootView,
      @NonNull ContentLoadErrorView closedOrderListContentError,
      @NonNull LinearLayout closedOrderListHeader, @NonNull EpoxyRecyclerView closedOrdersList,
      @NonNull View filterBlockBackground, @NonNull TextView filterTitle,
      @NonNull SkeletonOrdersPageBinding skeleton) {
    this.rootView = rootView;
    this.closedOrderListContentError = closedOrderListContentError;
    this.closedOrderListHeader = closedOrderListHeader;
    this.closedOrdersList = closedOrdersList;
    this.filterBlockBackground = filterBlockBackground;
    this.filterTitle = filterTitle;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_closed, parent, false);
    // The root was inflated with parent only for layout params, so it joins the parent here with
    // params matching the parent's type. A true flag with a null parent throws at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersClosedBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block to the shared throw below, so id still
    // holds the id of that lookup. If the header is found but closed_orders_list is not, id equals
    // R.id.closed_orders_list and the message ends with id/closed_orders_list. Because checks run
    // in this order, only the first of several missing views is reported.
    missingId: {
      id = R.id.closed_order_list_content_error;
      ContentLoadErrorView closedOrderListContentError = ViewBindings.findChildViewById(rootView, id);
      if (closedOrderListContentError == null) {
        break missingId;
      }

      id = R.id.closed_order_list_header;
      LinearLayout closedOrderListHeader = ViewBindings.findChildViewById(rootView, id);
      if (closedOrderListHeader == null) {
        break missingId;
      }

      id = R.id.closed_orders_list;
      EpoxyRecyclerView closedOrdersList = ViewBindings.findChildViewById(rootView, id);
      if (closedOrdersList == null) {
        break missingId;
      }

      id = R.id.filter_block_background;
      View filterBlockBackground = ViewBindings.findChildViewById(rootView, id);
      if (filterBlockBackground == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Looked up as a plain View and, once known to be non-null, handed to
      // SkeletonOrdersPageBinding.bind, so the skeleton field exposes that binding's typed views
      // rather than the View itself.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      SkeletonOrdersPageBinding binding_skeleton = SkeletonOrdersPageBinding.bind(skeleton);

      return new FragmentOrdersClosedBinding((FrameLayout) rootView, closedOrderListContentError,
          closedOrderListHeader, closedOrdersList, filterBlockBackground, filterTitle,
          binding_skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
