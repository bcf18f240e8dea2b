/*
 * Declares the chainable setters a Kotlin caller uses to configure an Epoxy model for the account
 * header row: bind and visibility listeners, the view's Props, the item id and a span size
 * override. Each method returns the builder itself, so all setters chain in one expression. The
 * listener types name the concrete model and view classes, so callbacks receive them without
 * casts.
 */
package ru.alrevo.money_transaction_form.ui.account.epoxy;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;

/**
 * A builder interface to make creating {@link AccountHeaderItemViewModel_} easier in Kotlin.
 */
public interface AccountHeaderItemViewModelBuilder {
  AccountHeaderItemViewModelBuilder onBind(OnModelBoundListener<AccountHeaderItemViewModel_, AccountHeaderItemView> listener);

  AccountHeaderItemViewModelBuilder onUnbind(OnModelUnboundListener<AccountHeaderItemViewModel_, AccountHeaderItemView> listener);

  AccountHeaderItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AccountHeaderItemViewModel_, AccountHeaderItemView> listener);

  AccountHeaderItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AccountHeaderItemViewModel_, AccountHeaderItemView> listener);

  /**
   * Props is the only view data declared here; every other setter configures the model, not the
   * view.
   */
  AccountHeaderItemViewModelBuilder props(AccountHeaderItemView.Props props);

  AccountHeaderItemViewModelBuilder id(long id);

  /**
   * The id overloads accept numbers, text keys or a mix, for example a text key plus a numeric
   * position.
   */
  AccountHeaderItemViewModelBuilder id(Number... ids);

  AccountHeaderItemViewModelBuilder id(long id1, long id2);

  AccountHeaderItemViewModelBuilder id(CharSequence key);

  AccountHeaderItemViewModelBuilder id(CharSequence key1, CharSequence... keys);

  AccountHeaderItemViewModelBuilder id(CharSequence key, long id);

  AccountHeaderItemViewModelBuilder spanSizeOverride(SpanSizeOverrideCallback spanSizeCallback);
}
