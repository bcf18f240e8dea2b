/*
 * Maps each transaction kind to its request strings and to the drawable and string resources shown
 * in the UI. Extension predicates group the kinds for callers.
 */
package ru.alrevo.money_transaction_form.repository.transaction.entity

import android.content.Context
import java.io.Serializable
import ru.alrevo.accountComponent.R

/**
 * transferType and networkPathType match for DEPOSIT and TRANSFER but differ for WITHDRAWAL, so
 * callers must pick the right one.
 */
enum class Transaction(val transferType: String, val networkPathType: String) : Serializable {
    DEPOSIT("deposit", "deposit"),
    WITHDRAWAL("withdraw", "withdrawal"),
    TRANSFER("transfer", "transfer");

    /**
     * Only DEPOSIT gets the plus icon, while WITHDRAWAL and TRANSFER both fall to else and share
     * the withdrawal icon.
     */
    fun toIconUiModel(): Int = when (this) {
        DEPOSIT -> R.drawable.ic_plus
        else -> R.drawable.ic_withdrawal
    }

    /**
     * TRANSFER falls to else here too, so it shows the withdrawal menu text.
     */
    fun toMenuModel(context: Context): String = when (this) {
        DEPOSIT -> context.getString(R.string.transaction_fund_menu)
        else -> context.getString(R.string.transaction_withdrawal_menu)
    }

    /**
     * These mappings list every constant and have no else, so adding a new constant fails to
     * compile until each branch is written.
     */
    fun toStringUiModel(context: Context): String = when (this) {
        DEPOSIT -> context.getString(R.string.transaction_fund_title)
        WITHDRAWAL -> context.getString(R.string.transaction_withdrawal)
        TRANSFER -> context.getString(R.string.transaction_transfer)
    }

    fun toToolbarTitle(context: Context): String = when (this) {
        DEPOSIT -> context.getString(R.string.transaction_funding_title)
        WITHDRAWAL -> context.getString(R.string.transaction_withdrawal)
        TRANSFER -> context.getString(R.string.transaction_transfer_title)
    }

    fun toMethodListTitle(context: Context): String = when (this) {
        DEPOSIT -> context.getString(R.string.internal_transaction_from)
        WITHDRAWAL -> context.getString(R.string.account_selection_transfer_where_to)
        // TRANSFER yields an empty string rather than a title.
        TRANSFER -> ""
    }

    fun toExternalMethodListTitle(context: Context): String = when (this) {
        DEPOSIT -> context.getString(R.string.transaction_funding_method)
        // WITHDRAWAL reuses the same string resource as in toStringUiModel.
        WITHDRAWAL -> context.getString(R.string.transaction_withdrawal)
        TRANSFER -> ""
    }
}

/**
 * TRANSFER is grouped with DEPOSIT here, although the icon and menu mappings put it with
 * WITHDRAWAL.
 */
fun Transaction.isTransferOrDeposit(): Boolean = Transaction.TRANSFER == this || Transaction.DEPOSIT == this

fun Transaction.isWithdrawal(): Boolean = Transaction.WITHDRAWAL == this
