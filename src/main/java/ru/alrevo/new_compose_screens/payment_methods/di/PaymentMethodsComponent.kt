/*
 * Dagger subcomponent that builds the dependency graph for the payment methods screens from the
 * network module and the use case module, and hands out Provider objects for four view models.
 * Bindings marked with PaymentMethodsScope live as long as one built component instance, so a new
 * component gives new scoped objects.
 */
package ru.alrevo.new_compose_screens.payment_methods.di

import dagger.Subcomponent
import javax.inject.Provider
import ru.alrevo.new_compose_screens.payment_methods.presentation.e_wallets_list.EWalletsListViewModel
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload.PaymentMethodUploadViewModel
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details.PaymentMethodsDetailsViewModel
import ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main.PaymentMethodsMainViewModel

@Subcomponent(modules = [PaymentMethodsModule::class, PaymentMethodsUserCaseModule::class])
@PaymentMethodsScope
interface PaymentMethodsComponent {
    /**
     * Setting the module is optional for Dagger because PaymentMethodsModule has a no-argument
     * constructor, and build() creates the module itself when it is not set.
     */
    @Subcomponent.Builder
    interface Builder {
        fun paymentMethodsModule(paymentMethodsModule: PaymentMethodsModule): Builder
        fun build(): PaymentMethodsComponent
    }

    fun paymentMethodsMainViewModel(): Provider<PaymentMethodsMainViewModel>
    fun eWalletsListViewModel(): Provider<EWalletsListViewModel>
    fun paymentMethodsDetailsViewModel(): Provider<PaymentMethodsDetailsViewModel>
    fun paymentMethodUpUploadViewModel(): Provider<PaymentMethodUploadViewModel>

}
