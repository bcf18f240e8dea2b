/*
 * Declares the chainable setters for an Epoxy model of a spacer row: listeners, a size, the id
 * overloads and a span size override. Each returns the builder, so a Kotlin caller can configure a
 * spacer in one chain.
 */
package ru.alrevo.money_transaction_form.ui.component;

import android.view.ViewGroup;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import java.util.BitSet;

/**
 * A builder interface to make creating {@link SpacerViewModel_} easier in Kotlin.
 */
public interface SpacerViewModelBuilder {
  SpacerViewModelBuilder onBind(OnModelBoundListener<SpacerViewModel_, SpacerView> listener);

  SpacerViewModelBuilder onUnbind(OnModelUnboundListener<SpacerViewModel_, SpacerView> listener);

  SpacerViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SpacerViewModel_, SpacerView> listener);

  SpacerViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SpacerViewModel_, SpacerView> listener);

  /**
   * sizeDp is the only data attribute; the spacer takes no Props object.
   */
  SpacerViewModelBuilder sizeDp(int sizeDp);

  SpacerViewModelBuilder id(long id);

  SpacerViewModelBuilder id(Number... ids);

  SpacerViewModelBuilder id(long id1, long id2);

  SpacerViewModelBuilder id(CharSequence key);

  SpacerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SpacerViewModelBuilder id(CharSequence key, long id);

  /**
   * Lets a grid give the spacer a span other than the model's own value.
   */
  SpacerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
