/*
 * Binds a layout under a FrameLayout root: an Epoxy order list with its header, a content-load
 * error view inside its own container, a trading tools container and an included skeleton section.
 * bind resolves each child by id. It hands the skeleton view to SkeletonOrdersPageBinding.bind, so
 * that included layout comes back as a nested binding object. Either inflate overload ends in
 * bind, which throws naming the first absent id.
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

public final class FragmentActiveOrdersMt5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView openOrderList;

  @NonNull
  public final ContentLoadErrorView openOrderListContentError;

  @NonNull
  public final LinearLayout openOrderListContentErrorContainer;

  @NonNull
  public final LinearLayout openOrderListHeader;

  @NonNull
  public final LinearLayout openOrdersTradingToolsContainer;

  /**
   * A nested binding rather than a view; the skeleton's root is reached through
   * skeleton.getRoot().
   */
  @NonNull
  public final SkeletonOrdersPageBinding skeleton;

  private FragmentActiveOrdersMt5Binding(@NonNull FrameLayout rootView,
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
  public static FragmentActiveOrdersMt5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveOrdersMt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so a parent is needed when attachToParent is
    // true; with false it only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_active_orders_mt5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveOrdersMt5Binding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Lookups run in this order, and the first null stops the search, so a missing list is
      // reported even if later children are also absent.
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
      // Looked up as a plain View first, so its absence is reported by this class's message with
      // the skeleton id before the nested bind runs.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // The nested bind makes its own checks on the skeleton view; anything it throws propagates
      // out of this bind unchanged and no holder is built.
      SkeletonOrdersPageBinding binding_skeleton = SkeletonOrdersPageBinding.bind(skeleton);

      // The cast requires a FrameLayout root, which matches getRoot's return type; any other root
      // class throws ClassCastException.
      return new FragmentActiveOrdersMt5Binding((FrameLayout) rootView, openOrderList,
          openOrderListContentError, openOrderListContentErrorContainer, openOrderListHeader,
          openOrdersTradingToolsContainer, binding_skeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
