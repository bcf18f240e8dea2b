/*
 * Fluent builder for an Epoxy model that shows a DefaultSumItem. Each setter returns the builder,
 * so a Kotlin caller can chain the item's data, its click handling, its identity and its layout
 * span in one expression.
 */
package ru.alrevo.money_transaction_form.ui.sum.view;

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
 * A builder interface to make creating {@link DefaultSumItemModel_} easier in Kotlin.
 */
public interface DefaultSumItemModelBuilder {
  DefaultSumItemModelBuilder onBind(OnModelBoundListener<DefaultSumItemModel_, DefaultSumItem> listener);

  DefaultSumItemModelBuilder onUnbind(OnModelUnboundListener<DefaultSumItemModel_, DefaultSumItem> listener);

  DefaultSumItemModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<DefaultSumItemModel_, DefaultSumItem> listener);

  DefaultSumItemModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<DefaultSumItemModel_, DefaultSumItem> listener);

  /**
   * The Props given here are the same type the click callback receives when the item is tapped.
   */
  DefaultSumItemModelBuilder props(DefaultSumItem.Props props);

  DefaultSumItemModelBuilder clickListener(Function1<? super DefaultSumItem.Props, Unit> clickListener);

  /**
   * Epoxy uses the id to match models between builds when it diffs the list. The varargs and
   * two-part overloads fold several numbers or keys into that single id.
   */
  DefaultSumItemModelBuilder id(long id);

  DefaultSumItemModelBuilder id(Number... ids);

  DefaultSumItemModelBuilder id(long id1, long id2);

  DefaultSumItemModelBuilder id(CharSequence key);

  DefaultSumItemModelBuilder id(CharSequence key1, CharSequence... keys);

  DefaultSumItemModelBuilder id(CharSequence key1, long id2);

  /**
   * Lets the item cover a different number of grid spans than the default.
   */
  DefaultSumItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
