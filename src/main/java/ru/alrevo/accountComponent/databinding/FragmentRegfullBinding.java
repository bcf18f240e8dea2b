/*
 * Binds fragment_regfull, a ConstraintLayout screen with a Button, a LinearLayout container and an
 * AppCompatTextView title. inflate builds the tree, bind resolves the three children in order, and
 * the private constructor stores them, so no instance exists unless all three lookups succeeded.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.alrevo.accountComponent.R;

public final class FragmentRegfullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonContinue;

  /**
   * Held as a LinearLayout, so callers can add or remove child views at run time. The binding only
   * keeps the reference and does not track those children.
   */
  @NonNull
  public final LinearLayout questionsContainer;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentRegfullBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonContinue, @NonNull LinearLayout questionsContainer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.questionsContainer = questionsContainer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegfullBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is unattached and has no
    // parent-derived layout params until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegfullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_regfull, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegfullBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips the return, so reaching the lines after it means
    // some lookup failed.
    missingId: {
      id = R.id.buttonContinue;
      Button buttonContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.questionsContainer;
      LinearLayout questionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsContainer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentRegfullBinding((ConstraintLayout) rootView, buttonContinue,
          questionsContainer, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
