/*
 * Gives typed fields for a simple fragment layout made of an included toolbar and one text view.
 * inflate builds the tree and passes its root to bind. bind finds the included toolbar view and
 * wraps it in an MToolbarBinding, then requires the text view and builds the binding around a
 * ConstraintLayout root.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.mobile.R;

public final class MFgBlankBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included toolbar, so its toolbar is reached as
   * appBarLayoutMain.tbMain.
   */
  @NonNull
  public final MToolbarBinding appBarLayoutMain;

  @NonNull
  public final TextView tvBlankFgName;

  private MFgBlankBinding(@NonNull ConstraintLayout rootView,
      @NonNull MToolbarBinding appBarLayoutMain, @NonNull TextView tvBlankFgName) {
    this.rootView = rootView;
    this.appBarLayoutMain = appBarLayoutMain;
    this.tvBlankFgName = tvBlankFgName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MFgBlankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MFgBlankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.m_fg_blank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MFgBlankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.app_bar_layout_main;
      // Found as a plain View; checking for null first means MToolbarBinding.bind is only called
      // on a view that exists.
      View appBarLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayoutMain == null) {
        break missingId;
      }
      // MToolbarBinding.bind casts this view to AppBarLayout and throws if its tb_main child is
      // missing; that exception comes from the nested call, before tv_blank_fg_name is checked.
      MToolbarBinding binding_appBarLayoutMain = MToolbarBinding.bind(appBarLayoutMain);

      id = R.id.tv_blank_fg_name;
      TextView tvBlankFgName = ViewBindings.findChildViewById(rootView, id);
      if (tvBlankFgName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups have succeeded.
      return new MFgBlankBinding((ConstraintLayout) rootView, binding_appBarLayoutMain,
          tvBlankFgName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
