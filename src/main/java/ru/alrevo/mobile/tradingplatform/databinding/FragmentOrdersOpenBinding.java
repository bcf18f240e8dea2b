/*
 * Connects the fragment_orders_open layout to typed fields for the open-order list screen. These
 * are an EpoxyRecyclerView, a content error view and its container, a header row, a container for
 * trading tools, and a skeleton held as a SkeletonOrdersPageBinding. inflate creates the views
 * under a FrameLayout root and always delegates to bind. bind resolves each required child by id
 * in a fixed sequence and throws a NullPointerException naming the first one it cannot find.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.mobile.tradingplatform.ui.core.error.ContentLoadErrorView;

public final class FragmentOrdersOpenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView openOrderList;

  @NonNull
  public final ContentLoadErrorView openOrderListContentError;

  /**
   * Both the error view and this LinearLayout must exist in the layout. bind checks the error view
   * first, so a layout missing both reports open_order_list_content_error.
   */
  @NonNull
  public final LinearLayout openOrderListContentErrorContainer;

  @NonNull
  public final LinearLayout openOrderListHeader;

  @NonNull
  public final LinearLayout openOrdersTradingToolsContainer;

  @NonNull
  public final SkeletonOrdersPageBinding skeleton;

  private FragmentOrdersOpenBinding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView openOrderList,
      @NonNull ContentLoadErrorView openOrderListContentError,
      @NonNull LinearLayout openOrderListContentErrorContainer,
      @NonNull LinearLayout openOrderListHeader,
      @NonNull LinearLayout openOrdersTradingToolsContainer,
      @NonNull SkeletonOrdersPageBinding skeleton) {
    this.rootView = rootView;
    this.openOrderList = openOrderList;
    this.openOrderListContentError = openOrderListContentError;
    this.openOrderListContentErrorContainer = openOrderListContentErrorContainer;
    this.openOrderListHeader = openOrderListHeader;
    this.openOrdersTradingToolsContainer = openOrdersTradingToolsContainer;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrdersOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrdersOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it below.
    // attachToRoot stays false so the inflater uses parent only for layout params.
    View root = inflater.inflate(R.layout.fragment_orders_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrdersOpenBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by its resource name.
    int id;
    // A failed check breaks out of this labeled block, skipping the constructor, and falls through
    // to the throw with id still naming that view. With open_order_list_header absent, for
    // instance, the three earlier lookups succeed and the message ends with
    // id/open_order_list_header.
    missingId: {
      id = R.id.open_order_list;
      EpoxyRecyclerView openOrderList = ViewBindings.findChildViewById(rootView, id);
      if (openOrderList == null) {
        break missingId;
      }

      id = R.id.open_order_list_content_error;
      ContentLoadErrorView openOrderListContentError = ViewBindings.findChildViewById(rootView, id);
      if (openOrderListContentError == null) {
        break missingId;
      }

      id = R.id.open_order_list_content_error_container;
      LinearLayout openOrderListContentErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (openOrderListContentErrorContainer == null) {
        break missingId;
      }

      id = R.id.open_order_list_header;
      LinearLayout openOrderListHeader = ViewBindings.findChildViewById(rootView, id);
      if (openOrderListHeader == null) {
        break missingId;
      }

      id = R.id.open_orders_trading_tools_container;
      LinearLayout openOrdersTradingToolsContainer = ViewBindings.findChildViewById(rootView, id);
      if (openOrdersTradingToolsContainer == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Found as a plain View and wrapped by SkeletonOrdersPageBinding.bind only once it is known
      // to be non-null, so the skeleton field exposes that binding's typed views.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      SkeletonOrdersPageBinding binding_skeleton = SkeletonOrdersPageBinding.bind(skeleton);

      return new FragmentOrdersOpenBinding((FrameLayout) rootView, openOrderList,
          openOrderListContentError, openOrderListContentErrorContainer, openOrderListHeader,
          openOrdersTradingToolsContainer, binding_skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
