/*
 * Declares the chained setters an Epoxy controller uses to set up a chat row: its id, a span
 * override, the ChatModel, the click callback, and bind, unbind and visibility listeners.
 * ChatItemViewModel_ implements it and returns itself from each call.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ru.alrevo.common.toolsFragments.viewModelManager.viewModel.contacts.ChatModel;

/**
 * Chained builder for ChatItemViewModel_; every call returns the builder.
 */
public interface ChatItemViewModelBuilder {
  /**
   * Two longs are merged into one id by the base model; the varargs form does the same for any
   * count of numbers.
   */
  ChatItemViewModelBuilder id(long id);

  ChatItemViewModelBuilder id(long id1, long id2);

  ChatItemViewModelBuilder id(CharSequence key);

  ChatItemViewModelBuilder id(CharSequence key, long id);

  ChatItemViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ChatItemViewModelBuilder id(Number... ids);

  /**
   * Lets a grid give the row a span other than the full width the model reports.
   */
  ChatItemViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  ChatItemViewModelBuilder model(ChatModel model);

  ChatItemViewModelBuilder clickListener(Function0<Unit> clickListener);

  ChatItemViewModelBuilder onBind(OnModelBoundListener<ChatItemViewModel_, ChatItemView> listener);

  ChatItemViewModelBuilder onUnbind(OnModelUnboundListener<ChatItemViewModel_, ChatItemView> listener);

  ChatItemViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ChatItemViewModel_, ChatItemView> listener);

  ChatItemViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ChatItemViewModel_, ChatItemView> listener);
}
