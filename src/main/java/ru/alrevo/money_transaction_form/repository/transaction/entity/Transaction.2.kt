package ru.alrevo.money_transaction_form.repository.transaction.entity

/**
 * Transfers and deposits share one check; all other values yield false.
 */
fun Transaction.isTransferOrDeposit(): Boolean = Transaction.TRANSFER == this || Transaction.DEPOSIT == this

fun Transaction.isWithdrawal(): Boolean = Transaction.WITHDRAWAL == this
