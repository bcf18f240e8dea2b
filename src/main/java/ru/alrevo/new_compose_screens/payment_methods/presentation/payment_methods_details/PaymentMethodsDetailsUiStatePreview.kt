/*
 * Feeds Compose previews with a fixed list of details-screen states, one preview for each element
 * of the sequence. Each state wraps one sample payment method built directly through the data
 * class constructor, with no repository or view model involved. This lets the details screen be
 * checked for each status and number case side by side.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import java.util.Date

import kotlin.sequences.Sequence

import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType

/**
 * The entries run in this order: a bank card in PROCESSING with a comment, then APPROVED with a
 * comment and the far expiry, then APPROVED without a comment, then REJECTED with a comment. After
 * those come EXPIRED with an empty number and REVOKED. Next are two e-wallet
 * ADDITIONAL_INFO_REQUIRED cases that differ only in an empty versus an email-like number, and
 * last is a bank card in UNKNOWN with an empty number. In all nine, isExpiringSoon is false and
 * imageUri is empty, so any preview that needs other values for these needs a new entry.
 */
class PaymentMethodsDetailsUiStatePreview : PreviewParameterProvider<PaymentMethodsDetailsUiState> {
    /**
     * All entries reuse id 1 and mostly differ in status. Together they cover PROCESSING,
     * APPROVED, REJECTED, EXPIRED, REVOKED, ADDITIONAL_INFO_REQUIRED and UNKNOWN, with and without
     * a comment and with empty or filled numbers. Timestamps are in seconds:
     * Date().time is in milliseconds and is divided by 1000. Adding 1000000000 ms puts expiry
     * about 11.6 days ahead; 9_900_000_000L puts it about 114.6 days ahead. That second offset is
     * beyond the Int range and needs the L suffix. The values are computed once, when the provider
     * is created, so every entry is relative to that moment.
     */
    override val values: Sequence<PaymentMethodsDetailsUiState> = sequenceOf(
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                number = "1234",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 1000000000) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.PROCESSING,
                comment = "Have you seen what you've sent yo us?",
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                number = "1234",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 9_900_000_000L) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.APPROVED,
                comment = "Have you seen what you've sent yo us?",
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                number = "1234",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 1000000000) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.APPROVED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                number = "1234",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 1000000000) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.REJECTED,
                comment = "Have you seen what you've sent yo us?",
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                number = "",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 1000000000) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.EXPIRED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                number = "1234",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 1000000000) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.REVOKED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.EWallet,
                name = "B2BinPay",
                number = "",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 1000000000) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.ADDITIONAL_INFO_REQUIRED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.EWallet,
                name = "B2BinPay",
                number = "wallet.sample@mail.example",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 1000000000) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.ADDITIONAL_INFO_REQUIRED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                number = "",
                imageUri = "",
                uploadTs = Date().time / 1000,
                expireTs = (Date().time + 1000000000) / 1000,
                isExpiringSoon = false,
                status = PaymentMethodStatus.UNKNOWN,
            ),
        ),
    )
}
