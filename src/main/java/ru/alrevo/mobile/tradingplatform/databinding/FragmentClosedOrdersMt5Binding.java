/*
 * Binds a layout under a FrameLayout root: a content-load error view, a list header, an Epoxy
 * list, a filter block background with its title text, and an included skeleton exposed as a
 * nested SkeletonOrdersPageBinding. inflate creates the tree, adds it to a parent only on request
 * and calls bind. bind checks the six children in a fixed order and passes the skeleton view to
 * the nested binding. It throws with the name of the first id not found.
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

public final class FragmentClosedOrdersMt5Binding implements ViewBinding {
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

  /**
   * Built from the view found under the skeleton id, so that view is what the nested binding was
   * given.
   */
  @NonNull
  public final SkeletonOrdersPageBinding skeleton;

  private FragmentClosedOrdersMt5Binding(@NonNull FrameLayout rootView,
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
  public static FragmentClosedOrdersMt5Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so attachToParent is false and the tree is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClosedOrdersMt5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation; when attachToParent is true the parent must be non-null for the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_closed_orders_mt5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClosedOrdersMt5Binding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      // Checks run in this order; when both the list and the filter title are missing, the message
      // names closed_orders_list because it is checked earlier.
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

      // The skeleton is checked last, so it is reported missing only once every other child was
      // found.
      id = R.id.skeleton;
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method without building a holder.
      SkeletonOrdersPageBinding binding_skeleton = SkeletonOrdersPageBinding.bind(skeleton);

      // The cast requires a FrameLayout root; any other root class throws ClassCastException.
      return new FragmentClosedOrdersMt5Binding((FrameLayout) rootView,
          closedOrderListContentError, closedOrderListHeader, closedOrdersList,
          filterBlockBackground, filterTitle, binding_skeleton);
    }
    // Resolves the last id assigned before the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
