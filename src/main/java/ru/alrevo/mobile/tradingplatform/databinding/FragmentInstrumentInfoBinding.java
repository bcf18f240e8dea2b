/*
 * Holds the instrument info screen's views: a LinearLayout root with a list, an AppCompat toolbar
 * and a progress bar. The inflate overloads build the layout and pass its root to bind. bind looks
 * up the three children by id and stops at the first absent one. Only when all are found does it
 * store them in final fields, which stay fixed for the life of the binding.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ru.alrevo.mobile.tradingplatform.R;

public final class FragmentInstrumentInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EpoxyRecyclerView instrumentInfoList;

  @NonNull
  public final Toolbar instrumentInfoToolbar;

  @NonNull
  public final ProgressBar progress;

  private FragmentInstrumentInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EpoxyRecyclerView instrumentInfoList, @NonNull Toolbar instrumentInfoToolbar,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.instrumentInfoList = instrumentInfoList;
    this.instrumentInfoToolbar = instrumentInfoToolbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInstrumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstrumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens afterwards, so
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_instrument_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstrumentInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run list, then toolbar, then progress. If both the toolbar and the progress bar are
    // absent, only the toolbar id is reported, because the block is left at the first miss.
    missingId: {
      id = R.id.instrument_info_list;
      EpoxyRecyclerView instrumentInfoList = ViewBindings.findChildViewById(rootView, id);
      if (instrumentInfoList == null) {
        break missingId;
      }

      id = R.id.instrument_info_toolbar;
      // The found view is cast to the AppCompat Toolbar type on assignment. A framework toolbar in
      // the layout therefore fails with ClassCastException instead of the missing-view error.
      Toolbar instrumentInfoToolbar = ViewBindings.findChildViewById(rootView, id);
      if (instrumentInfoToolbar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new FragmentInstrumentInfoBinding((LinearLayout) rootView, instrumentInfoList,
          instrumentInfoToolbar, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException carrying the resource name; when only the progress
    // bar is missing, the message ends with its id name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
