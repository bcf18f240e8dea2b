/*
 * Lists the chained setters a controller uses to fill a SendLogsViewModel_: id overloads for a
 * stable id, a span override, the click callback, and listeners for bind, unbind and visibility.
 * SendLogsViewModel_ implements each of them by returning itself.
 */
package ru.alrevo.common.toolsFragments.fragments.contacts.epoxymodels;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Chained builder for SendLogsViewModel_; every call returns the builder.
 */
public interface SendLogsViewModelBuilder {
  SendLogsViewModelBuilder id(long id);

  SendLogsViewModelBuilder id(long id1, long id2);

  SendLogsViewModelBuilder id(CharSequence key);

  SendLogsViewModelBuilder id(CharSequence key, long id);

  SendLogsViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SendLogsViewModelBuilder id(Number... ids);

  SendLogsViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The row's only prop; the model hands it to the view in bind and takes it off the view in
   * unbind.
   */
  SendLogsViewModelBuilder clickListener(Function0<Unit> clickListener);

  SendLogsViewModelBuilder onBind(OnModelBoundListener<SendLogsViewModel_, SendLogsView> listener);

  SendLogsViewModelBuilder onUnbind(OnModelUnboundListener<SendLogsViewModel_, SendLogsView> listener);

  SendLogsViewModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<SendLogsViewModel_, SendLogsView> listener);

  SendLogsViewModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<SendLogsViewModel_, SendLogsView> listener);
}
