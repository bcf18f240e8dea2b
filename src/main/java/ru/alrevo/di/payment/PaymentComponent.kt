/*
 * Declares the dependency graph of the payment screens as a subcomponent built from PayModule and
 * PayNetworkModule. Each inject call fills the annotated fields of one activity, fragment or
 * dialog. PayScope bindings are shared by every object injected through the same component
 * instance.
 */
package ru.alrevo.di.payment

import dagger.Subcomponent
import ru.alrevo.di.payment.main.PayModule
import ru.alrevo.payment.activity.dialog.DialogHistoryActivity
import ru.alrevo.payment.activity.main.PayActivity
import ru.alrevo.payment.activity.webview.WebViewActivity
import ru.alrevo.payment.fragment.AddCardFragment
import ru.alrevo.payment.fragment.CalculateFragment
import ru.alrevo.payment.fragment.CardsListFragment
import ru.alrevo.payment.fragment.DocUploadFragment
import ru.alrevo.payment.fragment.dialog.HistoryBottomSheetDialog

/**
 * Graph of the payment screens; its PayScope bindings live as long as this component.
 */
@Subcomponent(modules = [PayModule::class, PayNetworkModule::class])
@PayScope
interface PaymentComponent {
    fun inject(payActivity: PayActivity)
    fun inject(dialogHistoryActivity: DialogHistoryActivity)
    fun inject(calculateFragment: CalculateFragment)
    fun inject(addCardFragment: AddCardFragment)
    fun inject(cardsListFragment: CardsListFragment)
    fun inject(docUploadFragment: DocUploadFragment)
    fun inject(historyBottomSheetDialog: HistoryBottomSheetDialog)
    fun inject(webViewActivity: WebViewActivity)

    /**
     * The parent graph hands out this builder, and either module can be set on it before build. A
     * module that is left unset is created by Dagger only if it has a usable no-argument
     * constructor; otherwise build fails.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentComponent
        fun payModule(payModule: PayModule): Builder
        fun networkModule(networkModule: PayNetworkModule): Builder
    }
}
