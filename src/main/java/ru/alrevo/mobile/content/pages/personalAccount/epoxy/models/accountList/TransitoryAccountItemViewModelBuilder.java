package ru.alrevo.mobile.content.pages.personalAccount.epoxy.models.accountList;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to ease assembly of view attributes
 */
@EpoxyBuildScope
public interface TransitoryAccountItemViewModelBuilder {
  /**
   * @param value related to attribute "accNumber".
   */
  TransitoryAccountItemViewModelBuilder accNumber(String value);

  /**
   * @param value related to attribute "balance".
   */
  TransitoryAccountItemViewModelBuilder balance(double value);

  /**
   * @param value related to attribute "currency".
   */
  TransitoryAccountItemViewModelBuilder currency(String value);

  /**
   * @param listener related to "onBind".
   */
  TransitoryAccountItemViewModelBuilder onBind(
      OnModelBoundListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> listener);

  /**
   * @param listener related to "onUnbind".
   */
  TransitoryAccountItemViewModelBuilder onUnbind(
      OnModelUnboundListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> listener);

  /**
   * @param listener related to "onVisibilityStateChanged".
   */
  TransitoryAccountItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> listener);

  /**
   * @param listener related to "onVisibilityChanged".
   */
  TransitoryAccountItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<TransitoryAccountItemViewModel_, TransitoryAccountItemView> listener);

  /**
   * @param value related to attribute "clickListener".
   */
  TransitoryAccountItemViewModelBuilder clickListener(Function1<? super String, Unit> value);

  /**
   * @param id related to "id".
   */
  TransitoryAccountItemViewModelBuilder id(long id);

  /**
   * @param ids related to "id".
   */
  TransitoryAccountItemViewModelBuilder id(Number... ids);

  /**
   * @param id1 related to "id".
   */
  TransitoryAccountItemViewModelBuilder id(long id1, long id2);

  /**
   * @param key related to "id".
   */
  TransitoryAccountItemViewModelBuilder id(CharSequence key);

  /**
   * @param key1 related to "id".
   */
  TransitoryAccountItemViewModelBuilder id(CharSequence key1, CharSequence... keys2);

  /**
   * @param key related to "id".
   * @param id related to "id".
   */
  TransitoryAccountItemViewModelBuilder id(CharSequence key, long id);

  /**
   * @param spanSizeCallback related to "spanSizeOverride".
   */
  TransitoryAccountItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
