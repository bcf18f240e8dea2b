/*
 * Maps each payment method status to display attributes: two content colors, a label string
 * resource id and an optional icon. Each function is an independent when over the enum, so they
 * can be called in any order.
 */
package ru.alrevo.new_compose_screens.payment_methods.domain.mappers

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import compose.AppColors
import compose.icons.done
import compose.icons.email
import compose.icons.error
import compose.icons.help
import compose.icons.watchLater
import ru.alrevo.accountComponent.R
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus
import ru.alrevo.new_compose_screens.payment_methods.domain.model.PaymentMethodStatus.*

internal fun PaymentMethodStatus.toContentPrimaryColor(): Color =
    when (this) {
        APPROVED -> AppColors.contentTertiary
        PROCESSING -> AppColors.contentWaiting
        REJECTED, EXPIRED -> AppColors.contentNegative
        ADDITIONAL_INFO_REQUIRED -> AppColors.contentWarning
        else -> AppColors.contentTertiary
    }

/**
 * Differs from the primary color only for APPROVED, shown positive instead of tertiary, and
 * REVOKED, shown secondary; the else branch here catches only UNKNOWN.
 */
internal fun PaymentMethodStatus.toContentSecondaryColor() =
    when (this) {
        APPROVED -> AppColors.contentPositive
        PROCESSING -> AppColors.contentWaiting
        REJECTED, EXPIRED -> AppColors.contentNegative
        ADDITIONAL_INFO_REQUIRED -> AppColors.contentWarning
        REVOKED -> AppColors.contentSecondary
        else -> AppColors.contentTertiary
    }

/**
 * Has no else branch, so adding a status entry fails to compile here until it gets a name; REVOKED
 * uses the disabled-state string.
 */
internal fun PaymentMethodStatus.toLocalizedNameResourceId(): Int =
    when (this) {
        APPROVED -> R.string.payment_methods_approved_state_name
        PROCESSING -> R.string.payment_methods_processing_state_name
        REJECTED -> R.string.payment_methods_rejected_state_name
        EXPIRED -> R.string.payment_methods_expired_state_name
        ADDITIONAL_INFO_REQUIRED -> R.string.payment_methods_additional_info_required_state_name
        REVOKED -> R.string.payment_methods_disabled_state_name
        UNKNOWN -> R.string.payment_methods_unknown_state_name
    }

/**
 * REVOKED is the only status that falls to else and yields null, so callers must handle a missing
 * icon.
 */
internal fun PaymentMethodStatus.toIconOrNull(): ImageVector? =
    when (this) {
        APPROVED -> done
        PROCESSING -> watchLater
        REJECTED, EXPIRED -> error
        ADDITIONAL_INFO_REQUIRED -> email
        UNKNOWN -> help
        else -> null
    }
