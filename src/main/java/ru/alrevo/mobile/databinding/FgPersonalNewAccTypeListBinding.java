/*
 * Wraps the fg_personal_new_acc_type_list layout. bind looks up an included toolbar, a
 * LoadingLayout and the account-type list by id and stores them in final fields, stopping at the
 * first absent id. The toolbar subtree gets its own MToolbarBinding. No public field aliases the
 * root, so the root is reached only through getRoot.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;
import ru.alrevo.mobile.commons.ui.LoadingLayout;

public final class FgPersonalNewAccTypeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MToolbarBinding appBar;

  @NonNull
  public final LoadingLayout loadlPersonalNewAccTypeList;

  @NonNull
  public final RecyclerView rvNewAccTypes;

  private FgPersonalNewAccTypeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MToolbarBinding appBar, @NonNull LoadingLayout loadlPersonalNewAccTypeList,
      @NonNull RecyclerView rvNewAccTypes) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.loadlPersonalNewAccTypeList = loadlPersonalNewAccTypeList;
    this.rvNewAccTypes = rvNewAccTypes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalNewAccTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalNewAccTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately by addView, so a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fg_personal_new_acc_type_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalNewAccTypeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The included toolbar is bound before the loading layout and list are checked, so its own
      // lookups run first.
      MToolbarBinding binding_appBar = MToolbarBinding.bind(appBar);

      id = R.id.loadl_personal_new_acc_type_list;
      LoadingLayout loadlPersonalNewAccTypeList = ViewBindings.findChildViewById(rootView, id);
      if (loadlPersonalNewAccTypeList == null) {
        break missingId;
      }

      id = R.id.rv_new_acc_types;
      RecyclerView rvNewAccTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvNewAccTypes == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a
      // ConstraintLayout therefore shows up as a ClassCastException, not as a missing-view
      // message.
      return new FgPersonalNewAccTypeListBinding((ConstraintLayout) rootView, binding_appBar,
          loadlPersonalNewAccTypeList, rvNewAccTypes);
    }
    // The message names only the first absent id in lookup order. For example, if both
    // loadl_personal_new_acc_type_list and rv_new_acc_types are missing, only the loading layout
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
