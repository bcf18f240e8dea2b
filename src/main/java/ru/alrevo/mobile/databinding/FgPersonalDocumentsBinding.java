/*
 * Wraps the fg_personal_documents layout. Both inflate overloads end in bind, and bind is the only
 * way to build an instance. bind looks up the app bar, progress bar, document list and toolbar by
 * id and keeps them in final fields, so every instance holds non-null views. The root itself must
 * be a ConstraintLayout and also serves as clRootLayout.
 */
package ru.alrevo.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.mobile.R;

public final class FgPersonalDocumentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is the same object as the root view. No lookup is made for it, and getRoot returns it
   * too.
   */
  @NonNull
  public final ConstraintLayout clRootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvDocuments;

  @NonNull
  public final Toolbar toolbarDocuments;

  private FgPersonalDocumentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ConstraintLayout clRootLayout,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvDocuments,
      @NonNull Toolbar toolbarDocuments) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clRootLayout = clRootLayout;
    this.progressBar = progressBar;
    this.rvDocuments = rvDocuments;
    this.toolbarDocuments = toolbarDocuments;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPersonalDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPersonalDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it. Attaching always
    // happens through the explicit addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fg_personal_documents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPersonalDocumentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root plays this role, so it is cast rather than looked up. A root of another type
      // fails here with a ClassCastException rather than the missing-view message.
      ConstraintLayout clRootLayout = (ConstraintLayout) rootView;

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_documents;
      RecyclerView rvDocuments = ViewBindings.findChildViewById(rootView, id);
      if (rvDocuments == null) {
        break missingId;
      }

      id = R.id.toolbar_documents;
      Toolbar toolbarDocuments = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDocuments == null) {
        break missingId;
      }

      return new FgPersonalDocumentsBinding((ConstraintLayout) rootView, appBar, clRootLayout,
          progressBar, rvDocuments, toolbarDocuments);
    }
    // getResourceName turns the id of the first absent view into its package:id/name form. For
    // example, a layout without rv_documents, after app_bar and progress_bar were found, gives a
    // message ending in id/rv_documents.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
