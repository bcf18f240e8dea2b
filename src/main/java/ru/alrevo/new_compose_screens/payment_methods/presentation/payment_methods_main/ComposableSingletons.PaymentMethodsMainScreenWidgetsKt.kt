/*
 * Holds fixed sample content for the payment methods column as reusable composable lambdas. The
 * main block has one "Bank card" header and eight PaymentMethodItem rows, followed by two
 * PaymentMethodAddCard entries. A second block shows the empty state. A third is an add icon with
 * a tertiary tint.
 */
package ru.alrevo.new_compose_screens.payment_methods.presentation.payment_methods_main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import compose.AppColors
import compose.icons.AccountBalance
import compose.icons.Add
import compose.icons.EWallet
import compose.icons.Email
import compose.icons.Warning

/**
 * Each row covers a different case: plain or selected, each status colour, with or without a start
 * image or end icon, a title only, and titles or subtitles too long for one line. Because of the
 * ColumnScope receiver, the entries stack in the caller's Column. The first two items and the last
 * card pass no onClick and take the parameter's default.
 */
internal val lambda5: @Composable ColumnScope.() -> Unit = {
    PaymentMethodsHeader("Bank card")
    PaymentMethodItem(
        title = "Title",
        subTitle = "Sub Title",
        statusColor = AppColors.contentPositive,
    )
    PaymentMethodItem(
        title = "Title",
        subTitle = "Sub Title",
        selected = true,
        statusColor = AppColors.contentSecondary,
    )
    PaymentMethodItem(
        title = "Title",
        subTitle = "Sub Title",
        statusColor = AppColors.contentWaiting,
        onClick = {},
    )
    PaymentMethodItem(
        title = "Title",
        subTitle = "Sub Title",
        statusColor = AppColors.contentError,
        endIcon = Warning,
        onClick = {},
    )
    PaymentMethodItem(
        title = "Only title entry",
        startImageContent = {
            PaymentSystemIcon()
        },
        onClick = {},
    )
    PaymentMethodItem(
        title = "Title",
        subTitle = "Sub Title",
        statusColor = AppColors.contentPositive,
        startImageContent = {
            PaymentSystemIcon()
        },
        endIcon = Email,
        onClick = {},
    )
    PaymentMethodItem(
        title = "Very long title not fitting in one row, for sure ",
        subTitle = "Sub Title",
        statusColor = AppColors.contentPositive,
        startImageContent = {
            PaymentSystemIcon()
        },
        endIcon = Email,
        onClick = {},
    )
    PaymentMethodItem(
        title = "Title",
        subTitle = "Very long sub title not fitting in one row, for sure ",
        statusColor = AppColors.contentPositive,
        startImageContent = {
            PaymentSystemIcon()
        },
        endIcon = Email,
        onClick = {},
    )
    PaymentMethodAddCard(
        icon = EWallet,
        title = "Upload Photos",
        subtitle = "Front and back copies of client's card. Only first 6 and last 4 digits of card number, expiry date and holder's name must be visible.",
        onClick = {},
    )
    PaymentMethodAddCard(
        icon = AccountBalance,
        title = "Bank Account",
        subtitle = "Can be verified only after being used for deposit, unless requested otherwise"
    )
}
/**
 * Has the same ColumnScope receiver type as lambda5, so the empty state can go wherever that block
 * is accepted.
 */
internal val lambda6: @Composable ColumnScope.() -> Unit = {
    PaymentMethodsEmptyScreen()
}
/**
 * The same Add icon as lambda2 but with the tertiary tint, so it looks lighter.
 */
internal val lambda7: @Composable () -> Unit = {
    Icon(
        imageVector = Add,
        contentDescription = "",
        tint = AppColors.contentTertiary,
    )
}
