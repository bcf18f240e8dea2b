/*
 * Supplies sample upload states to Compose previews, so the screen can be rendered without a view
 * model.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_method_upload

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType

class PaymentMethodUploadUiStateProvider : PreviewParameterProvider<PaymentMethodUploadUiState> {
    /**
     * The getter builds a new sequence on each read; the first sample leaves every optional field
     * null, the second sets only name and description.
     */
    override val values: Sequence<PaymentMethodUploadUiState>
        get() = sequenceOf(
            PaymentMethodUploadUiState(
                paymentMethodType = PaymentMethodType.BankCard,
            ),
            PaymentMethodUploadUiState(
                paymentMethodType = PaymentMethodType.EWallet,
                name = "Bin2Pay",
                documentDescription = "Blah blah blah",
            ),
        )
}
