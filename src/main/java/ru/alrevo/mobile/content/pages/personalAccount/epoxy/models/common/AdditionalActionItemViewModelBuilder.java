/*
 * Declares the chained setters of an Epoxy model for one additional-action row: its id, its bind
 * and visibility listeners, the AdditionalAction it shows, a notifyCount and a click listener.
 * Each setter returns the builder itself, so the calls can be chained in one model-building block.
 */
package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.common;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.content.pages.personalAccount.viewModel.main.models.AdditionalAction;

/**
 * Marks a DSL scope, so a Kotlin building block does not call an outer builder's setters by
 * accident.
 */
@EpoxyBuildScope
public interface AdditionalActionItemViewModelBuilder {
  /**
   * Each id overload sets the model id, which must be unique and stable among one controller's
   * models so Epoxy can diff its rows.
   */
  AdditionalActionItemViewModelBuilder id(long id);

  AdditionalActionItemViewModelBuilder id(Number... ids);

  AdditionalActionItemViewModelBuilder id(long id1, long id2);

  AdditionalActionItemViewModelBuilder id(CharSequence key);

  AdditionalActionItemViewModelBuilder id(CharSequence key, CharSequence... others);

  AdditionalActionItemViewModelBuilder id(CharSequence key, long id);

  AdditionalActionItemViewModelBuilder onBind(
      OnModelBoundListener<AdditionalActionItemViewModel_, AdditionalActionItemView> listener);

  AdditionalActionItemViewModelBuilder onUnbind(
      OnModelUnboundListener<AdditionalActionItemViewModel_, AdditionalActionItemView> listener);

  AdditionalActionItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<AdditionalActionItemViewModel_, AdditionalActionItemView> listener);

  AdditionalActionItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<AdditionalActionItemViewModel_, AdditionalActionItemView> listener);

  AdditionalActionItemViewModelBuilder action(AdditionalAction action);

  /**
   * A boxed Integer, so null can be passed here.
   */
  AdditionalActionItemViewModelBuilder notifyCount(Integer notifyCount);

  /**
   * The listener is given the AdditionalAction of the clicked row.
   */
  AdditionalActionItemViewModelBuilder clickListener(Function1<? super AdditionalAction, Unit> clickListener);

  /**
   * The callback decides how many grid columns this row spans.
   */
  AdditionalActionItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
