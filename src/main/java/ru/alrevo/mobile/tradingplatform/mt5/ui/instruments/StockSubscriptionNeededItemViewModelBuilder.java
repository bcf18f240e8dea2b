package ru.alrevo.mobile.tradingplatform.mt5.ui.instruments;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fluent builder for StockSubscriptionNeededItemViewModel_. Every setter returns this builder, so
 * calls chain. EpoxyBuildScope is a Kotlin DSL marker: inside a nested builder block, the outer
 * builder's methods cannot be called without an explicit receiver. The id overloads set the
 * model's identity, which Epoxy uses to match models across list updates. Two models of this type
 * in one list must therefore get different ids. Use the secondary key or the extra keys to
 * separate them, because the same key yields the same id. The Number and CharSequence key variants
 * keep only a hash. Distinct keys can still collide, and adding more keys lowers that chance.
 */
@EpoxyBuildScope
public interface StockSubscriptionNeededItemViewModelBuilder {
  /**
   * @param value Set this id on the model
   */
  StockSubscriptionNeededItemViewModelBuilder id(long value);

  /**
   * @param mixedId   Set this id on the model, merging 2 longs in the id.
   * @param secondary Set this id on the model, merging 2 longs in the id.
   */
  StockSubscriptionNeededItemViewModelBuilder id(long mixedId, long secondary);

  /**
   * @param key Key used to generate this id as well as keys for any sub-items in this model
   */
  StockSubscriptionNeededItemViewModelBuilder id(CharSequence key);

  /**
   * @param key       Key used to generate this id as well as keys for any sub-items in this model
   * @param secondary Additional key that may be used for generating id when you have 2+
   *                  models of the same type in a list
   */
  StockSubscriptionNeededItemViewModelBuilder id(CharSequence key, long secondary);

  /**
   * Add an optional key that can be used to make your ids unique. This is useful in cases
   * when you have 2+ models of the same type in a list. You can pass either a String or a
   * number here as a key. Add multiple keys if you need uniqueness when combining multiple keys,
   * or just to add more keys to reduce chance of collision.
   *
   * @param keys Object to use for the hash code of this id. This will not be stored beyond
   *             the hash code, so it is safe to pass objects that will eventually go out of scope.
   */
  StockSubscriptionNeededItemViewModelBuilder id(Number... keys);

  /**
   * Add an optional key that can be used to make your ids unique. This is useful in cases
   * when you have 2+ models of the same type in a list. Add multiple keys if you need uniqueness
   * when combining multiple keys, or just to add more keys to reduce chance of collision.
   *
   * @param key  Key used to generate this id
   * @param keys Additional keys to use for the hash code of this id.
   */
  StockSubscriptionNeededItemViewModelBuilder id(CharSequence key, CharSequence... keys);

  /**
   * Takes a Kotlin lambda with no arguments, so Kotlin callers can pass a block directly. A Java
   * caller must implement Function0 and return Unit.INSTANCE from invoke.
   */
  StockSubscriptionNeededItemViewModelBuilder clickListener(
      Function0<Unit> clickListener);

  /**
   * Register a listener for when this model is bound to a view.
   * <p>
   * The callback may be invoked before this model is bound, depending on the visibility of the
   * view this model will be bound to. To get more details about the view's visibility use
   * {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
   * or {@link #onVisibilityChanged(OnModelVisibilityChangedListener)}.
   *
   * @see #onUnbind(OnModelUnboundListener)
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  StockSubscriptionNeededItemViewModelBuilder onBind(
      OnModelBoundListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> listener);

  /**
   * Register a listener for when this model is unbound from a view.
   * <p>
   * The callback may be invoked before this model is unbound, depending on the visibility of the
   * view this model will be bound to. To get more details about the view's visibility use
   * {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
   * or {@link #onVisibilityChanged(OnModelVisibilityChangedListener)}.
   *
   * @see #onBind(OnModelBoundListener)
   * @see #onVisibilityChanged(OnModelVisibilityChangedListener)
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  StockSubscriptionNeededItemViewModelBuilder onUnbind(
      OnModelUnboundListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> listener);

  /**
   * Register a listener that will be called when the bound view's visibility changes such as when
   * it is attached, detached, and scrolled on or off screen. In contrast,
   * {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)} is only called when
   * the view goes on or off screen.
   * <p>
   * The callback may be invoked before this model is bound, depending on the visibility of the
   * view this model will be bound to. To get more details about the view's visibility use
   * {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
   * or {@link #onVisibilityChanged(OnModelVisibilityChangedListener)}.
   *
   * @see #onBind(OnModelBoundListener)
   * @see #onUnbind(OnModelUnboundListener)
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  StockSubscriptionNeededItemViewModelBuilder onVisibilityChanged(
      OnModelVisibilityChangedListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> listener);

  /**
   * Register a listener that will be called every time the visibility of a bound view has changed.
   * Visibility changes consist of events such as when the bound view is scrolled onto screen or
   * offscreen, is currently visible, or has finally reached a new visibility state such as being
   * fully offscreen.
   * <p>
   * The callback may be invoked before this model is bound, depending on the visibility of the
   * view this model will be bound to. To get more details about the view's visibility use
   * {@link #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)}
   * or {@link #onVisibilityChanged(OnModelVisibilityChangedListener)}.
   *
   * @see #onBind(OnModelBoundListener)
   * @see #onUnbind(OnModelUnboundListener)
   * @see #onVisibilityStateChanged(OnModelVisibilityStateChangedListener)
   */
  StockSubscriptionNeededItemViewModelBuilder onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<StockSubscriptionNeededItemViewModel_, StockSubscriptionNeededItemView> listener);

  /**
   * Override the span size for this model's view.
   *
   * @param spanSizeOverride A callback for determining the span size.
   */
  StockSubscriptionNeededItemViewModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
