/*
 * Gives typed access to the views of the fg_account_selection layout under a ConstraintLayout
 * root. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * thirteen child views by id in a fixed order. Only when every lookup succeeds does it pass them,
 * with the root, to the private constructor. At the first view not found it stops and throws an
 * exception naming that id, so a built binding never holds a null field.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.Chip;

import ru.alrevo.accountComponent.R;
import ru.alrevo.money_transaction_form.ui.component.ContentLoadErrorView;

/**
 * Instances come only from bind, so each public field is assigned once and refers to a view inside
 * the tree that getRoot returns.
 */
public final class FgAccountSelectionBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the passed view to ConstraintLayout only
   * after all lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EpoxyRecyclerView accountsList;

  @NonNull
  public final ImageView backIcon;

  /**
   * A ConstraintLayout Barrier, which draws nothing and takes its position from the views it
   * references in the layout.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final Chip chipTrading;

  @NonNull
  public final Chip chipTransitory;

  @NonNull
  public final ContentLoadErrorView errorView;

  @NonNull
  public final ImageView icDone;

  /**
   * A ConstraintLayout Group, whose visibility change is applied to every view it references in
   * the layout, so one call can show or hide several views.
   */
  @NonNull
  public final Group loaderGroup;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View progressBarBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toolbar;

  private FgAccountSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull EpoxyRecyclerView accountsList, @NonNull ImageView backIcon,
      @NonNull Barrier barrier, @NonNull Button btnUpdate, @NonNull Chip chipTrading,
      @NonNull Chip chipTransitory, @NonNull ContentLoadErrorView errorView,
      @NonNull ImageView icDone, @NonNull Group loaderGroup, @NonNull ProgressBar progressBar,
      @NonNull View progressBarBackground, @NonNull TextView title, @NonNull LinearLayout toolbar) {
    this.rootView = rootView;
    this.accountsList = accountsList;
    this.backIcon = backIcon;
    this.barrier = barrier;
    this.btnUpdate = btnUpdate;
    this.chipTrading = chipTrading;
    this.chipTransitory = chipTransitory;
    this.errorView = errorView;
    this.icDone = icDone;
    this.loaderGroup = loaderGroup;
    this.progressBar = progressBar;
    this.progressBarBackground = progressBarBackground;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not built for any container, and the root is left
   * unattached.
   */
  @NonNull
  public static FgAccountSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgAccountSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation always passes false and attaches by hand afterwards; the parent is still passed so
    // the root's layout params are built for it. When attachToRoot is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fg_account_selection, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FgAccountSelectionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block and reassigned before each lookup, so after a break it
    // still holds the id that came back null. The message therefore names the first missing view
    // in this order.
    int id;
    missingId: {
      // Example: if the layout lacks back_icon, accounts_list resolves and id becomes
      // R.id.back_icon. That lookup returns null, so the break jumps past the return, and the
      // message ends with that id's resource name in package:id/back_icon form.
      id = R.id.accounts_list;
      EpoxyRecyclerView accountsList = ViewBindings.findChildViewById(rootView, id);
      if (accountsList == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.chip_trading;
      Chip chipTrading = ViewBindings.findChildViewById(rootView, id);
      if (chipTrading == null) {
        break missingId;
      }

      id = R.id.chip_transitory;
      Chip chipTransitory = ViewBindings.findChildViewById(rootView, id);
      if (chipTransitory == null) {
        break missingId;
      }

      id = R.id.error_view;
      ContentLoadErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ic_done;
      ImageView icDone = ViewBindings.findChildViewById(rootView, id);
      if (icDone == null) {
        break missingId;
      }

      id = R.id.loader_group;
      Group loaderGroup = ViewBindings.findChildViewById(rootView, id);
      if (loaderGroup == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_background;
      View progressBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new FgAccountSelectionBinding((ConstraintLayout) rootView, accountsList, backIcon,
          barrier, btnUpdate, chipTrading, chipTransitory, errorView, icDone, loaderGroup,
          progressBar, progressBarBackground, title, toolbar);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, so the
    // error names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
