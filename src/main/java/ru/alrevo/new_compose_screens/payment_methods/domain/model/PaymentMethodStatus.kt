package ru.alrevo.new_compose_screens.payment_methods.domain.model

/**
 * Enum representing statuses of payment method.
 *
 * - **PROCESSING**: Payment method is currently being processed.
 * - **APPROVED**: Payment method has been approved.
 * - **REJECTED**: Payment method was rejected.
 * - **EXPIRED**: Payment method has expired and is no longer valid.
 * - **REVOKED**: Payment method has been revoked.
 * - **ADDITIONAL_INFO_REQUIRED**: Additional information is required to proceed.
 * - **UNKNOWN**: Represents an unknown or undefined status.
 */
enum class PaymentMethodStatus {
    PROCESSING,
    APPROVED,
    REJECTED,
    EXPIRED,
    REVOKED,
    ADDITIONAL_INFO_REQUIRED,
    /**
     * A new entry needs a name in toLocalizedNameResourceId, which has no else branch. Other
     * mappers fall back.
     */
    UNKNOWN,
}
