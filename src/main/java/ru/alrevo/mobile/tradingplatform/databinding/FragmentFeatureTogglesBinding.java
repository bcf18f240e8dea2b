/*
 * Wraps the inflated feature toggle screen, whose root is a LinearLayout, and keeps direct
 * references to its list, its filter text field and its toolbar. Either inflate overload inflates
 * the layout and hands the root to bind. bind resolves all three children once and throws if one
 * is absent, so a returned instance always has every field set. getRoot then gives the host the
 * root view to display.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

import ru.alrevo.mobile.tradingplatform.R;

public final class FragmentFeatureTogglesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView featuresList;

  @NonNull
  public final EditText filteringEditText;

  @NonNull
  public final MaterialToolbar toolbar;

  private FragmentFeatureTogglesBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView featuresList, @NonNull EditText filteringEditText,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.featuresList = featuresList;
    this.filteringEditText = filteringEditText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureTogglesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureTogglesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attaching, so the parent only
    // supplies layout params. The view is added by hand below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_feature_toggles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureTogglesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so on a break id still holds the view that failed. For
    // example, with featuresList and filteringEditText present but no toolbar, the message names
    // the toolbar id.
    missingId: {
      id = R.id.featuresList;
      EpoxyRecyclerView featuresList = ViewBindings.findChildViewById(rootView, id);
      if (featuresList == null) {
        break missingId;
      }

      id = R.id.filteringEditText;
      EditText filteringEditText = ViewBindings.findChildViewById(rootView, id);
      if (filteringEditText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentFeatureTogglesBinding((LinearLayout) rootView, featuresList,
          filteringEditText, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
