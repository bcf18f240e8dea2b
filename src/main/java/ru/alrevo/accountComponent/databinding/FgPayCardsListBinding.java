/*
 * Connects the card-list screen layout to typed fields. inflate builds the tree from
 * R.layout.fg_pay_cards_list and bind checks three IDs in order, then casts the root to
 * CoordinatorLayout. The view_pager_holder child is wrapped in FgPayCardsListContentBinding, so
 * binding this layout also runs that class's checks.
 */
package ru.alrevo.accountComponent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.alrevo.accountComponent.R;

public final class FgPayCardsListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarCardsList;

  @NonNull
  public final CoordinatorLayout clRoot;

  @NonNull
  public final Toolbar payToolbarCardList;

  @NonNull
  public final ProgressBar pbCardList;

  /**
   * A FgPayCardsListContentBinding over the view found by view_pager_holder. Its own bind checks
   * ten child IDs and may throw naming one of those, so a failure here can name an ID from the
   * inner layout.
   */
  @NonNull
  public final FgPayCardsListContentBinding viewPagerHolder;

  private FgPayCardsListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarCardsList, @NonNull CoordinatorLayout clRoot,
      @NonNull Toolbar payToolbarCardList, @NonNull ProgressBar pbCardList,
      @NonNull FgPayCardsListContentBinding viewPagerHolder) {
    this.rootView = rootView;
    this.appBarCardsList = appBarCardsList;
    this.clRoot = clRoot;
    this.payToolbarCardList = payToolbarCardList;
    this.pbCardList = pbCardList;
    this.viewPagerHolder = viewPagerHolder;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FgPayCardsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FgPayCardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches the root when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fg_pay_cards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FgPayCardsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_cards_list;
      AppBarLayout appBarCardsList = ViewBindings.findChildViewById(rootView, id);
      if (appBarCardsList == null) {
        break missingId;
      }

      // Same object as rootView. A root that is not a CoordinatorLayout makes this cast throw
      // ClassCastException.
      CoordinatorLayout clRoot = (CoordinatorLayout) rootView;

      id = R.id.pay_toolbar_card_list;
      Toolbar payToolbarCardList = ViewBindings.findChildViewById(rootView, id);
      if (payToolbarCardList == null) {
        break missingId;
      }

      id = R.id.pb_card_list;
      ProgressBar pbCardList = ViewBindings.findChildViewById(rootView, id);
      if (pbCardList == null) {
        break missingId;
      }

      id = R.id.view_pager_holder;
      View viewPagerHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerHolder == null) {
        break missingId;
      }
      // Reached only once the holder view exists, so any exception raised from this call comes
      // from the inner layout missing one of its own children.
      FgPayCardsListContentBinding binding_viewPagerHolder = FgPayCardsListContentBinding.bind(viewPagerHolder);

      return new FgPayCardsListBinding((CoordinatorLayout) rootView, appBarCardsList, clRoot,
          payToolbarCardList, pbCardList, binding_viewPagerHolder);
    }
    // id holds the ID of the first failed lookup, for example R.id.pb_card_list when the app bar
    // and toolbar were found but the progress bar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
