/*
 * Binds the use case interfaces to their implementations, and both bindings are scoped, so every
 * view model from one PaymentMethodsComponent gets the same use case instances.
 */
package ru.alrevo.new_compose_screens.payment_methods.di

import dagger.Binds
import dagger.Module
import ru.alrevo.new_compose_screens.payment_methods.domain.EWalletsTypesUseCase
import ru.alrevo.new_compose_screens.payment_methods.domain.EWalletsTypesUseCaseImpl
import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCase
import ru.alrevo.new_compose_screens.payment_methods.domain.PaymentMethodsUseCaseImpl

@Module
abstract class PaymentMethodsUserCaseModule {

    @PaymentMethodsScope
    @Binds
    abstract fun bindPaymentMethodsUseCaseImpl(useCase: PaymentMethodsUseCaseImpl): PaymentMethodsUseCase

    @PaymentMethodsScope
    @Binds
    abstract fun bindEWalletsTypesUseCaseImpl(useCase: EWalletsTypesUseCaseImpl): EWalletsTypesUseCase

}
