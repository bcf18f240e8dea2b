package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import java.util.Date

import kotlin.sequences.Sequence

import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethod
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodType

/**
 * Supplies sample details states to previews, one per sequence entry.
 */
class PaymentMethodsDetailsUiStatePreview : PreviewParameterProvider<PaymentMethodsDetailsUiState> {
    /**
     * All entries reuse id 1 and mostly differ in status. Together they cover PROCESSING,
     * APPROVED, REJECTED, EXPIRED, REVOKED, ADDITIONAL_INFO_REQUIRED and UNKNOWN, with and without
     * an attention text and with empty or filled account tokens. Timestamps are in seconds:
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
                accountToken = "1234",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 1000000000) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.PROCESSING,
                attention = "Have you seen what you've sent yo us?",
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                accountToken = "1234",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 9_900_000_000L) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.APPROVED,
                attention = "Have you seen what you've sent yo us?",
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                accountToken = "1234",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 1000000000) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.APPROVED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                accountToken = "1234",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 1000000000) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.REJECTED,
                attention = "Have you seen what you've sent yo us?",
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                accountToken = "",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 1000000000) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.EXPIRED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                accountToken = "1234",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 1000000000) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.REVOKED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.EWallet,
                name = "B2BinPay",
                accountToken = "",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 1000000000) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.ADDITIONAL_INFO_REQUIRED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.EWallet,
                name = "B2BinPay",
                accountToken = "wallet.sample@mail.example",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 1000000000) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.ADDITIONAL_INFO_REQUIRED,
            ),
        ),
        PaymentMethodsDetailsUiState(
            methodDetails = PaymentMethod(
                id = 1,
                type = PaymentMethodType.BankCard,
                name = "Visa",
                accountToken = "",
                accountNumber = "",
                dateRegistrationTimestamp = Date().time / 1000,
                timestampExpire = (Date().time + 1000000000) / 1000,
                addedByManager = false,
                statusMethod = PaymentMethodStatus.UNKNOWN,
            ),
        ),
    )
}
