/*
 * Chainable setter contract for the additional field list model. Every method returns the builder
 * type, so a Kotlin model-building block can set props, a click callback, an id and the lifecycle
 * or visibility listeners in one expression. The listener types are parameterised with
 * AdditionalFieldViewModel_ and AdditionalFieldView, so callbacks receive both without casts.
 */
package ru.alrevo.money_transaction_form.ui.field.main.view;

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
 * A builder interface to make creating {@link AdditionalFieldViewModel_} easier in Kotlin.
 */
public interface AdditionalFieldViewModelBuilder {
  /**
   * The bound, unbound and visibility listeners are all optional hooks; leaving one unset simply
   * means it is not called.
   */
  AdditionalFieldViewModelBuilder onBind(OnModelBoundListener<AdditionalFieldViewModel_, AdditionalFieldView> onModelBoundListener);

  AdditionalFieldViewModelBuilder onUnbind(OnModelUnboundListener<AdditionalFieldViewModel_, AdditionalFieldView> onModelUnboundListener);

  AdditionalFieldViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<AdditionalFieldViewModel_, AdditionalFieldView> onModelVisibilityStateChangedListener);

  AdditionalFieldViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<AdditionalFieldViewModel_, AdditionalFieldView> onModelVisibilityChangedListener);

  /**
   * The data that the bound AdditionalFieldView displays.
   */
  AdditionalFieldViewModelBuilder props(AdditionalFieldView.Props props);

  /**
   * The callback receives a Props value rather than a view or a position, so the handler works
   * from the row's data.
   */
  AdditionalFieldViewModelBuilder clickListener(Function1<? super AdditionalFieldView.Props, Unit> clickListener);

  /**
   * Every id overload ends in a single model id; the multi-argument forms let a caller combine
   * values, such as a key and a number, instead of folding them into one id itself.
   */
  AdditionalFieldViewModelBuilder id(long id);

  AdditionalFieldViewModelBuilder id(Number... ids);

  AdditionalFieldViewModelBuilder id(long id1, long id2);

  AdditionalFieldViewModelBuilder id(CharSequence key);

  AdditionalFieldViewModelBuilder id(CharSequence key1, CharSequence... keys2);

  AdditionalFieldViewModelBuilder id(CharSequence key, long id);

  /**
   * Lets a caller replace the model's own span size when it is shown in a grid.
   */
  AdditionalFieldViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
