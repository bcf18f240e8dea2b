/*
 * Binds the use-case interface to its implementation, so consumers depend only on
 * SignalCenterUseCase.
 */
package ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.di

import dagger.Binds
import dagger.Module
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain.SignalCenterUseCase
import ru.alrevo.mobile.tradingplatform.new_compose_screens.signal_center.domain.SignalCenterUseCaseImpl

@Module
abstract class SignalCenterUseCasesModule {

    /**
     * Scoped, so one SignalCenterUseCaseImpl, built via its Inject constructor, is shared within a
     * component.
     */
    @Binds
    @SignalCenterScope
    abstract fun bindSignalCenterUseCase(useCase: SignalCenterUseCaseImpl): SignalCenterUseCase
}
