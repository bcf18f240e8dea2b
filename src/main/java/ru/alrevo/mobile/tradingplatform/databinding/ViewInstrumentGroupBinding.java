/*
 * Binds an instrument group section: an AppBarLayout, an InstrumentListTitleView, an
 * EpoxyRecyclerView for the instrument list, an AutoCenterRecyclerView for sort options, and an
 * empty-state LinearLayout together with an image, a title and a description view. inflate
 * attaches the layout's views to the caller's parent and binds that parent, so getRoot returns the
 * container rather than a new view. bind resolves all eight children and returns a binding only
 * when every one is present. Otherwise it throws a NullPointerException that names the first id it
 * could not find.
 */
package ru.alrevo.mobile.tradingplatform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Objects;

import ru.alrevo.mobile.tradingplatform.R;
import ru.alrevo.uicore.AutoCenterRecyclerView;
import ru.alrevo.mobile.tradingplatform.ui.instrument.view.InstrumentListTitleView;

/**
 * A view binding for the instrument group view layout.
 */
public final class ViewInstrumentGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView emptyListDescription;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final TextView emptyListTitle;

  @NonNull
  public final LinearLayout emptyListView;

  @NonNull
  public final EpoxyRecyclerView instrumentSelectList;

  @NonNull
  public final InstrumentListTitleView instrumentSelectTitle;

  @NonNull
  public final AutoCenterRecyclerView sortOptionList;

  /**
   * Private, so the only way to get an instance is through bind, which guarantees that all eight
   * view arguments are non-null.
   */
  private ViewInstrumentGroupBinding(@NonNull View rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView emptyListDescription, @NonNull ImageView emptyListImage,
      @NonNull TextView emptyListTitle, @NonNull LinearLayout emptyListView,
      @NonNull EpoxyRecyclerView instrumentSelectList,
      @NonNull InstrumentListTitleView instrumentSelectTitle,
      @NonNull AutoCenterRecyclerView sortOptionList) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.emptyListDescription = emptyListDescription;
    this.emptyListImage = emptyListImage;
    this.emptyListTitle = emptyListTitle;
    this.emptyListView = emptyListView;
    this.instrumentSelectList = instrumentSelectList;
    this.instrumentSelectTitle = instrumentSelectTitle;
    this.sortOptionList = sortOptionList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInstrumentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws here with the message "parent", before any inflation work is done.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root the inflater adds the views to parent itself. The returned view is not
    // needed because bind searches parent.
    inflater.inflate(R.layout.view_instrument_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewInstrumentGroupBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    // Lookups follow the ids in alphabetical order, app_bar first and sort_option_list last. That
    // order only decides which id is reported when several are missing.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.empty_list_description;
      TextView emptyListDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyListDescription == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.empty_list_view;
      LinearLayout emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.instrument_select_list;
      // The local type decides the cast of the found view, so an instrument_select_list view of
      // another class fails with a ClassCastException at this assignment.
      EpoxyRecyclerView instrumentSelectList = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSelectList == null) {
        break missingId;
      }

      id = R.id.instrument_select_title;
      InstrumentListTitleView instrumentSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (instrumentSelectTitle == null) {
        break missingId;
      }

      id = R.id.sort_option_list;
      AutoCenterRecyclerView sortOptionList = ViewBindings.findChildViewById(rootView, id);
      if (sortOptionList == null) {
        break missingId;
      }

      return new ViewInstrumentGroupBinding(rootView, appBar, emptyListDescription, emptyListImage,
          emptyListTitle, emptyListView, instrumentSelectList, instrumentSelectTitle,
          sortOptionList);
    }
    // getResourceName gives the qualified package:type/entry name of the missing id, so the
    // message identifies the exact layout child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
