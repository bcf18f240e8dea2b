package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import java.util.Date
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType

/**
 * Preview states for the payment methods screen: loading, failed load, list shown without methods,
 * failed load again, and a populated state. The populated state has one BankCard entry in
 * bankCards and one EWallet entry in eWallets for each of APPROVED, PROCESSING,
 * ADDITIONAL_INFO_REQUIRED, REJECTED and REVOKED. That lets each status badge be checked for both
 * types. Every entry reuses id 1, and some pass an empty string where others pass a value, which
 * covers blank-field rendering.
 */
class PaymentMethodsUiStatePreview : PreviewParameterProvider<PaymentMethodsUiState> {
    /**
     * Built once when the provider is created, so every timestamp reflects that moment, not the
     * moment a preview renders. Date().time is in milliseconds and /1000 turns it into seconds.
     * The second timestamp adds 1,000,000,000 ms before dividing, so it lands 1,000,000 s (about
     * 11.6 days) after the first. The sequence order is the order the preview tool lists the
     * states. The isMethodsListVisible = true entry sets no lists, so both method lists keep their
     * defaults.
     */
    override val values: Sequence<PaymentMethodsUiState> = sequenceOf(
        PaymentMethodsUiState(isLoading = true),
        PaymentMethodsUiState(isFailedToRetrieveData = true),
        PaymentMethodsUiState(
            isMethodsListVisible = true
        ),
        PaymentMethodsUiState(isFailedToRetrieveData = true),
        PaymentMethodsUiState(
            bankCards = listOf(
                PaymentMethod(
                    1,
                    PaymentMethodType.BankCard,
                    "Visa",
                    "",
                    "",
                    Date().time/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.APPROVED,
                    ""
                ),
                PaymentMethod(
                    1,
                    PaymentMethodType.BankCard,
                    "Master card",
                    "1234",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.PROCESSING,
                    ""
                ),
                PaymentMethod(
                    1,
                    PaymentMethodType.BankCard,
                    "Master card",
                    "1234",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.ADDITIONAL_INFO_REQUIRED,
                    ""
                ),
                PaymentMethod(
                    1,
                    PaymentMethodType.BankCard,
                    "Master card",
                    "1234",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.REJECTED,
                    ""
                ),
                PaymentMethod(
                    1,
                    PaymentMethodType.BankCard,
                    "Master card",
                    "1234",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.REVOKED,
                    ""
                )
            ),
            eWallets = listOf(
                PaymentMethod(
                    1,
                    PaymentMethodType.EWallet,
                    "B2BinPay",
                    "",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.APPROVED,
                    ""
                ),
                PaymentMethod(
                    1,
                    PaymentMethodType.EWallet,
                    "B2BinPay",
                    "walletholder@mail.example",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.PROCESSING,
                    ""
                ),
                PaymentMethod(
                    1,
                    PaymentMethodType.EWallet,
                    "B2BinPay",
                    "walletholder@mail.example",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.REJECTED,
                    ""
                ),
                PaymentMethod(
                    1,
                    PaymentMethodType.EWallet,
                    "B2BinPay",
                    "walletholder@mail.example",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.ADDITIONAL_INFO_REQUIRED,
                    ""
                ),
                PaymentMethod(
                    1,
                    PaymentMethodType.EWallet,
                    "B2BinPay",
                    "walletholder@mail.example",
                    "",
                    (Date().time)/1000,
                    (Date().time+1000000000)/1000,
                    false,
                    PaymentMethodStatus.REVOKED,
                    ""
                )
            ),
        ),
    )
}
