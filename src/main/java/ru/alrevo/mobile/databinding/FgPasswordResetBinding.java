/*
 * Gives typed access to the fg_password_reset layout, whose ConstraintLayout root holds a toolbar
 * include, a change button, two text input layouts with their edit texts and a confirmation
 * FrameLayout. inflate creates the view tree and passes its root to bind. bind resolves the
 * children by id in a fixed order, casts the root and builds the instance. Every field is final,
 * and no field is null once construction succeeds.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import ru.alrevo.mobile.R;

public final class FgPasswordResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MToolbarBinding appBar;

  @NonNull
  public final MaterialButton btnChange;

  /**
   * This is the same view as rootView, published because the layout's root carries an id of its
   * own.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText etPassFirst;

  @NonNull
  public final AppCompatEditText etPassSecond;

  @NonNull
  public final FrameLayout flConfirmationContainer;

  /**
   * This field and tilPassSecond are TextInputLayout wrappers, separate views from the
   * AppCompatEditText fields etPassFirst and etPassSecond, and each is looked up by its own id.
   */
  @NonNull
  public final TextInputLayout tilPassFirst;

  @NonNull
  public final TextInputLayout tilPassSecond;

  private FgPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MToolbarBinding appBar, @NonNull MaterialButton btnChange,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatEditText etPassFirst,
      @NonNull AppCompatEditText etPassSecond, @NonNull FrameLayout flConfirmationContainer,
      @NonNull TextInputLayout tilPassFirst, @NonNull TextInputLayout tilPassSecond) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnChange = btnChange;
    this.clRoot = clRoot;
    this.etPassFirst = etPassFirst;
    this.etPassSecond = etPassSecond;
    this.flConfirmationContainer = flConfirmationContainer;
    this.tilPassFirst = tilPassFirst;
    this.tilPassSecond = tilPassSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    // When no parent is given, the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout root, with any attachment
    // done just below.
    View root = inflater.inflate(R.layout.fg_password_reset, parent, false);
    // Passing true without a parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPasswordResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The order is app_bar, btn_change, the root cast, etPassFirst, etPassSecond,
      // fl_confirmation_container, tilPassFirst, tilPassSecond, and the first id not found is the
      // one reported. If app_bar is absent, none of the others are checked.
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      MToolbarBinding binding_appBar = MToolbarBinding.bind(appBar);

      id = R.id.btn_change;
      MaterialButton btnChange = ViewBindings.findChildViewById(rootView, id);
      if (btnChange == null) {
        break missingId;
      }

      // The root is obtained by casting the passed view, not by a lookup. A root that is not a
      // ConstraintLayout fails here with ClassCastException, before the edit-text lookups run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etPassFirst;
      AppCompatEditText etPassFirst = ViewBindings.findChildViewById(rootView, id);
      if (etPassFirst == null) {
        break missingId;
      }

      id = R.id.etPassSecond;
      AppCompatEditText etPassSecond = ViewBindings.findChildViewById(rootView, id);
      if (etPassSecond == null) {
        break missingId;
      }

      id = R.id.fl_confirmation_container;
      FrameLayout flConfirmationContainer = ViewBindings.findChildViewById(rootView, id);
      if (flConfirmationContainer == null) {
        break missingId;
      }

      id = R.id.tilPassFirst;
      TextInputLayout tilPassFirst = ViewBindings.findChildViewById(rootView, id);
      if (tilPassFirst == null) {
        break missingId;
      }

      id = R.id.tilPassSecond;
      TextInputLayout tilPassSecond = ViewBindings.findChildViewById(rootView, id);
      if (tilPassSecond == null) {
        break missingId;
      }

      // The same rootView is cast again, so the private root field and clRoot point to one object.
      return new FgPasswordResetBinding((ConstraintLayout) rootView, binding_appBar, btnChange,
          clRoot, etPassFirst, etPassSecond, flConfirmationContainer, tilPassFirst, tilPassSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
