/*
 * Connects the fragment_orders_pending layout to typed fields: an Epoxy list, its load-error view,
 * a header row and a skeleton section. bind resolves the first three as typed views. It then finds
 * the skeleton as a plain View and wraps it in SkeletonOrdersPageBinding, so the skeleton field
 * exposes a nested binding rather than the view itself. Any id that resolves to null ends binding
 * with a NullPointerException naming that id. inflate only creates the tree and delegates to bind.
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

public final class FragmentOrdersPendingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EpoxyRecyclerView pendingOrderList;

  @NonNull
  public final ContentLoadErrorView pendingOrderListContentError;

  @NonNull
  public final LinearLayout pendingOrderListHeader;

  /**
   * Nested binding for the skeleton subtree; its root is the view found under R.id.skeleton.
   */
  @NonNull
  public final SkeletonOrdersPageBinding skeleton;

  private FragmentOrdersPendingBinding(@NonNull FrameLayout rootView,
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
  public static FragmentOrdersPendingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only. The root is attached through addView when attachToParent
   * is true, which requires a non-null parent.
   */
  @NonNull
  public static FragmentOrdersPendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_orders_pending, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentOrdersPendingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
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
      // Looked up as a plain View because it is handed on to the nested binding rather than stored
      // directly.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      // Runs only after the skeleton view was found, so SkeletonOrdersPageBinding.bind never
      // receives null here.
      SkeletonOrdersPageBinding binding_skeleton = SkeletonOrdersPageBinding.bind(skeleton);

      return new FragmentOrdersPendingBinding((FrameLayout) rootView, pendingOrderList,
          pendingOrderListContentError, pendingOrderListHeader, binding_skeleton);
    }
    // Example: with pending_order_list_header absent, id still holds that value at the break, so
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
