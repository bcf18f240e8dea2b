/*
 * Connects the fragment_pending_orders_mt5 layout to typed fields: an Epoxy list, a load-error
 * view, a header row and a skeleton subtree. bind finds each by id in that order, and the skeleton
 * is found as a plain View and then wrapped by SkeletonOrdersPageBinding.bind into a nested
 * binding. The first id that resolves to null stops binding with a NullPointerException naming its
 * resource. The inflate methods only create the tree and then call bind.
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

public final class FragmentPendingOrdersMt5Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView pendingOrderList;

  @NonNull
  public final ContentLoadErrorView pendingOrderListContentError;

  @NonNull
  public final LinearLayout pendingOrderListHeader;

  /**
   * Holds the nested binding for the skeleton subtree, not the raw view.
   */
  @NonNull
  public final SkeletonOrdersPageBinding skeleton;

  private FragmentPendingOrdersMt5Binding(@NonNull FrameLayout rootView,
      @NonNull EpoxyRecyclerView pendingOrderList,
      @NonNull ContentLoadErrorView pendingOrderListContentError,
      @NonNull LinearLayout pendingOrderListHeader, @NonNull SkeletonOrdersPageBinding skeleton) {
    this.rootView = rootView;
    this.pendingOrderList = pendingOrderList;
    this.pendingOrderListContentError = pendingOrderListContentError;
    this.pendingOrderListHeader = pendingOrderListHeader;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingOrdersMt5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent gives layout params during inflation; the root joins it through addView only when
   * attachToParent is true, and parent must then be non-null.
   */
  @NonNull
  public static FragmentPendingOrdersMt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pending_orders_mt5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be a FrameLayout, because the success path casts it to one.
   */
  @NonNull
  public static FragmentPendingOrdersMt5Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    // Lookups run list, error view, header, skeleton. When several views are missing, the error
    // names the earliest in this order.
    missingId: {
      id = R.id.pending_order_list;
      EpoxyRecyclerView pendingOrderList = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderList == null) {
        break missingId;
      }

      id = R.id.pending_order_list_content_error;
      ContentLoadErrorView pendingOrderListContentError = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderListContentError == null) {
        break missingId;
      }

      id = R.id.pending_order_list_header;
      LinearLayout pendingOrderListHeader = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderListHeader == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Kept as a plain View so it can be passed to the nested binding.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Reached only with a non-null skeleton view, because the null check above breaks out first.
      SkeletonOrdersPageBinding binding_skeleton = SkeletonOrdersPageBinding.bind(skeleton);

      return new FragmentPendingOrdersMt5Binding((FrameLayout) rootView, pendingOrderList,
          pendingOrderListContentError, pendingOrderListHeader, binding_skeleton);
    }
    // getResourceName gives the package:id/name form of the saved id, for example the name for
    // pending_order_list when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
