/*
 * Chainable setter contract for the currency row model, implemented by CurrencyItemViewModel_.
 * Every method returns the builder, so a Kotlin model-building block can configure a row in one
 * expression. The listener types are parameterised with the model and CurrencyItemView, so
 * callbacks get both without casts.
 */
package ru.alrevo.money_transaction_form.ui.method.currency.view;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to make creating {@link CurrencyItemViewModel_} easier in Kotlin.
 */
public interface CurrencyItemViewModelBuilder {
  /**
   * The lifecycle and visibility listeners are optional; an unset one is simply not called.
   */
  CurrencyItemViewModelBuilder onBind(OnModelBoundListener<CurrencyItemViewModel_, CurrencyItemView> listener);

  CurrencyItemViewModelBuilder onUnbind(OnModelUnboundListener<CurrencyItemViewModel_, CurrencyItemView> listener);

  CurrencyItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<CurrencyItemViewModel_, CurrencyItemView> listener);

  CurrencyItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<CurrencyItemViewModel_, CurrencyItemView> listener);

  /**
   * Props is the only value that CurrencyItemViewModel_ compares by content when deciding whether
   * a row changed.
   */
  CurrencyItemViewModelBuilder props(CurrencyItemView.Props props);

  /**
   * The callback receives the row's Props rather than a view or a position.
   */
  CurrencyItemViewModelBuilder clickListener(Function1<? super CurrencyItemView.Props, Unit> clickListener);

  /**
   * All id overloads end in one model id; the multi-argument forms combine values, such as a key
   * with a number, into it.
   */
  CurrencyItemViewModelBuilder id(long id);

  CurrencyItemViewModelBuilder id(Number... ids);

  CurrencyItemViewModelBuilder id(long id1, long id2);

  CurrencyItemViewModelBuilder id(CharSequence key);

  CurrencyItemViewModelBuilder id(CharSequence key1, CharSequence... key2);

  CurrencyItemViewModelBuilder id(CharSequence key1, long key2);

  /**
   * Lets a caller replace the span size the model reports in a grid.
   */
  CurrencyItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
