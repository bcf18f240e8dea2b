/*
 * Holds typed references to a layout's two labels, title, close icon and Epoxy recycler list, all
 * under a ConstraintLayout root. Both inflate overloads end in bind, which resolves every child by
 * id, casts the root to ConstraintLayout and throws if any child is absent. The one-argument
 * inflate returns a detached tree that the caller attaches.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.mobile.tradingplatform.R;

public final class FragmentAccountSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountLabel;

  @NonNull
  public final EpoxyRecyclerView accountList;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView totalFundsLabel;

  private FragmentAccountSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountLabel, @NonNull EpoxyRecyclerView accountList,
      @NonNull ImageView closeButton, @NonNull TextView title,
      @NonNull TextView totalFundsLabel) {
    this.rootView = rootView;
    this.accountLabel = accountLabel;
    this.accountList = accountList;
    this.closeButton = closeButton;
    this.title = title;
    this.totalFundsLabel = totalFundsLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so parent only supplies layout
    // params here; the addView below does the attaching, and with attachToParent true the parent
    // must not be null.
    View root = inflater.inflate(R.layout.fragment_account_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSelectionBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.account_label;
      TextView accountLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountLabel == null) {
        break missingId;
      }

      // Checked second, so if this list and the title are both absent, the error names
      // accountList.
      id = R.id.accountList;
      EpoxyRecyclerView accountList = ViewBindings.findChildViewById(rootView, id);
      if (accountList == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.total_funds_label;
      TextView totalFundsLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalFundsLabel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, for example one of its children.
      return new FragmentAccountSelectionBinding((ConstraintLayout) rootView, accountLabel,
          accountList, closeButton, title, totalFundsLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
