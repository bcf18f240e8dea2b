/*
 * View binding for the activity_payment layout. inflate builds the view tree and passes its root
 * to bind, which finds each required child by ID, binds the included app bar through
 * PayAppbarBinding, and returns a binding that holds all of them. If any child is missing, bind
 * stops with a NullPointerException that names that ID.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

/**
 * Binds activity_payment: the included pay_appbar, and the container the payment fragments go in.
 */
public final class ActivityPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PayAppbarBinding appBarLayout;

  @NonNull
  public final ConstraintLayout clActivityContainer;

  @NonNull
  public final FrameLayout flFragmentContainer;

  @NonNull
  public final ProgressBar pbPayActivity;

  private ActivityPaymentBinding(@NonNull LinearLayout rootView,
      @NonNull PayAppbarBinding appBarLayout, @NonNull ConstraintLayout clActivityContainer,
      @NonNull FrameLayout flFragmentContainer, @NonNull ProgressBar pbPayActivity) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.clActivityContainer = clActivityContainer;
    this.flFragmentContainer = flFragmentContainer;
    this.pbPayActivity = pbPayActivity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout params written in the XML for the root are not
    // applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added afterwards, so inflate returns the layout's
    // own root rather than the parent; when a parent is given, it still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_payment, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws, so attaching needs a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the ID that was
    // not found; reaching the end of the block without a break returns the binding instead.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutView == null) {
        break missingId;
      }
      // The app bar is an included layout, so its view is bound by its own binding, which can
      // itself throw for any child it is missing.
      PayAppbarBinding appBarLayout = PayAppbarBinding.bind(appBarLayoutView);

      id = R.id.cl_activity_container;
      ConstraintLayout clActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (clActivityContainer == null) {
        break missingId;
      }

      id = R.id.fl_fragment_container;
      FrameLayout flFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flFragmentContainer == null) {
        break missingId;
      }

      id = R.id.pb_pay_activity;
      ProgressBar pbPayActivity = ViewBindings.findChildViewById(rootView, id);
      if (pbPayActivity == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new ActivityPaymentBinding((LinearLayout) rootView, appBarLayout, clActivityContainer,
          flFragmentContainer, pbPayActivity);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
