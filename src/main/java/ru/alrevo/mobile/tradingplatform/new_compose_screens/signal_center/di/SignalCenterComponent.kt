/*
 * Declares the Dagger component for the signal center, combining the network module and the
 * use-case module under one scope and exposing the view model.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di

import dagger.Component
import javax.inject.Provider
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.presentation.SignalCenterViewModel

@SignalCenterScope
@Component(
    modules = [
        SignalCenterModule::class,
        SignalCenterUseCasesModule::class
    ]
)
interface SignalCenterComponent {

    /**
     * Returns a Provider, so each get() asks this graph for a view model.
     */
    fun signalCenterViewModel(): Provider<SignalCenterViewModel>

    @Component.Builder
    interface Builder {

        fun build(): SignalCenterComponent

        // The holder calls this before build().
        fun documentCenterModule(module: SignalCenterModule): Builder
    }
}
