/*
 * Holds three composable blocks for a column as shared single instances: a showcase of the details
 * widgets filled with fixed sample text, an empty block, and one that shows only the bank card
 * icon.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import compose.AppColors
import compose.icons.Done
import compose.icons.Email
import compose.icons.Warning

import ru.alrevo.accountComponent.R

object ComposableSingletonsPaymentMethodsDetailsScreenWidgetsKt {

    /**
     * Takes the column scope as an ordinary parameter, not as a receiver like the other two. The
     * list items differ only in icon and tint: none, email, warning in the waiting colour, and
     * done in the positive colour.
     */
    internal val lambda1: @Composable (ColumnScope) -> Unit = {
        BankCardDetailsHeader("Card")
        EWalletDetailsHeader("Corona", " sample@mail.example", null)
        MethodDetailListItem(overline = "Overline text", supporting = "Primary text")
        MethodDetailListItem(
            overline = "Overline text",
            supporting = "Primary text",
            icon = Email,
        )
        MethodDetailListItem(
            overline = "Overline text",
            supporting = "Primary text",
            tint = AppColors.contentWaiting,
            icon = Warning,
        )
        MethodDetailListItem(
            overline = "Overline text",
            supporting = "Approved",
            tint = AppColors.contentPositive,
            icon = Done,
        )
        SupportingText(stringResource(R.string.payment_methods_method_info_rejected_description))
        GetSupportListItem("Get Support")
    }

    // Empty composable content.
    internal val lambda2: @Composable ColumnScope.() -> Unit = {
    }

    internal val lambda3: @Composable ColumnScope.() -> Unit = {
        BankCardIcon()
    }
}
