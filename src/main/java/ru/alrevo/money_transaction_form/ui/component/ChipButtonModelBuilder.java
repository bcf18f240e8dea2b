/*
 * Declares the chainable setters for an Epoxy model of a chip button: listeners, the view's Props,
 * a checked flag and a click callback, plus the id overloads and a span size override. Each
 * returns the builder, so a Kotlin caller can configure a chip in one chain.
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
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to make creating {@link ChipButtonModel_} easier in Kotlin.
 */
public interface ChipButtonModelBuilder {
  ChipButtonModelBuilder onBind(OnModelBoundListener<ChipButtonModel_, ChipButton> listener);

  ChipButtonModelBuilder onUnbind(OnModelUnboundListener<ChipButtonModel_, ChipButton> listener);

  ChipButtonModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChipButtonModel_, ChipButton> listener);

  ChipButtonModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChipButtonModel_, ChipButton> listener);

  ChipButtonModelBuilder props(ChipButton.Props props);

  /**
   * The checked state is set apart from Props, so the same Props can be shown checked or
   * unchecked.
   */
  ChipButtonModelBuilder checked(boolean checked);

  /**
   * The callback is a Kotlin function type that receives the chip's Props and returns Unit, so a
   * lambda such as { props -> ... } can be passed directly.
   */
  ChipButtonModelBuilder clickListener(Function1<? super ChipButton.Props, Unit> clickListener);

  ChipButtonModelBuilder id(long id);

  ChipButtonModelBuilder id(Number... ids);

  ChipButtonModelBuilder id(long id1, long id2);

  ChipButtonModelBuilder id(CharSequence key);

  ChipButtonModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ChipButtonModelBuilder id(CharSequence key, long id);

  ChipButtonModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
