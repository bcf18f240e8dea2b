/*
 * Declares the chainable setup calls for a list model that shows one RSI level input. Each method
 * stores a value or callback and returns the builder, so calls can be strung together. Callers set
 * an id, the level props and a props-edit listener, plus optional bind, unbind and visibility
 * callbacks and a span override.
 */
package ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.rsi;

import com.airbnb.epoxy.EpoxyBuildScope;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.alrevo.mobile.tradingplatform.ui.techanalysis.view.configuration.RSIConfigurationView;

@EpoxyBuildScope
public interface RsiLevelInputViewModelBuilder {
    RsiLevelInputViewModelBuilder onBind(
            OnModelBoundListener<RsiLevelInputViewModel_, RsiLevelInputView> listener
    );

    RsiLevelInputViewModelBuilder onUnbind(
            OnModelUnboundListener<RsiLevelInputViewModel_, RsiLevelInputView> listener
    );

    RsiLevelInputViewModelBuilder onVisibilityChanged(
            OnModelVisibilityChangedListener<RsiLevelInputViewModel_, RsiLevelInputView> listener
    );

    RsiLevelInputViewModelBuilder onVisibilityStateChanged(
            OnModelVisibilityStateChangedListener<RsiLevelInputViewModel_, RsiLevelInputView> listener
    );

    RsiLevelInputViewModelBuilder props(RSIConfigurationView.Props.RSILevelProps props);

    /**
     * The listener receives the edited level props and returns Unit, the Kotlin counterpart of
     * void.
     */
    RsiLevelInputViewModelBuilder propsChangeListener(
            Function1<? super RSIConfigurationView.Props.RSILevelProps, Unit> propsChangeListener
    );

    RsiLevelInputViewModelBuilder id(long id);

    RsiLevelInputViewModelBuilder id(long id1, long id2);

    RsiLevelInputViewModelBuilder id(CharSequence key);

    RsiLevelInputViewModelBuilder id(CharSequence key1, long id2);

    /**
     * Several keys are combined into the single id that identifies this model.
     */
    RsiLevelInputViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

    RsiLevelInputViewModelBuilder id(Number... keys);

    RsiLevelInputViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
