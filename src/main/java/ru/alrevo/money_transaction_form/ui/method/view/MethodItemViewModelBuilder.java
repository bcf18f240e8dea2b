/*
 * Chainable setter contract for the method row model, implemented by MethodItemViewModel_. Every
 * method returns the builder, so a Kotlin model-building block can set up a row in one expression.
 * The listeners are typed with the model and MethodItemView, so callbacks get both without casts.
 */
package ru.alrevo.money_transaction_form.ui.method.view;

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
 * A builder interface to make creating {@link MethodItemViewModel_} easier in Kotlin.
 */
public interface MethodItemViewModelBuilder {
  /**
   * The lifecycle and visibility listeners are optional; an unset one is simply not called.
   */
  MethodItemViewModelBuilder onBind(OnModelBoundListener<MethodItemViewModel_, MethodItemView> listener);

  MethodItemViewModelBuilder onUnbind(OnModelUnboundListener<MethodItemViewModel_, MethodItemView> listener);

  MethodItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<MethodItemViewModel_, MethodItemView> listener);

  MethodItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<MethodItemViewModel_, MethodItemView> listener);

  /**
   * Props is the value that MethodItemViewModel_ compares by content when it diffs rows.
   */
  MethodItemViewModelBuilder props(MethodItemView.Props props);

  /**
   * The callback gets the row's Props, not a view or a position.
   */
  MethodItemViewModelBuilder clickListener(Function1<? super MethodItemView.Props, Unit> clickListener);

  /**
   * Every id overload produces one model id; the longer forms combine keys and numbers into it.
   */
  MethodItemViewModelBuilder id(long id);

  MethodItemViewModelBuilder id(Number... ids);

  MethodItemViewModelBuilder id(long id1, long id2);

  MethodItemViewModelBuilder id(CharSequence key);

  MethodItemViewModelBuilder id(CharSequence key1, CharSequence... key2);

  MethodItemViewModelBuilder id(CharSequence key1, long key2);

  /**
   * Lets a caller replace the model's own span size in a grid.
   */
  MethodItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
